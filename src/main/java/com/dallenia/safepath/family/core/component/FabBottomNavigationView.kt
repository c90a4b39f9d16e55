package com.dallenia.safepath.family.core.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.dallenia.safepath.family.core.R
import com.google.android.material.bottomappbar.BottomAppBarTopEdgeTreatment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * The main screen's bottom navigation. Its background has a cradle cut into the top edge, in the
 * middle, where the center FAB sits between the two outer items (family and map).
 * MainActivity.setFabVisible swaps in a plain background while the FAB is hidden and calls
 * applyFabCutout to bring the cradle back.
 */
class FabBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.bottomNavigationStyle
) : BottomNavigationView(context, attrs, defStyleAttr) {

    init {
        applyFabCutout()
    }

    /** Background in brand_primary with a cradle for a FAB of 56dp, 8dp around it. */
    fun applyFabCutout() {
        val density = resources.displayMetrics.density
        val cradle = BottomAppBarTopEdgeTreatment(FAB_MARGIN_DP * density, CORNER_RADIUS_DP * density, 0f)
        cradle.fabDiameter = FAB_DIAMETER_DP * density
        val shape = ShapeAppearanceModel.builder().setTopEdge(cradle).build()
        val background = MaterialShapeDrawable(shape)
        background.fillColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.brand_primary))
        background.initializeElevationOverlay(context)
        background.elevation = ELEVATION_DP * density
        setBackground(background)
    }

    private companion object {
        const val FAB_DIAMETER_DP = 56f
        const val FAB_MARGIN_DP = 8f
        const val CORNER_RADIUS_DP = 8f
        const val ELEVATION_DP = 24f
    }
}
