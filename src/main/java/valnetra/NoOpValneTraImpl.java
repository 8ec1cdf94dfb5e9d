/*
 * Do-nothing tracing implementation and also the base type that ValneTra loads at startup. Every
 * tag it creates is the shared ROOT_TAG, its storage is the shared NO_OP_STORAGE, and task and
 * event calls have no effect.
 */
package valnetra;

public class NoOpValneTraImpl {
    public static final Tag2 ROOT_TAG = new Tag2("", Long.MIN_VALUE);
    public static final ValneTraStorage NO_OP_STORAGE = new ValneTraStorage(Long.MIN_VALUE);

    public NoOpValneTraImpl(Tag2 tag) {
        // Identity check: only the shared ROOT_TAG instance is accepted, which ValneTra passes
        // when constructing reflectively.
        if (tag != ROOT_TAG) {
            throw new AssertionError("nope");
        }
    }

    public Tag2 createTag(String s, long id) {
        // The arguments are ignored, and callers always get ROOT_TAG back.
        return ROOT_TAG;
    }

    public void startTask(String s, Tag2 tag) {}

    public void attachStorage(ValneTraStorage s) {}

    public ValneTraStorage getStorage() {
        return NO_OP_STORAGE;
    }

    public void startTaskByName(String s) {}

    public void stopTask(String s, Tag2 tag) {}

    public void stopTaskByName(String s) {}

    public void recordEvent(String s, Tag2 tag) {}
}
