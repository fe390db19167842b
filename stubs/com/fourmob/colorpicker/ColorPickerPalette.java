/*
 * Stand-in for fourmob's colour picker (no registry here serves it): the table of swatches.
 */
package com.fourmob.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;
import android.widget.TableRow;

public class ColorPickerPalette extends TableLayout {

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null colours throw here, whereas the library's drawPalette returns on null.
     */
    public void drawPalette(int[] colors, int selectedColor, int columns, int swatchSize,
                            ColorPickerSwatch.OnColorSelectedListener listener) {
        removeAllViews();
        TableRow row = null;
        for (int i = 0; i < colors.length; i++) {
            if (i % columns == 0) {
                row = new TableRow(getContext());
                addView(row);
            }
            row.addView(new ColorPickerSwatch(getContext(), colors[i], colors[i] == selectedColor, listener),
                    new TableRow.LayoutParams(swatchSize, swatchSize));
        }
    }
}
