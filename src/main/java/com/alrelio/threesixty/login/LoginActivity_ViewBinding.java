/*
 * Binds LoginActivity's views and handlers. It looks up the username field, password row, password
 * field, submit button and error text in the source view, stores them in the activity's fields,
 * and wires text changes and clicks to the activity's methods. All of this happens in the
 * constructor, after the base class has bound BaseActivity's own views, so the activity's fields
 * are usable only once it returns.
 */
package com.alrelio.threesixty.login;

import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View usernameView;

  private TextWatcher usernameTextWatcher;

  private View passwordView;

  private TextWatcher passwordTextWatcher;

  private View submitView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.etUsername, "field 'etUsername' and method 'onUsernameTextChanged'");
    target.etUsername = Utils.castView(view, R.id.etUsername, "field 'etUsername'", AppCompatAutoCompleteTextView.class);
    usernameView = view;
    // Only afterTextChanged forwards, so the handler sees the finished Editable after each edit,
    // including text set in code.
    usernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onUsernameTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(usernameTextWatcher);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.etPassword, "field 'etPassword' and method 'onPasswordTextChanged'");
    target.etPassword = Utils.castView(view, R.id.etPassword, "field 'etPassword'", EditText.class);
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onPasswordTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // A debouncing listener filters rapid repeated clicks, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit();
      }
    });
    target.tvLoginError = Utils.findRequiredViewAsType(source, R.id.tvLoginError, "field 'tvLoginError'", TextView.class);
  }
}
