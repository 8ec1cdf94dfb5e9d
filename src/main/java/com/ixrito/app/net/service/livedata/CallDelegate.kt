/*
 * Base for a Call that exposes one result type while running another call underneath. Cancel,
 * request and state queries are forwarded to proxy. enqueue and clone are final and route to
 * enqueueImpl and cloneImpl. The synchronous execute throws, so callers must use enqueue.
 */
package com.ixrito.app.net.service.livedata

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class CallDelegate<TIn, TOut>(val proxy: Call<TIn>) : Call<TOut> {

    final override fun enqueue(callback: Callback<TOut>) = enqueueImpl(callback)
    abstract fun enqueueImpl(callback: Callback<TOut>)

    override fun execute(): Response<TOut> {
        throw NotImplementedError()
    }

    override fun cancel() = proxy.cancel()

    override fun isCanceled() = proxy.isCanceled

    override fun request(): Request = proxy.request()

    final override fun clone() = cloneImpl()
    abstract fun cloneImpl(): Call<TOut>

    override fun isExecuted() = proxy.isExecuted

    abstract override fun timeout(): Timeout

}
