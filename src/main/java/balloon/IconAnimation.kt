/*
 * Five icon animation values, with NONE first so its ordinal is 0.
 */
package balloon

enum class IconAnimation {

  NONE,

  HEARTBEAT,

  SHAKE,

  BREATH,

  ROTATE
}
