/*
 * Two-valued age category, Adult or Child, with no extra data.
 */
package permissions

enum class AgeCategory {
    Adult,
    Child
}
