// Stand-in for otaliastudios Autocomplete (not served), with only the members this app calls.
package com.otaliastudios.autocomplete;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewPresenter<T> extends AutocompletePresenter<T> {
    private RecyclerView recycler;

    public RecyclerViewPresenter(Context context) {
        super(context);
    }

    @Override
    protected View getView() {
        if (recycler == null) {
            recycler = new RecyclerView(getContext());
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler.setAdapter(instantiateAdapter());
        }
        return recycler;
    }

    protected abstract RecyclerView.Adapter instantiateAdapter();

    protected void dispatchClick(T item) {
        if (clicks != null) {
            clicks.click(item);
        }
    }
}
