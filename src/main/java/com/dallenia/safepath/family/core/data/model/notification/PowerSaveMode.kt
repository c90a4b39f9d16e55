/*
 * Holds no data; as a plain class, two instances are equal only when they are the same object.
 */
package com.dallenia.safepath.family.core.data.model.notification

class PowerSaveMode
