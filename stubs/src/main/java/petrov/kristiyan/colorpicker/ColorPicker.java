// Stand-in for the ColorPicker library (not served by any registry): a dialog listing a palette of
// colours; picking one, or cancelling, is reported to the listener.
package petrov.kristiyan.colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;

public class ColorPicker {
    private final Activity activity;
    private final int[] colors = {
            Color.parseColor("#F44336"), Color.parseColor("#E91E63"), Color.parseColor("#9C27B0"),
            Color.parseColor("#3F51B5"), Color.parseColor("#2196F3"), Color.parseColor("#009688"),
            Color.parseColor("#4CAF50"), Color.parseColor("#FFC107"), Color.parseColor("#FF9800"),
            Color.parseColor("#795548"), Color.parseColor("#607D8B"), Color.parseColor("#000000"),
    };
    private OnChooseColorListener listener;
    private AlertDialog dialog;

    public ColorPicker(Activity activity) {
        this.activity = activity;
    }

    public ColorPicker setOnChooseColorListener(OnChooseColorListener listener) {
        this.listener = listener;
        return this;
    }

    public int[] getColors() {
        return colors;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void show() {
        // Colours are listed as hex text rows here, while the library shows coloured circles in a
        // grid.
        String[] names = new String[colors.length];
        for (int i = 0; i < colors.length; i++) names[i] = String.format("#%06X", colors[i] & 0xFFFFFF);
        dialog = new AlertDialog.Builder(activity)
                .setItems(names, (d, which) -> {
                    // Reported as soon as a row is tapped, while the library's choose listener
                    // waits for its OK button.
                    if (listener != null) listener.onChooseColor(which, colors[which]);
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (listener != null) listener.onCancel();
                })
                .show();
    }

    public interface OnChooseColorListener {
        void onChooseColor(int position, int color);

        void onCancel();
    }
}
