/*
 * Mutable holder for shopper configuration values: two Long versions, five strings, nested Share
 * and ShareTransaction objects, two Doubles and a Boolean. Each private field has its own getter
 * and setter, which copy the reference with no checks. Every field is a reference type, so
 * anything never set stays null rather than taking a primitive default.
 */
package com.elrovan.model.client.api.responses.shopper.config;

@SuppressWarnings("unused")
public class ConfigResponse {

    /**
     * Both version numbers are boxed Longs, so comparing them against a primitive unboxes them and
     * throws NullPointerException when either is null.
     */
    private Long minVersion;
    private Long currentVersion;
    private String tutorialsSupportUrl;
    private String tutorialsSupportContentUrl;
    private String transactionHelpUrl;
    private String conditionsUse;
    private String legalAdvice;
    private Share share;
    private ShareTransaction shareTransaction;
    /**
     * Stored as a Double, so fractional values such as 12.5 are kept; callers reading it into a
     * double must check for null first.
     */
    private Double distanceMetersForIdx;
    /**
     * A Boolean, not a boolean: it has three states, with null distinct from false.
     */
    private Boolean solidaryWeekActivated;
    private Double solidaryWeekPopUpIntervalInHours;

    public String getTransactionHelpUrl() {
        return transactionHelpUrl;
    }

    public void setTransactionHelpUrl(String transactionHelpUrl) {
        this.transactionHelpUrl = transactionHelpUrl;
    }

    public Long getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(Long minVersion) {
        this.minVersion = minVersion;
    }

    public Long getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(Long currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getTutorialsSupportUrl() {
        return tutorialsSupportUrl;
    }

    public void setTutorialsSupportUrl(String tutorialsSupportUrl) {
        this.tutorialsSupportUrl = tutorialsSupportUrl;
    }

    public String getTutorialsSupportContentUrl() {
        return tutorialsSupportContentUrl;
    }

    public void setTutorialsSupportContentUrl(String tutorialsSupportContentUrl) {
        this.tutorialsSupportContentUrl = tutorialsSupportContentUrl;
    }

    public String getConditionsUse() {
        return conditionsUse;
    }

    public void setConditionsUse(String conditionsUse) {
        this.conditionsUse = conditionsUse;
    }

    public String getLegalAdvice() {
        return legalAdvice;
    }

    public void setLegalAdvice(String legalAdvice) {
        this.legalAdvice = legalAdvice;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public ShareTransaction getShareTransaction() {
        return shareTransaction;
    }

    public void setShareTransaction(ShareTransaction shareTransaction) {
        this.shareTransaction = shareTransaction;
    }

    public Double getDistanceMetersForIdx() {
        return distanceMetersForIdx;
    }

    public void setDistanceMetersForIdx(Double distanceMetersForIdx) {
        this.distanceMetersForIdx = distanceMetersForIdx;
    }

    /**
     * Returns the boxed value; using it directly in a condition unboxes it and throws
     * NullPointerException when it is null.
     */
    public Boolean getSolidaryWeekActivated() {
        return solidaryWeekActivated;
    }

    public void setSolidaryWeekActivated(Boolean solidaryWeekActivated) {
        this.solidaryWeekActivated = solidaryWeekActivated;
    }

    public Double getSolidaryWeekPopUpIntervalInHours() {
        return solidaryWeekPopUpIntervalInHours;
    }

    public void setSolidaryWeekPopUpIntervalInHours(Double solidaryWeekPopUpIntervalInHours) {
        this.solidaryWeekPopUpIntervalInHours = solidaryWeekPopUpIntervalInHours;
    }

}
