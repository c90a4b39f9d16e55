package com.talvario.sdk.types;

/**
 * Base of the server's leaderboard replies (see Friends).
 */
@Deprecated
public class Leaderboard extends AppServerResponse {
}
