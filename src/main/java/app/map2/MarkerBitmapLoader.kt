/*
 * Accepts a Bitmap through load; markers take this loader to set their icon.
 */
package app.map2

import android.graphics.Bitmap

interface MarkerBitmapLoader {
  fun load(bitmap: Bitmap)
}
