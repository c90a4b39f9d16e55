/*
 * Single-method callback that receives a DaySelectorDay through onDaySelected.
 */
package app.dayselector;

import com.dallenia.safepath.family.core.data.model.DaySelectorDay;

public interface DaySelectedListener {
    void onDaySelected(DaySelectorDay day);
}
