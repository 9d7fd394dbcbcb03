/*
 * Defines a project entity that extends Onl and adds an onlName and an onlId, plus a nested Data
 * wrapper that carries a list of these projects across Android Parcels. Each constructor forwards
 * a different set of arguments to an Onl constructor and fills the unused slots with fixed values,
 * and some constructors then set the two extra fields. Parcelling is layered: the superclass
 * writes and reads the Onl part first, and the two extra fields follow. SocialProject.CREATOR and
 * the typed-list calls in Data rely on both sides keeping that order.
 */
package com.elrovan.model.entities.customers.socialproject;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.Activity;
import com.elrovan.model.entities.customers.Contact;
import com.elrovan.model.entities.customers.onl.Onl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
public class SocialProject extends Onl implements Parcelable {

    public static final Creator<SocialProject> CREATOR = new Creator<SocialProject>() {
        @Override
        public SocialProject createFromParcel(Parcel in) {
            return new SocialProject(in);
        }

        @Override
        public SocialProject[] newArray(int size) {
            return new SocialProject[size];
        }
    };
    /**
     * These stay null and 0 unless a constructor or setter assigns them; the seven-argument
     * constructor sets onlName only, so onlId stays 0 there.
     */
    private String onlName;
    private long onlId;

    public SocialProject(Long projectId) {
        super(projectId, "");
    }

    public SocialProject(Long projectId, String name) {
        super(projectId, name);
    }

    public static class Data implements Parcelable {

        public static final Creator<SocialProject.Data> CREATOR = new Creator<SocialProject.Data>() {
            @Override
            public SocialProject.Data createFromParcel(Parcel in) {
                return new SocialProject.Data(in);
            }

            @Override
            public SocialProject.Data[] newArray(int size) {
                return new SocialProject.Data[size];
            }
        };
        /**
         * This list is public and mutable; a null list is parcelled as null and comes back null,
         * because writeTypedList and createTypedArrayList mark a null list that way.
         */
        public List<SocialProject> items;

        public Data(List<SocialProject> items) {
            // The caller's list itself is stored, not a copy, so later changes to it show through.
            this.items = items;
        }

        public Data() {
            items = new ArrayList<SocialProject>();
        }

        protected Data(Parcel in) {
            // Each element is rebuilt through SocialProject.CREATOR, so the items come back in the
            // order writeTypedList wrote them.
            items = in.createTypedArrayList(SocialProject.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(items);
        }

    }

    public SocialProject(long id, String name, String description,
                         String shortDescription, List<Location> locations,
                         List<Activity> activities,
                         String onlName) {
        super(id, name, description, shortDescription, locations, activities, 1);
        this.onlName = onlName;
    }

    public SocialProject(long id, String title, String subtitle) {
        super(id, title, subtitle);
    }

    public SocialProject(long id, String title, String subtitle, List<Location> locations) {
        // The subtitle fills two string slots of the Onl constructor, and null is passed for the
        // activities.
        super(id, title, subtitle, subtitle, -1L, 1, "", null, locations);
    }

    public SocialProject(long id, String title, String subtitle, List<Activity> activities, List<Location> locations) {
        super(id, title, subtitle, subtitle, -1L, 1, "", activities, locations);
    }

    public SocialProject(long id, String title, List<Activity> activities, List<Location> locations, Long onlId, String onlName) {
        super(id, title, "", "", -1L, 1, "", activities, locations);
        this.onlName = onlName;
        // onlId arrives as a boxed Long and is assigned to a primitive field, so a null onlId
        // throws NullPointerException here; the four-argument constructor below unboxes it the
        // same way.
        this.onlId = onlId;
    }

    public SocialProject(Long projectId, String name, Long onlId, String onlName) {
        super(projectId, name);
        this.onlName = onlName;
        this.onlId = onlId;
    }

    public SocialProject(long projectId,
                         String title,
                         String onlName,
                         long onlId,
                         boolean selected,
                         String badgeText,
                         String imgUrl,
                         String subtitle,
                         Contact contact, Activity activity,
                         List<Location> locations) {
        // The single activity is wrapped in a new one-element ArrayList, so a null activity still
        // gives a list of size one that holds null.
        super(projectId, title, selected, 1, badgeText, contact, subtitle, imgUrl, new ArrayList<Activity>(Arrays.asList(activity)), locations);
        this.onlName = onlName;
        this.onlId = onlId;
    }

    protected SocialProject(Parcel in) {
        // The superclass must consume exactly the bytes its writeToParcel produced before onlName
        // and onlId are read.
        super(in);
        this.onlName = in.readString();
        this.onlId = in.readLong();
    }

    public String getOnlName() {
        return onlName;
    }

    public void setOnlName(String onlName) {
        this.onlName = onlName;
    }

    public long getOnlId() {
        return onlId;
    }

    public void setOnlId(long onlId) {
        this.onlId = onlId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // onlName and then onlId follow the Onl data; reordering these writes without changing the
        // Parcel constructor the same way would read back corrupted values.
        super.writeToParcel(dest, flags);
        dest.writeString(onlName);
        dest.writeLong(onlId);
    }
}
