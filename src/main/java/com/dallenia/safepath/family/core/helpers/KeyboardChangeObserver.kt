/*
 * Removes a global layout listener from the binding root's view tree when the observed lifecycle
 * hits ON_DESTROY, and also unregisters itself, so add it to the owner whose destruction should
 * end the listening.
 */
package com.dallenia.safepath.family.core.helpers

import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class KeyboardChangeObserver<T : ViewBinding>(
    private val binding: T,
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }
}
