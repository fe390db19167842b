/*
 * Stand-in for fourmob's colour picker (no registry here serves it): a dialog showing the given
 * colours as swatches; a tap reports the colour to the listener and closes the dialog.
 */
package com.fourmob.colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import ws.calleren.taqwemee.databinding.ColorPickerDialogBinding;

public class ColorPickerDialog extends DialogFragment {

    /**
     * The size argument of initialize.
     */
    public static final int SIZE_LARGE = 1;
    public static final int SIZE_SMALL = 2;

    private int mTitleResId;
    private int[] mColors;
    private int mSelectedColor;
    private int mColumns;
    private int mSize;
    private ColorPickerSwatch.OnColorSelectedListener mListener;

    /**
     * The values live only in fields, so a recreated dialog loses them; the library's initialize
     * stores title, columns and size as fragment arguments.
     */
    public void initialize(int titleResId, int[] colors, int selectedColor, int columns, int size) {
        mTitleResId = titleResId;
        mColors = colors;
        mSelectedColor = selectedColor;
        mColumns = columns;
        mSize = size;
    }

    public void setOnColorSelectedListener(ColorPickerSwatch.OnColorSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ColorPickerDialogBinding binding = ColorPickerDialogBinding.inflate(getActivity().getLayoutInflater());
        binding.progress.setVisibility(View.GONE);
        int swatchSize = (int) ((mSize == SIZE_LARGE ? 64 : 48) * getResources().getDisplayMetrics().density);
        binding.colorPicker.drawPalette(mColors, mSelectedColor, mColumns, swatchSize, color -> {
            if (mListener != null) {
                mListener.onColorSelected(color);
            }
            dismiss();
        });
        return new AlertDialog.Builder(getActivity()).setTitle(mTitleResId).setView(binding.getRoot()).create();
    }
}
