package app.predicates

import java.util.function.Predicate

/**
 * A Kotlin test handed to collection calls such as removeIf as a Predicate. The case number names
 * the call site that built it and does not change the answer.
 */
class LambdaPredicate<T>(private val test: (T) -> Boolean, val caseId: Int) : Predicate<T> {
    override fun test(t: T): Boolean = test.invoke(t)
}
