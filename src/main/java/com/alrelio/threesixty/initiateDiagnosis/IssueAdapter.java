/*
 * Shows the diagnosis groups as selectable chips and tracks which are selected. Selection is kept
 * as a set of issue strings, not positions, so bindHolder looks up each chip's text to set its
 * selected state. A click on a chip's container toggles that string in the set, tells the
 * listener, and rebinds the item. getSelectedIssues hands out a copy of the set as a list.
 */
package com.alrelio.threesixty.initiateDiagnosis;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashSet;

public class IssueAdapter extends RecyclerView.Adapter {
  private ArrayList<String> issues;
  /**
   * Keyed by text, so two groups with the same string share one selection state.
   */
  private HashSet<String> selectedIssues;
  /**
   * Until a listener is set, chip clicks change nothing.
   */
  private OnItemClickListener listener;
  @Override public int getItemCount() {
    return issues.size();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createIssueHolder(parent, viewType);
  }

  @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    bindHolder((IssueViewHolder) holder, position);
  }

  IssueAdapter(ArrayList<String> issues) {
    this.issues = issues;
    selectedIssues = new HashSet<>();
  }

  public class IssueViewHolder extends RecyclerView.ViewHolder {
    final TextView issueText;
    final LinearLayout issueContainer;

    public IssueViewHolder(final View itemView) {
      super(itemView);
      issueText = itemView.findViewById(R.id.tvIssue);
      issueContainer = itemView.findViewById(R.id.llIssue);
    }
  }

  public IssueViewHolder createIssueHolder(ViewGroup parent, int viewType) {
    View issueView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_issue, parent, false);
    return new IssueViewHolder(issueView);
  }

  public void bindHolder(final IssueViewHolder holder, final int position) {
    final String issue = issues.get(position);
    // Empty or null text is shown as an empty string.
    holder.issueText.setText(TextUtils.isEmpty(issue) ? "" : issue);
    // The text itself is made non-clickable, so clicks go to the container's listener.
    holder.issueText.setClickable(false);
    // The selected state is reset on every bind, which matters because holders are reused for
    // other positions.
    if (selectedIssues.contains(issue)) {
      holder.issueContainer.setSelected(true);
      holder.issueText.setSelected(true);
    } else {
      holder.issueContainer.setSelected(false);
      holder.issueText.setSelected(false);
    }
    // The lambda captures this bind's issue and position; rebinding after a toggle replaces it.
    holder.issueContainer.setOnClickListener(v -> toggleIssue(issue, position, holder));
  }

  private void toggleIssue(final String issue, int position, final IssueViewHolder holder) {
    // The toggle and the rebind both happen only when a listener is set.
    if (listener != null) {
      if (selectedIssues.contains(issue)) {
        selectedIssues.remove(issue);
      } else {
        selectedIssues.add(issue);
      }
      // The listener runs after the set is updated, so it sees the new selection.
      listener.onItemClick(holder.issueContainer, issue);
      // Rebinding the item applies the new selected state to its views.
      notifyItemChanged(position);
    }
  }

  void setListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  ArrayList<String> getSelectedIssues() {
    // Returns a new list each time, in the set's iteration order, which need not match the display
    // order.
    return selectedIssues == null ? new ArrayList<>() : new ArrayList<>(selectedIssues);
  }
}
