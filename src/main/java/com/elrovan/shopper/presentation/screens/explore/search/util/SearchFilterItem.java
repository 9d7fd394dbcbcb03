/*
 * Turns several kinds of model entity into one id/name/type item that serves as a selectable
 * search filter and can be passed through a Parcel. The entity kinds are activities, Onl types,
 * collective types, social project situations, retail types, product families and benefits. Each
 * entity constructor copies only the id and the name. Type is set only by the Benefit constructor,
 * the three-argument constructor or setType, and otherwise stays 0. The static ConstructListFrom
 * helpers map a whole entity list with these constructors. The parcel format is id, then name,
 * then type.
 */
package com.elrovan.shopper.presentation.screens.explore.search.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.entities.Benefit;
import com.elrovan.model.entities.ProductFamily;
import com.elrovan.model.entities.customers.Activity;
import com.elrovan.model.entities.customers.collectives.CollectiveType;
import com.elrovan.model.entities.customers.onl.OnlType;
import com.elrovan.model.entities.customers.retail.RetailType;
import com.elrovan.model.entities.customers.socialproject.SocialProjectSituation;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterItem implements Parcelable {
    /**
     * Boxed Long, but writeToParcel unboxes it with writeLong, so it must be non-null before the
     * item is parcelled.
     */
    private Long id;
    private String name;
    /**
     * Defaults to 0 for every entity except Benefit, which copies its type id.
     */
    private int type;

    public SearchFilterItem(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public SearchFilterItem(Long id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public SearchFilterItem(Activity activity) {
        this.id = activity.getId();
        this.name = activity.getName();
    }

    public SearchFilterItem(OnlType onlType) {
        this.id = onlType.getId();
        this.name = onlType.getName();
    }

    public SearchFilterItem(CollectiveType collectiveType) {
        id = collectiveType.getId();
        name = collectiveType.getName();
    }

    public SearchFilterItem(SocialProjectSituation socialProjectSituation) {
        this.id = socialProjectSituation.getId();
        this.name = socialProjectSituation.getName();
    }

    public SearchFilterItem(RetailType retailType) {
        // Converts the boxed retail type id with longValue(), so a null retail type id throws
        // here.
        this.id = retailType.getRetailTypeId().longValue();
        this.name = retailType.getRetailTypeName();
    }

    public SearchFilterItem(ProductFamily productFamily) {
        // The numeric id is cast to long and then boxed into the Long field.
        this.id = (long) productFamily.getId();
        this.name = productFamily.getName();
    }

    public SearchFilterItem(Benefit benefit) {
        this.id = (long) benefit.getId();
        this.name = benefit.getName();
        // Benefit is the only entity whose type is carried into the item.
        this.type = benefit.getTypeId();
    }

    /**
     * Reads id, name and type in the same order writeToParcel writes them.
     */
    protected SearchFilterItem(Parcel in) {
        id = in.readLong();
        name = in.readString();
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(type);
    }

    public static final Creator<SearchFilterItem> CREATOR = new Creator<SearchFilterItem>() {
        @Override
        public SearchFilterItem createFromParcel(Parcel in) {
            return new SearchFilterItem(in);
        }

        @Override
        public SearchFilterItem[] newArray(int size) {
            return new SearchFilterItem[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds a new list in input order, one item per activity; a null input gives an empty list
     * rather than null. The other ConstructListFrom methods follow the same pattern.
     */
    public static List<SearchFilterItem> ConstructListFromActivities(List<Activity> activities) {
        List<SearchFilterItem> items = new ArrayList<>();

        if (activities != null) {
            for (Activity activity : activities) {
                items.add(new SearchFilterItem(activity));
            }
        }

        return items;
    }

    public static List<SearchFilterItem> ConstructListFromOnlTypes(List<OnlType> onlTypes) {
        List<SearchFilterItem> items = new ArrayList<>();

        if (onlTypes != null) {
            for (OnlType onlType : onlTypes) {
                items.add(new SearchFilterItem(onlType));
            }
        }

        return items;
    }

    public static List<SearchFilterItem> ConstructListFromCollectiveTypes(List<CollectiveType> collectiveTypes) {
        List<SearchFilterItem> items = new ArrayList<>();

        if (collectiveTypes != null) {
            for (CollectiveType collectiveType : collectiveTypes) {
                items.add(new SearchFilterItem(collectiveType));
            }
        }

        return items;
    }

    public static List<SearchFilterItem> ConstructListFromSocialProjectSituations(List<SocialProjectSituation> socialProjectSituations) {
        List<SearchFilterItem> items = new ArrayList<>();

        if (socialProjectSituations != null) {
            for (SocialProjectSituation situation : socialProjectSituations) {
                items.add(new SearchFilterItem(situation));
            }
        }

        return items;
    }

    public static List<SearchFilterItem> ConstructListFromBenefits(List<Benefit> benefits) {
        List<SearchFilterItem> items = new ArrayList<>();

        if (benefits != null) {
            for (Benefit benefit : benefits) {
                items.add(new SearchFilterItem(benefit));
            }
        }

        return items;
    }

    public static List<SearchFilterItem> ConstructListFromRetailType(List<RetailType> retailTypes) {
        List<SearchFilterItem> items = new ArrayList<>();

        if (retailTypes != null) {
            for (RetailType retailType : retailTypes) {
                items.add(new SearchFilterItem(retailType));
            }
        }

        return items;
    }

    public static List<SearchFilterItem> ConstructListFromProductFamily(List<ProductFamily> productFamilies) {
        List<SearchFilterItem> items = new ArrayList<>();

        if (productFamilies != null) {
            for (ProductFamily productFamily : productFamilies) {
                items.add(new SearchFilterItem(productFamily));
            }
        }

        return items;
    }
}
