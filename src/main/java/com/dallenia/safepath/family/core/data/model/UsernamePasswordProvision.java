package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

/**
 * A provision by the device account's username and password, as typed on the provisioning
 * screen, sent with the provision type, device type and manufacturer.
 */
public class UsernamePasswordProvision extends Provision {

    private String username;
    private String password;

    public UsernamePasswordProvision(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        // The password is left out of the text.
        return "UsernamePasswordProvision{username='" + username + "', " + super.toString() + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        UsernamePasswordProvision other = (UsernamePasswordProvision) o;
        return Objects.equals(username, other.username) && Objects.equals(password, other.password);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), username, password);
    }
}
