package b.v.a;

/** Credentials the drive SDK is set up with: the app's auth token and the driver id. */
public class k {
    public final String a;
    public final String b;

    public k(String authToken, String driverId) {
        this.a = authToken;
        this.b = driverId;
    }

    public String getAuthToken() {
        return a;
    }

    public String getDriverId() {
        return b;
    }
}
