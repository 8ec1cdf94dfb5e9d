/*
 * Retrofit call adapter factory that passes service methods returning LiveData<ApiResponse<T>> to
 * LiveDataCallAdapter, giving it the type T.
 */
package com.ixrito.core.data.network.helpers

import androidx.lifecycle.LiveData

import com.ixrito.app.net.service.livedata.ApiResponse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Takes only LiveData<ApiResponse<T>> return types and returns null otherwise, so Retrofit tries
 * the next factory.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(observableType) != ApiResponse::class.java) return null
        // A raw ApiResponse with no type argument fails here instead of falling through to another
        // factory.
        if (observableType !is ParameterizedType) throw IllegalArgumentException("resource must be parameterized")
        // For LiveData<ApiResponse<User>>, the inner upper bound is User, and LiveDataCallAdapter
        // receives that as its response type.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType))
    }
}
