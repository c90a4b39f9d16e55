/*
 * Empty interface with no members; implementing it adds no behavior.
 */
package app.common2

interface Marker
