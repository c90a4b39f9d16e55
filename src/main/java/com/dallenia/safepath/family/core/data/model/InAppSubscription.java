/*
 * Pairs a purchase token with the product it belongs to; both fields are mutable and together
 * decide equality and hash.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

public class InAppSubscription {
    private String productId;
    private String token;

    /**
     * Token comes first and productId second; both are Strings, so swapped arguments still
     * compile.
     */
    public InAppSubscription(String token, String productId) {
        this.token = token;
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    /*
      *********************************************************************
      Boilerplate
      *********************************************************************
     */

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final InAppSubscription that = (InAppSubscription) o;
        // Equal only when token and product both match; Objects.equals lets a null token equal
        // only another null token.
        return Objects.equals(token, that.token)
                && Objects.equals(productId, that.productId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(token, productId);
    }

    @Override
    public String toString() {
        return "InAppSubscription{" +
                "token='" + token + '\'' +
                ", productId='" + productId + '\'' +
                '}';
    }
}
