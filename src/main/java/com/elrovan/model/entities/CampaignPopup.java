/*
 * Carries a content URL and a URL for a button, and parcels both so they can travel between
 * Android components.
 */
package com.elrovan.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class CampaignPopup implements Parcelable {
	private String contentUrl;
	private String howButtonUrl;

	public CampaignPopup(String contentUrl, String howButtonUrl) {
		this.contentUrl = contentUrl;
		this.howButtonUrl = howButtonUrl;
	}

	/**
	 * Reads contentUrl first and howButtonUrl second, matching writeToParcel; both are plain
	 * strings and may be null.
	 */
	protected CampaignPopup(Parcel in) {
		contentUrl = in.readString();
		howButtonUrl = in.readString();
	}

	public static final Creator<CampaignPopup> CREATOR = new Creator<CampaignPopup>() {
		@Override
		public CampaignPopup createFromParcel(Parcel in) {
			return new CampaignPopup(in);
		}

		@Override
		public CampaignPopup[] newArray(int size) {
			return new CampaignPopup[size];
		}
	};

	public String getContentUrl() {
		return contentUrl;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	public String getHowButtonUrl() {
		return howButtonUrl;
	}

	public void setHowButtonUrl(String howButtonUrl) {
		this.howButtonUrl = howButtonUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the two strings in field order; a new field must be added here and in the Parcel
		// constructor at the same position.
		dest.writeString(contentUrl);
		dest.writeString(howButtonUrl);
	}
}
