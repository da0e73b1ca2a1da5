/*
 * Feeds HotPostFragment's posts into the list. Each row shows the post's first image, its title
 * (with an icon for votes) and an info line with the circle name and the comment and view counts.
 * refresh takes the fragment's list reference, and pull-up requests for more rows go back to the
 * fragment through onLoadMore. Position 0 uses a banner layout, and every other position uses the
 * ordinary post layout.
 */
package com.dw.quan.fragment;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.data.jce.circle.ImageInfo;
import com.dw.quan.data.jce.circle.PostSummary;
import com.dw.quan.data.jce.circle.VoteInfo;
import com.dw.quan.ui.base.LeftImageTextView;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class PostListAdapter extends BaseAdapter {
    public HotPostFragment fragment = null;
    /**
     * Empty until the first refresh; after that it is the same list object as the fragment's
     * posts, and changes appear once notifyDataSetChanged runs.
     */
    ArrayList<PostSummary> posts = new ArrayList<PostSummary>();
    private LayoutInflater inflater = null;

    public PostListAdapter(HotPostFragment fragment) {
        this.inflater = LayoutInflater.from(AppEngine.getInstance().getContext());
        this.fragment = fragment;
    }

    public void refresh() {
        posts = fragment.getPosts();
        // A null list from the fragment is replaced by an empty one so that getCount and getItem
        // have a list to read.
        if (posts == null) {
            posts = new ArrayList<PostSummary>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public Object getItem(int position) {
        return (position >= 0 && position < posts.size()) ? posts.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Two view types stop a recycled banner row from being reused for an ordinary post, and
        // the reverse; getViewTypeCount must return 2 to match.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A recycled convertView always comes from the same view type, so the layout chosen
            // here matches the position.
            if (position == 0) {
                convertView = inflater.inflate(R.layout.post_operaterbanner_item, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.post_item, parent, false);
            }

            holder = new ViewHolder();
            convertView.setTag(holder);
            // Tagging the holder on the view lets recycled rows skip the findViewById lookups.
            holder.image = ((SimpleDraweeView)convertView.findViewById(R.id.post_image));
            holder.titleText = ((LeftImageTextView)convertView.findViewById(R.id.title));
            holder.infoText = ((TextView)convertView.findViewById(R.id.post_info));
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        PostSummary post = (PostSummary)getItem(position);
        if (post != null) {
            ArrayList<ImageInfo> images = post.stPostField.vImages;
            if ((images != null) && (images.size() > 0)) {
                holder.image.setVisibility(View.VISIBLE);
                ImageUtils.loadFrescoImage(holder.image, images.get(0).getPicUrl());
            } else {
                holder.image.setVisibility(View.GONE);
            }

            VoteInfo vote = post.stPostField.getStVote();
            // A vote with items shows the vote icon and the vote title, falling back to the text
            // summary when that title is empty; other posts pass -1 as the icon.
            if ((vote != null) && (vote.getVoteItems().size() > 0)) {
                String title = vote.sVoteTitle;
                if ((title == null) || (title.length() == 0)) {
                    title = post.stPostField.sTextSummary;
                }
                holder.titleText.setTextAndIcon(title, R.drawable.vote_icon);
            } else {
                holder.titleText.setTextAndIcon(post.stPostField.sTextSummary, -1);
            }
            // The HTML info line holds the circle name in bold colour, then the formatted comment
            // and view counts with their labels, separated by non-breaking spaces.
            holder.infoText.setText(Html.fromHtml(new StringBuilder()
                    .append("来自: <b><font color='#69917a'>")
                    .append(post.stCircleSimpleInfo.sCircleName)
                    .append("</font></b>&nbsp;&nbsp;&nbsp;")
                    .append(CommonUtils.formatCount(post.iCommentNum))
                    .append("评&nbsp;&nbsp;&nbsp;")
                    .append(CommonUtils.formatCount(post.iViewNum))
                    .append("阅")
                    .toString()));
        } else {
            // For a position with no post, null is returned instead of a row.
            convertView = null;
        }
        return convertView;
    }

    public void onLoadMore() {
        fragment.loadMore();
    }

    public final class ViewHolder {
        public SimpleDraweeView image;
        public LeftImageTextView titleText;
        public TextView infoText;
    }
}
