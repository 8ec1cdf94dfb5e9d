/*
 * Supplies the DetailViewModel class name after passing it through ClassNameEncoder.encode, and
 * returns that result unchanged.
 */
package app.ui.detail;

import binding.ViewModelBindingModule;
import encoder.ClassNameEncoder;

public final class DetailViewModelNameProvider implements ViewModelBindingModule {
    public static String getName() {
        return ClassNameEncoder.encode(DetailViewModelName.getClassName());
    }
}
