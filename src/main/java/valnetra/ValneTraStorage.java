package valnetra;

/**
 * The storage that ValneTra hands out and attaches; identified by its id.
 */
public class ValneTraStorage {
    private final long id;

    public ValneTraStorage(long id) {
        this.id = id;
    }
}
