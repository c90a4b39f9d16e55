/*
 * Holds the server's profile of a driver. Its response metadata fields are inherited from
 * AppServerResponse and are transient, so they stay out of the JSON. Boxed Boolean and Double
 * fields can be null when the server omits them. Primitive fields such as allowTagLinkingSkip read
 * as false when absent.
 */
package com.talvario.sdk.types;

import java.util.Date;

/**
 * The driver's profile as the server keeps it; ProfileSerializer writes it, Gson (lower case with
 * underscores) reads it.
 */
public class Profile extends AppServerResponse {

    public String firstName;
    public String lastName;
    public String regToken;
    public String username;
    public String email;
    public String mobile;
    public String province;
    public String photoUrl;
    public Boolean hasFacebook;
    public String primaryVehicleRegistration;
    public String primaryVehicleMake;
    public String primaryVehicleFuel;
    public String primaryVehicleTransmission;
    public Double primaryVehicleEngineCapacity;
    public Boolean tagUser;
    public String namePrimary;
    public String nameSecondary;
    public String groupId;
    public String policyNumber;
    public String facebookToken;
    public String activationCode;
    public String accountId;
    public Boolean sharingWithFbAutoFriends;
    public boolean allowTagLinkingSkip;
    public String zip;
    public String city;
    /**
     * The name is already in underscore form, so a lower-case-with-underscores policy maps it to
     * user_state unchanged.
     */
    public String user_state;
    public Date birthDate;
    public String opaqueUserId;
    public String enrollmentCode;
    public String driverLicense;
    public String ageRange;

    @Override
    public String toString() {
        // Prints only four profile fields and then the base response. Fields such as regToken,
        // facebookToken and activationCode are left out.
        return "Profile{firstName='" + firstName + "', email='" + email + "', tagUser=" + tagUser
                + ", accountId='" + accountId + "'} " + super.toString();
    }
}
