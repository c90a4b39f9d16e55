/*
 * Wraps a resource id Int in its own type, so it is not passed where a plain number is expected.
 */
package app.style2

data class ResourceId(val resId: Int)
