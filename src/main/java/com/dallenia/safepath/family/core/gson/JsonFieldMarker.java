/*
 * Declares an annotation with no members that can only be put on fields and is kept at runtime, so
 * reflection can find the fields that carry it.
 */
package com.dallenia.safepath.family.core.gson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonFieldMarker {
}
