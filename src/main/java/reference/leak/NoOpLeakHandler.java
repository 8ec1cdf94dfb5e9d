/*
 * Leak handler that drops every report and returns false from isEnabled.
 */
package reference.leak;

import com.facebook.common.references.SharedReference;

public class NoOpLeakHandler implements LeakHandler {
    @Override
    public void reportLeak(SharedReference<Object> sharedReference, Throwable stackTrace) {
        // Do nothing
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
