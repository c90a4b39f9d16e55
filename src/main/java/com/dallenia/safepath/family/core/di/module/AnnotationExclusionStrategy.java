/*
 * Gson ExclusionStrategy that never skips a whole class but drops every field carrying
 * JsonFieldMarker from whatever Gson processing it is registered for.
 */
package com.dallenia.safepath.family.core.di.module;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.dallenia.safepath.family.core.gson.JsonFieldMarker;

public final class AnnotationExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipClass(final Class<?> clazz) {
        return false;
    }

    @Override
    public boolean shouldSkipField(final FieldAttributes fieldAttributes) {
        return fieldAttributes.getAnnotation(JsonFieldMarker.class) != null;
    }
}
