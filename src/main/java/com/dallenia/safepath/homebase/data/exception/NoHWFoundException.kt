/*
 * Exception type with no message or cause, told apart only by class.
 */
package com.dallenia.safepath.homebase.data.exception

class NoHWFoundException : Exception()
