package app.family.ui

import android.database.Cursor
import androidx.recyclerview.widget.RecyclerView

abstract class CursorAdapter<V : RecyclerView.ViewHolder?> : RecyclerView.Adapter<V>() {
    private var dataValid = false
    private var cursor: Cursor? = null
    private var rowIdColumn = -1

    init {
        setHasStableIds(true)
    }

    /**
     * Swap in a new Cursor, returning the old Cursor.
     * The returned old Cursor is NOT closed.
     *
     * @param cursor the new cursor, or null to clear the data
     * @return old cursor, or null if [cursor] is already set.
     */
    fun swapCursor(cursor: Cursor?): Cursor? {
        val oldCursor = this.cursor
        return if (cursor !== oldCursor) {
            this.cursor = cursor
            if (cursor != null) {
                // Throws IllegalArgumentException when there is no "_id" column, after the new
                // cursor has already been stored.
                rowIdColumn = cursor.getColumnIndexOrThrow("_id")
                dataValid = true
                notifyDataSetChanged()
            } else {
                // The count must be read while dataValid is still true; afterwards itemCount is 0
                // and no rows would be reported removed.
                val count = if (dataValid) oldCursor?.count ?: 0 else 0
                // if there is no cursor, we have no rows to display
                rowIdColumn = -1
                dataValid = false
                notifyItemRangeRemoved(0, count)
            }
            oldCursor
        } else {
            null
        }
    }

    final override fun getItemCount(): Int {
        return if (dataValid) cursor!!.count else 0
    }

    final override fun getItemId(position: Int): Long {
        // Returns -1 without stable ids, without data, or for a position the cursor cannot reach.
        return if (hasStableIds() && dataValid && cursor!!.moveToPosition(position)) {
            cursor!!.getLong(rowIdColumn)
        } else -1
    }

    final override fun onBindViewHolder(holder: V & Any, position: Int) {
        check(dataValid) { "this should only be called when the cursor is valid" }
        // This move is what leaves the cursor at the row for bindCursorToViewHolder.
        check(cursor!!.moveToPosition(position)) { "couldn't move cursor to position $position" }
        bindCursorToViewHolder(holder, cursor)
    }

    /**
     * @param holder The ViewHolder which should be updated to represent
     * the contents of the item at the given position in the data
     * set.
     * @param cursor The cursor, already moved to the item's position.
     */
    abstract fun bindCursorToViewHolder(holder: V, cursor: Cursor?)
}
