/*
 * An empty interface with no members.
 */
package com.dallenia.safepath.family.core.data.service;

public interface ServiceMarker {
}
