/*
 * Loads the next page from RecyclerView scroll events. After each scroll it reads visible and
 * loaded counts from the LinearLayoutManager, then calls PagingCallback.loadMore when the last
 * item is in view, no load is running and pages remain.
 */
package com.alrelio.threesixty.common.pagination;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class EndlessScrollListener extends RecyclerView.OnScrollListener{

   private PagingCallback callback;

    LinearLayoutManager layoutManager;
    public EndlessScrollListener(LinearLayoutManager llm , PagingCallback callback) {
        this.callback = callback;
        this.layoutManager = llm;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // getChildCount counts attached views, which can include partly visible ones.
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();


            if (!callback.isLoading() && !callback.isLastPage()) {
                // Example: 5 views from position 25 with 30 items gives 30 ≥ 30 and loads. Fewer
                // than 30 items in total never load, and a first position of -1, meaning nothing
                // is visible, is ignored.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0 && totalItemCount >= 30 && !callback.isLastPage()) {
                    callback.loadMore();
                }
            }

    }
}
