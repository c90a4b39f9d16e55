/*
 * Delegated property that holds a value and runs the change callback only when a newly assigned
 * value is not equal to the current one, so repeated assignments of an equal value trigger
 * nothing.
 */
package ui.binding

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class InvalidatingProperty<T>(private var value: T, private val onChange: () -> Unit) : ReadWriteProperty<Any?, T> {

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (this.value != value) {
            this.value = value
            this.onChange.invoke()
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return this.value
    }
}
