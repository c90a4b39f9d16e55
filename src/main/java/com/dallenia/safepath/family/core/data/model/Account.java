/*
 * Holds one account's profile, credential, price plan and trial schedule, status timestamps,
 * linked accounts, geofences and free-form JSON extras as a plain mutable bean with no validation.
 * Instances start empty, through the implicit no-argument constructor or through from(), and are
 * filled one field at a time by setters, so any field can be null. equals compares all
 * twenty-seven fields, and hashCode hashes every field except credential, so equal objects still
 * get equal hashes. Getters return the stored references themselves, so dates, the list, the map
 * and the JSON object stay shared with whoever set them.
 */
package com.dallenia.safepath.family.core.data.model;

import com.google.gson.JsonObject;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.dallenia.safepath.family.core.data.model.authentication.Credential;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Account {

    /**
     * Used by equals and toString but left out of hashCode, so two accounts that differ only here
     * share a hash yet are unequal.
     */
    private Credential credential;
    private AccountData data;
    private String email;
    private JsonObject extras;
    /**
     * Map keyed by string and stored as given, so later changes made by the caller show through
     * getGeofences and change this account's hash.
     */
    private Map<String, Geofence> geofences;
    private String language;
    private Date lastAccessDate;
    private List<LinkedAccount> linkedAccounts;
    private String name;
    private String notes;
    private PhoneNumber phoneNumber;
    private Date pricePlanActivationDate;
    /**
     * Boxed, so an unset cost stays null rather than 0, and callers must check for null before
     * unboxing it.
     */
    private Integer pricePlanCost;
    private PricePlan pricePlanCurrent;
    private Date pricePlanExpirationDate;
    private Date pricePlanLastRenewalAttemptDate;
    private PricePlan pricePlanNext;
    private Date pricePlanRenewalDate;
    /**
     * Boxed Boolean with three states: true, false, and null when never set.
     */
    private Boolean pricePlanTrialEnabled;
    private Date pricePlanTrialEndDate;
    private TrialMode pricePlanTrialMode;
    private Date pricePlanTrialStartDate;
    private Date registrationDate;
    private AccountStatus status;
    private Date statusChangedDate;
    /**
     * The only field that from() fills in.
     */
    private String uaid;
    private String username;

    /**
     * Builds an account whose only non-null field is uaid. Because equals compares every field,
     * two results of from() with the same uaid are equal to each other, but neither equals a fully
     * loaded account with that uaid.
     */
    public static Account from(String uaid) {
        Account account = new Account();
        account.setUaid(uaid);
        return account;
    }

    /**
     * Compares field by field, and null matches only null. Dates compare to the millisecond, so
     * two otherwise identical accounts whose lastAccessDate values are 1 ms apart are unequal.
     * Lists compare in order, element by element, and maps compare by their entries whatever their
     * iteration order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Account account = (Account) o;
        return Objects.equals(uaid, account.uaid) && Objects
                .equals(pricePlanTrialEnabled, account.pricePlanTrialEnabled) && Objects
                .equals(pricePlanCost, account.pricePlanCost) && Objects
                .equals(username, account.username) && Objects
                .equals(credential, account.credential) && Objects
                .equals(email, account.email) && Objects.equals(name, account.name) && Objects
                .equals(notes, account.notes) && Objects.equals(language, account.language) && Objects
                .equals(phoneNumber, account.phoneNumber) && Objects
                .equals(registrationDate, account.registrationDate) && Objects
                .equals(lastAccessDate, account.lastAccessDate) && status == account.status &&
                Objects
                        .equals(statusChangedDate, account.statusChangedDate) && Objects
                .equals(pricePlanActivationDate, account.pricePlanActivationDate) && Objects
                .equals(pricePlanExpirationDate, account.pricePlanExpirationDate) && Objects
                .equals(pricePlanRenewalDate, account.pricePlanRenewalDate) && Objects
                .equals(pricePlanLastRenewalAttemptDate,
                        account.pricePlanLastRenewalAttemptDate)
                && Objects.equals(pricePlanTrialMode, account.pricePlanTrialMode)
                && pricePlanTrialMode == account.pricePlanTrialMode
                && Objects
                .equals(pricePlanTrialStartDate, account.pricePlanTrialStartDate) && Objects
                .equals(pricePlanTrialEndDate, account.pricePlanTrialEndDate) && Objects
                .equals(pricePlanCurrent, account.pricePlanCurrent) && Objects
                .equals(pricePlanNext, account.pricePlanNext) && Objects
                .equals(linkedAccounts, account.linkedAccounts) && Objects
                .equals(geofences, account.geofences) && Objects.equals(data, account.data) && Objects
                .equals(extras, account.extras);
    }

    /**
     * Hashes twenty-six fields, every one except credential. The dates, the list, the map and
     * extras are mutable and shared, so changing any of them after the account is put in a HashSet
     * or used as a HashMap key leaves it in the wrong bucket, and later lookups miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(uaid, username, email, name, notes, language, phoneNumber,
                registrationDate, lastAccessDate, status, statusChangedDate,
                pricePlanActivationDate, pricePlanExpirationDate, pricePlanRenewalDate,
                pricePlanLastRenewalAttemptDate, pricePlanTrialEnabled, pricePlanTrialMode,
                pricePlanTrialStartDate, pricePlanTrialEndDate, pricePlanCost, pricePlanCurrent,
                pricePlanNext, linkedAccounts, geofences, data, extras);
    }

    /**
     * Prints every field, including credential, notes, email and phone number, in a fixed order
     * that starts with uaid and ends with extras. Null fields print as the text null.
     */
    @Override
    public String toString() {
        return "Account{" +
                "uaid=" + uaid +
                ", username='" + username + '\'' +
                ", credential='" + credential +
                ", email='" + email + '\'' +
                ", name='" + name + '\'' +
                ", notes='" + notes + '\'' +
                ", language='" + language + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", registrationDate=" + registrationDate +
                ", lastAccessDate=" + lastAccessDate +
                ", status=" + status +
                ", statusChangedDate=" + statusChangedDate +
                ", pricePlanActivationDate=" + pricePlanActivationDate +
                ", pricePlanExpirationDate=" + pricePlanExpirationDate +
                ", pricePlanRenewalDate=" + pricePlanRenewalDate +
                ", pricePlanLastRenewalAttemptDate=" + pricePlanLastRenewalAttemptDate +
                ", pricePlanTrialEnabled=" + pricePlanTrialEnabled +
                ", pricePlanTrialMode=" + pricePlanTrialMode +
                ", pricePlanTrialStartDate=" + pricePlanTrialStartDate +
                ", pricePlanTrialEndDate=" + pricePlanTrialEndDate +
                ", pricePlanCost=" + pricePlanCost +
                ", pricePlanCurrent=" + pricePlanCurrent +
                ", pricePlanNext=" + pricePlanNext +
                ", linkedAccounts=" + linkedAccounts +
                ", geofences=" + geofences +
                ", data=" + data +
                ", extras=" + extras +
                '}';
    }

    public Credential getCredential() {
        return credential;
    }

    public AccountData getData() {
        return data;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the stored JsonObject itself, so adding members to it changes this account's
     * equality and hash.
     */
    public JsonObject getExtras() {
        return extras;
    }

    public Map<String, Geofence> getGeofences() {
        return geofences;
    }

    public String getLanguage() {
        return language;
    }

    public Date getLastAccessDate() {
        return lastAccessDate;
    }

    /**
     * May be null when never set, and for equals a null list and an empty list are different
     * values.
     */
    public List<LinkedAccount> getLinkedAccounts() {
        return linkedAccounts;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public Date getPricePlanActivationDate() {
        return pricePlanActivationDate;
    }

    public Integer getPricePlanCost() {
        return pricePlanCost;
    }

    public PricePlan getPricePlanCurrent() {
        return pricePlanCurrent;
    }

    public Date getPricePlanExpirationDate() {
        return pricePlanExpirationDate;
    }

    public Date getPricePlanLastRenewalAttemptDate() {
        return pricePlanLastRenewalAttemptDate;
    }

    public PricePlan getPricePlanNext() {
        return pricePlanNext;
    }

    public Date getPricePlanRenewalDate() {
        return pricePlanRenewalDate;
    }

    public Date getPricePlanTrialEndDate() {
        return pricePlanTrialEndDate;
    }

    public TrialMode getPricePlanTrialMode() {
        return pricePlanTrialMode;
    }

    public Date getPricePlanTrialStartDate() {
        return pricePlanTrialStartDate;
    }

    public Date getRegistrationDate() {
        return registrationDate;
    }

    public AccountStatus getStatus() {
        return status;
    }

    public Date getStatusChangedDate() {
        return statusChangedDate;
    }

    public String getUaid() {
        return uaid;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Named with "is" but returns a boxed Boolean, so if (account.isPricePlanTrialEnabled())
     * throws NullPointerException when the flag was never set.
     */
    public Boolean isPricePlanTrialEnabled() {
        return pricePlanTrialEnabled;
    }

    /**
     * Changing the credential changes the result of equals but never the hash.
     */
    public void setCredential(Credential credential) {
        this.credential = credential;
    }

    public void setData(AccountData data) {
        this.data = data;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtras(JsonObject extras) {
        this.extras = extras;
    }

    public void setGeofences(
            Map<String, Geofence> geofences) {
        this.geofences = geofences;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastAccessDate(Date lastAccessDate) {
        this.lastAccessDate = lastAccessDate;
    }

    /**
     * Stores the caller's list reference, not a copy of it.
     */
    public void setLinkedAccounts(List<LinkedAccount> linkedAccounts) {
        this.linkedAccounts = linkedAccounts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPricePlanActivationDate(Date pricePlanActivationDate) {
        this.pricePlanActivationDate = pricePlanActivationDate;
    }

    public void setPricePlanCost(Integer pricePlanCost) {
        this.pricePlanCost = pricePlanCost;
    }

    public void setPricePlanCurrent(
            PricePlan pricePlanCurrent) {
        this.pricePlanCurrent = pricePlanCurrent;
    }

    public void setPricePlanExpirationDate(Date pricePlanExpirationDate) {
        this.pricePlanExpirationDate = pricePlanExpirationDate;
    }

    public void setPricePlanLastRenewalAttemptDate(Date pricePlanLastRenewalAttemptDate) {
        this.pricePlanLastRenewalAttemptDate = pricePlanLastRenewalAttemptDate;
    }

    public void setPricePlanNext(PricePlan pricePlanNext) {
        this.pricePlanNext = pricePlanNext;
    }

    public void setPricePlanRenewalDate(Date pricePlanRenewalDate) {
        this.pricePlanRenewalDate = pricePlanRenewalDate;
    }

    public void setPricePlanTrialEnabled(Boolean pricePlanTrialEnabled) {
        this.pricePlanTrialEnabled = pricePlanTrialEnabled;
    }

    public void setPricePlanTrialEndDate(Date pricePlanTrialEndDate) {
        this.pricePlanTrialEndDate = pricePlanTrialEndDate;
    }

    public void setPricePlanTrialMode(TrialMode pricePlanTrialMode) {
        this.pricePlanTrialMode = pricePlanTrialMode;
    }

    public void setPricePlanTrialStartDate(Date pricePlanTrialStartDate) {
        this.pricePlanTrialStartDate = pricePlanTrialStartDate;
    }

    public void setRegistrationDate(Date registrationDate) {
        this.registrationDate = registrationDate;
    }

    /**
     * equals compares status with ==, so two accounts match on status only when they hold the same
     * instance.
     */
    public void setStatus(AccountStatus status) {
        this.status = status;
    }

    public void setStatusChangedDate(Date statusChangedDate) {
        this.statusChangedDate = statusChangedDate;
    }

    /**
     * Accepts null, and from() is the only caller of this setter within the class.
     */
    public void setUaid(String uaid) {
        this.uaid = uaid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
