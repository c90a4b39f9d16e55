/*
 * On success of a tab icon load, sets the drawable as the tab icon and the tab text from the
 * activity's localizationMap. The key is the avatar's photo base name, so a missing entry leaves
 * the text null.
 */
package com.dallenia.safepath.family.core.activity.invite

import android.graphics.drawable.Drawable
import com.google.android.material.tabs.TabLayout
import com.dallenia.safepath.family.core.data.model.Avatar
import app.common2.AvatarUtils
import io.reactivex.rxjava3.functions.Consumer

class TabLabelUpdater(
    private val tab: TabLayout.Tab,
    private val activity: ChooseAvatarActivity,
    private val tabRes: Avatar
) : Consumer<Drawable> {
    override fun accept(loaded: Drawable) {
        tab.icon = loaded
        tab.text = activity.localizationMap[AvatarUtils.getPhotoBaseName(tabRes)]
    }
}
