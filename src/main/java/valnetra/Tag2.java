package valnetra;

/**
 * Immutable; NoOpValneTraImpl compares tags by identity, not by field values.
 */
public final class Tag2 {
    public final String name;
    public final long timestamp;

    public Tag2(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }
}
