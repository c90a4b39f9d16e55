/*
 * Holds six shared d_2 constants for scheme, method, content-type and "te" values. The scheme pair
 * shares d_2.g as its first argument, and the method pair shares d_2.e.
 */
package net.lorralin;

import aq.d_2;
import xp.s0_2;

public final class HeaderConstants {
    public static final d_2 httpsScheme =
            new d_2(d_2.g, "https");
    public static final d_2 httpScheme =
            new d_2(d_2.g, "http");
    public static final d_2 postMethod =
            new d_2(d_2.e, "POST");
    public static final d_2 getMethod =
            new d_2(d_2.e, "GET");
    public static final d_2 grpcContentType =
            new d_2(s0_2.i.a, "application/grpc");
    /**
     * Unlike the other five constants, this one is keyed by the literal "te".
     */
    public static final d_2 teHeader =
            new d_2("te", "trailers");

}
