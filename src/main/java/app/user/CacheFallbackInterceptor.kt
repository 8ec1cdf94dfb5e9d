package app.user

import fg.d
import fg.d0_2
import fg.w_2
import java.io.IOException

class CacheFallbackInterceptor : w_2 {
    @Throws(IOException::class)
    override fun intercept(chain: w_2.a_2): d0_2 {
        val cachedRequest = chain.request()
            .i()
        // After an IOException the request is retried once with c(d.p) applied; a second failure
        // propagates.
        return try {
            chain.a(cachedRequest.b())
        } catch (e: IOException) {
            gh.a_2.a.a("Error on network call. Fallback to cache if present.")
            chain.a(
                cachedRequest
                    .c(d.p)
                    .b()
            )
        }
    }
}
