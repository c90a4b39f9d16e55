/*
 * Carries the four string values of an authentication result: access and refresh tokens, token
 * type and account id. No constructor sets them, so each stays null until its setter runs.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

public class AuthenticationResult {

    private String accessToken;
    private String refreshToken;
    private String tokenType;
    private String accountId;

    /**
     * All four fields must match, and hashCode hashes the same four, so the two methods stay
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AuthenticationResult that = (AuthenticationResult) o;
        return Objects.equals(accessToken, that.accessToken) && Objects
                .equals(refreshToken, that.refreshToken) && Objects
                .equals(tokenType, that.tokenType) && Objects
                .equals(accountId, that.accountId);
    }

    /**
     * Writes the raw access and refresh token strings into the text it returns.
     */
    @Override
    public String toString() {
        return "AuthenticationResult{" +
                "accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", tokenType='" + tokenType + '\'' +
                ", accountId='" + accountId + '\'' +
                '}';
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessToken, refreshToken, tokenType, accountId);
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

}
