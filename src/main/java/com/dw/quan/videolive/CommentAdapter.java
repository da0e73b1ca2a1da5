/*
 * Shows a list of CommentModel objects in a RecyclerView with one row layout. Each row displays
 * the model's built text and, when the comment has a non-empty payload, a tag whose colour depends
 * on whether the comment is a notice. The adapter stores the caller's list without copying it, so
 * later changes appear once the caller notifies the adapter.
 */
package com.dw.quan.videolive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.quan.R;
import com.dw.quan.ui.base.BaseRecyclerAdapter;

import java.util.ArrayList;

public class CommentAdapter extends BaseRecyclerAdapter {
    private ArrayList<CommentModel> comments;
    /**
     * The single view type: getItemViewType returns it for every position, and onCreateViewHolder
     * inflates the row layout only for this value.
     */
    private final int viewType = 1;
    private final Context context;

    public CommentAdapter(Context context, ArrayList<CommentModel> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case 1:
                // Inflated with a null parent, so the root's XML layout params are not resolved
                // against the RecyclerView.
                view = LayoutInflater.from(context).inflate(2130903309, null);
                break;
            default:
                break;
        }
        holder = new CommentViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentViewHolder) {
            CommentViewHolder tabHolder = (CommentViewHolder) holder;
            tabHolder.bindComment(comments.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    private class CommentViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private TextView messageView;
        private TextView tagView;

        public CommentViewHolder(View view) {
            super(view);

            messageView = (TextView) view.findViewById(R.id.message);
            tagView = (TextView) view.findViewById(R.id.tag);
        }

        private void bindComment(CommentModel comment, int position) {
            super.bind(position);

            // A null or empty payload hides the tag with GONE, so it takes no space. Otherwise the
            // payload becomes the tag text, with a blue background for NOTICE comments and green
            // for every other type.
            if (!TextUtils.isEmpty(comment.getPayload())) {
                tagView.setText(comment.getPayload());
                tagView.setVisibility(View.VISIBLE);
                if (comment.getType() == CommentModel.Type.NOTICE) {
                    tagView.setBackgroundResource(R.drawable.round_edge_tangle_blue_10);
                } else {
                    tagView.setBackgroundResource(R.drawable.round_edge_tangle_green_10);
                }
            } else {
                tagView.setVisibility(View.GONE);
            }

            // The visible text comes from the model's own builder, not from the raw fields.
            messageView.setText(comment.buildDisplayText());
        }
    }
}
