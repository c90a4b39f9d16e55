/*
 * Enum of view sizes, each carrying a numeric id from -1 to 2.
 */
package com.dallenia.safepath.family.core.component

enum class ViewSize(val id: Int) {
   Unspecified(-1),
   Small(0),
   Medium(1),
   Large(2);

   companion object
}
