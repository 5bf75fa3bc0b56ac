// Replacement for Android-PickerView 4.x com.bigkoo.pickerview.view.OptionsPickerView (library not
// served): one column of options as a single-choice AlertDialog; 确定 calls the app's
// OnOptionsSelectListener with the chosen index (the second and third are 0).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private List<T> items;
    private int selected;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        selected = options.option1;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        new AlertDialog.Builder(options.context)
                .setTitle(options.title)
                .setCancelable(options.cancelable)
                .setSingleChoiceItems(labels, selected, (dialog, which) -> selected = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (selected >= 0 && selected < labels.length) {
                        options.listener.onOptionsSelect(selected, 0, 0, null);
                    }
                })
                .show();
    }
}
