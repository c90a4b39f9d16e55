/*
 * Base activity for Home Base screens. Once the content view is set, it colors the toolbar,
 * enables the up button and applies the toolbar.
 */
package app.homebase

import app.common2.ToolbarHelper
import app.resources4.StyleResources
import presentation.BaseResumeActivity

open class HomeBaseThemedActivity : BaseResumeActivity() {

  /**
   * Final, so subclasses cannot replace this toolbar setup.
   */
  final override fun afterContentViewSet() {
    ToolbarHelper(this).apply {
      colorRes = StyleResources.SafePath_Toolbar_ColorH_ColorC
      homeAsUpEnabled = true
      applyToolbar()
    }
  }
}
