/*
 * Callback that receives the changed observable and the context collection passed with the change.
 */
package com.ixrito.app.util.settings.binding;

import java.util.Collection;

public interface Observer {
    void onPropertyChanged(IObservable<?> observable, Collection<Object> context);
}
