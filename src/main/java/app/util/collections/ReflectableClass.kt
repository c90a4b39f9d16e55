/*
 * Reflectable type that also exposes its underlying Java class.
 */
package app.util.collections

import reflection.Reflectable

interface ReflectableClass : Reflectable {
    val jClass: Class<*>
}
