/*
 * Produces the encoded key by passing the plain class-name key through ClassNameEncoder.encode.
 */
package app.di.reportedcomment;

import bindings.ViewModelBindingModule;

import keys.ClassNameEncoder;

public final class ReportedCommentViewModelKeyFactory implements ViewModelBindingModule {

    public static String key() {
        return ClassNameEncoder.encode(ReportedCommentViewModelKey.key());
    }
}
