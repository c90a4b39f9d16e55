/*
 * Marker annotation for classes. SOURCE retention means compiled code keeps no trace of it.
 */
package annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class AnnotationMarker
