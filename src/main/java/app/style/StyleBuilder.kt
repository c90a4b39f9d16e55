/*
 * Builds an ordered list of styles and, in build(), merges them into one and runs it through the
 * applier's b(). Pending entries in c are moved into d as a c_2 before each resource style is
 * added, and again at build, which keeps their order.
 */
package app.style

import w7.a_2
import w7.b_2
import w7.c_2
import w7.d_2
import w7.e_2

abstract class StyleBuilder<B : StyleBuilder<B, A>, A : StyleApplier<*, *>> internal constructor(applier: A? = null, var name: String = "a programmatic style") {

    private val a: A? = applier

    private var c = c_2.a_2()
    private val d = ArrayList<e_2>()

    fun addStyleRes(styleRes: Int): B {
        val style = d_2(styleRes)
        c()
        d.add(style)
        return this as B
    }

    fun build(): A {
        // Throws NullPointerException when the builder was created without an applier.
        val applier = a!!

        if (d.size == 0) {
            c.b = name
        }
        c()

        val style: e_2
        val count = d.size
        // Example: one addStyleRes call with nothing pending gives a count of 1, so that single
        // style is passed on unwrapped. Two or more are joined in a b_2 under name.
        when (count) {
            0 -> style = a_2.a
            1 -> style = d.single()
            2 -> style = b_2(name, d)
            else -> style = b_2(name, d)
        }

        applier.b(style)
        return applier
    }

    fun c() {
        if (c.a.isNotEmpty()) {
            val programmaticStyle = c_2(c)
            d.add(programmaticStyle)
            c = c_2.a_2()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StyleBuilder<*, *>

        if (name != other.name) return false
        if (a != other.a) return false
        if (c != other.c) return false
        if (d != other.d) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + a.hashCode()
        result = 31 * result + c.hashCode()
        result = 31 * result + d.hashCode()
        return result
    }
}
