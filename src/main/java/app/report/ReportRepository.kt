/*
 * Thin repository that forwards report submissions to ReportService.
 */
package app.report

import app.model.ReportResult
import app.request.ReportRequest
import com.ixrito.app.net.service.livedata.ApiResponse

class ReportRepository(private val reportService: ReportService) {

    suspend fun sendReport(
        report: ReportRequest,
        allowRetry: Boolean = true,
        allowCache: Boolean = true
    ): ApiResponse<ReportResult> {
        // The retry and cache flags pass through unchanged and default to true.
        return reportService.sendReport(report, allowRetry, allowCache)
    }
}
