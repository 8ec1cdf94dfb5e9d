/*
 * Lazily creates one shared instance in a synchronized getter; handleEvent ignores every event it
 * receives.
 */
package app.singleton;

public class Singleton implements EventListener {
    public static Singleton instance;

    public static synchronized Singleton getInstance() {
        if(instance == null) { instance = new Singleton(); }
        return instance;
    }

    @Override
    public void handleEvent(Event event) {

    }
}
