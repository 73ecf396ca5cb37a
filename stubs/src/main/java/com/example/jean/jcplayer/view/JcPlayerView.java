// Stand-in for JcPlayer's JcPlayerView (not served by any registry): the project only lays it
// out, so it is an empty LinearLayout.
package com.example.jean.jcplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stays empty here, while JcPlayer's view inflates its player controls.
 */
public class JcPlayerView extends LinearLayout {
    public JcPlayerView(Context context) {
        super(context);
    }

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
