/* Stand-in for Android-PickerView's OptionsPickerView: a dialog with one wheel listing the given items. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();
    private NumberPicker picker;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        if (picker != null) {
            fill();
        }
    }

    @Override
    protected View createContent() {
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        fill();
        return picker;
    }

    private void fill() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, labels.length - 1));
        if (labels.length > 0) {
            picker.setDisplayedValues(labels);
        }
        picker.setValue(0);
    }

    @Override
    protected void returnData(View confirmButton) {
        if (listener != null && !items.isEmpty()) {
            listener.onOptionsSelect(picker.getValue(), 0, 0, confirmButton);
        }
    }
}
