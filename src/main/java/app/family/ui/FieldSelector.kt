/*
 * Lambda returning the selected flag of a device filter row.
 */
package app.family.ui

val DeliveredField = { item: HistoryFilterAdapter.HistoryFilterDeviceItem -> item.selected }
