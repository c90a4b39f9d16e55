/*
 * Enum of five provisioning kinds, stored in Provision's type field.
 */
package com.dallenia.safepath.family.core.data.model;

public enum ProvisionType {

    InviteProvision,
    OtpProvision,
    UsernamePasswordProvision,
    SharedSecretProvision,
    Unknown

}
