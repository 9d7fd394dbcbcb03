/*
 * Plain mutable holder for six values: a Long campaign id and five strings, three of them named as
 * URLs. Each field has a matching getter and setter that read or write it directly with no checks,
 * so any field left unset stays null.
 */
package com.elrovan.model.client.api.responses.shopper;

@SuppressWarnings("unused")
public class SolidaryWeekResponse {

    /**
     * Boxed Long rather than long, so a missing id is null instead of zero.
     */
    private Long campaignId;
    private String locationLevel5Name;
    private String contentUrl;
    private String howButtonUrl;
    private String bannerImageUrl;
    private String bannerTitle;

    public Long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public String getLocationLevel5Name() {
        return locationLevel5Name;
    }

    public void setLocationLevel5Name(String locationLevel5Name) {
        this.locationLevel5Name = locationLevel5Name;
    }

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

}
