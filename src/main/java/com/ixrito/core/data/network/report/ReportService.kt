package com.ixrito.core.data.network.report

import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.core.data.network.report.model.ReportRequest
import com.ixrito.core.data.network.report.model.ReportResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Both flags default to true and travel as the "encryption" and "auth" query parameters, so every
 * call is encrypted and authorized unless the caller passes false.
 */
interface ReportService {

    /***
     * Submits a report asynchronously.
     *
     * @param data The report request data.
     * @param encrypt Indicates whether the request should be encrypted.
     * @param authorize Indicates whether the request should be authorized.
     * @return The response containing the report result.
     */
    @POST("reports")
    suspend fun reportAsync(
        @Body data: ReportRequest,
        @Query("encryption") encrypt: Boolean = true,
        @Query("auth") authorize: Boolean = true
    ): ApiResponse<ReportResult>
}
