/*
 * Defines the fixed set of row kinds a FAQ list is built from, each holding string-resource ids
 * and optional format arguments. All are Serializable, so a list of them can be carried inside the
 * FAQ builder passed through intent extras.
 */
package com.dallenia.safepath.family.core.activity.faq

import androidx.annotation.Keep
import androidx.annotation.StringRes
import java.io.Serializable
import java.util.UUID

@Keep
sealed class FaqItem : Serializable {
    private val randomUniqueIdentifier = UUID.randomUUID()

    class TextItem(@StringRes val textRes: Int, val formatArgs: Array<String>?) : FaqItem()
    class HeadingItem(@StringRes val headingRes: Int) : FaqItem()
    class LinkItem(
        @StringRes val linkRes: Int?,
        @StringRes val linkTextRes: Int,
        val linkArgs: Array<out String>
    ) : FaqItem()
    class ParagraphItem(@StringRes val paragraphRes: Int, val paragraphArgs: Array<String>?) : FaqItem()
    class BulletListItem(@StringRes val bulletListRes: Int, val bulletArgs: Array<String>?) : FaqItem()
    class SeparatorItem : FaqItem()
}
