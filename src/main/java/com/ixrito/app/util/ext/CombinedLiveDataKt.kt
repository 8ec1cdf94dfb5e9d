/*
 * Operator and infix shortcuts that build CombinedLiveData, or a mapped LiveData, for summing,
 * pairing and boolean logic over two sources.
 */
@file:JvmName("CombinedLiveDataKt")

package com.ixrito.app.util.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

@Suppress("UNCHECKED_CAST")
operator fun <T, S> LiveData<T>.plus(other: LiveData<S>): LiveData<Any?> = CombinedLiveData(
    this, other
) { one, two ->
    when(one) {
        // A null first value yields the second or 0; otherwise the second is cast to the first's
        // type, e.g. 3 and null give 3.
        null -> two ?: 0
        is Boolean -> one == true && (two as Boolean?) == true
        is Int -> one + (two as Int? ?: 0)
        else -> null
    }
}

@Suppress("UNCHECKED_CAST")
infix fun <T, S> LiveData<T>.pair(that: LiveData<S>) = CombinedLiveData(this, that) { a, b ->
    Pair(a, b)
}

/**
 * Passing false sets every combined Pair directly instead of going through setIfChanged.
 */
@Suppress("UNCHECKED_CAST")
infix fun <T, S> LiveData<T>.pairAlways(that: LiveData<S>) = CombinedLiveData(this, that, false) { a: T?, b: S? ->
    Pair(a, b)
}

@Suppress("UNCHECKED_CAST")
operator fun <S : Any?> LiveData<S>.not() =
    this.map {
        if (it is Boolean) !it else it
    }

/**
 * A null or non-true value counts as false, so the result is true once either source holds true.
 */
@Suppress("UNCHECKED_CAST")
infix fun <T, S> LiveData<T>.or(that: LiveData<S>) = CombinedLiveData(this, that) { a, b ->
    (a as Boolean? == true) || (b as Boolean? == true)
}

@Suppress("UNCHECKED_CAST")
infix fun <T, S> LiveData<T>.aorb(that: LiveData<S>) = CombinedLiveData(this, that) { a, b ->
    (a as Boolean? == true) || (b as Boolean? == true)
}

@Suppress("UNCHECKED_CAST")
infix fun <T, S> LiveData<T>.and(that: LiveData<S>) = CombinedLiveData(this, that) { a, b ->
    a == true && b == true
}
