/*
 * Carries a banner image URL and a title and passes them between Android components as a
 * Parcelable.
 */
package com.elrovan.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class CampaignBanner implements Parcelable {
	private String bannerImageUrl;
	private String bannerTitle;

	public CampaignBanner(String bannerImageUrl, String bannerTitle) {
		this.bannerImageUrl = bannerImageUrl;
		this.bannerTitle = bannerTitle;
	}

	/**
	 * Reads bannerImageUrl and then bannerTitle, the order writeToParcel uses; swapping one side
	 * alone would exchange the two strings.
	 */
	protected CampaignBanner(Parcel in) {
		bannerImageUrl = in.readString();
		bannerTitle = in.readString();
	}

	public static final Creator<CampaignBanner> CREATOR = new Creator<CampaignBanner>() {
		@Override
		public CampaignBanner createFromParcel(Parcel in) {
			return new CampaignBanner(in);
		}

		@Override
		public CampaignBanner[] newArray(int size) {
			return new CampaignBanner[size];
		}
	};

	public String getBannerImageUrl() {
		return bannerImageUrl;
	}

	public void setBannerImageUrl(String bannerImageUrl) {
		this.bannerImageUrl = bannerImageUrl;
	}

	public String getBannerTitle() {
		return bannerTitle;
	}

	public void setBannerTitle(String bannerTitle) {
		this.bannerTitle = bannerTitle;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Strings are written with writeString, which also accepts null, so a missing URL or title
		// comes back as null.
		dest.writeString(bannerImageUrl);
		dest.writeString(bannerTitle);
	}
}
