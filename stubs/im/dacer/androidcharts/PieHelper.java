// Stand-in for dacer AndroidCharts' PieHelper (im.dacer.androidcharts, not served): one slice,
// its percent and colour.
package im.dacer.androidcharts;

public class PieHelper {
    final float percent;
    final int color;

    public PieHelper(float percent, int color) {
        this.percent = percent;
        this.color = color;
    }
}
