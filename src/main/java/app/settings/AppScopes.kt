package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope

/**
 * The app-wide coroutine scopes. Work launched in applicationScope outlives screens and view
 * models; it is the same GlobalScope that Application hands out as its appScope.
 */
@OptIn(DelicateCoroutinesApi::class)
object AppScopes {

    val applicationScope: CoroutineScope = GlobalScope

    val appScope: CoroutineScope get() = applicationScope

    private val mainCoroutineScope: CoroutineScope by lazy { MainScope() }

    fun applicationScope(): CoroutineScope = applicationScope

    fun appScope(): CoroutineScope = applicationScope

    fun scope(): CoroutineScope = applicationScope

    fun getScope(): CoroutineScope = applicationScope

    fun get(): CoroutineScope = applicationScope

    fun getMainScope(): CoroutineScope = mainCoroutineScope
}

val appScope: CoroutineScope get() = AppScopes.applicationScope

val applicationScope: CoroutineScope get() = AppScopes.applicationScope
