/*
 * Stores a single value of a declared type and pushes each change to subscribed observers. Every
 * set path ends in doSetValue, which stores the value and then notifies with a context collection:
 * empty for a plain set, a singleton for notifyChanged(Object). _setObject casts an untyped value
 * to T without a check.
 */
package com.ixrito.app.util.settings.binding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Holds one value of the given type and tells its observers when it is set.
 */
public class Observable<T> implements IObservable<T> {

    private final Class<T> mType;
    private final List<Observer> mObservers = new ArrayList<>();
    private T mValue;

    public Observable(Class<T> type) {
        mType = type;
    }

    @Override
    public Class<T> getType() {
        return mType;
    }

    @Override
    public T get() {
        return mValue;
    }

    @Override
    public void set(T value) {
        set(value, new ArrayList<Object>());
    }

    @Override
    public void set(T value, Collection<Object> context) {
        doSetValue(value, context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void _setObject(Object _value, Collection<Object> context) {
        set((T) _value, context);
    }

    /**
     * Lets a subclass change the value silently; no observer hears of it until a later
     * notifyChanged.
     */
    protected void setWithoutNotify(T value) {
        mValue = value;
    }

    protected void doSetValue(final T value, Collection<Object> context) {
        mValue = value;
        notifyChanged(context);
    }

    @Override
    public void subscribe(Observer observer) {
        // The contains check keeps each observer once, so a repeat subscribe does not double its
        // notifications.
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    @Override
    public void unsubscribe(Observer observer) {
        mObservers.remove(observer);
    }

    @Override
    public Observer[] getAllObservers() {
        return mObservers.toArray(new Observer[0]);
    }

    @Override
    public void notifyChanged() {
        notifyChanged(new ArrayList<Object>());
    }

    @Override
    public void notifyChanged(Object context) {
        notifyChanged(new ArrayList<Object>(Collections.singletonList(context)));
    }

    @Override
    public void notifyChanged(Collection<Object> context) {
        // Loops over an array copy, so an observer may subscribe or unsubscribe inside its
        // callback without a ConcurrentModificationException.
        for (Observer observer : getAllObservers()) {
            observer.onPropertyChanged(this, context);
        }
    }
}
