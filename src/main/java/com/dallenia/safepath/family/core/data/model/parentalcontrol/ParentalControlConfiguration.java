/*
 * Holds the base URLs used by the parental control features and an icon refresh interval, as a
 * changeable bean with field-by-field equality. The URL fields start as null and the interval as 0
 * until they are set, and nothing checks their format. equals, hashCode and toString each list all
 * thirteen fields, so a new field must be added to all three, along with a getter and a setter.
 */
package com.dallenia.safepath.family.core.data.model.parentalcontrol;

import java.util.Objects;

public class ParentalControlConfiguration {
    private String vcBaseUrl;
    private String gomiBaseUrl;
    private String downloadBaseUrl;
    private String urldbBaseUrl;
    private String dashboardBaseUrl;
    private String filterBaseUrl;
    private String pauseBaseUrl;
    private String bedTimeBaseUrl;
    private String timeLimitBaseUrl;
    private String offTimeBaseUrl;
    private String notificationsBaseUrl;
    /**
     * When this is passed to ParentalControlCategoryUtils.getIconRequestBuilder, a null or empty
     * value makes that method return null.
     */
    private String iconBaseUrl;
    /**
     * Kept as a primitive, so it is never null and defaults to 0. When passed to
     * getIconRequestBuilder, 0 gives an expiry of 0 ms, and the icon gets no cache handling there.
     */
    private int iconRefreshInterval;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParentalControlConfiguration that = (ParentalControlConfiguration) o;
        // Each URL is compared as exact text, so a trailing slash or a difference in case makes
        // two configurations unequal.
        return Objects.equals(vcBaseUrl, that.vcBaseUrl) &&
                Objects.equals(gomiBaseUrl, that.gomiBaseUrl) &&
                Objects.equals(downloadBaseUrl, that.downloadBaseUrl) &&
                Objects.equals(urldbBaseUrl, that.urldbBaseUrl) &&
                Objects.equals(dashboardBaseUrl, that.dashboardBaseUrl) &&
                Objects.equals(filterBaseUrl, that.filterBaseUrl) &&
                Objects.equals(pauseBaseUrl, that.pauseBaseUrl) &&
                Objects.equals(bedTimeBaseUrl, that.bedTimeBaseUrl) &&
                Objects.equals(timeLimitBaseUrl, that.timeLimitBaseUrl) &&
                Objects.equals(offTimeBaseUrl, that.offTimeBaseUrl) &&
                Objects.equals(notificationsBaseUrl, that.notificationsBaseUrl) &&
                Objects.equals(iconBaseUrl, that.iconBaseUrl) &&
                Objects.equals(iconRefreshInterval, that.iconRefreshInterval);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes every field into a new array on each call. The thirteen fields here
        // match those in equals, which keeps equal objects hashed alike.
        return Objects.hash(vcBaseUrl, gomiBaseUrl, downloadBaseUrl, urldbBaseUrl, dashboardBaseUrl, filterBaseUrl, pauseBaseUrl, bedTimeBaseUrl, timeLimitBaseUrl, offTimeBaseUrl, notificationsBaseUrl, iconBaseUrl, iconRefreshInterval);
    }

    @Override
    public String toString() {
        // The text opens with CircleBaseUrls{ rather than the class name, so log searches must use
        // that prefix.
        final StringBuilder sb = new StringBuilder("CircleBaseUrls{");
        sb.append("vcBaseUrl='").append(vcBaseUrl).append('\'');
        sb.append(", gomiBaseUrl='").append(gomiBaseUrl).append('\'');
        sb.append(", downloadBaseUrl='").append(downloadBaseUrl).append('\'');
        sb.append(", urldbBaseUrl='").append(urldbBaseUrl).append('\'');
        sb.append(", dashboardBaseUrl='").append(dashboardBaseUrl).append('\'');
        sb.append(", filterBaseUrl='").append(filterBaseUrl).append('\'');
        sb.append(", pauseBaseUrl='").append(pauseBaseUrl).append('\'');
        sb.append(", bedTimeBaseUrl='").append(bedTimeBaseUrl).append('\'');
        sb.append(", timeLimitBaseUrl='").append(timeLimitBaseUrl).append('\'');
        sb.append(", offTimeBaseUrl='").append(offTimeBaseUrl).append('\'');
        sb.append(", notificationsBaseUrl='").append(notificationsBaseUrl).append('\'');
        sb.append(", iconBaseUrl='").append(iconBaseUrl).append('\'');
        // The interval is quoted like the strings, for example iconRefreshInterval='60'.
        sb.append(", iconRefreshInterval='").append(iconRefreshInterval).append('\'');
        sb.append('}');
        return sb.toString();
    }

    //region Getters and Setters
    public String getBedTimeBaseUrl() {
        return bedTimeBaseUrl;
    }

    public String getDashboardBaseUrl() {
        return dashboardBaseUrl;
    }

    public String getDownloadBaseUrl() {
        return downloadBaseUrl;
    }

    public String getFilterBaseUrl() {
        return filterBaseUrl;
    }

    public String getGomiBaseUrl() {
        return gomiBaseUrl;
    }

    public String getIconBaseUrl() {
        return iconBaseUrl;
    }

    /**
     * Boxes the int field, so this never returns null.
     */
    public Integer getIconRefreshInterval() {
        return iconRefreshInterval;
    }

    public String getNotificationsBaseUrl() {
        return notificationsBaseUrl;
    }

    public String getOffTimeBaseUrl() {
        return offTimeBaseUrl;
    }

    public String getPauseBaseUrl() {
        return pauseBaseUrl;
    }

    public String getTimeLimitBaseUrl() {
        return timeLimitBaseUrl;
    }

    public String getUrldbBaseUrl() {
        return urldbBaseUrl;
    }

    public String getVcBaseUrl() {
        return vcBaseUrl;
    }

    /**
     * Setters assign without checks. Changing a field changes equals and hashCode, so a
     * configuration held as a hash key must not be changed.
     */
    public void setBedTimeBaseUrl(String bedTimeBaseUrl) {
        this.bedTimeBaseUrl = bedTimeBaseUrl;
    }

    public void setDashboardBaseUrl(String dashboardBaseUrl) {
        this.dashboardBaseUrl = dashboardBaseUrl;
    }

    public void setDownloadBaseUrl(String downloadBaseUrl) {
        this.downloadBaseUrl = downloadBaseUrl;
    }

    public void setFilterBaseUrl(String filterBaseUrl) {
        this.filterBaseUrl = filterBaseUrl;
    }

    public void setGomiBaseUrl(String gomiBaseUrl) {
        this.gomiBaseUrl = gomiBaseUrl;
    }

    public void setIconBaseUrl(String iconBaseUrl) {
        this.iconBaseUrl = iconBaseUrl;
    }

    /**
     * Unboxes the value into the int field, so passing null throws a NullPointerException.
     */
    public void setIconRefreshInterval(Integer iconRefreshInterval) {
        this.iconRefreshInterval = iconRefreshInterval;
    }

    public void setNotificationsBaseUrl(String notificationsBaseUrl) {
        this.notificationsBaseUrl = notificationsBaseUrl;
    }

    public void setOffTimeBaseUrl(String offTimeBaseUrl) {
        this.offTimeBaseUrl = offTimeBaseUrl;
    }

    public void setPauseBaseUrl(String pauseBaseUrl) {
        this.pauseBaseUrl = pauseBaseUrl;
    }

    public void setTimeLimitBaseUrl(String timeLimitBaseUrl) {
        this.timeLimitBaseUrl = timeLimitBaseUrl;
    }

    public void setUrldbBaseUrl(String urldbBaseUrl) {
        this.urldbBaseUrl = urldbBaseUrl;
    }

    public void setVcBaseUrl(String vcBaseUrl) {
        this.vcBaseUrl = vcBaseUrl;
    }
    //endregion
}
