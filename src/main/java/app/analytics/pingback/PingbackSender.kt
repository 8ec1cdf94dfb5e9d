/*
 * Contract for sending a pingback for a Session: the PingbackResponse goes to a callback, and the
 * caller gets back a Future.
 */
package app.analytics.pingback

import app.analytics.callback.ResultCallback
import com.giphy.sdk.analytics.models.Session
import com.giphy.sdk.analytics.network.response.PingbackResponse
import java.util.concurrent.Future

interface PingbackSender {
    fun sendPingback(session: Session, callback: ResultCallback<in PingbackResponse>): Future<*>
}
