package com.ixrito.core.data.network.helpers

import java.lang.reflect.Type

import com.ixrito.app.net.service.livedata.ApiResponse

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class FlowApiResponseAdapter(
    private val responseType: Type,
) : CallAdapter<Type, Flow<ApiResponse<Type>>> {

    override fun responseType(): Type = responseType

    /**
     * Each collection emits exactly one ApiResponse and then completes.
     */
    override fun adapt(call: Call<Type>): Flow<ApiResponse<Type>> = flow {
        emit(
            suspendCancellableCoroutine { continuation ->
                // Attach a listener
                call.enqueue(object : Callback<Type> {
                    override fun onResponse(call: Call<Type>, response: Response<Type>) {
                        // If we get the response, resume the coroutine with the value
                        continuation.resume(ApiResponse.create(response))
                    }

                    // Transport failures are thrown from collect rather than wrapped in an
                    // ApiResponse, unlike LiveDataCallAdapter, so collectors must catch them.
                    override fun onFailure(call: Call<Type>, t: Throwable) {
                        // If we get a network error, resume with an exception
                        continuation.resumeWithException(t)
                    }
                })

                // If the job is cancelled, cancel the underlying call
                continuation.invokeOnCancellation {
                    // Cancelling the collecting coroutine also cancels the in-flight HTTP call.
                    call.cancel()
                }
            }
        )
    }
}
