/*
 * Adapts TextWatcher so subclasses implement one method: each onTextChanged call passes the full
 * current text as a String to textChanged, and the other two callbacks do nothing.
 */
package com.ng.site.base;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class MyTextWatcher implements TextWatcher {


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        textChanged(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public abstract void textChanged(String text);


}
