/*
 * Turns a Retrofit call into LiveData that starts the request when an observer first becomes
 * active and posts the result wrapped by ApiResponse.create.
 */
package com.ixrito.core.data.network.helpers

import androidx.lifecycle.LiveData

import com.ixrito.app.net.service.livedata.ApiResponse

import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallAdapter<R>(
    private val responseType: Type
) : CallAdapter<R, LiveData<ApiResponse<R>>> {
    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> {
        return object : LiveData<ApiResponse<R>>() {
            /**
             * compareAndSet lets the call be enqueued at most once, even if the LiveData goes
             * inactive and active again.
             */
            private var started = AtomicBoolean(false)
            override fun onActive() {
                super.onActive()
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(
                            call: Call<R>,
                            response: Response<R>
                        ) {
                            // postValue can be called from whatever thread runs the callback.
                            postValue(ApiResponse.create(response))
                        }

                        override fun onFailure(
                            call: Call<R>,
                            throwable: Throwable
                        ) {
                            // Failures also become an ApiResponse, so observers get one value
                            // type.
                            postValue(ApiResponse.create(throwable))
                        }
                    })
                }
            }
        }
    }
}
