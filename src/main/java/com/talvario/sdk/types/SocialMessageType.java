/*
 * Two message kinds, with a mapping to and from the integer codes 0 and 1.
 */
package com.talvario.sdk.types;

public enum SocialMessageType {
    CHEER,
    TAUNT;

    /**
     * A null argument throws NullPointerException at the switch.
     */
    public static int getSocialMessageCode(SocialMessageType smt) {
        switch (smt) {
            case CHEER:
                return 0;
            case TAUNT:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Any code other than 1 returns CHEER, e.g. 7 gives CHEER, so an unknown code can't be told
     * apart from 0.
     */
    public static SocialMessageType getSocialMessageType(int code) {
        switch (code) {
            case 0:
                return CHEER;
            case 1:
                return TAUNT;
            default:
                return CHEER;
        }
    }
}
