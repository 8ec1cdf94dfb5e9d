/*
 * Keeps each app id's gate keepers keyed by name in concurrent maps; each save replaces the app's
 * whole set.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

/**
 * Store for application gate keepers.
 */
class GateKeeperStore {

    private val gateKeepersByApp: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> =
        ConcurrentHashMap()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        return gateKeepersByApp[appId]?.values?.toList()
    }

    fun saveGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val concurrentMap = ConcurrentHashMap<String, GateKeeper>()
        // A later entry with a duplicate name overwrites an earlier one.
        gateKeeperList.forEach { gateKeeper ->
            concurrentMap[gateKeeper.name] = gateKeeper
        }
        gateKeepersByApp[appId] = concurrentMap
    }
}
