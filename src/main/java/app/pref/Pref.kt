/*
 * Keeps one SharedPreferences entry of type T mirrored in memory as currentValue. Pref.init must
 * run before any instance is built, because the constructor registers a change listener and reads
 * the shared store. Reads go through loadValue or fetchAsync on the IO dispatcher, update
 * currentValue and pass it to onChange. set updates memory at once and queues a save that waits
 * for the previous one, and every instance writes under one shared mutex. setCount lets a read
 * drop its result when a set happened after the read began.
 */
package app.pref

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import logging.Logger2
import app.util.runSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class Pref<T : Any>(
        val key: String,
        private var defaultValue: T,
        loadInitValue: Boolean = true,
        @AnyThread var onChange: ((T) -> Unit)? = null
) {
    /**
     * Null until the first read finishes; getValueOrDefault falls back to defaultValue until then.
     */
    @Volatile
    var currentValue: T? = null
        private set
    // Counts set() calls so a read started before one does not overwrite its value.
    private var setCount = 0
    private var loadJob: Job? = null
    private var saveJob: Job? = null

    companion object {
        private var logger: ((String, Any?) -> Unit)? = null
        private lateinit var sharedPreferences: SharedPreferences
        fun init(
            _sharedPreferences: SharedPreferences,
            @MainThread logger: ((String, Any?) -> Unit)?
        ) {
            sharedPreferences = _sharedPreferences
            this.logger = logger
        }
        private val scope = CoroutineScope(Dispatchers.Main)
        // Shared by all prefs so that writes never overlap
        private val mutex = Mutex()
    }

    /**
     * Held in a field so the registered listener stays reachable for as long as this Pref.
     */
    private val preferenceListener =
            SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
                onPreferenceChanged(
                        sharedPreferences,
                        key
                )
            }

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        if (loadInitValue) {
            loadValue()
        }else {
            // Runs synchronously on the constructing thread, so for the five handled types
            // currentValue is filled before the constructor returns.
            readValue()
        }
    }

    @SuppressLint("ApplySharedPref")
    private fun readValue(startCount: Int = synchronized(this) { setCount }) {
        // The type of defaultValue picks the getter; for any other type the read keeps
        // currentValue as it is.
        val value = when (defaultValue) {
            is String -> sharedPreferences.getString(key, defaultValue as String) as T
            is Boolean -> sharedPreferences.getBoolean(key, defaultValue as Boolean) as T
            is Int -> sharedPreferences.getInt(key, defaultValue as Int) as T
            is Float -> sharedPreferences.getFloat(key, defaultValue as Float) as T
            is Long -> sharedPreferences.getLong(key, defaultValue as Long) as T
            else -> currentValue
        }
        // Example: a read starts with setCount 3, and set() raises it to 4 before this block runs,
        // so the older stored value is dropped.
        synchronized(this) {
            // A set made while reading is newer than the stored value read here.
            if (startCount == setCount) currentValue = value
        }
    }

    fun loadValue() {
        // Only the most recent load is kept; an earlier one still running is cancelled.
        loadJob?.cancel()
        // Counted now: a set made before the launched read runs is newer than what it reads.
        val startCount = synchronized(this) { setCount }
        loadJob = scope.launch {
            fetchAsync(startCount)
            logger?.invoke(key, currentValue)
        }
    }

    fun set(value: T) {
        Logger2.log("[SET] key: $key value: $currentValue to $value")
        // A newer value supersedes a write that is still pending
        val oldSaveJob = saveJob
        saveJob = scope.launch {
            // Each save cancels and waits for the one before it, so saves finish in call order and
            // a superseded value may never be written.
            oldSaveJob?.cancelAndJoin()
            writeAsync(value)
        }
        synchronized(this) {
            setCount++
            currentValue = value
        }
    }

    suspend fun setAsync(value: T) {
        writeAsync(value)
        currentValue = value
    }

    @SuppressLint("ApplySharedPref")
    private fun writeValue(value: T) {
        sharedPreferences.edit().run {
            Logger2.log("[WRITE] key: $key value: $currentValue to $value")
            when (value) {
                is String -> putString(key, value)
                is Boolean -> putBoolean(
                    key,
                    value
                )
                is Int -> putInt(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
            }
            // apply updates the in-memory store at once and writes to disk in the background.
            apply()
        }
    }

    /**
     * The mutex is shared by every Pref, so writes for different keys also run one at a time.
     */
    private suspend fun writeAsync(value: T) = withContext(Dispatchers.IO){
       mutex.lock()
       runSafely {
           writeValue(value)
       }
       mutex.unlock()
    }

    private suspend fun fetchAsync(startCount: Int = synchronized(this) { setCount }) = withContext(Dispatchers.IO){
        readValue(startCount)
        val result = currentValue
        result?.let {
            // onChange is called on the IO thread, and only when a value is present.
            onChange?.invoke(result)
        }
        result
    }

    suspend fun getValueAsync() = fetchAsync()

    fun getValueOrDefault() = currentValue ?: defaultValue

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Pref<*>

        if (key != other.key) return false
        if (currentValue != other.currentValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (currentValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return currentValue.toString()
    }

    private
    /**
     * The listener fires for changes to any key; only this Pref's own key triggers a reload.
     */
    fun onPreferenceChanged(preferences: SharedPreferences, key: String?) {
        when (key) {
            this.key -> loadValue()
        }
    }
}
