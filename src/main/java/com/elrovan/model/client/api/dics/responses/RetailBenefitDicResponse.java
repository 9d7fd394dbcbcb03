/*
 * Gson data holder for one benefit returned by DicApi.getBenefits and passed on by
 * DicClient.getActivities. Each field is bound to the JSON key in its @SerializedName, and boxed
 * types keep absent keys null.
 */
package com.elrovan.model.client.api.dics.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetailBenefitDicResponse {

    /**
     * The id is a Long, so comparing two ids with == compares references rather than values; use
     * equals.
     */
    @SerializedName("retailBenefitId")
    @Expose
    private Long retailBenefitId;
    @SerializedName("retailBenefitName")
    @Expose
    private String retailBenefitName;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * initialAge and finalAge are stored as received, with no check of their order, and either may
     * be null if the server omits it.
     */
    @SerializedName("initialAge")
    @Expose
    private Long initialAge;
    @SerializedName("finalAge")
    @Expose
    private Long finalAge;

    /**
     * 
     * @return
     *     The retailBenefitId
     */
    public Long getRetailBenefitId() {
        // Returns null if the JSON had no retailBenefitId.
        return retailBenefitId;
    }

    /**
     * 
     * @param retailBenefitId
     *     The retailBenefitId
     */
    public void setRetailBenefitId(Long retailBenefitId) {
        this.retailBenefitId = retailBenefitId;
    }

    /**
     * 
     * @return
     *     The retailBenefitName
     */
    public String getRetailBenefitName() {
        return retailBenefitName;
    }

    /**
     * 
     * @param retailBenefitName
     *     The retailBenefitName
     */
    public void setRetailBenefitName(String retailBenefitName) {
        this.retailBenefitName = retailBenefitName;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The initialAge
     */
    public Long getInitialAge() {
        return initialAge;
    }

    /**
     * 
     * @param initialAge
     *     The initialAge
     */
    public void setInitialAge(Long initialAge) {
        this.initialAge = initialAge;
    }

    /**
     * 
     * @return
     *     The finalAge
     */
    public Long getFinalAge() {
        return finalAge;
    }

    /**
     * 
     * @param finalAge
     *     The finalAge
     */
    public void setFinalAge(Long finalAge) {
        this.finalAge = finalAge;
    }

}
