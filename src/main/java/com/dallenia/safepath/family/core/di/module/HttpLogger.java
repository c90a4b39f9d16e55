package com.dallenia.safepath.family.core.di.module;

// HTTP log sink; BINARY_AWARE hides octet-stream content instead of logging it.
public final class HttpLogger implements zt.a_2.b_2 {
    /**
     * CLIENT writes under the string OkHttp and BINARY_AWARE under HBOkHttp.
     */
    public static final HttpLogger CLIENT = new HttpLogger(0);
    public static final HttpLogger BINARY_AWARE = new HttpLogger(1);
    public final int type;

    @Override
    public final void a(final String message) {
        switch (this.type) {
            case 0: {
                vu.a_2.b_2 tree = vu.a_2.a;
                tree.p("OkHttp");
                tree.a(message);
                return;
            }
            // Every type other than 0 takes this branch, not only 1.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
                if (ct.o_2.s1(message, "Content-Type: application/octet-stream", false)) {
                    vu.a_2.b_2 tree = vu.a_2.a;
                    tree.p("HBOkHttp");
                    // When the s1 test passes, only the fixed text is written and the message
                    // itself never reaches the tree.
                    tree.a("<BINARY DATA>");
                } else {
                    vu.a_2.b_2 tree = vu.a_2.a;
                    tree.p("HBOkHttp");
                    tree.a(message);
                }
                return;
        }
    }

    public HttpLogger(int type) {
        this.type = type;
    }
}
