/*
 * Supplies EndlessScrollListener with the loading and last-page state, and starts the next page
 * whenever loadMore is called.
 */
package com.alrelio.threesixty.common.pagination;

public interface PagingCallback {

    void loadMore();

    boolean isLoading();

    boolean isLastPage();
}
