/*
 * Deprecated enum that pairs each share target with a lowercase string name, used by toString and
 * equalsName.
 */
package social.share;

@Deprecated
public enum SharePlatform {
    FACEBOOK("facebook"),MESSENGER("messenger");

    private final String name;

    SharePlatform(String name) {
        this.name = name;
    }

    public boolean equalsName(String otherName) {
        // A null name never matches. The comparison is case-sensitive, so "Facebook" does not
        // match FACEBOOK.
        if(otherName == null) return false;
        return this.name.equals(otherName);

    }

    @Override
    public String toString() {
        return this.name;
    }
}
