/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding. The text is UTF-8 encoded, then
 * Base64-encoded without padding or line wraps, and those Base64 bytes are what gets encrypted.
 * The constructor sets the IV and key through the chainable setters and then creates the cipher.
 * encryptBytes re-initialises that cipher with the current key and IV on every call, so later
 * setter calls apply to the next encryption.
 */
package app.user

import android.util.Base64
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesCipher(_iv: String = "AES_IV_16_BYTES_", _key: String = "AES_KEY_16_BYTES") {
    companion object
    private var keySpec: SecretKeySpec? = null
    private var ivSpec: IvParameterSpec? = null
    /**
     * Stays null if getInstance throws, and encryptBytes then returns its input unchanged.
     */
    private var cipher: Cipher? = null

    init {
        withIv(_iv)
        withKey(_key)
        try {
            // cipher with this algo
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    @Throws(Exception::class)
    fun encrypt(plainStr: String): ByteArray {
        return Base64.encode(plainStr.toByteArray(Charset.forName("UTF-8")), Base64.NO_PADDING or Base64.NO_WRAP)
            .let { encryptBytes(it) }
    }

    /**
     * The UTF-8 bytes become the IV. AES/CBC needs exactly 16, so with any other length the init
     * in encryptBytes throws and the input comes back as is.
     */
    fun withIv(ivStr: String): AesCipher {
        return try {
            withIvBytes(ivStr.toByteArray(Charset.forName("UTF-8")))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            this
        }
    }

    fun withKey(keyStr: String): AesCipher {
        return try {
            withKeyBytes(keyStr.toByteArray(Charset.forName("UTF-8")))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            this
        }
    }

    // falls back to the given bytes when encryption fails
    @Throws(Exception::class)
    fun encryptBytes(plainBytes: ByteArray): ByteArray {
        var encrypted: ByteArray? = null
        try {
            cipher?.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            encrypted = cipher?.doFinal(plainBytes)
        } catch (e: Exception) {
            Timber.e(e)
        }
        return encrypted ?: plainBytes
    }

    fun withIvBytes(iv: ByteArray): AesCipher = this.also { ivSpec = IvParameterSpec(iv) }

    fun withKeyBytes(key: ByteArray): AesCipher =
        this.also { keySpec = SecretKeySpec(key, "AES") }
}
