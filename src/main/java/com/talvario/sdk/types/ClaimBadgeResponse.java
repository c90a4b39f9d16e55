package com.talvario.sdk.types;

/**
 * Answer to a badge claim: the user's badges after the claim.
 */
public class ClaimBadgeResponse extends BadgesResponse {
}
