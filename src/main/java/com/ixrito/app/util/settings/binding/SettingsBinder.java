/*
 * Persists single typed values in the app's default SharedPreferences, with each binder owning one
 * key. On construction a binder reads its key, writes the initial value back if the key was
 * absent, and hands the result to setWithoutNotify. Later writes go through doSetValue, which
 * commits to preferences before passing the value to the Observable superclass. Only String,
 * Integer, Float, Long and Boolean are stored.
 */
package com.ixrito.app.util.settings.binding;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Collection;

public class SettingsBinder<TEMPLATE> extends Observable<TEMPLATE> {

    /**
     * Must be set by init before any binder is constructed, since each constructor copies this
     * reference; that includes every static field of Settings, which are created when that class
     * is first used.
     */
    private static SharedPreferences SETTINGS = null;

    public static void init(Context _context) {
        SETTINGS = PreferenceManager.getDefaultSharedPreferences(_context);

    }

    private SharedPreferences contextPreferences;
    private TEMPLATE mInitial;
    private String mPropertyKeyValue;


    public SettingsBinder(String name, TEMPLATE value, Class<TEMPLATE> type) {
        super(type);
        this.contextPreferences = SETTINGS;
        mInitial = value;
        mPropertyKeyValue = name;
        // The class token chooses the loader; any other type is only logged and nothing is loaded.
        if (getType().equals(String.class)) {
            loadValueString();
        } else if (getType().equals(Integer.class)) {
            loadValueInteger();
        } else if (getType().equals(Float.class)) {
            loadValueFloat();
        } else if (getType().equals(Long.class)) {
            loadValueLong();
        } else if (getType().equals(Boolean.class)) {
            loadValueBoolean();
        } else {
            Log.e("DEBUG", "Unknown SettingsBinder Type");
        }
    }

    private void loadValueString() {
        // Reading with mInitial as the default and writing the result back makes the first run
        // persist the default, so a computed default keeps its first value on later starts.
        contextPreferences.edit().putString(mPropertyKeyValue, contextPreferences.getString(mPropertyKeyValue, (String) mInitial)).commit();
        setWithoutNotify((TEMPLATE) contextPreferences.getString(mPropertyKeyValue, (String) mInitial));
    }

    private void loadValueBoolean() {
        // The non-String loaders unbox mInitial, so these binders need a non-null initial value.
        contextPreferences.edit().putBoolean(mPropertyKeyValue, contextPreferences.getBoolean(mPropertyKeyValue, (Boolean) mInitial)).commit();
        setWithoutNotify((TEMPLATE) (Boolean) contextPreferences.getBoolean(mPropertyKeyValue, (Boolean) mInitial));
    }

    private void loadValueLong() {
        contextPreferences.edit().putLong(mPropertyKeyValue, contextPreferences.getLong(mPropertyKeyValue, (Long) mInitial)).commit();
        setWithoutNotify((TEMPLATE) (Long) contextPreferences.getLong(mPropertyKeyValue, (Long) mInitial));
    }

    private void loadValueInteger() {
        contextPreferences.edit().putInt(mPropertyKeyValue, contextPreferences.getInt(mPropertyKeyValue, (Integer) mInitial)).commit();
        setWithoutNotify((TEMPLATE) (Integer) contextPreferences.getInt(mPropertyKeyValue, (Integer) mInitial));
    }

    private void loadValueFloat() {
        contextPreferences.edit().putFloat(mPropertyKeyValue, contextPreferences.getFloat(mPropertyKeyValue, (Float) mInitial)).commit();
        setWithoutNotify((TEMPLATE) (Float) contextPreferences.getFloat(mPropertyKeyValue, (Float) mInitial));
    }

    @Override
    protected void doSetValue(final TEMPLATE value, Collection<Object> context) {
        // A null value falls back to mInitial; for example, set(null) on a Boolean binder created
        // with true stores true.
        TEMPLATE ruling_value = value;
        if (ruling_value == null) {
            ruling_value = mInitial;
        }
        // The putter is chosen by runtime class; a null value with a null initial matches no
        // branch and leaves the stored preference unchanged.
        if (ruling_value instanceof String) {
            contextPreferences.edit().putString(mPropertyKeyValue, (String) ruling_value).commit();
        } else if (ruling_value instanceof Integer) {
            contextPreferences.edit().putInt(mPropertyKeyValue, (Integer) ruling_value).commit();
        } else if (ruling_value instanceof Float) {
            contextPreferences.edit().putFloat(mPropertyKeyValue, (Float) ruling_value).commit();
        } else if (ruling_value instanceof Long) {
            contextPreferences.edit().putLong(mPropertyKeyValue, (Long) ruling_value).commit();
        } else if (ruling_value instanceof Boolean) {
            contextPreferences.edit().putBoolean(mPropertyKeyValue, (Boolean) ruling_value).commit();
        }
        super.doSetValue(ruling_value, context);
    }

}
