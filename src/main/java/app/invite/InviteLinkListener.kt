package app.invite

interface InviteLinkListener {
    /**
     * The error text may be null.
     */
    fun onFailure(error: String?)
}
