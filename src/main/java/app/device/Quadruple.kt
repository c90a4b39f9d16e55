package app.device

import java.io.Serializable

data class Quadruple<out A, out B, out C, out D>(
    @JvmField val first: A,
    @JvmField val second: B,
    @JvmField val third: C,
    @JvmField val fourth: D ) : Serializable {

  /**
   * Prints only the four values in parentheses, without the property names.
   */
  override fun toString(): String = "($first, $second, $third, $fourth)"

  /** The values through getters too, for the Java callers that read them that way (familyhistory). */
  fun getFirst(): A = first

  fun getSecond(): B = second

  fun getThird(): C = third

  fun getFourth(): D = fourth
}
