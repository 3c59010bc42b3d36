/*
 * Connects the initiate diagnosis layout to its activity. Construction finds each required view by
 * id, casts it to the declared type and writes it into the activity's package-private fields. The
 * four tabs and the initiate button also get a click listener that forwards to the matching
 * handler on the activity. The binding keeps its own references to the target and to the five
 * clickable views.
 */
package com.alrelio.threesixty.initiateDiagnosis;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

public class InitiateDiagnosisActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InitiateDiagnosisActivity target;

  private View tvPromptView;

  private View tvSilentView;

  private View tvFullView;

  private View tvCustomView;

  private View btnInitiateDiagnosisView;

  public InitiateDiagnosisActivity_ViewBinding(InitiateDiagnosisActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base binding runs first so the inherited activity views are bound before this screen's
   * fields.
   */
  public InitiateDiagnosisActivity_ViewBinding(final InitiateDiagnosisActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view or one of another type fails immediately; the quoted text names the field in
    // that failure message.
    target.rvDiagnosisGroup = Utils.findRequiredViewAsType(source, R.id.rvDiagnosisGroup, "field 'rvDiagnosisGroup'", RecyclerView.class);
    target.rlDiagnosisGroup = Utils.findRequiredViewAsType(source, R.id.rlDiagnosisGroup, "field 'rlDiagnosisGroup'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPrompt, "field 'tvPrompt' and method 'clickedPromptDiagnosis'");
    target.tvPrompt = Utils.castView(view, R.id.tvPrompt, "field 'tvPrompt'", TextView.class);
    tvPromptView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickedPromptDiagnosis();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSilent, "field 'tvSilent' and method 'clickedSilentDiagnosis'");
    target.tvSilent = Utils.castView(view, R.id.tvSilent, "field 'tvSilent'", TextView.class);
    tvSilentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickedSilentDiagnosis();
      }
    });
    // This binds the full mode tab, whose click hides the issue grid and updates the button.
    view = Utils.findRequiredView(source, R.id.tvFull, "field 'tvFull' and method 'clickedFullDiagnosis'");
    target.tvFull = Utils.castView(view, R.id.tvFull, "field 'tvFull'", TextView.class);
    tvFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickedFullDiagnosis();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCustom, "field 'tvCustom' and method 'clickedCustomDiagnosis'");
    target.tvCustom = Utils.castView(view, R.id.tvCustom, "field 'tvCustom'", TextView.class);
    tvCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickedCustomDiagnosis();
      }
    });
    // The initiate button both fills a field and forwards clicks to onClickedInitiateDiagnosis,
    // which opens the channel sheet.
    view = Utils.findRequiredView(source, R.id.btnInitiateDiagnosis, "field 'btnInitiateDiagnosis' and method 'onClickedInitiateDiagnosis'");
    target.btnInitiateDiagnosis = Utils.castView(view, R.id.btnInitiateDiagnosis, "field 'btnInitiateDiagnosis'", Button.class);
    btnInitiateDiagnosisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickedInitiateDiagnosis();
      }
    });
  }
}
