/*
 * Holds references to the views of a search form: the app's own EditText for input, icons, top and
 * bottom bars, a RecyclerView inside a list container, and the app's MaterialSpinner inside its
 * own container, with a label and a hint. The protected constructor sets up ViewDataBinding and
 * then assigns each final field once, in the order of its parameters.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.selnolia.widgets.spinner.MaterialSpinner;

public abstract class SearchFormBinding extends ViewDataBinding {
  /**
   * searchInput and the text fields label and hintView use the app's own widget classes, not the
   * android.widget ones, so their extra methods are available directly.
   */
  public final EditText searchInput;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final LinearLayout topBar;

  public final LinearLayout bottomBar;

  public final RelativeLayout listContainer;

  public final RecyclerView recyclerView;

  /**
   * The spinner is the app's MaterialSpinner; spinnerContainer wraps it, so hiding the container
   * also hides the spinner.
   */
  public final MaterialSpinner spinner;

  public final TextView label;

  public final RelativeLayout spinnerContainer;

  public final TextView hintView;

  protected SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ImageView leftIcon, ImageView rightIcon, LinearLayout topBar,
      LinearLayout bottomBar, RelativeLayout listContainer, RecyclerView recyclerView,
      MaterialSpinner spinner, TextView label, RelativeLayout spinnerContainer,
      TextView hintView) {
    // Runs before the assignments, as Java requires; a null argument leaves its final field null
    // permanently.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.label = label;
    this.spinnerContainer = spinnerContainer;
    this.hintView = hintView;
  }
}
