/*
 * Does the same job as the other observer adapter: it wraps a Kotlin one-argument function as an
 * androidx Observer and forwards each emitted value to it. Here the kind maps to activity classes
 * differently: kinds 0 to 2 read a MessageCenterActivity field, 3 and 4 a ProfileActivity field,
 * and 5 and 6 a SurveyActivity field. Every branch then hands the listener to
 * UtilHelpers.checkParameterNotNull and invokes it.
 */
package app.feedback.callbacks;

import androidx.lifecycle.Observer;

import apptentive.com.android.feedback.messagecenter.view.MessageCenterActivity;
import apptentive.com.android.feedback.messagecenter.view.ProfileActivity;
import apptentive.com.android.feedback.survey.SurveyActivity;

import app.delta.UtilHelpers;
import kotlin.jvm.functions.Function1;

public final class LiveDataObserverB implements Observer {
    /**
     * This class has a range one wider than the A variant because ProfileActivity covers two kinds
     * here.
     */
    public final int kind;
    public final Function1 listener;


    /**
     * The argument order is function first, then kind, and no range check is applied.
     */
    public LiveDataObserverB(Function1 consumer2, int i) {
        this.kind = i;
        this.listener = consumer2;
    }

    /**
     * The value reaches the listener exactly as the observed data delivered it, including null.
     */
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 consumer2 = this.listener;
                // Reading this field can trigger static initialisation of MessageCenterActivity on
                // first use, because Java initialises a class before its non-constant static
                // fields are read.
                int i = MessageCenterActivity.r;
                UtilHelpers.checkParameterNotNull(consumer2, "$tmp0");
                consumer2.invoke(obj);
                return;
            case 1:
                Function1 consumer22 = this.listener;
                int i2 = MessageCenterActivity.r;
                UtilHelpers.checkParameterNotNull(consumer22, "$tmp0");
                consumer22.invoke(obj);
                return;
            case 2:
                Function1 consumer23 = this.listener;
                int i3 = MessageCenterActivity.r;
                UtilHelpers.checkParameterNotNull(consumer23, "$tmp0");
                consumer23.invoke(obj);
                return;
            case 3:
                Function1 consumer24 = this.listener;
                int i4 = ProfileActivity.f;
                UtilHelpers.checkParameterNotNull(consumer24, "$tmp0");
                consumer24.invoke(obj);
                return;
            case 4:
                Function1 consumer25 = this.listener;
                int i5 = ProfileActivity.f;
                UtilHelpers.checkParameterNotNull(consumer25, "$tmp0");
                consumer25.invoke(obj);
                return;
            case 5:
                Function1 consumer26 = this.listener;
                int i6 = SurveyActivity.c;
                UtilHelpers.checkParameterNotNull(consumer26, "$tmp0");
                consumer26.invoke(obj);
                return;
            case 6:
                Function1 consumer27 = this.listener;
                int i7 = SurveyActivity.c;
                UtilHelpers.checkParameterNotNull(consumer27, "$tmp0");
                consumer27.invoke(obj);
                return;
            // Kinds outside 0 to 6 read no activity field and only forward the value.
            default:
                Function1 consumer28 = this.listener;
                UtilHelpers.checkParameterNotNull(consumer28, "$tmp0");
                consumer28.invoke(obj);
                return;
        }
    }
}
