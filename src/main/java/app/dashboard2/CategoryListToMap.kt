package app.dashboard2

import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory

class CategoryListToMap(
    private val viewModel: ChildDashboardViewModel
) : fr.k_2<List<ParentalControlCategory>, dr.u_2<Map<Int, ParentalControlCategory>>> {
    /**
     * A non-empty list is keyed by id at once with no refresh; only an empty list triggers the
     * service round trip.
     */
    override fun apply(categoryList: List<ParentalControlCategory>): dr.u_2<Map<Int, ParentalControlCategory>> = if (categoryList.isEmpty())
        // Nothing cached yet: refresh, then reload the categories
        pr.p_2(
            viewModel.parentalControlCategoryService.refresh()
                .i(lr.n_2(viewModel.parentalControlCategoryService.getAll(), emptyList())),
            CategoryIdMapper.instance
        )
    else dr.u_2.r(categoryList.associateBy { it.id })
}
