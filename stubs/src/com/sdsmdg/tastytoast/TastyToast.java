/* Stand-in for TastyToast: a Toast whose message sits on a rounded, colour-coded background. */
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public class TastyToast {

    public static final int LENGTH_SHORT = 0;

    public static final int WARNING = 2;

    private static final int WARNING_COLOR = 0xFFFEB100;
    private static final int OTHER_COLOR = 0xFF555555;

    public static Toast makeText(Context context, String msg, int length, int type) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        // Only WARNING gets its own colour, and no type shows an icon; the library gives each
        // toast type its own colour and an animated icon.
        background.setColor(type == WARNING ? WARNING_COLOR : OTHER_COLOR);
        background.setCornerRadius(20 * density);

        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padH = (int) (16 * density);
        int padV = (int) (8 * density);
        text.setPadding(padH, padV, padH, padV);
        text.setBackground(background);

        Toast toast = new Toast(context);
        toast.setDuration(length == LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.setView(text);
        return toast;
    }
}
