/*
 * Wraps one SharedPreferences key as a typed value held in memory, with the type picked from the
 * runtime type of the default. Pref.init must run before any instance is built, because every
 * instance uses the preferences store, coroutine scope and mutex held in the companion.
 * Construction registers a change listener and loads the value. Any change to the key, including
 * this instance's own writes, triggers a reload that then runs the instance and global callbacks.
 */
package com.cyrolia.pref

import android.content.SharedPreferences

import com.ixrito.app.util.ext.runSafely

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

import timber.log.Timber

class Pref<T : Any>(
    name: String,
    private val defaultValue: T,
    loadAsync: Boolean = true,
    var callback: ((T?) -> Unit)? = null
) {
    val key: String = name

    /**
     * Stays null until the first read finishes; with loadAsync true, that read runs after the
     * constructor returns.
     */
    @Volatile
    var value: T? = null
        private set

    // Counts set() calls, so that a read launched before one does not overwrite its newer value.
    private var setCount = 0

    val valueOrDefault get() = value ?: defaultValue

    /** The stored value, or the default while none is stored (the form the screens read it in). */
    fun get(): T = valueOrDefault
    private var loadJob: Job? = null
    private var setJob: Job? = null

    suspend fun getValueAsync() = getValueFromPreferencesAsync()

    /**
     * The default counter is taken when the call is made, so a set() made during the read makes
     * the read's result be dropped.
     */
    private suspend fun getValueFromPreferencesAsync(startCount: Int = synchronized(this) { setCount }) = withContext(Dispatchers.IO) {
        readValueFromPreferences(startCount)
        return@withContext value?.also { v -> callback?.invoke(v) }
    }

    private fun reloadValueAsync(): Unit {
        loadJob?.cancel()
        // Taken before launching. For example, if the count is 0 here and set() raises it to 1
        // before the read ends, the read value is discarded.
        val startCount = synchronized(this) { setCount }
        loadJob = scope.launch {
            getValueFromPreferencesAsync(startCount)
            globalCallback?.invoke(key, value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun readValueFromPreferences(startCount: Int = synchronized(this) { setCount }) {
        // The default's runtime type chooses the getter. For example, a default of 0 reads with
        // getInt. Other types keep the current value.
        val read = when (defaultValue) {
            is String -> sharedPreferences.getString(key, defaultValue) as T
            is Boolean -> sharedPreferences.getBoolean(key, defaultValue) as T
            is Int -> sharedPreferences.getInt(key, defaultValue) as T
            is Float -> sharedPreferences.getFloat(key, defaultValue) as T
            is Long -> sharedPreferences.getLong(key, defaultValue) as T
            else -> value
        }
        // A set made since the read was launched is newer than the stored value read here.
        synchronized(this) { if (startCount == setCount) value = read }
    }

    fun set(value: T) {
        Timber.d("[SET] key: $key value: ${this.value} to $value")
        val continueJob = setJob
        setJob = scope.launch {
            // A newer value replaces any write that is still pending
            continueJob?.cancelAndJoin()
            setValueToPreferencesAsync(value)
        }
        // Memory and the count change on the caller's thread right away, while the write queued
        // above runs later on the main scope.
        synchronized(this) {
            setCount++
            this.value = value
        }
    }

    /**
     * Writes first and only then replaces value, without touching setCount.
     */
    suspend fun setAsync(newValue: T?) {
        setValueToPreferencesAsync(newValue)
        this.value = newValue
    }

    private suspend fun setValueToPreferencesAsync(newValue: T?) = withContext(Dispatchers.IO) {
        // The one companion mutex serializes writes for every key, not just this one.
        mutex.lock()
        runSafely {
            writeValueToPreferences(newValue)
        }
        mutex.unlock()
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeValueToPreferences(newValue: T?) {
        val editor = sharedPreferences.edit()
        Timber.d("[WRITE] key: $key value: $value to $newValue")
        // Null or another type puts nothing, but apply still runs.
        when (newValue) {
            is String -> editor.putString(key, newValue)
            is Boolean -> editor.putBoolean(key, newValue)
            is Int -> editor.putInt(key, newValue)
            is Float -> editor.putFloat(key, newValue)
            is Long -> editor.putLong(key, newValue)
        }
        editor.apply()
    }

    /**
     * Kept in a field so the registered listener lives as long as this Pref.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, s ->
        if (s == key)
            reloadValueAsync()
    }

    companion object {
        private var globalCallback: ((String, Any?) -> Unit)? = null
        /**
         * Constructing a Pref before init throws, since this lateinit is read in the init block.
         */
        private lateinit var sharedPreferences: SharedPreferences

        fun init(
            _sharedPreferences: SharedPreferences,
            callback: ((String, Any?) -> Unit)?
        ) {
            sharedPreferences = _sharedPreferences
            globalCallback = callback
        }

        private val scope = CoroutineScope(Dispatchers.Main)
        private val mutex = Mutex()
    }

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        // With loadAsync false, the read runs on the constructing thread.
        if (loadAsync) reloadValueAsync() else readValueFromPreferences()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Pref<*>

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Includes the mutable value, so the hash changes whenever the value is set or reloaded.
        return key.hashCode() * 31 + (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Gives "null" until a value has been read or set.
        return value.toString()
    }
}
