/*
 * Checks CryptoUtil.encrypt by undoing it with the standard JCE cipher. The result must be
 * AES/CBC/PKCS5Padding ciphertext, with the constructor's second argument as the key and its first
 * as the IV. Inside that ciphertext is the unpadded, unwrapped Base64 of the input's UTF-8 bytes.
 * A key that AES cannot take leaves only that Base64 text.
 */
package com.ixrito.common.utils

import com.ixrito.app.AndroidHostRunner
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

// The body of an `encryption=true` request: Base64 of the JSON, then AES/CBC with the app's key and IV.
@RunWith(AndroidHostRunner::class)
class CryptoUtilTest {

    @Test
    fun encryptedBodyDecryptsBackToTheJson() {
        // The umlauts make the round trip rely on UTF-8 at both ends, not just ASCII.
        val json = """{"userId":7,"text":"hello äöü"}"""
        val sealed = CryptoUtil("0123456789abcdef", "fedcba9876543210").encrypt(json)
        // This only rules out output that still carries the JSON as plain text.
        assertFalse(String(sealed, Charsets.UTF_8).contains("userId"))

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec("fedcba9876543210".toByteArray(), "AES"),
            IvParameterSpec("0123456789abcdef".toByteArray())
        )
        val base64 = cipher.doFinal(sealed)
        assertEquals(json, String(Base64.decode(base64, Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8))
    }

    @Test
    fun aKeyOfTheWrongLengthSendsThePlainBase64() {
        val sealed = CryptoUtil("0123456789abcdef", "short").encrypt("{}")
        // "{}" is two bytes, whose Base64 "e30=" loses its '=' in the no-padding form; "short" has
        // 5 bytes, while AES takes 16, 24 or 32.
        assertEquals("e30", String(sealed, Charsets.UTF_8))
    }
}
