// Stand-in for IndicatorSeekBar (not served by any registry): a platform SeekBar whose range comes
// from the isb_min / isb_max XML attributes and whose changes reach an OnSeekChangeListener.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("isb_max".equals(attrs.getAttributeName(i))) setMax((int) attrs.getAttributeFloatValue(i, 100f));
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("isb_min".equals(attrs.getAttributeName(i))) setMin((int) attrs.getAttributeFloatValue(i, 0f));
        }
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SeekParams params = new SeekParams(IndicatorSeekBar.this);
                params.progress = progress;
                // This value is always a whole number here, because the platform SeekBar steps in
                // integers, while the library's bar keeps fractional progress between float
                // bounds.
                params.progressFloat = progress;
                params.fromUser = fromUser;
                listener.onSeeking(params);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    public void setThumbDrawable(Drawable drawable) {
        setThumb(drawable);
    }
}
