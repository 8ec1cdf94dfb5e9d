package app.tracing;

import androidx.annotation.Nullable;

/** Entry point for the tracing API. */
public final class Tracing {

    /**
     * Delegate of tracing API. Calls are forwarded to the instance held in {@link #delegate}.
     */
    public interface Delegate {
        /**
         * Wrap runnable.
         *
         * @param runnable runnable to wrap
         * @param name name of the created section
         * @return wrapped instance or the same instance if no wrapping was applied
         */
        @Nullable
        Runnable wrap(Runnable runnable, String name);

        /**
         * Check if tracing is currently on.
         *
         * @return true if tracing is on
         */
        boolean isTracing();

        /**
         * Called to indicate that an error occurred in the section used to produce an identifier.
         *
         * @param token identifier produced by a previous call to {@link #beginSection} or {@link
         *     #beginAsyncSection}
         */
        void endSectionWithError(Object token, Throwable t);

        /**
         * Inform delegate that section has begun.
         *
         * @param name name of the section
         * @return identifier that can be used to trace end of this section
         */
        @Nullable
        Object beginSection(String name);

        /**
         * Asynchronous version of {@link #beginSection}.
         *
         * @param name name of the section
         * @return identifier that can be used to trace end of this section
         */
        @Nullable
        Object beginAsyncSection(Object tracePoint, @Nullable String name);

        /**
         * End section with given identifier.
         *
         * @param token identifier produced by a previous call to {@link #beginSection} or {@link
         *     #beginAsyncSection}
         */
        @Nullable
        void endSection(Object token);
    }

    /**
     * Volatile so a delegate installed on one thread is seen by others without locking; null turns
     * every call into a no-op.
     */
    @Nullable public static volatile Delegate delegate;

    /**
     * Delegate call to one currently installed (or none if non is installed) Delegate interface
     * method.
     */
    @Nullable
    public static Runnable wrap(@Nullable Runnable runnable, @Nullable String name) {
        // Read the field once so a concurrent swap cannot null it between the check and the call.
        Delegate localD = Tracing.delegate;
        // A null name becomes an empty string before reaching the delegate; with no delegate or no
        // runnable, the argument comes back unwrapped.
        return (localD != null && runnable != null)
                ? localD.wrap(runnable, name == null ? "" : name)
                : runnable;
    }

    /**
     * Delegate call to one currently installed (or none if non is installed) Delegate interface
     * method.
     */
    public static boolean isTracing() {
        Delegate localD = Tracing.delegate;
        // Reports false whenever no delegate is installed.
        return localD == null ? false : localD.isTracing();
    }

    /**
     * Delegate call to one currently installed (or none if non is installed) Delegate interface
     * method.
     */
    public static void endSectionWithError(@Nullable Object traceToken, Throwable t) {
        Delegate localD = Tracing.delegate;
        // A null token means no section was begun, so there is nothing to close and the error is
        // dropped.
        if (localD != null && traceToken != null) {
            localD.endSectionWithError(traceToken, t);
        }
    }

    /**
     * Delegate call to one currently installed (or none if non is installed) Delegate interface
     * method.
     */
    @Nullable
    public static Object beginSection(@Nullable String name) {
        Delegate localD = Tracing.delegate;
        // A null name skips tracing and returns null, which the end methods then ignore.
        return localD != null && name != null ? localD.beginSection(name) : null;
    }

    /**
     * Delegate call to one currently installed (or none if non is installed) Delegate interface
     * method.
     */
    @Nullable
    public static Object beginAsyncSection(@Nullable Object tracePoint, @Nullable String name) {
        Delegate localD = Tracing.delegate;
        // Only the trace point must be non-null; a null name is passed through to the delegate.
        return localD != null && tracePoint != null ? localD.beginAsyncSection(tracePoint, name) : null;
    }

    /**
     * Delegate call to one currently installed (or none if non is installed) Delegate interface
     * method.
     */
    public static void endSection(@Nullable Object traceToken) {
        Delegate localD = Tracing.delegate;
        if (localD != null && traceToken != null) {
            localD.endSection(traceToken);
        }
    }
}
