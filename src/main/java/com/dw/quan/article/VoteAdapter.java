/*
 * Shows each vote option of one cached post as a row with its text, its vote count and a strip of
 * voter avatars. Tapping an avatar opens that voter's user center. The adapter holds only the post
 * id: reloadPost fetches the current Post from PostCache and refreshes, and the list stays empty
 * until then.
 */
package com.dw.quan.article;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.jce.circle.VoteItem;
import com.dw.quan.ui.base.OneByOneImageViewGroup;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class VoteAdapter extends BaseAdapter
{

    private Post post;
    private LayoutInflater inflater = null;
    public Activity activity;
    private String postId;
    /**
     * One listener serves every avatar; it reads the UserInfo that getView stored as the view's
     * tag.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            UserInfo user = (UserInfo) v.getTag();
            AppEngine.getInstance().openUserCenter(activity, user);
        }
    };

    public VoteAdapter(Activity activity, String pid)
    {
        this.activity = activity;
        inflater = LayoutInflater.from(AppEngine.getInstance().getContext());
        this.postId = pid;
    }

    public void reloadPost()
    {
        Post p = PostCache.getInstance().getPost(postId);
        this.post = p;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // A loaded post is expected to carry vote info, and the row count is its number of vote
        // items.
        return post == null ? 0 : post.getVoteInfo().getVoteItems().size();
    }

    @Override
    public Object getItem(int position)
    {
        return post == null ? null
                : (position < post.getVoteInfo().getVoteItems().size() && position >= 0 ? post.getVoteInfo()
                        .getVoteItems().get(position) : null);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // Bind data to our view
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.post_vote_layout, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);

            holder.voteTitle = (TextView) convertView.findViewById(R.id.post_vote_title);

            holder.optionImages = (OneByOneImageViewGroup) convertView
                    .findViewById(R.id.post_vote_images);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row still holds the previous option's avatars, so they are cleared before the
        // new ones are added.
        holder.optionImages.removeAllViews();
        VoteItem item = (VoteItem) this.getItem(position);
        // The title shows the option text with its count in brackets, so option "Yes" with 12
        // votes shows Yes(12).
        holder.voteTitle.setText(item.getText() + "(" + item.getVoteNum() + ")");

        // Creates one new avatar view per voter, using the activity as context, and tags it with
        // that voter's UserInfo for the shared click listener.
        for (int i = 0; i < item.getUserInfo().size(); i++)
        {
            SimpleDraweeView image = new SimpleDraweeView(activity);

            ImageUtils.loadFrescoImage(image, ((UserInfo) item.getUserInfo().get(i)).getSFaceIcon());
            image.setTag(item.getUserInfo().get(i));
            image.setOnClickListener(itemClickListener);
            holder.optionImages.addView(image);
        }

        return convertView;
    }

    public final class ViewHolder
    {
        public TextView voteTitle;
        public OneByOneImageViewGroup optionImages;
    }
}
