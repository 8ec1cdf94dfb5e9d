/*
 * Wraps a Call in ApiResponseCall; responseType tells the converter what body to parse.
 */
package com.ixrito.app.net.service.livedata

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class ApiResponseAdapter(private val type: Type) : CallAdapter<Type, Call<ApiResponse<Type>>> {

    override fun responseType() = type

    override fun adapt(call: Call<Type>): Call<ApiResponse<Type>> {
        return ApiResponseCall(call)
    }
}
