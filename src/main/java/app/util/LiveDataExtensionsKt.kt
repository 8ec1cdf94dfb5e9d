/*
 * Mutates the map held by the LiveData in place and reassigns it so observers are notified; a null
 * map is replaced by a new mutable one.
 */
package app.util

import androidx.lifecycle.MutableLiveData

inline fun <reified K, reified V> MutableLiveData<MutableMap<K, V>>.putInLiveMap(key: K, newValue: V) {
    val map = this.value ?: mutableMapOf<K, V>()
    map[key] = newValue
    this.value = map
}

inline fun <reified K, reified V> MutableLiveData<MutableMap<K, V>>.removeFromLiveMap(key: K) {
    val map = this.value
    if (map.isNullOrEmpty()) {
        this.value = mutableMapOf()
    } else {
        map.remove(key)
        this.value = map
    }
}
