package com.alrelio.threesixty.base.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.contract.BaseFragment;

/**
 * Remembers the most recently attached BaseFragment as attachedFragment.
 */
public abstract class MvpActivity extends BaseActivity implements BaseFragment.AttachListener, BaseFragment.FragmentListener {

    private BaseFragment attachedFragment;
    protected boolean exitToRightAnimation = false;

    protected abstract int getContainerId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * When getSupportFragmentManager().getBackStackEntryCount() returns 1, finishes the activity
     * and picks the exit animation from exitToRightAnimation. Otherwise it defers to the default
     * back handling.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
            if(exitToRightAnimation){
                overridePendingTransition(R.anim.stay, R.anim.exit_to_right);
            }else {
                overridePendingTransition(R.anim.stay, R.anim.slide_down_bottom);
            }
        } else {
            if(attachedFragment != null && !attachedFragment.isRetainable()) {
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onFragmentAttached(BaseFragment fragment) {
        attachedFragment = fragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home with a count of 1 closes the activity through onBackPressed. With any other
                // count, getSupportFragmentManager().popBackStack() is used instead. Home always
                // reports the event as handled.
                int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
                if(backStackEntryCount == 1){
                    onBackPressed();
                }else {
                    getSupportFragmentManager().popBackStack();
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

}
