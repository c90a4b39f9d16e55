package com.dallenia.safepath.family.core.data.service

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.listItems
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.dallenia.safepath.family.core.data.model.syvitix.CarrierActivityEvent
import com.dallenia.safepath.family.core.data.model.syvitix.PhoneActivityEventsEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Turns one contact's carrier events into the phone activity entity (PhoneActivityService2's
 * per-contact history), and holds the dialog helpers the contact and rating dialogs share: a custom
 * view set on a MaterialDialog, read back, and a contact's numbers or emails offered as a list.
 */
object ContactEventsMapper : Function<List<CarrierActivityEvent>, ObservableSource<PhoneActivityEventsEntity>> {

    override fun apply(events: List<CarrierActivityEvent>): ObservableSource<PhoneActivityEventsEntity> =
        Observable.just(PhoneActivityEventsEntity(events))

    /** Now, in milliseconds since the epoch (what cache expiry times are measured against). */
    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()

    /** Sets the dialog's content to the view (or layout resource), as MaterialDialog.customView does. */
    @JvmStatic
    fun customView(
        dialog: MaterialDialog,
        viewRes: Int?,
        view: View?,
        scrollable: Boolean,
        noVerticalPadding: Boolean,
        horizontalPadding: Boolean,
        dialogWrapContent: Boolean,
    ): MaterialDialog = dialog.customView(viewRes, view, scrollable, noVerticalPadding, horizontalPadding, dialogWrapContent)

    @JvmStatic
    fun applyDialogStyle(
        dialog: MaterialDialog,
        viewRes: Int?,
        view: View?,
        scrollable: Boolean,
        noVerticalPadding: Boolean,
        horizontalPadding: Boolean,
        dialogWrapContent: Boolean,
    ): MaterialDialog = customView(dialog, viewRes, view, scrollable, noVerticalPadding, horizontalPadding, dialogWrapContent)

    @JvmStatic
    fun setDialogView(
        dialog: MaterialDialog,
        viewRes: Int?,
        view: View?,
        scrollable: Boolean,
        noVerticalPadding: Boolean,
        horizontalPadding: Boolean,
        dialogWrapContent: Boolean,
    ): MaterialDialog = customView(dialog, viewRes, view, scrollable, noVerticalPadding, horizontalPadding, dialogWrapContent)

    /** The custom view set on the dialog; throws when none was set. */
    /**
     * Ties the dialog to its screen's lifecycle (MaterialDialog.lifecycleOwner with the dialog's
     * own activity), so it is dismissed when that screen is destroyed.
     */
    @JvmStatic
    fun prepareDialog(dialog: MaterialDialog): MaterialDialog = dialog.lifecycleOwner()

    @JvmStatic
    fun getDialogView(dialog: MaterialDialog): View = dialog.getCustomView()

    @JvmStatic
    fun getDialogContentView(dialog: MaterialDialog): View = dialog.getCustomView()

    /**
     * Lists the items (a contact's numbers or emails, shown by their text); a tap hands the dialog,
     * the index and the text to the listener.
     */
    @JvmStatic
    fun showContactListDialog(
        dialog: MaterialDialog,
        items: List<*>,
        listener: kotlin.jvm.functions.Function3<in MaterialDialog, in Int, in CharSequence, *>,
    ): MaterialDialog = dialog.listItems(items = items.map { it.toString() }) { d, index, text ->
        listener.invoke(d, index, text)
    }
}
