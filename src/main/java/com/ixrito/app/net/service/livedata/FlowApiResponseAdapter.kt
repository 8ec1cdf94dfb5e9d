package com.ixrito.app.net.service.livedata

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

/**
 * Unlike ApiResponseCall, a transport failure here is thrown to the collector rather than wrapped
 * as an ApiErrorResponse.
 */
class FlowApiResponseAdapter(private val responseType: Type) : CallAdapter<Type, Flow<ApiResponse<Type>>> {

    override fun responseType(): Type = responseType

    /**
     * Each collection enqueues the same Call, which Retrofit allows only once, so the Flow should
     * be collected a single time.
     */
    override fun adapt(call: Call<Type>): Flow<ApiResponse<Type>> = flow {
            // Suspend this coroutine, call enqueue and resume it when the callback gives a result.
            val result = suspendCancellableCoroutine<ApiResponse<Type>> { continuation ->
                call.enqueue(object : Callback<Type> {

                    override fun onFailure(call: Call<Type>, throwable: Throwable) {
                        // The failure is passed on to the Flow's collector.
                        continuation.resumeWithException(throwable)
                    }

                    override fun onResponse(call: Call<Type>, response: Response<Type>) {
                        continuation.resume(ApiResponse.create(response))
                    }
                })

                continuation.invokeOnCancellation {
                    // Cancel the request when the coroutine is cancelled.
                    call.cancel()
                }
            }
        // Emits exactly one value, then completes.
        emit(result)
    }
}
