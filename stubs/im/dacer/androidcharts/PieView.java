// Stand-in for dacer AndroidCharts' PieView (im.dacer.androidcharts, not served): draws the
// slices, with only the members this app calls.
package im.dacer.androidcharts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class PieView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<PieHelper> slices = new ArrayList<>();

    public PieView(Context context) {
        super(context);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDate(ArrayList<PieHelper> helperList) {
        slices.clear();
        slices.addAll(helperList);
        invalidate();
    }

    /**
     * Selecting a slice and showing percent labels do nothing in this stub, while the library
     * highlights the chosen slice and draws the labels.
     */
    public void selectedPie(int index) {
    }

    public void showPercentLabel(boolean show) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF(0, 0, size, size);
        float start = -90;
        for (PieHelper slice : slices) {
            paint.setColor(slice.color);
            canvas.drawArc(oval, start, slice.percent * 3.6f, true, paint);
            start += slice.percent * 3.6f;
        }
    }
}
