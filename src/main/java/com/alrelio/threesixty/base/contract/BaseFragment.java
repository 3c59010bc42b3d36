/*
 * Base class for the app's fragments. It plugs each subclass into a per-activity Dagger component
 * and offers shared helpers for the loading dialog, toasts, bottom-sheet messages, toolbar setup
 * and the soft keyboard. The host activity must implement ContractHost, or onAttach throws; it may
 * also implement FragmentListener and AttachListener. In onCreateView the subclass first inflates
 * its view, then initComponent builds a component from the host's ActivityComponent plus a
 * PresenterModule around getMvpView() and hands it to inject(), and only then are the Butter Knife
 * views bound. Every resume shows the offline message, and onDestroy hands the fragment to
 * RxBus.unsubscribeAll.
 */
package com.alrelio.threesixty.base.contract;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityComponentImpl;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.ActivityComponent;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.activity.PresenterModule;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.util.AppUtils;
import com.alrelio.threesixty.util.RxBus;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment
{
    /**
     * Set to the attaching Context in onAttach; the toast, bottom-sheet and keyboard helpers read
     * it.
     */
    protected Context context;
    protected Activity activity;

    /**
     * Null until inject() runs during onCreateView; showLoading uses it without a null check,
     * while hideLoadingDialog checks first.
     */
    @Inject
    public Dialog progressDialog;

    @Inject
    public BottomSheetLayout bottomSheet;

    @Inject
    public PrefsFileStore dataManager;

    private FragmentListener listener;

    private AttachListener attachListener;

    /**
     * The host activity, cast in onAttach; onCreateView reads its ActivityComponent to build this
     * fragment's injector.
     */
    private ContractHost contract;

    public interface ContractHost {
        ActivityComponent getActivityComponent();
    }

    protected abstract void inject(ActivityInjector activityInjector);

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract MvpView getMvpView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is created before injection, so createView must not rely on injected fields.
        View view = createView(inflater, container, savedInstanceState);
        if (contract != null) {
            initComponent(contract.getActivityComponent());
        }
        ButterKnife.bind(this, view);
        return view;
    }

    protected void initComponent(ActivityComponent activityComponent) {
        // A fresh component is built on every onCreateView, and getMvpView() is called at this
        // point, so it must already return the view the presenter should drive.
        inject(ActivityComponentImpl.builder()
                .activityComponent(activityComponent)
                .presenterModule(new PresenterModule(getMvpView()))
                .build());
    }

    /**
     * progressDialog must already be injected, and its layout must contain tvLoadingText. A null
     * or empty title hides the text. The dialog is shown only when getActivity() is non-null and not
     * finishing. Exceptions from show() are printed and swallowed.
     */
    protected void showLoading(String title, boolean canCancel) {

        if(canCancel) progressDialog.setCancelable(true);
        else progressDialog.setCancelable(false);
        TextView tvLoadingText = progressDialog.findViewById(R.id.tvLoadingText);
        if (title != null && title.isEmpty() == false) {
            tvLoadingText.setVisibility(View.VISIBLE);
            tvLoadingText.setText(title);
        }
        else tvLoadingText.setVisibility(View.GONE);

        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                progressDialog.show();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dismisses only while the dialog is showing and getActivity() is non-null and not finishing.
     */
    protected void hideLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                progressDialog.dismiss();
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        if(context instanceof FragmentListener) {
            // FragmentListener declares no methods, so this reference only records that the host
            // implements it.
            listener = (FragmentListener) context;
        }
        if(context instanceof AttachListener) {
            attachListener = (AttachListener)context;
            // The host is notified before the ContractHost check below runs.
            attachListener.onFragmentAttached(this);
        }
        if(context instanceof ContractHost) {
            contract = (ContractHost)context;
        } else {
            throw new RuntimeException("Implement BaseFragmentContract to use BaseFragment");
        }
    }

    public interface AttachListener {
        void onFragmentAttached(BaseFragment fragment);
    }

    public interface FragmentListener {
    }

    /**
     * The toast appears only when both isAdded() and isVisible() return true.
     */
    protected void showToast(CharSequence message, int duration, boolean error)
    {
        // isVisible() is false while the fragment is hidden or its view is not attached, so
        // messages raised in that state are dropped.
        if (isAdded() && isVisible())
            AppUtils.showToast(context, message, duration, error);

    }

    protected void showDialog(CharSequence message, boolean normalLayout, String actionText, Runnable action)
    {
        AppUtils.showBottomSheetMessage(bottomSheet, context, message, normalLayout, actionText, action);
    }

    protected void setupToolbar(String title, int textColorResId, int bgColorResId, int iconResId)
    {
        // The cast throws ClassCastException when the host activity is not a BaseActivity.
        AppUtils.setupToolbar((BaseActivity) getActivity(), title, textColorResId, bgColorResId, iconResId);
    }

    @SuppressLint("MissingPermission")
    private void showOfflineMessage() {

        // Skipped while the fragment is detached and getActivity() returns null.
        if (getActivity()!= null) {
            AppUtils.showOfflineMessage(bottomSheet,getActivity());
        }
    }

    /**
     * getActivity() is dereferenced without a null check, so call this only while attached. Nothing happens
     * when no view has focus.
     */
    protected void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    protected void showKeyboard(final View view) {
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The view takes focus before showSoftInput, because the input method only opens for
            // the focused view; a null inputMethodManager leaves the focus change in place but
            // shows no keyboard.
            view.requestFocus();
            if (inputMethodManager != null)
                inputMethodManager.showSoftInput(view, 0);
        }
    }

    /**
     * showOfflineMessage runs after super.onResume().
     */
    @Override
    public void onResume() {
        super.onResume();

        showOfflineMessage();

    }

    /**
     * Defaults to false; subclasses can override it to report otherwise.
     */
    public boolean isRetainable() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.unsubscribeAll(this);
    }

}
