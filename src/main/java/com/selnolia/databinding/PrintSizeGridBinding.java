/*
 * Abstract binding base that holds a large fixed set of views as public final fields: 45
 * LinearLayout rows, 44 labels of the app's own TextView class and 44 plain View dividers. Its
 * single constructor forwards the binding component, root and local field count to
 * ViewDataBinding. It then stores each view argument in the field of the same name. A concrete
 * subclass has to supply every view in parameter order, and this class adds no binding logic of
 * its own.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class PrintSizeGridBinding extends ViewDataBinding {
  /**
   * First of the 45 row fields, all LinearLayout; their names run Q to Z, then AU to ZU, then A0
   * to I0, in the same order as the constructor parameters.
   */
  @NonNull
  public final LinearLayout optionRowQ;

  @NonNull
  public final LinearLayout optionRowR;

  @NonNull
  public final LinearLayout optionRowS;

  @NonNull
  public final LinearLayout optionRowT;

  @NonNull
  public final LinearLayout optionRowU;

  @NonNull
  public final LinearLayout optionRowV;

  @NonNull
  public final LinearLayout optionRowW;

  @NonNull
  public final LinearLayout optionRowX;

  @NonNull
  public final LinearLayout optionRowY;

  @NonNull
  public final LinearLayout optionRowZ;

  /**
   * Row names switch here to a two-letter U suffix, AU through ZU; this is still the same run of
   * rows, not a separate group.
   */
  @NonNull
  public final LinearLayout optionRowAU;

  @NonNull
  public final LinearLayout optionRowBU;

  @NonNull
  public final LinearLayout optionRowCU;

  @NonNull
  public final LinearLayout optionRowDU;

  @NonNull
  public final LinearLayout optionRowEU;

  @NonNull
  public final LinearLayout optionRowFU;

  @NonNull
  public final LinearLayout optionRowGU;

  @NonNull
  public final LinearLayout optionRowHU;

  @NonNull
  public final LinearLayout optionRowIU;

  @NonNull
  public final LinearLayout optionRowJU;

  @NonNull
  public final LinearLayout optionRowKU;

  @NonNull
  public final LinearLayout optionRowLU;

  @NonNull
  public final LinearLayout optionRowMU;

  @NonNull
  public final LinearLayout optionRowNU;

  @NonNull
  public final LinearLayout optionRowOU;

  @NonNull
  public final LinearLayout optionRowPU;

  @NonNull
  public final LinearLayout optionRowQU;

  @NonNull
  public final LinearLayout optionRowRU;

  @NonNull
  public final LinearLayout optionRowSU;

  @NonNull
  public final LinearLayout optionRowTU;

  @NonNull
  public final LinearLayout optionRowUU;

  @NonNull
  public final LinearLayout optionRowVU;

  @NonNull
  public final LinearLayout optionRowWU;

  @NonNull
  public final LinearLayout optionRowXU;

  @NonNull
  public final LinearLayout optionRowYU;

  @NonNull
  public final LinearLayout optionRowZU;

  /**
   * The rows end with a 0-suffix series, A0 to I0; optionRowI0 is the last LinearLayout field.
   */
  @NonNull
  public final LinearLayout optionRowA0;

  @NonNull
  public final LinearLayout optionRowB0;

  @NonNull
  public final LinearLayout optionRowC0;

  @NonNull
  public final LinearLayout optionRowD0;

  @NonNull
  public final LinearLayout optionRowE0;

  @NonNull
  public final LinearLayout optionRowF0;

  @NonNull
  public final LinearLayout optionRowG0;

  @NonNull
  public final LinearLayout optionRowH0;

  @NonNull
  public final LinearLayout optionRowI0;

  /**
   * Labels start here and carry on the 0-suffix letters from J0; they are typed as
   * com.selnolia.widgets.TextView, so a subclass must cast each inflated label to that class.
   */
  @NonNull
  public final TextView optionLabelJ0;

  @NonNull
  public final TextView optionLabelK0;

  @NonNull
  public final TextView optionLabelL0;

  @NonNull
  public final TextView optionLabelM0;

  @NonNull
  public final TextView optionLabelN0;

  @NonNull
  public final TextView optionLabelO0;

  @NonNull
  public final TextView optionLabelP0;

  @NonNull
  public final TextView optionLabelQ0;

  @NonNull
  public final TextView optionLabelR0;

  @NonNull
  public final TextView optionLabelS0;

  @NonNull
  public final TextView optionLabelT0;

  @NonNull
  public final TextView optionLabelU0;

  @NonNull
  public final TextView optionLabelV0;

  @NonNull
  public final TextView optionLabelW0;

  @NonNull
  public final TextView optionLabelX0;

  @NonNull
  public final TextView optionLabelY0;

  @NonNull
  public final TextView optionLabelZ0;

  /**
   * Label names double their letters from here, AA0 through ZZ0.
   */
  @NonNull
  public final TextView optionLabelAA0;

  @NonNull
  public final TextView optionLabelBB0;

  @NonNull
  public final TextView optionLabelCC0;

  @NonNull
  public final TextView optionLabelDD0;

  @NonNull
  public final TextView optionLabelEE0;

  @NonNull
  public final TextView optionLabelFF0;

  @NonNull
  public final TextView optionLabelGG0;

  @NonNull
  public final TextView optionLabelHH0;

  @NonNull
  public final TextView optionLabelII0;

  @NonNull
  public final TextView optionLabelJJ0;

  @NonNull
  public final TextView optionLabelKK0;

  @NonNull
  public final TextView optionLabelLL0;

  @NonNull
  public final TextView optionLabelMM0;

  @NonNull
  public final TextView optionLabelNN0;

  @NonNull
  public final TextView optionLabelOO0;

  @NonNull
  public final TextView optionLabelPP0;

  @NonNull
  public final TextView optionLabelQQ0;

  @NonNull
  public final TextView optionLabelRR0;

  @NonNull
  public final TextView optionLabelSS0;

  @NonNull
  public final TextView optionLabelTT0;

  @NonNull
  public final TextView optionLabelUU0;

  @NonNull
  public final TextView optionLabelVV0;

  @NonNull
  public final TextView optionLabelWW0;

  @NonNull
  public final TextView optionLabelXX0;

  @NonNull
  public final TextView optionLabelYY0;

  @NonNull
  public final TextView optionLabelZZ0;

  /**
   * optionLabelA1 is the last of the 44 labels and sits just before the dividers in the parameter
   * list.
   */
  @NonNull
  public final TextView optionLabelA1;

  /**
   * Dividers are typed only as View, so any view class fits these parameters without a narrowing
   * cast; their names run from B1 to Z1.
   */
  @NonNull
  public final View optionDividerB1;

  @NonNull
  public final View optionDividerC1;

  @NonNull
  public final View optionDividerD1;

  @NonNull
  public final View optionDividerE1;

  @NonNull
  public final View optionDividerF1;

  @NonNull
  public final View optionDividerG1;

  @NonNull
  public final View optionDividerH1;

  @NonNull
  public final View optionDividerI1;

  @NonNull
  public final View optionDividerJ1;

  @NonNull
  public final View optionDividerK1;

  @NonNull
  public final View optionDividerL1;

  @NonNull
  public final View optionDividerM1;

  @NonNull
  public final View optionDividerN1;

  @NonNull
  public final View optionDividerO1;

  @NonNull
  public final View optionDividerP1;

  @NonNull
  public final View optionDividerQ1;

  @NonNull
  public final View optionDividerR1;

  @NonNull
  public final View optionDividerS1;

  @NonNull
  public final View optionDividerT1;

  @NonNull
  public final View optionDividerU1;

  @NonNull
  public final View optionDividerV1;

  @NonNull
  public final View optionDividerW1;

  @NonNull
  public final View optionDividerX1;

  @NonNull
  public final View optionDividerY1;

  @NonNull
  public final View optionDividerZ1;

  /**
   * Divider names double their letters from AA1 and stop at SS1, for 44 dividers in all.
   */
  @NonNull
  public final View optionDividerAA1;

  @NonNull
  public final View optionDividerBB1;

  @NonNull
  public final View optionDividerCC1;

  @NonNull
  public final View optionDividerDD1;

  @NonNull
  public final View optionDividerEE1;

  @NonNull
  public final View optionDividerFF1;

  @NonNull
  public final View optionDividerGG1;

  @NonNull
  public final View optionDividerHH1;

  @NonNull
  public final View optionDividerII1;

  @NonNull
  public final View optionDividerJJ1;

  @NonNull
  public final View optionDividerKK1;

  @NonNull
  public final View optionDividerLL1;

  @NonNull
  public final View optionDividerMM1;

  @NonNull
  public final View optionDividerNN1;

  @NonNull
  public final View optionDividerOO1;

  @NonNull
  public final View optionDividerPP1;

  @NonNull
  public final View optionDividerQQ1;

  @NonNull
  public final View optionDividerRR1;

  @NonNull
  public final View optionDividerSS1;

  /**
   * The rows share one type, the labels another and the dividers a third. Swapping two arguments
   * of the same type therefore compiles without error and attaches a field to the wrong view. A
   * caller must keep each argument at the position of the field it is meant for.
   */
  protected PrintSizeGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout optionRowQ, LinearLayout optionRowR, LinearLayout optionRowS,
      LinearLayout optionRowT, LinearLayout optionRowU, LinearLayout optionRowV,
      LinearLayout optionRowW, LinearLayout optionRowX, LinearLayout optionRowY,
      LinearLayout optionRowZ, LinearLayout optionRowAU, LinearLayout optionRowBU,
      LinearLayout optionRowCU, LinearLayout optionRowDU, LinearLayout optionRowEU,
      LinearLayout optionRowFU, LinearLayout optionRowGU, LinearLayout optionRowHU,
      LinearLayout optionRowIU, LinearLayout optionRowJU, LinearLayout optionRowKU,
      LinearLayout optionRowLU, LinearLayout optionRowMU, LinearLayout optionRowNU,
      LinearLayout optionRowOU, LinearLayout optionRowPU, LinearLayout optionRowQU,
      LinearLayout optionRowRU, LinearLayout optionRowSU, LinearLayout optionRowTU,
      LinearLayout optionRowUU, LinearLayout optionRowVU, LinearLayout optionRowWU,
      LinearLayout optionRowXU, LinearLayout optionRowYU, LinearLayout optionRowZU,
      LinearLayout optionRowA0, LinearLayout optionRowB0, LinearLayout optionRowC0,
      LinearLayout optionRowD0, LinearLayout optionRowE0, LinearLayout optionRowF0,
      LinearLayout optionRowG0, LinearLayout optionRowH0, LinearLayout optionRowI0,
      TextView optionLabelJ0, TextView optionLabelK0, TextView optionLabelL0,
      TextView optionLabelM0, TextView optionLabelN0, TextView optionLabelO0,
      TextView optionLabelP0, TextView optionLabelQ0, TextView optionLabelR0,
      TextView optionLabelS0, TextView optionLabelT0, TextView optionLabelU0,
      TextView optionLabelV0, TextView optionLabelW0, TextView optionLabelX0,
      TextView optionLabelY0, TextView optionLabelZ0, TextView optionLabelAA0,
      TextView optionLabelBB0, TextView optionLabelCC0, TextView optionLabelDD0,
      TextView optionLabelEE0, TextView optionLabelFF0, TextView optionLabelGG0,
      TextView optionLabelHH0, TextView optionLabelII0, TextView optionLabelJJ0,
      TextView optionLabelKK0, TextView optionLabelLL0, TextView optionLabelMM0,
      TextView optionLabelNN0, TextView optionLabelOO0, TextView optionLabelPP0,
      TextView optionLabelQQ0, TextView optionLabelRR0, TextView optionLabelSS0,
      TextView optionLabelTT0, TextView optionLabelUU0, TextView optionLabelVV0,
      TextView optionLabelWW0, TextView optionLabelXX0, TextView optionLabelYY0,
      TextView optionLabelZZ0, TextView optionLabelA1, View optionDividerB1,
      View optionDividerC1, View optionDividerD1, View optionDividerE1, View optionDividerF1,
      View optionDividerG1, View optionDividerH1, View optionDividerI1, View optionDividerJ1,
      View optionDividerK1, View optionDividerL1, View optionDividerM1, View optionDividerN1,
      View optionDividerO1, View optionDividerP1, View optionDividerQ1, View optionDividerR1,
      View optionDividerS1, View optionDividerT1, View optionDividerU1, View optionDividerV1,
      View optionDividerW1, View optionDividerX1, View optionDividerY1, View optionDividerZ1,
      View optionDividerAA1, View optionDividerBB1, View optionDividerCC1, View optionDividerDD1,
      View optionDividerEE1, View optionDividerFF1, View optionDividerGG1, View optionDividerHH1,
      View optionDividerII1, View optionDividerJJ1, View optionDividerKK1, View optionDividerLL1,
      View optionDividerMM1, View optionDividerNN1, View optionDividerOO1, View optionDividerPP1,
      View optionDividerQQ1, View optionDividerRR1, View optionDividerSS1) {
    // Java requires this call first, so none of the fields below is set while ViewDataBinding's
    // own constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the reference as given; the @NonNull annotations are not checked
    // here, so a null argument is kept unchanged.
    this.optionRowQ = optionRowQ;
    this.optionRowR = optionRowR;
    this.optionRowS = optionRowS;
    this.optionRowT = optionRowT;
    this.optionRowU = optionRowU;
    this.optionRowV = optionRowV;
    this.optionRowW = optionRowW;
    this.optionRowX = optionRowX;
    this.optionRowY = optionRowY;
    this.optionRowZ = optionRowZ;
    this.optionRowAU = optionRowAU;
    this.optionRowBU = optionRowBU;
    this.optionRowCU = optionRowCU;
    this.optionRowDU = optionRowDU;
    this.optionRowEU = optionRowEU;
    this.optionRowFU = optionRowFU;
    this.optionRowGU = optionRowGU;
    this.optionRowHU = optionRowHU;
    this.optionRowIU = optionRowIU;
    this.optionRowJU = optionRowJU;
    this.optionRowKU = optionRowKU;
    this.optionRowLU = optionRowLU;
    this.optionRowMU = optionRowMU;
    this.optionRowNU = optionRowNU;
    this.optionRowOU = optionRowOU;
    this.optionRowPU = optionRowPU;
    this.optionRowQU = optionRowQU;
    this.optionRowRU = optionRowRU;
    this.optionRowSU = optionRowSU;
    this.optionRowTU = optionRowTU;
    this.optionRowUU = optionRowUU;
    this.optionRowVU = optionRowVU;
    this.optionRowWU = optionRowWU;
    this.optionRowXU = optionRowXU;
    this.optionRowYU = optionRowYU;
    this.optionRowZU = optionRowZU;
    this.optionRowA0 = optionRowA0;
    this.optionRowB0 = optionRowB0;
    this.optionRowC0 = optionRowC0;
    this.optionRowD0 = optionRowD0;
    this.optionRowE0 = optionRowE0;
    this.optionRowF0 = optionRowF0;
    this.optionRowG0 = optionRowG0;
    this.optionRowH0 = optionRowH0;
    this.optionRowI0 = optionRowI0;
    // Label assignments follow the declaration order, from optionLabelJ0 through optionLabelA1.
    this.optionLabelJ0 = optionLabelJ0;
    this.optionLabelK0 = optionLabelK0;
    this.optionLabelL0 = optionLabelL0;
    this.optionLabelM0 = optionLabelM0;
    this.optionLabelN0 = optionLabelN0;
    this.optionLabelO0 = optionLabelO0;
    this.optionLabelP0 = optionLabelP0;
    this.optionLabelQ0 = optionLabelQ0;
    this.optionLabelR0 = optionLabelR0;
    this.optionLabelS0 = optionLabelS0;
    this.optionLabelT0 = optionLabelT0;
    this.optionLabelU0 = optionLabelU0;
    this.optionLabelV0 = optionLabelV0;
    this.optionLabelW0 = optionLabelW0;
    this.optionLabelX0 = optionLabelX0;
    this.optionLabelY0 = optionLabelY0;
    this.optionLabelZ0 = optionLabelZ0;
    this.optionLabelAA0 = optionLabelAA0;
    this.optionLabelBB0 = optionLabelBB0;
    this.optionLabelCC0 = optionLabelCC0;
    this.optionLabelDD0 = optionLabelDD0;
    this.optionLabelEE0 = optionLabelEE0;
    this.optionLabelFF0 = optionLabelFF0;
    this.optionLabelGG0 = optionLabelGG0;
    this.optionLabelHH0 = optionLabelHH0;
    this.optionLabelII0 = optionLabelII0;
    this.optionLabelJJ0 = optionLabelJJ0;
    this.optionLabelKK0 = optionLabelKK0;
    this.optionLabelLL0 = optionLabelLL0;
    this.optionLabelMM0 = optionLabelMM0;
    this.optionLabelNN0 = optionLabelNN0;
    this.optionLabelOO0 = optionLabelOO0;
    this.optionLabelPP0 = optionLabelPP0;
    this.optionLabelQQ0 = optionLabelQQ0;
    this.optionLabelRR0 = optionLabelRR0;
    this.optionLabelSS0 = optionLabelSS0;
    this.optionLabelTT0 = optionLabelTT0;
    this.optionLabelUU0 = optionLabelUU0;
    this.optionLabelVV0 = optionLabelVV0;
    this.optionLabelWW0 = optionLabelWW0;
    this.optionLabelXX0 = optionLabelXX0;
    this.optionLabelYY0 = optionLabelYY0;
    this.optionLabelZZ0 = optionLabelZZ0;
    this.optionLabelA1 = optionLabelA1;
    // Divider assignments follow, from optionDividerB1 through optionDividerSS1.
    this.optionDividerB1 = optionDividerB1;
    this.optionDividerC1 = optionDividerC1;
    this.optionDividerD1 = optionDividerD1;
    this.optionDividerE1 = optionDividerE1;
    this.optionDividerF1 = optionDividerF1;
    this.optionDividerG1 = optionDividerG1;
    this.optionDividerH1 = optionDividerH1;
    this.optionDividerI1 = optionDividerI1;
    this.optionDividerJ1 = optionDividerJ1;
    this.optionDividerK1 = optionDividerK1;
    this.optionDividerL1 = optionDividerL1;
    this.optionDividerM1 = optionDividerM1;
    this.optionDividerN1 = optionDividerN1;
    this.optionDividerO1 = optionDividerO1;
    this.optionDividerP1 = optionDividerP1;
    this.optionDividerQ1 = optionDividerQ1;
    this.optionDividerR1 = optionDividerR1;
    this.optionDividerS1 = optionDividerS1;
    this.optionDividerT1 = optionDividerT1;
    this.optionDividerU1 = optionDividerU1;
    this.optionDividerV1 = optionDividerV1;
    this.optionDividerW1 = optionDividerW1;
    this.optionDividerX1 = optionDividerX1;
    this.optionDividerY1 = optionDividerY1;
    this.optionDividerZ1 = optionDividerZ1;
    this.optionDividerAA1 = optionDividerAA1;
    this.optionDividerBB1 = optionDividerBB1;
    this.optionDividerCC1 = optionDividerCC1;
    this.optionDividerDD1 = optionDividerDD1;
    this.optionDividerEE1 = optionDividerEE1;
    this.optionDividerFF1 = optionDividerFF1;
    this.optionDividerGG1 = optionDividerGG1;
    this.optionDividerHH1 = optionDividerHH1;
    this.optionDividerII1 = optionDividerII1;
    this.optionDividerJJ1 = optionDividerJJ1;
    this.optionDividerKK1 = optionDividerKK1;
    this.optionDividerLL1 = optionDividerLL1;
    this.optionDividerMM1 = optionDividerMM1;
    this.optionDividerNN1 = optionDividerNN1;
    this.optionDividerOO1 = optionDividerOO1;
    this.optionDividerPP1 = optionDividerPP1;
    this.optionDividerQQ1 = optionDividerQQ1;
    this.optionDividerRR1 = optionDividerRR1;
    // After this line every final field has been assigned exactly once, which Java requires of a
    // constructor that declares final fields.
    this.optionDividerSS1 = optionDividerSS1;
  }
}
