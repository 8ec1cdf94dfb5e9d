// Stand-in for the in-read video ad SDK under tv.melsadex.sdk (not served by any registry):
// the registry that hands the app's slot listeners to the adapter under an integer key.
package tv.melsadex.sdk.mediation

class MelsadexHelper private constructor() {
    private val listeners = HashMap<Int, MelsadexAdapterListener>()
    private var nextKey = 0

    fun getListener(key: Int): MelsadexAdapterListener? = synchronized(listeners) { listeners[key] }

    companion object {
        @Volatile
        private var INSTANCE: MelsadexHelper? = null

        fun getINSTANCE(): MelsadexHelper? = INSTANCE

        @Synchronized
        fun initialize() {
            if (INSTANCE == null) {
                INSTANCE = MelsadexHelper()
            }
        }

        fun attachListener(listener: MelsadexAdapterListener): Int {
            initialize()
            val helper = INSTANCE!!
            return synchronized(helper.listeners) {
                val key = helper.nextKey++
                helper.listeners[key] = listener
                key
            }
        }

        fun detachListener(key: Int) {
            val helper = INSTANCE ?: return
            synchronized(helper.listeners) { helper.listeners.remove(key) }
        }
    }
}
