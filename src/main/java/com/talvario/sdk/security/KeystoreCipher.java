/*
 * Encrypts and decrypts strings with one AES key per alias, kept in the Android key store. key()
 * fetches that key or creates it on first use. encrypt writes the IV the cipher chose, followed by
 * the GCM output, then Base64-encodes the result. decrypt splits the decoded bytes the same way
 * before verifying and decrypting.
 */
package com.talvario.sdk.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts the stored user secrets with an AES key kept in the Android key store. A value is
 * Base64 of the 12-byte IV followed by the AES/GCM cipher text.
 */
public class KeystoreCipher {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    private final String alias;

    public KeystoreCipher(String alias) {
        this.alias = alias;
    }

    private SecretKey key() throws Exception {
        KeyStore ks = KeyStore.getInstance(KEY_STORE);
        // The Android key store needs load(null) before it can be queried.
        ks.load(null);
        if (ks.containsAlias(alias)) {
            return ((KeyStore.SecretKeyEntry) ks.getEntry(alias, null)).getSecretKey();
        }
        // The key is created inside the key store, for GCM without padding and for both encryption
        // and decryption, so it matches TRANSFORMATION.
        KeyGenerator gen = KeyGenerator.getInstance("AES", KEY_STORE);
        gen.init(new android.security.keystore.KeyGenParameterSpec.Builder(alias,
                android.security.keystore.KeyProperties.PURPOSE_ENCRYPT
                        | android.security.keystore.KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(android.security.keystore.KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return gen.generateKey();
    }

    public String encrypt(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key());
        // The cipher picks the IV during init; it must be stored with the output, or decrypt
        // cannot rebuild the parameters.
        byte[] iv = cipher.getIV();
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // For a 5-byte plain text the output is 12 IV bytes plus 5 cipher-text bytes plus a
        // 16-byte tag, 33 bytes in all.
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String encrypted) throws Exception {
        byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The first 12 bytes are taken as the IV and a 128-bit tag is expected. doFinal throws
        // when the tag does not verify, for example with a changed value or a different key.
        cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, in, 0, 12));
        byte[] plain = cipher.doFinal(in, 12, in.length - 12);
        return new String(plain, StandardCharsets.UTF_8);
    }
}
