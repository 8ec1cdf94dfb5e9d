/*
 * Contract for reporting a leaked shared reference together with its captured stack trace, plus a
 * flag telling whether reporting is active.
 */
package reference.leak;

import com.facebook.common.references.SharedReference;

public interface LeakHandler {
    void reportLeak(SharedReference<Object> reference, Throwable stackTrace);

    boolean isEnabled();
}
