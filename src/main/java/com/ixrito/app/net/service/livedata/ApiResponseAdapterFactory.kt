/*
 * Picks a call adapter from a service method's return type. Call<ApiResponse<X>> gets
 * ApiResponseAdapter, and Flow<ApiResponse<X>> gets FlowApiResponseAdapter. Any other type gets
 * null, so Retrofit moves on to other factories. In both cases X is handed on as the body type.
 */
package com.ixrito.app.net.service.livedata

import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ApiResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        var adapter: CallAdapter<*, *>? = null
        if (getRawType(returnType) == Call::class.java) {
            val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(responseType) == ApiResponse::class.java) {
                // For Call<ApiResponse<ConfigResult>>, bodyType is ConfigResult, the type the
                // converter parses.
                val bodyType = getParameterUpperBound(0, responseType as ParameterizedType)
                adapter = ApiResponseAdapter(bodyType)
            }
        } else if (getRawType(returnType) == Flow::class.java) {
            val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(responseType) == ApiResponse::class.java) {
                val bodyType = getParameterUpperBound(0, responseType as ParameterizedType)
                adapter = FlowApiResponseAdapter(bodyType)
            }
        }

        return adapter
    }
}
