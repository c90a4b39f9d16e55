package com.dallenia.safepath.family.core.data.model.migration

/**
 * The answer of the earlier Ring back end's /v1/refreshTokens call: a new access token and a new
 * refresh token (either may be missing in a bad answer).
 */
data class RefreshTokensResult(
    val accessToken: String? = null,
    val refreshToken: String? = null
)
