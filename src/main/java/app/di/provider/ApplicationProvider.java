package app.di.provider;

import android.content.Context;

import com.ixrito.app.Application;

public final class ApplicationProvider implements xe.a_2 {
    public static Application provide(AppModule module, Context context) {
        // The module returns the Application instance, obtained using the given context.
        return pd.b_2.d(module.provideApplication(context));
    }
}
