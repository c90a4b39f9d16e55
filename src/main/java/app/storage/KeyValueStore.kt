/*
 * Abstracts string storage keyed by file and key, plus one boolean encryption flag kept apart from
 * it.
 */
package app.storage

interface KeyValueStore {
    fun putString2(file: String, key: String, value: String)
    fun setEncryptionFlag(encrypt: Boolean)
    fun containsEncryptionFlag(): Boolean
    fun getString2(file: String, key: String, defaultValue: String = ""): String
    fun getEncryptionFlag(defaultValue: Boolean): Boolean
}
