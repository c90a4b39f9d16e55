/*
 * An exception with no message or cause; only its type tells callers what happened.
 */
package com.dallenia.safepath.family.core.data.repository

class CarrierNotSupportedException : Exception()
