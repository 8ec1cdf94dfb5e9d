// Stand-in for com.google.firebase.perf.metrics.Trace (Firebase Performance Monitoring, not served
// by a registry): measures the time between start and stop and counts metrics, writing the result
// to the debug log. As in the real SDK, a trace runs once: a second start or stop is ignored.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private long startMillis = -1;
    private long stopMillis = -1;

    private Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    public synchronized void start() {
        if (startMillis < 0) {
            startMillis = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void stop() {
        if (startMillis >= 0 && stopMillis < 0) {
            stopMillis = SystemClock.elapsedRealtime();
            Log.d("FirebasePerformance", "trace " + name + ": " + (stopMillis - startMillis) + " ms " + metrics);
        }
    }

    public synchronized void incrementMetric(String metricName, long incrementBy) {
        if (stopMillis < 0) {
            Long value = metrics.get(metricName);
            metrics.put(metricName, (value == null ? 0L : value) + incrementBy);
        }
    }
}
