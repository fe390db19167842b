/*
 * Stand-in for fourmob's colour picker (no registry here serves it): one colour swatch, built
 * from the color_picker_swatch layout; a tap reports its colour.
 */
package com.fourmob.colorpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ws.calleren.taqwemee.databinding.ColorPickerSwatchBinding;

public class ColorPickerSwatch extends FrameLayout {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public ColorPickerSwatch(Context context, int color, boolean checked, OnColorSelectedListener listener) {
        super(context);
        ColorPickerSwatchBinding binding = ColorPickerSwatchBinding.inflate(LayoutInflater.from(context), this);
        binding.colorPickerSwatch.setBackgroundColor(color);
        binding.colorPickerCheckmark.setVisibility(checked ? View.VISIBLE : View.GONE);
        setOnClickListener(view -> listener.onColorSelected(color));
    }
}
