/*
 * Static facade for tracing calls. The static initializer picks one implementation object and
 * every method forwards to it, with createTag filling in Long.MIN_VALUE as the id. Because impl is
 * public and not final, reassigning it redirects all later calls.
 */
package valnetra;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ValneTra {
    public static NoOpValneTraImpl impl;

    // Uses the real implementation when it can be loaded, otherwise falls back to the no-op one.
    static {
        // WARNING is the default level. A missing class lowers it to FINE, so the expected
        // fallback logs quietly, while any other failure stays at WARNING. For example, an absent
        // class leaves cls null, impl becomes the no-op, and the error is logged at FINE.
        Level level = Level.WARNING;
        Throwable error = null;
        NoOpValneTraImpl newImpl = null;
        Class<?> cls = null;
        try {
            cls = Class.forName("io.valnetra.impl.SecretValneTraImpl$ValneTraImpl");
        } catch (ClassNotFoundException e) {
            level = Level.FINE;
            error = e;
        } catch (Throwable t) {
            error = t;
        }
        if (cls != null) {
            try {
                // asSubclass fails if the class does not extend NoOpValneTraImpl, and the
                // constructor must accept ROOT_TAG; any failure replaces an earlier error and
                // triggers the fallback.
                newImpl = cls.asSubclass(NoOpValneTraImpl.class).getConstructor(Tag2.class).newInstance(NoOpValneTraImpl.ROOT_TAG);
            } catch (Throwable t) {
                error = t;
            }
        }
        if (newImpl != null) {
            impl = newImpl;
        } else {
            impl = new NoOpValneTraImpl(NoOpValneTraImpl.ROOT_TAG);
        }
        if (error != null) {
            Logger.getLogger(ValneTra.class.getName()).log(level, "Error during ValneTra.<clinit>", error);
        }
    }

    public static Tag2 createTag(String s) {
        // Tags made without an explicit id get Long.MIN_VALUE.
        return impl.createTag(s, Long.MIN_VALUE);
    }

    public static Tag2 createTagAt(String s, long id) {
        return impl.createTag(s, id);
    }

    public static void startTask(String name, Tag2 tag) {
        impl.startTask(name, tag);
    }

    public static void attachStorage(ValneTraStorage s) {
        impl.attachStorage(s);
    }

    public static ValneTraStorage getStorage() {
        return impl.getStorage();
    }

    public static void startTaskByName(String name) {
        impl.startTaskByName(name);
    }

    public static void stopTask(String name, Tag2 tag) {
        impl.stopTask(name,tag);
    }

    public static void stopTaskByName(String name) {
        impl.stopTaskByName(name);
    }

    public static void recordEvent(String name, Tag2 id) {
        impl.recordEvent(name, id);
    }
}
