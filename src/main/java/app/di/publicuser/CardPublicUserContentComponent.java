/*
 * Lets a component inject dependencies into a PublicProfileFragment.
 */
package app.di.publicuser;

public interface CardPublicUserContentComponent {
    void inject(PublicProfileFragment fragment);
}
