/*
 * Produces the encoded key by running the plain class-name key through ClassNameEncoder.encode.
 */
package app.di.publicuser;

import bindings.ViewModelBindingModule;

import keys.ClassNameEncoder;

public final class PublicUserViewModelKeyFactory implements ViewModelBindingModule {

    public static String key() {
        return ClassNameEncoder.encode(PublicUserViewModelKey.key());
    }
}
