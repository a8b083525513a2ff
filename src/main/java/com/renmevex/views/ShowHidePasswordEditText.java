/*
 * Edit text that starts masked and switches masking on or off when a touch is released over its
 * right-hand compound drawable.
 */
package com.renmevex.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Password field, masked at first; a tap on its end drawable (if the layout gives one) shows or
 * hides the password.
 */
public class ShowHidePasswordEditText extends AppCompatEditText {

    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of getCompoundDrawables() is the right-hand drawable.
        Drawable end = getCompoundDrawables()[2];
        // The hit test uses the touch x against the width, right padding and drawable width; a
        // width of 400, padding 16 and icon 48 make any x of 336 or more a hit, while touches
        // further left go to normal editing.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            // A null transformation shows plain text; switching back reuses the shared password
            // instance.
            setTransformationMethod(getTransformationMethod() == null ? PasswordTransformationMethod.getInstance() : null);
            // Puts the cursor after the last character after the switch.
            setSelection(length());
            return true;
        }
        return super.onTouchEvent(event);
    }
}
