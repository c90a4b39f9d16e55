package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

/**
 * Body of the phone-number confirmation: the code the user typed from the text message.
 */
public class MsisdnCodeObject {

    private final String code;

    public MsisdnCodeObject(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(code, ((MsisdnCodeObject) o).code);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }
}
