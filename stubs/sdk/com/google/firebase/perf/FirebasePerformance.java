// Stand-in for com.google.firebase.perf.FirebasePerformance (Firebase Performance Monitoring, not
// served by a registry): hands out traces that time themselves locally; nothing is sent.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static FirebasePerformance instance;

    private FirebasePerformance() {
    }

    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) {
            instance = new FirebasePerformance();
        }
        return instance;
    }

    public Trace newTrace(String traceName) {
        return Trace.create(traceName);
    }
}
