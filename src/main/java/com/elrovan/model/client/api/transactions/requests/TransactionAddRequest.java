/*
 * Collects ids and discount data for a new transaction from a Retail and, optionally, an Onl. Both
 * constructors fill the shared fields through initialize; the four-argument one then sets the onl
 * ids by the onl's runtime type.
 */
package com.elrovan.model.client.api.transactions.requests;

import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.socialproject.SocialProject;

public class TransactionAddRequest {

    public long shopperId;
    public long customerRetailId;
    public Long customerOnlId;
    public Long socialProjectId;
    public float discountRate;
    public int benefitId;
    public Long customerCoalitionId;
    public String searchKey;

    public TransactionAddRequest(final long shopperId, final Retail retail, final String searchKey) {
        initialize(shopperId, retail, searchKey);
    }

    public TransactionAddRequest(final long shopperId, final Retail retail, final Onl onl, final String searchKey) {
        initialize(shopperId, retail, searchKey);

        // A SocialProject puts its own id in socialProjectId and its getOnlId() in customerOnlId;
        // any other Onl fills customerOnlId only, leaving socialProjectId null.
        if (onl instanceof SocialProject) {
            socialProjectId = onl.getId();
            customerOnlId = ((SocialProject)onl).getOnlId();
        } else {
            customerOnlId = onl.getId();
        }
    }

    /**
     * Requires retail and its getMaxDiscount() result to be non-null; the discount rate and
     * benefit id both come from that max discount.
     */
    private void initialize(final long shopperId, final Retail retail, final String searchKey) {
        this.shopperId = shopperId;
        this.customerRetailId = retail.getId();
        this.discountRate = retail.getMaxDiscount().getDiscount();
        this.benefitId = retail.getMaxDiscount().getId();
        // A link above zero is kept, so 7 gives 7; zero or below becomes null.
        this.customerCoalitionId = retail.getMaxDiscount().getLink() > 0 ? retail.getMaxDiscount().getLink() : null;
        this.searchKey = searchKey;
    }
}
