/*
 * Enumerates three kinds of host as plain constants.
 */
package com.dallenia.safepath.family.vpn.api.data.model

enum class HostType {
    SP_HOST,
    CIRCLE_HOST,
    TENANT_HOST,
}
