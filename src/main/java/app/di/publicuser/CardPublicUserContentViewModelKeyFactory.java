/*
 * Produces the encoded key by passing the plain class-name key through ClassNameEncoder.encode.
 */
package app.di.publicuser;

import bindings.ViewModelBindingModule;

import keys.ClassNameEncoder;

public final class CardPublicUserContentViewModelKeyFactory implements ViewModelBindingModule {

    public static String key() {
        return ClassNameEncoder.encode(CardPublicUserContentViewModelKey.key());
    }
}
