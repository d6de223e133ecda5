/*
 * Holds a snapshot of chart data taken when the listener is built. On every tap it passes that
 * snapshot unchanged to the owner's onPointTapped, together with the tapped series and data point,
 * so the owner can react to a tap without keeping the chart state itself.
 */
package com.selnolia.activities;

import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.OnDataPointTapListener;
import com.jjoe64.graphview.series.Series;

import java.util.List;

// Forwards a tap on the graph to the owning chart callback together with the captured chart state.
public final class ChartTapListener implements OnDataPointTapListener {
  private final MainActivity.ChartCallback owner;
  private final DataPoint[] points;
  private final double firstValue;
  private final double secondValue;
  private final List entries;
  private final int firstNumber;
  private final int secondNumber;

  public ChartTapListener( MainActivity.ChartCallback owner, DataPoint[] points, double firstValue, double secondValue, List entries, int firstNumber, int secondNumber) {
    this.owner = owner;
    this.points = points;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.entries = entries;
    this.firstNumber = firstNumber;
    this.secondNumber = secondNumber;
  }

  @Override
  public final void onTap(Series point, DataPointInterface info) {
    // The seven stored values go first, in constructor order, followed by the tapped series and
    // point.
    this.owner.onPointTapped(this.points, this.firstValue, this.secondValue, this.entries, this.firstNumber, this.secondNumber, point, info);
  }
}
