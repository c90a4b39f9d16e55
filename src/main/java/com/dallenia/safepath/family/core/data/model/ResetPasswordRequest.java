package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

/**
 * Body of the password-reset request: the account's username, an e-mail address or a phone number
 * in E.164 form, as the forgot-password screen sets it.
 */
public class ResetPasswordRequest {

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(username, ((ResetPasswordRequest) o).username);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(username);
    }
}
