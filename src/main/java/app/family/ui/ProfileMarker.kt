/*
 * Empty marker interface; implementing types carry only this type.
 */
package app.family.ui

interface ProfileMarker
