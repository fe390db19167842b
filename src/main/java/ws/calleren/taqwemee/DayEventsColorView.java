/*
 * Draws each colour as a filled circle in one row, sized from the view's height.
 */
package ws.calleren.taqwemee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one solid mark per event colour, side by side.
 */
public class DayEventsColorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] mColors = new int[0];

    public DayEventsColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int[] getColors() {
        return mColors;
    }

    public void setColors(int[] colors) {
        // Keeps the caller's array; invalidate schedules onDraw to paint it.
        mColors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        for (int i = 0; i < mColors.length; i++) {
            mPaint.setColor(mColors[i]);
            // Each circle's radius is half the height and centres sit 3 radii apart, leaving one
            // radius of gap: a height of 10 gives centres at 5, 20 and 35, spanning 0-10, 15-25
            // and 30-40.
            canvas.drawCircle(radius + i * 3 * radius, radius, radius, mPaint);
        }
    }
}
