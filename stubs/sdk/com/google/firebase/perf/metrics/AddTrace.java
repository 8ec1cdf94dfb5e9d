// Stand-in for com.google.firebase.perf.metrics.AddTrace (Firebase Performance Monitoring, not
// served by a registry): marks a method to be traced. Nothing instruments it here, so it is only a
// marker.
package com.google.firebase.perf.metrics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface AddTrace {
    String name();

    boolean enabled() default true;
}
