/*
 * Encrypts and decrypts strings with AES, using a key built from the constructor string and
 * carrying ciphertext as Base64 text. Each call rebuilds the key and a fresh Cipher, so decrypt
 * reverses encrypt only when both use the same key string.
 */
package com.oblania.wikimenu.domine

import android.util.Base64
import java.nio.charset.Charset
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class AppCrypt(private val privateKey: String) {

    private val algorithm = "AES"
    val version = "1.0"

    fun encrypt(value: String): String {
        val key = generateKey()
        val chiper = Cipher.getInstance(algorithm)
        chiper.init(Cipher.ENCRYPT_MODE, key)
        val encryptedBytes = chiper.doFinal(value.toByteArray(charset("utf-8")))

        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    }

    fun decrypt(value: String): String {
        val key = generateKey()
        val chiper = Cipher.getInstance(algorithm)
        chiper.init(Cipher.DECRYPT_MODE, key)
        val decryptedBytes = chiper.doFinal(Base64.decode(value, Base64.DEFAULT))

        return String(decryptedBytes, Charsets.UTF_8)
    }

    /**
     * The string's bytes become the key directly; AES accepts only 16, 24 or 32 bytes, so other
     * lengths make init throw.
     */
    private fun generateKey(): Key {
        val keyBytes = privateKey.toByteArray()
        return SecretKeySpec(keyBytes, algorithm)
    }
}
