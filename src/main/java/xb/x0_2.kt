package xb

/**
 * The measurement flag supplier's interface under the package name R8 gave it in the merged
 * classes; it is app.analytics.tasks.x0_2.
 */
typealias x0_2<T> = app.analytics.tasks.x0_2<T>

/** The flag registry marker; it is app.analytics.tasks.y0_2. */
typealias y0_2 = app.analytics.tasks.y0_2
