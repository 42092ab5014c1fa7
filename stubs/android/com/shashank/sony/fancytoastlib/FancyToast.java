// Stand-in for FancyToast (com.shashank.sony.fancytoastlib): a plain Toast made with
// Toast.makeText (so Robolectric's ShadowToast reads its text) shown as a rounded label coloured
// by the toast's type.
package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public class FancyToast {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int INFO = 4;
    public static final int DEFAULT = 5;

    /** The last argument (whether to show the library's icon) is accepted and ignored. */
    public static Toast makeText(Context context, String message, int duration, int type, boolean androidIcon) {
        Toast toast = Toast.makeText(context, message, duration);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(colorOf(type));
        background.setCornerRadius(8 * density);
        TextView label = new TextView(context);
        label.setText(message);
        label.setTextColor(Color.WHITE);
        label.setBackground(background);
        int padding = (int) (12 * density);
        label.setPadding(padding, padding, padding, padding);
        toast.setView(label);
        return toast;
    }

    private static int colorOf(int type) {
        switch (type) {
            case SUCCESS:
                return Color.parseColor("#388E3C");
            case WARNING:
                return Color.parseColor("#FFA000");
            case ERROR:
                return Color.parseColor("#D32F2F");
            case INFO:
                return Color.parseColor("#1976D2");
            default:
                return Color.parseColor("#353A3E");
        }
    }
}
