package app.invite

interface InviteLinkListener {
    /**
     * The scanned or typed invite code, which the host checks itself.
     */
    fun onFailure(error: String)
}
