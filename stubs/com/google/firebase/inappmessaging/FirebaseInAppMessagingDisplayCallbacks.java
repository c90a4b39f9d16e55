// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which no
// registry serves in a usable version: what a display reports back about the message it shows.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
    /** The message became visible. */
    void impressionDetected();

    /** The message was dismissed without a click. */
    void messageDismissed();
}
