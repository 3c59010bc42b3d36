package com.alrelio.threesixty.common.dialog;

import android.view.View;

/**
 * Click listener OneDialog sets on both of its buttons; the clicked View tells them apart.
 */
public interface DialogListener extends View.OnClickListener {
}
