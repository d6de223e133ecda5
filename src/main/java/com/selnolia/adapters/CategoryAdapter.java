/*
 * Renders one level of a category tree as rows with a checkbox, a label and an expand arrow, and
 * nests a new CategoryAdapter one depth deeper inside each row that has children. Every nested
 * adapter shares the same WalmartFilterDialog object, so only one category id and its name are the
 * active filter across the whole tree. Tapping a row flips the category's selected flag, and bind
 * reads that flag to show or hide the nested list. Tapping the checkbox writes or clears the
 * shared filter fields and refreshes the dialog's adapter so the checkmarks are redrawn.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.databinding.TableRecyclerBinding;
import com.selnolia.dialogs.WalmartFilterDialog;
import com.selnolia.models.CategoryResponse.Category;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;

  private List<Category> items;
  /**
   * Nesting level of this list: 1, 2 and 3 get their own text styles, and any other value falls to
   * the smallest style; each child adapter gets depth + 1.
   */
  private int depth;
  /**
   * Shared mutable filter state, passed unchanged to every child adapter, so a checkbox at any
   * level replaces a selection made at another level.
   */
  private WalmartFilterDialog filterState;

  public CategoryAdapter(Context context, List<Category> items, int depth, WalmartFilterDialog filterState) {
    this.context = context;
    this.items = items;
    this.depth = depth;
    this.filterState = filterState;
  }

  public void addItems(List<Category> categories) {
    // Appends to the list given to the constructor, so that list must be mutable and the caller's
    // list grows too.
    this.items.addAll(categories);

    notifyDataSetChanged();
  }

  /**
   * Gives the name stored when a category was checked, or null when nothing is selected.
   */
  public String getSelectedName() {
    return filterState.subcategoryFilter;
  }

  public String getSelectedId() {
    return filterState.categoryFilter;
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return (items != null) ? items.size() : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof CategoryViewHolder) {
      ((CategoryViewHolder) holder).bind(position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Not attached to the parent here; RecyclerView attaches the row itself.
    TableRecyclerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_walmart_categories, parent, false);
    return new CategoryViewHolder(binding);
  }

  private class CategoryViewHolder extends RecyclerView.ViewHolder {
    private TableRecyclerBinding binding;

    private CategoryViewHolder(@NonNull TableRecyclerBinding binding) {
      super(binding.getRoot());

      this.binding = binding;

      // Expand or collapse the children of this row
      this.binding.tableRow.setOnClickListener(view -> {
        // The expanded flag lives on the model, so it survives view recycling; the full refresh
        // then rebinds every row to show or hide its child list.
        items.get(getAdapterPosition()).setSelected(!items.get(getAdapterPosition()).isSelected());

        notifyDataSetChanged();
      });

      // Toggle this category as the active filter
      this.binding.imageFirst.setOnClickListener(view -> {
        // A null filter never equals an id, so the first tap selects the row. Tapping the
        // already-selected row clears both fields: with categoryFilter "12", a tap on id "12" sets
        // both to null.
        if(!items.get(getAdapterPosition()).getId().equals(filterState.categoryFilter)){
          filterState.categoryFilter = items.get(getAdapterPosition()).getId();
          filterState.subcategoryFilter = items.get(getAdapterPosition()).getName();
        }else{
          filterState.categoryFilter = null;
          filterState.subcategoryFilter = null;
        }

        // Refreshes the adapter held by the filter dialog rather than this one, so the checkmarks
        // redraw.
        filterState.adapter.notifyDataSetChanged();
      });
    }

    private void bind(int position) {
      Category category = items.get(position);

      binding.textView.setText(category.getName());

      // Filled checkbox only for the row whose id matches the shared filter.
      binding.imageFirst.setImageResource(!category.getId().equals(filterState.categoryFilter) ? R.drawable.ic_check_box_outline_blank_black_24dp : R.drawable.ic_check_box_black_24dp);

      if (category.getChildren() != null && category.getChildren().size() > 0) {
        // A fresh child adapter is built on every bind, so child lists keep no state of their own
        // beyond the model flags and the shared filter.
        CategoryAdapter categoryAdapter = new CategoryAdapter(context, category.getChildren(), depth + 1, filterState);
        binding.recyclerView.setAdapter(categoryAdapter);

        binding.imageSecond.setVisibility(View.VISIBLE);
      } else {
        // INVISIBLE keeps the arrow's space, so labels of leaf and parent rows stay aligned.
        binding.imageSecond.setVisibility(View.INVISIBLE);
      }

      if (items.get(getAdapterPosition()).isSelected()) {
        binding.recyclerView.setVisibility(View.VISIBLE);

        binding.imageSecond.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);

        // Asks the parent to bring the expanded row into focus, so its opened children scroll into
        // view.
        binding.tableRow.getParent().requestChildFocus(binding.tableRow, binding.tableRow);
      } else {
        binding.recyclerView.setVisibility(View.GONE);

        binding.imageSecond.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
      }

      // Deeper levels get smaller and lighter text
      switch (depth) {
        case 1:
          binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
          binding.textView.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_bold));
          break;
        case 2:
          binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
          binding.textView.setTypeface(ResourcesCompat.getFont(context, R.font.roboto));
          break;
        case 3:
          binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
          binding.textView.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_light));
          break;
        // Depth 4 and deeper, and any depth below 1, use this smallest, thinnest style.
        default:
          binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
          binding.textView.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_thin));
          break;
      }
    }
  }
}
