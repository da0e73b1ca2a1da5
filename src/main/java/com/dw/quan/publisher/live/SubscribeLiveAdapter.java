/*
 * Lists the user's scheduled live streams in a RecyclerView, with a header row at position 0 and
 * one row per PostDetail after it, so list index equals adapter position minus one. Each row's
 * start and cancel buttons carry that position as a view tag set in bind. After a confirm dialog,
 * start launches VideoLivePresenterActivity for that post's channel and finishes the host, and
 * cancel sends DelSubscribeCommand, removing the post on success.
 */
package com.dw.quan.publisher.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.R;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.DelSubscribeCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.PostDetail;
import com.dw.quan.ui.base.BaseRecyclerAdapter;
import com.dw.quan.ui.base.ConfirmDialog;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.Logger;
import com.dw.quan.videolive.VideoLivePresenterActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class SubscribeLiveAdapter extends BaseRecyclerAdapter {
    /**
     * Used to inflate rows and start activities; startLive casts it to Activity, so it must be
     * one.
     */
    private Context context;
    private final int TYPE_HEADER = 0; // header type
    private final int TYPE_ITEM = 1; // normal post item

    /**
     * Holds the caller's list itself, and cancelSubscribe removes entries from it; until
     * setSubscribeList is called it is null, which getItemCount treats as empty.
     */
    private ArrayList<PostDetail> subscribeList;

    public SubscribeLiveAdapter(Context context) {
        this.context = context;
    }

    // 更新预约直播数据
    public void setSubscribeList(ArrayList<PostDetail> list) {
        // Does not notify the RecyclerView, so the caller has to call notifyDataSetChanged after
        // replacing the list.
        subscribeList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = null;

        switch (viewType)
        {
        case TYPE_HEADER:
            itemView = LayoutInflater.from(context).inflate(R.layout.subscribe_live_empty_header, viewGroup, false);
            break;
        case TYPE_ITEM:
            itemView= LayoutInflater.from(context).inflate(R.layout.subscribe_live_item, viewGroup, false);
            break;
        }

        // Header and item rows share SubscribeLiveHolder; bind fills nothing at position 0, and
        // the holder attaches button listeners only when the layout has the buttons.
        return new SubscribeLiveHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SubscribeLiveHolder)
        {
            SubscribeLiveHolder dataItemHolder = (SubscribeLiveHolder)viewHolder;
            dataItemHolder.bind(i);
        }
    }

    // 第一项是头部，其后是预约列表
    @Override
    public int getItemCount() {
        // For example, three posts give 4 rows, and a null list gives the header alone.
        return subscribeList ==null ? 1 : subscribeList.size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        return (i==0) ? TYPE_HEADER : TYPE_ITEM;
    }

    // 开始预约的直播
    public void startLive(int index, SimpleDraweeView cover) {

        // index is an adapter position, so the first post sits at index 1. The intent marks a
        // restart of a scheduled stream (isRestart and isSubscribe true, post and channel ids)
        // with no share target and the post's own theme and watch range.
        PostDetail post = subscribeList.get(index - 1);

        Intent intent = new Intent();
        intent.putExtra("isRestart", true);
        intent.putExtra("title", post.stPostField.stLiveChannelInfo.sTitle);
        intent.putExtra("cover", post.stPostField.stLiveChannelInfo.sCoverPic);
        intent.putExtra("circleid", post.stCircleSimpleInfo.sCircleId);
        intent.putExtra("shareindex", -1);
        intent.putExtra("thumbdata", ImageUtils.getThumbBytesFromView(cover));
        intent.putExtra("livingPostId", post.sPid);
        intent.putExtra("livingChannelId", post.stPostField.stLiveChannelInfo.sChannelId);
        intent.putExtra("isSubscribe", true);
        intent.putExtra("subscribeCount", post.stPostField.stLiveChannelInfo.stSubcribe.iSubscribeCount);
        intent.putExtra("theme", post.stPostField.stLiveChannelInfo.eTheme);
        intent.putIntegerArrayListExtra("watchRange", post.stPostField.stLiveChannelInfo.vWatchRange);
        intent.setClass(context, VideoLivePresenterActivity.class);

        context.startActivity(intent);
        ((Activity)context).finish();
    }

    // 取消预约直播
    public void cancelSubscribe(final int index)
    {
        // The post is resolved before the request, and onSuccess removes that same post object,
        // so changes to the list while the request is in flight do not shift which row is removed.
        final PostDetail pn = subscribeList.get(index-1);
        Logger.logDebugTagged("delSubscirbe", "pos="+index+",subscribe list size="+subscribeList.size());
        new DelSubscribeCommand(pn.sPid, new CommandCallback() {
            @Override
            public void onSuccess(IDataCommand iDataCommand, long l, int i) {
                ToastUtil.showToast(context, "直播已经取消！", Toast.LENGTH_LONG);
                // The removal uses the post resolved before the request. After it,
                // notifyDataSetChanged rebinds every row, so the button tags are refreshed to the
                // new positions.
                subscribeList.remove(pn);
                notifyDataSetChanged();
            }

            @Override
            public void onFail(IDataCommand iDataCommand, long l, int i) {
                // On failure the list and rows stay unchanged and only the server error code is
                // shown.
                ToastUtil.showToast(context, "取消直播失败，errorCode:"+i, Toast.LENGTH_LONG);

            }
        }).execute();
    }

    private class SubscribeLiveHolder extends BaseViewHolder {
        SimpleDraweeView coverImage;
        TextView titleView;
        TextView timeView;
        TextView subscribeCountView;
        Button startButton;
        Button cancelButton;

        public SubscribeLiveHolder(View itemView) {
            super(itemView);
            coverImage = (SimpleDraweeView)itemView.findViewById(R.id.image);
            titleView = (TextView)itemView.findViewById(R.id.title);
            timeView = (TextView)itemView.findViewById(R.id.time);
            subscribeCountView = (TextView)itemView.findViewById(R.id.hot);
            startButton = (Button)itemView.findViewById(R.id.btn_start);
            cancelButton = (Button)itemView.findViewById(R.id.btn_cancel);

            // 点击开始
            if (startButton!=null) {
                startButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds the adapter position set in bind, and the cast fails
                        // if the row was never bound. The position is read at click time rather
                        // than at construction because holders are recycled.
                        final int k = (Integer)v.getTag();
                        new ConfirmDialog(context, "正式开始直播？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row's cover view is passed on so startLive can take the
                                // thumbnail from the image already loaded in that row.
                                startLive(k, coverImage);
                            }
                        }, "是", "否").show();
                    }
                });
            }

            // 点击取消
            if (cancelButton!=null) {
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same tag lookup as the start button, so the confirmed cancel uses the
                        // position the row had when it was clicked.
                        final int k = (Integer)v.getTag();
                        new ConfirmDialog(context, "取消该直播？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelSubscribe(k);
                            }
                        }, "是", "否").show();
                    }
                });
            }
        }

        //popuate data here
        @Override
        public void bind(int position) {
            // Position 0 is the header and gets no data or tags; later positions read post
            // position - 1 and store the position on both buttons for their click handlers.
            super.bind(position);

            if (position>0) {
                PostDetail pn = subscribeList.get(position - 1);
                ImageUtils.loadFrescoImage(coverImage, pn.stPostField.stLiveChannelInfo.sCoverPic);
                titleView.setText(pn.stPostField.stLiveChannelInfo.sTitle);
                timeView.setText(CommonUtils.formatDateTime(pn.stPostField.stLiveChannelInfo.stSubcribe.lSubcribeStartLiveTime));
                // Shows the subscribe count followed by the source circle's name.
                subscribeCountView.setText(pn.stPostField.stLiveChannelInfo.stSubcribe.iSubscribeCount+"预约  来自"+pn.stCircleSimpleInfo.sCircleName);
                startButton.setTag(position);
                cancelButton.setTag(position);
            }
        }
    }
}
