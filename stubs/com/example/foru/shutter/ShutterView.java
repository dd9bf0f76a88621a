// Stand-in for the shutter view library, which is not available here: a plain view that shows
// the drawable it is given as its background.
package com.example.foru.shutter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShutterView extends View {
    public ShutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }
}
