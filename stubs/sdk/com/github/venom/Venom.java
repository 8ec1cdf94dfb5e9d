// Stand-in for com.github.venom.Venom (a debug tool that kills the process to test state
// restoration; served only by a source-build host, not by a registry): it is switched off in the
// app (venomEnabled is false), so this only keeps whether it was initialized and started.
package com.github.venom;

import android.content.Context;

public final class Venom {
    private static Venom instance;

    private boolean initialized;
    private boolean started;

    private Venom() {
    }

    public static synchronized Venom createInstance(Context context) {
        if (instance == null) {
            instance = new Venom();
        }
        return instance;
    }

    public synchronized void initialize() {
        initialized = true;
    }

    public synchronized void start() {
        started = initialized;
    }
}
