/*
 * Wraps a call so that every outcome reaches the caller's onResponse as a successful Response
 * holding an ApiResponse. The caller's onFailure is never invoked. cloneImpl wraps a clone of the
 * proxy, so each clone is independent.
 */
package com.ixrito.app.net.service.livedata

import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiResponseCall<T>(proxy: Call<T>) : CallDelegate<T, ApiResponse<T>>(proxy) {

    public override fun cloneImpl(): ApiResponseCall<T> {
        return ApiResponseCall(proxy.clone())
    }

    override fun enqueueImpl(callback: Callback<ApiResponse<T>>) {
        proxy.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(this@ApiResponseCall, Response.success(ApiResponse.create(response)))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Thrown errors become ApiErrorResponse with code -1 instead of reaching
                // onFailure.
                callback.onResponse(this@ApiResponseCall, Response.success(ApiResponse.create(t)))
            }
        })
    }

    override fun timeout() = Timeout.NONE
}
