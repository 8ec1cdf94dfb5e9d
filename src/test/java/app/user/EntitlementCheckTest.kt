/*
 * Tests that isProActive on CustomerInfo is true only for an active entitlement with the id pro.
 */
package app.user

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// The pro state that BillingManager publishes (ads off, limits lifted) comes from this check alone.
class EntitlementCheckTest {

    /**
     * Each pair becomes one entitlement under that id with the given active flag; the other fields
     * stay fixed.
     */
    private fun customer(vararg entitlements: Pair<String, Boolean>) = CustomerInfo(
        EntitlementInfos(entitlements.associate { (id, active) -> id to EntitlementInfo(id, active, false, null, null) }),
        "user"
    )

    @Test
    fun onlyAnActiveProEntitlementMakesTheUserPro() {
        // An empty customer, an inactive pro, and an active non-pro id all fail.
        assertFalse(customer().isProActive())
        assertFalse(customer("pro" to false).isProActive())
        assertFalse(customer("premium" to true).isProActive())
        assertTrue(customer("pro" to true).isProActive())
    }
}
