/*
 * Calls DiscoverService.discoverAsync through Retrofit with Gson decoding and the app's
 * ApiResponseAdapterFactory, against a StubServer that is started before each test and stopped
 * after it. The adapter wraps the decoded answer in an ApiSuccessResponse.
 */
package com.ixrito.core.data.network.discovery

import com.ixrito.app.net.service.livedata.ApiResponseAdapterFactory
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

// The discover tab's request, through the app's Retrofit service and call adapter, against the stand-in backend.
class DiscoverServiceTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        // The address comes back through baseUrl(), so the test depends on no fixed port.
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun discoverAnswersTheMostSearchedQueriesFirst() = runBlocking {
        val service = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ApiResponseAdapterFactory())
            .build().create(DiscoverService::class.java)

        // If the adapter gave an error response instead, this cast fails the test with a
        // ClassCastException.
        val result = service.discoverAsync() as ApiSuccessResponse
        assertEquals("cats", result.body.topSearches.first())
        assertTrue(result.body.hipsters.isNotEmpty())
    }
}
