/*
 * Encrypts text with AES/CBC/PKCS5Padding, using the UTF-8 bytes of the constructor strings as key
 * and IV. encrypt Base64-encodes the text and hands it to encryptBytes, which reinitialises the
 * one shared cipher on each call, so equal input yields equal output.
 */
package com.ixrito.common.utils

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber

class CryptoUtil(_iv: String = "YOUR_IV_16_CHARS", _key: String = "YOUR_KEY_16CHARS") {

    private var ivSpec: IvParameterSpec? = null
    private var keySpec: SecretKeySpec? = null
    private var cipher: Cipher? = null

    init {
        // The specs are built before the cipher, and their lengths are checked only when
        // encryptBytes calls init.
        setIv(_iv).setKey(_key)
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    // Encryption Call from Outside
    fun encrypt(plain: String): ByteArray {
        // Example: "hi" is UTF-8 bytes 68 69, which become Base64 "aGk" without the trailing "=",
        // and those 3 bytes encrypt to one 16-byte block.
        val bytePlain = Base64.encode(
            plain.toByteArray(Charset.forName("UTF-8")),
            Base64.NO_PADDING or Base64.NO_WRAP
        )
        return encryptBytes(bytePlain)
    }

    fun encryptBytes(plainBytes: ByteArray): ByteArray {
        var returnValue: ByteArray? = null
        try {
            cipher?.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            returnValue = cipher?.doFinal(plainBytes)
        } catch (e: Exception) {
            Timber.d(e)
        }

        // A null cipher from a failed getInstance, or any error from init or doFinal, leaves
        // returnValue null, so the input bytes come back unchanged.
        return returnValue ?: plainBytes
    }

    private fun setIv(iv: String): CryptoUtil {
        try {
            setIvSpec(iv.toByteArray(charset("UTF-8")))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return this
    }

    private fun setIvSpec(iv: ByteArray): CryptoUtil {
        ivSpec = IvParameterSpec(iv)
        return this
    }

    private fun setKey(key: String): CryptoUtil {
        try {
            setKeySpec(key.toByteArray(charset("UTF-8")))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return this
    }

    private fun setKeySpec(key: ByteArray): CryptoUtil {
        keySpec = SecretKeySpec(key, "AES")
        return this
    }

    companion object
}
