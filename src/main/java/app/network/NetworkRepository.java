package app.network;

import android.content.Context;

import session.SessionManager;

/**
 * What app.detail.actions.ServiceFactory builds for a kind other than 0 to 16: the context, a
 * string and the session manager it is made from. Nothing in the tree reads it further.
 */
public final class NetworkRepository {
    public final Context context;
    public final String name;
    public final SessionManager sessionManager;

    public NetworkRepository(Context context, String name, SessionManager sessionManager) {
        this.context = context;
        this.name = name;
        this.sessionManager = sessionManager;
    }
}
