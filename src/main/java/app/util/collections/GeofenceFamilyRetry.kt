package app.util.collections

/**
 * Holder of the lambda renderer that [LambdaBase.toString] uses (the work of the Kotlin runtime's
 * ReflectionFactory.renderLambdaToString): a lambda reads as the function type it implements, for
 * example "(kotlin.Any?) -> kotlin.Any" shown as "Function1<java.lang.Object, java.lang.Object>".
 */
object GeofenceFamilyRetry {
    @JvmField
    val factory: LambdaRenderer = LambdaRenderer()

    class LambdaRenderer {
        fun renderLambdaToString(lambda: FunctionWithArity<*>): String {
            val interfaces = lambda.javaClass.genericInterfaces
            val result = if (interfaces.isNotEmpty()) interfaces[0].toString() else lambda.javaClass.name
            return if (result.startsWith(KOTLIN_JVM_FUNCTIONS)) result.substring(KOTLIN_JVM_FUNCTIONS.length) else result
        }
    }

    private const val KOTLIN_JVM_FUNCTIONS = "kotlin.jvm.functions."
}
