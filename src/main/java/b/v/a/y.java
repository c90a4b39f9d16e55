package b.v.a;

import com.gallevo.sdk.GallevoError;
import com.gallevo.sdk.GallevoWarning;

import java.util.Collections;
import java.util.List;

/** Result of the drive SDK's settings check: a = errors, b = warnings. */
public class y {
    public final List<GallevoError> a;
    public final List<GallevoWarning> b;

    public y(List<GallevoError> a, List<GallevoWarning> b) {
        this.a = Collections.unmodifiableList(a);
        this.b = Collections.unmodifiableList(b);
    }

    @Override
    public String toString() {
        return "Settings{errors=" + a + ", warnings=" + b + "}";
    }
}
