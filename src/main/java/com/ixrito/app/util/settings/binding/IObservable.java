/*
 * Contract for a typed value holder that can be read and set, optionally with a context
 * collection, and that notifies subscribed Observer instances of changes.
 */
package com.ixrito.app.util.settings.binding;

import java.util.Collection;

public interface IObservable<T> {
	public Class<T> getType();
	public T get();
	public void set(T value);
    public void set(T value, Collection<Object> context);
    void _setObject(Object _value, Collection<Object> context);
    public void subscribe(Observer observer);
	public void unsubscribe(Observer observer);
	public Observer[] getAllObservers();
	public void notifyChanged();
	public void notifyChanged(Object context);
	public void notifyChanged(Collection<Object> context);
}
