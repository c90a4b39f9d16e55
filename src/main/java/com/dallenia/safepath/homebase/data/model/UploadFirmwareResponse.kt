/*
 * Holds a firmware upload's result and error strings, both non-null.
 */
package com.dallenia.safepath.homebase.data.model

data class UploadFirmwareResponse(val result : String,
                                  val error : String
)
