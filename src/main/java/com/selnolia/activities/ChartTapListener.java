package com.selnolia.activities;

import com.jjoe64.graphview.i.c_2;
import com.jjoe64.graphview.i.d_2;
import com.jjoe64.graphview.i.e_2;
import com.jjoe64.graphview.i.f_2;

import java.util.List;

// Forwards a tap on the graph to the owning chart callback together with the captured chart state.
public final class ChartTapListener implements e_2 {
  private final MainActivity.ChartCallback owner;
  private final d_2[] points;
  private final double firstValue;
  private final double secondValue;
  private final List entries;
  private final int firstNumber;
  private final int secondNumber;

  /**
   * The point array and entry list are kept as references, not copied.
   */
  public ChartTapListener( MainActivity.ChartCallback owner, d_2[] points, double firstValue, double secondValue, List entries, int firstNumber, int secondNumber) {
    this.owner = owner;
    this.points = points;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.entries = entries;
    this.firstNumber = firstNumber;
    this.secondNumber = secondNumber;
  }

  /**
   * Every tap forwards the values captured at construction, so the callback sees the chart state
   * from when this listener was made, not current state.
   */
  @Override
  public final void a(f_2 point, c_2 info) {
    this.owner.onPointTapped(this.points, this.firstValue, this.secondValue, this.entries, this.firstNumber, this.secondNumber, point, info);
  }
}
