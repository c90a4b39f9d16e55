/*
 * Holds a nullable value together with an integer view type; equality and copy come from the data
 * class.
 */
package adapter

data class AdapterItem<T>(val value: T?, val viewType: Int)
