package com.dallenia.safepath.family.core.activity.faq

import app.faq.FaqAdapter
import app.analytics.user.UploadListenerHub
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.ToolbarHelper
import app.ui.binding2.RootListBinding
import app.di.ActivityComponentImpl
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.binding.StatusToolbarBinding
import presentation.BaseActivity
import androidx.viewbinding.ViewBindings
import java.io.Serializable
import com.dallenia.safepath.family.core.activity.faq.FaqItem.BulletListItem
import com.dallenia.safepath.family.core.activity.faq.FaqItem.HeadingItem
import com.dallenia.safepath.family.core.activity.faq.FaqItem.LinkItem
import com.dallenia.safepath.family.core.activity.faq.FaqItem.ParagraphItem
import com.dallenia.safepath.family.core.activity.faq.FaqItem.TextItem

class FaqActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key under which the caller must put a serialized Builder.
         */
        const val FAQ_BUILDER = "FAQ_BUILDER"
    }

    // Inflates the layout and fails if a required child view is missing
    val binding: RootListBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_faq, null, false)
        // missingId always holds the view being looked up, so the exception names the first
        // required view that is absent.
        var missingId = ViewIds.faq_recycler_view
        val recyclerView = ViewBindings.findChildViewById(view, missingId) as RecyclerView?
        if (recyclerView != null) {
            missingId = ViewIds.toolbar
            val toolbarView: View? = ViewBindings.findChildViewById(view, missingId)
            if (toolbarView != null) {
                // The toolbar binding is not kept; the toolbar only has to be present.
                StatusToolbarBinding.bindToolbarView(toolbarView)
                return@lazy RootListBinding(view as ConstraintLayout, recyclerView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    lateinit var faqRecyclerViewAdapter: FaqAdapter
    lateinit var builder: Builder
    lateinit var analytics: UploadListenerHub

    override fun onCreate(savedInstanceState: Bundle?) {
        // These fields are assigned before super.onCreate, so they are already set while the base
        // class runs.
        val component = activityComponent as ActivityComponentImpl
        baseService = component.appComponent.baseService()
        analyticsEventLogger = component.appComponent.analytics()
        analytics = component.appComponent.analytics()
        super.onCreate(savedInstanceState)

        // The intent must carry a Builder under FAQ_BUILDER; if the extra is missing, this cast
        // throws.
        builder = intent.extras?.get(FAQ_BUILDER) as Builder

        // The first read of binding inflates the layout here, and it throws if a required view is
        // missing.
        setContentView(binding.rootView)

        faqRecyclerViewAdapter = FaqAdapter(builder)

        with(binding.contactList) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@FaqActivity)
            adapter = faqRecyclerViewAdapter

            // titleRes is used here as an adapter position, not a string resource; null means no
            // scrolling.
            builder.titleRes?.let { position ->
                // Scrolls so that the requested item snaps to the top of the list
                post {
                    val scroller = TopSnapScroller(context)
                    scroller.targetPosition = position
                    layoutManager?.startSmoothScroll(scroller)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The event is sent on every resume, and only when a screen name is set.
        builder.analyticsScreenName?.let {
            analytics.notifyEvent(it, null)
        }
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            setTitleRes(builder.titleResId)
            homeAsUpEnabled = true
            applyToolbar()
        }
    }

    /**
     * Serializable so the Builder can travel as an intent extra; every FaqItem it holds must be
     * serializable as well.
     */
    class Builder : Serializable {
        @StringRes
        var titleResId: Int = StringIds.faq_toolbar_title
        var titleRes: Int? = null
        var title: String? = null
        @JvmField var analyticsScreenName: String? = null
        /** Analytics event name of the toolbar's help button that opens this FAQ. */
        var buttonEventName: String? = null
        val items = ArrayList<FaqItem>()

        /** The help button's analytics label, as [buttonEventName]. */
        var analyticsButtonLabel: String?
            get() = buttonEventName
            set(value) { buttonEventName = value }

        /** The help button's analytics event, as [buttonEventName]. */
        var helpButtonEvent: String?
            get() = buttonEventName
            set(value) { buttonEventName = value }

        /** The FAQ screen's page-view event, as [analyticsScreenName]. */
        var pageViewEvent: String?
            get() = analyticsScreenName
            set(value) { analyticsScreenName = value }

        /** Builds a paragraph item without adding it; the caller adds it with [addItem]. */
        fun descriptionItem(@StringRes res: Int): FaqItem = ParagraphItem(res, null)

        /** An image row: FaqAdapter shows a HeadingItem's resource as a drawable (faq_image). */
        fun image(drawableRes: Int) = addHeading(drawableRes)

        /**
         * Returns this Builder, so calls can be chained.
         */
        fun addItem(item: FaqItem) = apply {
            items.add(item)
        }

        /**
         * Used to add a TextItem to the list
         *
         * @param textRef - string resource of the text
         * @param formatArgs - used to format the text shown in the view
         */
        @JvmOverloads fun addText(textRef: Int, formatArgs: Array<String>? = null) = addItem(TextItem(textRef, formatArgs))

        fun addHeading(headingRef: Int) = addItem(HeadingItem(headingRef))

        /** The FAQ's header line: shown in the header row, like addText. */
        fun addHeader(headerRef: Int) = addText(headerRef)

        /** A section title, with optional format arguments: shown in the sub-header row, like addParagraph. */
        @JvmOverloads fun addTitle(titleRef: Int, formatArgs: Array<String>? = null) = addParagraph(titleRef, formatArgs)

        /**
         * headingRef may be null; the varargs are stored as an array on the LinkItem.
         */
        fun addLink(headingRef: Int?, messageRef: Int, vararg formatArgs: String) =
            addItem(LinkItem(headingRef, messageRef, formatArgs))

        @JvmOverloads fun addParagraph(paragraphRef: Int, formatArgs: Array<String>? = null) =
            addItem(ParagraphItem(paragraphRef, formatArgs))

        @JvmOverloads fun addBulletList(bulletedListRef: Int, formatArgs: Array<String>? = null): Builder =
            addItem(createBulletList(bulletedListRef, formatArgs))

        /**
         * Builds the item without adding it to items.
         */
        fun createBulletList(bulletedListRef: Int, formatArgs: Array<String>? = null) =
            BulletListItem(bulletedListRef, formatArgs)
    }
}
