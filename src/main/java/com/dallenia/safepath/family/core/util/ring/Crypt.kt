package com.dallenia.safepath.family.core.util.ring

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Every method that derives a key uses password. Callers pass the password bytes as the salt too.
 */
class Crypt(val password: String?) {

    /**
     * @param encrypted hex encoded ciphertext
     * @return plain text
     * @throws Crypt.CannotDecrypt if it was not possible to decrypt the encrypted string
     */
    @Throws(CannotDecrypt::class)
    fun decrypt(encrypted: String): String? {
        // A null password returns null instead of throwing.
        val pass = password
        if (pass != null) {
            return try {
                // Derive key from the password, using the password bytes as salt
                val key = deriveKey(pass.toByteArray(Charsets.UTF_8))

                // AES decrypt and return
                val ciphertext = hexToBytes(encrypted)
                String(
                    decryptAes(
                        key,
                        ciphertext
                    ), Charsets.UTF_8
                )
            } catch (e: NoSuchAlgorithmException) {
                // Derivation failures and malformed hex both come out as CannotDecrypt.
                throw CannotDecrypt(e)
            } catch (e: NumberFormatException) {
                throw CannotDecrypt(e)
            }
        }
        return null
    }

    /**
     * Decrypt raw ciphertext with given key
     * @param key
     * @param ciphertext
     * @return plain text
     * @throws CannotDecrypt
     */
    @Throws(CannotDecrypt::class)
    fun decryptAes(key: SecretKey?, ciphertext: ByteArray): ByteArray {
        try {
            // "AES" names no mode or padding, so the provider default applies. decryptAes and
            // encryptAes must use the same string for ciphertext to round-trip.
            val cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.DECRYPT_MODE, key)
            return cipher.doFinal(ciphertext)
        } catch (e: NoSuchAlgorithmException) {
            throw CannotDecrypt(e)
        } catch (e: NoSuchPaddingException) {
            throw CannotDecrypt(e)
        } catch (e: InvalidKeyException) {
            throw CannotDecrypt(e)
        } catch (e: IllegalBlockSizeException) {
            throw CannotDecrypt(e)
        } catch (e: BadPaddingException) {
            throw CannotDecrypt(e)
        }
    }

    /**
     * Encrypt given raw plaintext with key
     * @param key
     * @param plaintext
     * @return raw ciphertext
     */
    @Throws(CannotEncrypt::class)
    fun encryptAes(key: SecretKey?, plaintext: ByteArray): ByteArray {
        try {
            val cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            return cipher.doFinal(plaintext)
        } catch (e: NoSuchAlgorithmException) {
            throw CannotEncrypt(e)
        } catch (e: NoSuchPaddingException) {
            throw CannotEncrypt(e)
        } catch (e: InvalidKeyException) {
            throw CannotEncrypt(e)
        } catch (e: IllegalBlockSizeException) {
            throw CannotEncrypt(e)
        } catch (e: BadPaddingException) {
            throw CannotEncrypt(e)
        }
    }

    /**
     * Derive an AES key given a salt + password
     * @param salt
     * @return AES key
     * @throws NoSuchAlgorithmException Something went wrong
     */
    @Throws(NoSuchAlgorithmException::class)
    fun deriveKey(salt: ByteArray?): SecretKey {
        // Uses 100 PBKDF2 iterations and a 128-bit output, giving a 16-byte AES key. A null or
        // empty salt makes PBEKeySpec throw, and those errors are rewrapped as
        // NoSuchAlgorithmException.
        val encoded = try {
            SecretKeyFactory
                .getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(
                    PBEKeySpec(
                        password?.toCharArray(), salt, 100, 128
                    )
                ).encoded
        } catch (e: InvalidKeySpecException) {
            throw NoSuchAlgorithmException(e)
        } catch (e: NullPointerException) {
            throw NoSuchAlgorithmException(e)
        } catch (e: IllegalArgumentException) {
            throw NoSuchAlgorithmException(e)
        }
        return SecretKeySpec(encoded, "AES")
    }

    /**
     * @param toHex
     * @return "537F3FFE2845DA95F558894E050A69FE" to (byte[]) {0x53, 0x7F, ...}
     */
    fun hexToBytes(toHex: String): ByteArray {
        // An odd trailing character is dropped: "ABC" yields the single byte 0xAB. A non-hex pair
        // throws NumberFormatException.
        val length = toHex.length / 2
        val bytes = ByteArray(length)
        for (i in 0 until length) {
            // "FF".toInt(16) is 255, and toByte() wraps it to -1.
            bytes[i] = toHex.substring(2 * i, 2 * i + 2).toInt(16).toByte()
        }
        return bytes
    }

    /**
     * @param byteArray {0x53, 0x7F, ...} (byte[])
     * @return "537F3FFE2845DA95F558894E050A69FE" (String)
     */
    fun bytesToHex(byteArray: ByteArray): String {
        val strBuff = StringBuffer(byteArray.size * 2)
        for (b in byteArray) {
            // Each byte gives two uppercase digits, high nibble first. For byte -1, shr 4 stays -1
            // and masking with 0xF gives 15, so the output is "FF".
            strBuff.append("0123456789ABCDEF"[b.toInt() shr 4 and 0xF])
            strBuff.append("0123456789ABCDEF"[b.toInt() and 0xF])
        }
        return strBuff.toString()
    }

    class CannotDecrypt(reason: Throwable) : RuntimeException(reason)
    class CannotEncrypt(reason: Throwable) : RuntimeException(reason)
}
