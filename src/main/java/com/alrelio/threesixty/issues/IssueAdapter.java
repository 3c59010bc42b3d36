/*
 * Shows a list of issues in a RecyclerView and lets the user toggle each one, keeping the Issue's
 * own selected flag and the selected list in step. Both lists are held by reference, so the caller
 * sees every change made here to selectedIssues. A click does nothing until setListener has
 * supplied a listener. With a listener set, the click flips the selection, reports the Issue to
 * the listener and rebinds that row so its look follows the flag.
 */
package com.alrelio.threesixty.issues;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.adapter.OnItemClickListener;
import com.alrelio.threesixty.data.models.Issue;

import java.util.ArrayList;

public class IssueAdapter extends RecyclerView.Adapter<IssueAdapter.IssueViewHolder> {
    private final ArrayList<Issue> issues;
    private OnItemClickListener listener;
    /**
     * Stored as the reference passed in, not copied, so adds and removes here also reach the
     * caller and are what getSelectedIssues returns.
     */
    private ArrayList<Issue> selectedIssues;

    IssueAdapter(ArrayList<Issue> issues, ArrayList<Issue> selectedIssues) {
        this.issues = issues;
        this.selectedIssues = selectedIssues;
    }

    @Override
    public IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_issue, parent, false);

        return new IssueViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(IssueViewHolder holder, final int position) {
        // Captured by the click lambda below, so each click acts on the Issue bound to the row at
        // this time.
        final Issue currentIssue = issues.get(position);

        // Bind views
        holder.issueText.setText(issues.get(position).getIssue());
        // Clicks are taken by issueLayout, so the text view is not clickable and leaves them to
        // the row.
        holder.issueText.setClickable(false);

        // Set selection state
        if (currentIssue.isSelected()) {
            // Both branches are needed because a recycled holder keeps the selected state of
            // whichever row it showed before.
            holder.issueLayout.setSelected(true);
            holder.issueText.setSelected(true);
        } else {
            holder.issueLayout.setSelected(false);
            holder.issueText.setSelected(false);
        }

        // Set listener
        holder.issueLayout.setOnClickListener(v -> {
            // Without a listener the click neither toggles the flag nor changes the selected list.
            if (listener != null) {
                // Toggle issue selection
                if (currentIssue.isSelected()) {
                    currentIssue.setSelected(false);
                    // Removal matches by issue text, not by object identity.
                    removeIssue(currentIssue);
                } else {
                    // A newly clicked issue is flagged selected only while the list holds fewer
                    // than four. For example, with three entries the click flags it, and with four
                    // it does not.
                    if (selectedIssues.size() < 4) {
                        currentIssue.setSelected(true);
                        selectedIssues.add(currentIssue);
                    } else {
                        selectedIssues.add(currentIssue);
                    }
                }

                listener.onItemClick(holder.issueLayout, currentIssue);

                // Rebinds this row so the layout and text pick up the new selected flag.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return issues.size();
    }

    Issue getIssue(int position) {
        return issues.get(position);
    }

    void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Removes the first entry whose issue text equals the given one, ignoring case, so "Battery"
     * removes a stored "battery". Nothing happens when no entry matches. The match is found first
     * and removed after the loop, which avoids changing the list while iterating it.
     */
    private void removeIssue(Issue issue) {
        Issue toRemove = null;

        for (Issue checkIssue : selectedIssues) {
            if (issue.getIssue().equalsIgnoreCase(checkIssue.getIssue())) {
                toRemove = checkIssue;
                break;
            }
        }

        if (toRemove != null) {
            selectedIssues.remove(toRemove);
        }
    }

    /**
     * Caches the text and layout views, looked up once per inflated row.
     */
    public class IssueViewHolder extends RecyclerView.ViewHolder {
        final TextView issueText;
        final LinearLayout issueLayout;

        public IssueViewHolder(View itemView) {
            super(itemView);
            issueText = (TextView) itemView.findViewById(R.id.tvIssue);
            issueLayout = (LinearLayout) itemView.findViewById(R.id.llIssue);
        }
    }

    ArrayList<Issue> getSelectedIssues() {
        return selectedIssues;
    }
}
