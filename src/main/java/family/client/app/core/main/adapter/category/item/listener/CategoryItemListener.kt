package family.client.app.core.main.adapter.category.item.listener

/**
 * A screen that shows category rows (CategoryAdapter). The rows' own taps (state, information,
 * restrictions) are handled by the adapter.
 */
interface CategoryItemListener
