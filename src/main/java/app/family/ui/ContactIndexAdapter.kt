/*
 * Shows one index letter per row of a cursor-backed list: the uppercased first character of the
 * string in column 5. The letter is visible only on the first row of each run of rows that share
 * it. Later rows of the run still hold the letter but hide it, so they keep its space. Only a null
 * cursor takes the blank path.
 */
package app.family.ui

import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources4.LayoutIds
import app.ui.binding2.AppBarBinding

@Suppress("UNUSED_PARAMETER")
class ContactIndexAdapter : CursorAdapter<RecyclerView.ViewHolder?>()  {

    override fun bindCursorToViewHolder(holder: RecyclerView.ViewHolder?, cursor: Cursor?) {
        val indexViewHolder = holder as IndexViewHolder
        val character = cursor?.let { it.getString(5)!![0].uppercaseChar() }
        if (character != null) {
            indexViewHolder.indexText.text = character.toString()
            val visibility = if (cursor!!.isFirst) {
                View.VISIBLE
            } else {
                // Peeks at the previous row, then steps forward again so the cursor is back on the
                // row being bound. Rows "Alex", "anna", "Ben" show A, a hidden A, then B.
                cursor!!.moveToPrevious()
                val previousCharacter = cursor!!.getString(5)!![0].uppercaseChar()
                cursor!!.moveToNext()
                if (character == previousCharacter) View.INVISIBLE else View.VISIBLE
            }
            indexViewHolder.indexText.visibility = visibility
        } else {
            indexViewHolder.indexText.text = ""
            indexViewHolder.indexText.visibility = View.INVISIBLE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IndexViewHolder(
            AppBarBinding.bindIndex(LayoutInflater.from(parent.context).inflate(LayoutIds.view_contact_index, parent, false))
        )
    }

}
