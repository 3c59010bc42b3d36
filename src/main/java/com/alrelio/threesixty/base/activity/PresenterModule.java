/*
 * Holds the MvpView given at construction, so the presenter factories can supply both that view
 * and the module itself.
 */
package com.alrelio.threesixty.base.activity;

import com.alrelio.threesixty.base.presenter.MvpView;

public class PresenterModule {
    private final MvpView view;

    public PresenterModule(MvpView view) {
        this.view = view;
    }

    public MvpView getView() {
        return view;
    }

    PresenterModule self() {
        return this;
    }
}
