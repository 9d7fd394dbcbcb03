/*
 * Holds help data made of a support item and a tutorials item, which Gson fills from the keys
 * "soporte" and "tutoriales". As a Parcelable it can travel between Android components. The Parcel
 * constructor reads both items in the same order that writeToParcel writes them.
 */
package com.elrovan.model.client.api_others.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HelpResponse implements Parcelable {

    @Expose
    @SerializedName("soporte")
    private HelpItem soporte;

    @Expose
    @SerializedName("tutoriales")
    private HelpItem tutoriales;

    /**
     * Reads soporte and then tutoriales, and this order must match writeToParcel or the two items
     * come back swapped.
     */
    protected HelpResponse(Parcel in) {
        soporte = in.readParcelable(HelpItem.class.getClassLoader());
        tutoriales = in.readParcelable(HelpItem.class.getClassLoader());
    }

    public HelpItem getSoporte() {
        return soporte;
    }

    public void setSoporte(HelpItem soporte) {
        this.soporte = soporte;
    }

    public HelpItem getTutoriales() {
        return tutoriales;
    }

    public void setTutoriales(HelpItem tutoriales) {
        this.tutoriales = tutoriales;
    }


    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<HelpResponse> CREATOR = new Creator<HelpResponse>() {
        @Override
        public HelpResponse createFromParcel(Parcel in) {
            return new HelpResponse(in);
        }

        @Override
        public HelpResponse[] newArray(int size) {
            return new HelpResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(soporte, flags);
        dest.writeParcelable(tutoriales, flags);
    }
}
