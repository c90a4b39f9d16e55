package app.device

import java.io.Serializable

data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D ) : Serializable {

  /**
   * Prints only the four values in parentheses, without the property names.
   */
  override fun toString(): String = "($first, $second, $third, $fourth)"
}
