// Stand-in for it.sephiroth.android.library.numberpicker.NumberPicker (not served): a row of "-",
// the value and "+". A tap on a sign moves the value one step within [min, max], reported to the
// listener as a user change between onStartTrackingTouch and onStopTrackingTouch. The bounds come
// from android:min / android:max in the layout (default 0..100).
package it.sephiroth.android.library.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library, whose picker takes typed values and a step size, this one is a plain row of
 * TextViews that moves by exactly one per tap and reads bounds only at construction; a tap at a
 * bound still reports start and stop tracking but no progress change.
 */
public class NumberPicker extends LinearLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public interface OnNumberPickerChangeListener {
        void onProgressChanged(NumberPicker picker, int progress, boolean fromUser);

        void onStartTrackingTouch(NumberPicker picker);

        void onStopTrackingTouch(NumberPicker picker);
    }

    private final int minValue;
    private final int maxValue;
    private final TextView valueText;
    private int progress;
    private OnNumberPickerChangeListener listener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minValue = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID_NS, "min", 0);
        maxValue = Math.max(minValue,
                attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID_NS, "max", 100));
        progress = minValue;
        addView(stepButton("\u2212", -1));
        valueText = new TextView(context);
        valueText.setGravity(Gravity.CENTER);
        valueText.setMinEms(3);
        addView(valueText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(stepButton("+", 1));
        valueText.setText(String.valueOf(progress));
    }

    private TextView stepButton(String sign, int step) {
        TextView button = new TextView(getContext());
        button.setText(sign);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setOnClickListener(v -> {
            if (listener != null) listener.onStartTrackingTouch(this);
            setProgress(progress + step, true);
            if (listener != null) listener.onStopTrackingTouch(this);
        });
        return button;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        setProgress(value, false);
    }

    private void setProgress(int value, boolean fromUser) {
        int clamped = Math.max(minValue, Math.min(maxValue, value));
        if (clamped == progress) return;
        progress = clamped;
        valueText.setText(String.valueOf(progress));
        if (listener != null) listener.onProgressChanged(this, progress, fromUser);
    }

    public void setNumberPickerChangeListener(OnNumberPickerChangeListener listener) {
        this.listener = listener;
    }
}
