package app.util.collections

/** The app's lambda base class under its minified name: a [LambdaBase] of any result type. */
abstract class j_2(arity: Int) : LambdaBase<Any?>(arity)
