package com.dallenia.safepath.family.core.data.model.syvitix

/** container for counts */
class Counts(
  /** total count() */
  var total: Long = 0,

  /** "school hours" count() */
  var school: Long = 0,

  /** "night hours" count() */
  var night: Long = 0,

  /** count()s by hour */
  var byHour: LongArray = LongArray(24)
)
