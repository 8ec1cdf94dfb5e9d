/*
 * Abstract binding for a labelled text input that holds the edit field and its layout, and
 * declares setters for a label string and a MutableLiveData text holder.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @Bindable
  public String mLabel;

  @Bindable
  public MutableLiveData<String> mTextLiveData;

  public TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputField, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }

  public abstract void setLabel(@Nullable String label);

  public abstract void setTextLiveData(@Nullable MutableLiveData<String> textLiveData);
}
