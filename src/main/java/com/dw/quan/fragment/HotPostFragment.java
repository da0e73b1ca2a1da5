/*
 * Shows a pull-to-refresh, paged list of hot posts and lets the user open a post or publish into a
 * square circle. refreshData clears the shared posts list and queues a first-page request.
 * loadMore is reached from the list view through PostListAdapter and queues the next page, using
 * the last post id and the current count as the offset. onSuccess appends each page to posts,
 * which the adapter reads back on refresh, and updates the footer and noMoreData. When the
 * response carries a square circle, onSuccess also shows the publish button. onActivityResult
 * turns the publisher's result extras into a PostFieldDetail and queues a write-post command to
 * that circle.
 */
package com.dw.quan.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.dw.quan.R;
import com.dw.quan.ServerConfig;
import com.dw.quan.article.ArticleActivity;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.GetHotPostListCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.CircleInfo;
import com.dw.quan.data.jce.circle.EPostFieldFlag;
import com.dw.quan.data.jce.circle.ImageInfo;
import com.dw.quan.data.jce.circle.PostFieldDetail;
import com.dw.quan.data.jce.circle.PostSummary;
import com.dw.quan.data.jce.circle.VoiceInfo;
import com.dw.quan.data.jce.circle.VoteInfo;
import com.dw.quan.data.jce.circle.VoteItem;
import com.dw.quan.data.jce.circle.WebPage;
import com.dw.quan.invitefriend.InviteCache;
import com.dw.quan.publisher.PublisherActivity;
import com.dw.quan.publisher.PublisherPicVoiceActivity;
import com.dw.quan.publisher.audio.AudioEntry;
import com.dw.quan.publisher.live.PublisherVideoLiveActivity;
import com.dw.quan.publisher.vote.VoteEditorActivity;
import com.dw.quan.topicpost.TopicPostActivity;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.IntentUtils;
import com.dw.quan.util.Logger;
import com.dw.quan.util.PreferenceUtils;

import java.util.ArrayList;

public class HotPostFragment extends CommandFragment implements SwipeRefreshLayout.OnRefreshListener {
    SwipeRefreshLayout swipeRefresh;
    private HotPostFragmentListView listView = null;
    private PostListAdapter adapter = null;
    private Button publishButton = null;
    /**
     * Set when a page comes back empty, when isEnd() reports true, or on failure code 100002; it
     * blocks loadMore until a later successful page that has posts and is not the end.
     */
    private boolean noMoreData = false;
    /**
     * Null until the first page arrives; after that it is the list the adapter reads on every
     * refresh.
     */
    private ArrayList<PostSummary> posts = null;
    /**
     * Target circle for new posts, taken only from the square circle in a hot-list response;
     * openPublisher and onActivityResult do nothing while it is null.
     */
    private CircleInfo circleInfo = null;
    /**
     * Passed to every hot-list request; nothing here changes it from 0.
     */
    private int platform = 0;

    @Override
    public void refreshData() {
        // Without a view there is no swipe layout to animate, so the load is deferred through
        // needRefresh, which onCreateView checks.
        if (viewCreated) {
            // Drops a pending page request so that only the fresh first-page request stays in the
            // command list, which also lets loadMore's hasCommand guard work.
            if (hasCommand(IDataCommand.Command.CMD_GET_HOT_POST_LIST))
                cancelCommand(IDataCommand.Command.CMD_GET_HOT_POST_LIST);
            // Clearing in place keeps the list object the adapter already references; the rows
            // disappear on the next adapter.refresh.
            if (getPosts() != null) {
                getPosts().clear();
            }
            // First page: empty last-post id, offset 0 and a page size of 20.
            IDataCommand localIDataCommand = DataCommandFactory
                    .getInstance()
                    .getHotPostList(platform, "", 0, 20, this);
            addCommand(localIDataCommand);
            swipeRefresh.setRefreshing(true);
            Logger.logDebugTagged("HotPostFragment", "HotPostFragment----refreshData");
        } else {
            needRefresh = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Logger.logDebugTagged(
                "HotPostFragment",
                new StringBuilder().append("HotPostFragment----onCreateView,mFragmentView=")
                        .append(rootView).toString());
        // The layout is inflated and wired only once; later calls return the same view and skip
        // initViews.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_hotpost, container, false);
            initViews();
            viewCreated = true;
        }
        // Runs the initial load and any refresh that was requested while the view did not exist.
        if (needRefresh)
            refreshData();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // super cancels pending commands before the adapter's back-reference to this fragment is
        // cleared.
        super.onDestroy();
        if (adapter != null) {
            adapter.fragment = null;
        }
    }

    public void initViews() {
        swipeRefresh = ((SwipeRefreshLayout)rootView.findViewById(R.id.swipeRefresh));
        swipeRefresh.setDistanceToTriggerSync(150);
        swipeRefresh.setProgressBackgroundColorSchemeColor(-15948210);

        swipeRefresh.setOnRefreshListener(this);

        listView = (HotPostFragmentListView)rootView.findViewById(R.id.userList);
        listView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        adapter = new PostListAdapter(this);
        // The footer starts hidden. loadMore shows it with a loading status, and onSuccess hides
        // it again when more pages remain.
        listView.initFooterView();
        listView.setFootViewVisible(false);
        listView.setAdapter(adapter);
        // The nodata_text view is shown in place of the list whenever the adapter count is zero.
        listView.setEmptyView(rootView.findViewById(R.id.nodata_text));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                // Null items are ignored; PostListAdapter.getItem returns null for any position
                // outside the posts list.
                Object item = parent.getAdapter().getItem(position);
                if (item != null) {
                    PostSummary post = (PostSummary)item;
                    // Content type 3 opens the topic screen. Other posts open the live page in a
                    // browser when they carry a channel id, and the article screen otherwise.
                    // Request code 21 is used, which onActivityResult does not handle.
                    if (post.stPostField.eContentType == 3) {
                        Intent intent = new Intent(getActivity(), TopicPostActivity.class);
                        intent.putExtra("postid", post.sPid);
                        intent.putExtra("circleid",
                                post.stCircleSimpleInfo.sCircleId);
                        startActivityForResult(intent, 21);
                    } else {
                        if (post != null && post.stPostField != null
                                && post.stPostField.stLiveChannelInfo != null
                                && !TextUtils.isEmpty(post.stPostField.stLiveChannelInfo.sChannelId)) {
                            // The URL is the ServerConfig base URL, then "zhibo/", then the post
                            // id; a post with pid p1 gives <base>zhibo/p1.
                            String liveUrl = ServerConfig.getQuanUrl() + "zhibo/" + post.getPid();
                            CommonUtils.openInBrowser(getActivity(), liveUrl);
                        } else {
                            Intent intent = new Intent(getActivity(), ArticleActivity.class);
                            intent.putExtra("postid", post.sPid);
                            intent.putExtra("circleid",
                                    post.stCircleSimpleInfo.sCircleId);
                            intent.putExtra("circlename",
                                    post.stCircleSimpleInfo.sCircleName);
                            intent.putExtra("gotocomment", false);
                            intent.putExtra("comefrom",
                                    ArticleActivity.COMEFROM_OPERATERBANNER);
                            startActivityForResult(intent, 21);
                        }
                    }
                }
            }
        });

        // The button stays as laid out until a response supplies a square circle; onSuccess then
        // makes it visible and attaches the click handler.
        publishButton = ((Button)rootView.findViewById(R.id.publishButton));
    }

    public ArrayList<PostSummary> getPosts() {
        return posts;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 20, which openPublisher uses for the three publishers that return a
        // result, goes on to build a post; every other code returns here.
        switch (requestCode) {
            default:
                return;
            case 20:
        }
        // A result without data, or before any circle is known, is dropped.
        if ((data != null) && (circleInfo != null)) {
            ArrayList<String> pictures = data.getStringArrayListExtra("piclists");
            String content = data.getStringExtra("postcontent");
            ArrayList<String> voteItems = data.getStringArrayListExtra("votelist");
            String description = data.getStringExtra("postdescription");
            ArrayList voices = (ArrayList)data.getSerializableExtra("voicelist");
            Logger.logDebugTagged("thecontent", content);
            // The post content is passed as buildPostDetail's votetitle argument with no web page,
            // so the detail is built from the pictures, voices and vote items.
            PostFieldDetail detail = buildPostDetail(content, null, pictures,
                    voteItems, voices, description);
            // The write carries the invited users from InviteCache, and that selection is cleared
            // right after so the next post starts with none.
            IDataCommand writeCommand = DataCommandFactory.getInstance()
                    .writePostWithDetail(null, circleInfo.sCircleId, 1, detail,
                            InviteCache.getInstance().toUserAccounts(), "", this);
            addCommand(writeCommand);
            InviteCache.getInstance().setSelectedUsers(null);
        }

    }

    @Override
    public void onSuccess(IDataCommand cmd, long beginTime, int value) {
        // super removes the finished command first, so hasCommand reports false and loadMore can
        // queue the next page.
        super.onSuccess(cmd, beginTime, value);
        if (cmd.getCommand() == IDataCommand.Command.CMD_GET_HOT_POST_LIST) {
            GetHotPostListCommand getHotPostListCommand = (GetHotPostListCommand)cmd;
            ArrayList<PostSummary> pagePosts = getHotPostListCommand.getPostSummaries();
            // The first page's list becomes posts itself and later pages are appended to it. A
            // page of 20 followed by another 20 gives 40 posts, and the next loadMore uses offset
            // 40.
            if (posts == null) {
                posts = pagePosts;
            } else if (pagePosts != null) {
                posts.addAll(pagePosts);
            }

            // Paging stops when a page is empty or when isEnd() is true. A non-first page then
            // shows the end-of-list footer.
            if ((pagePosts == null)
                    || (pagePosts.size() == 0)
                    || (getHotPostListCommand.isEnd())) {
                noMoreData = true;
                if (!(getHotPostListCommand.isFirstPage())) {
                    listView.setFootStatus("已经没有更多内容了...", false);
                }
            } else {
                listView.setFootViewVisible(false);
                noMoreData = false;
            }
            // Points the adapter at posts again and redraws it; clearing needRefresh stops
            // onCreateView from reloading.
            adapter.refresh();
            needRefresh = false;
            // A square circle with a non-empty id becomes the target circle. The publish button
            // then opens the live-video publisher (type 3) and hides the tips. The tips appear
            // only once, tracked by a stored preference.
            CircleInfo squareCircle = getHotPostListCommand.getSquareCircleInfo();
            if ((squareCircle != null)
                    && (!(TextUtils.isEmpty(squareCircle.sCircleId)))) {
                circleInfo = squareCircle;
                publishButton.setVisibility(View.VISIBLE);
                publishButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openPublisher(3);
                        rootView.findViewById(R.id.tips_layout).setVisibility(View.GONE);
                    }
                });
                boolean tipsShowed = PreferenceUtils.getBooleanPref(
                        "video_live_publish_tips", false);
                if (!tipsShowed) {
                    rootView.findViewById(R.id.tips_layout).setVisibility(View.VISIBLE);
                    PreferenceUtils.putBooleanPref("video_live_publish_tips", true);
                }
            }

            swipeRefresh.setRefreshing(false);
        } else if (cmd.getCommand() == IDataCommand.Command.CMD_WRITE_POST) {
            CommonUtils.showToast("帖子发送成功！");
        }
    }

    @Override
    public void onFail(IDataCommand cmd, long beginTime, int result) {
        // super removes the command and handles the re-login codes before the list-specific
        // handling below.
        super.onFail(cmd, beginTime, result);
        if (cmd.getCommand() == IDataCommand.Command.CMD_GET_HOT_POST_LIST) {
            swipeRefresh.setRefreshing(false);
            // 100002 ends paging like an empty page. 100001 shows a network-error footer without
            // setting noMoreData, so a later scroll can try again. Any other code shows the text
            // from CommandErrorMessages as a toast.
            if (result == 100002) {
                noMoreData = true;
                listView.setFootStatus("已经没有更多内容了...", false);
            } else if (result == 100001) {
                listView.setFootStatus("网络异常，请检查网络...", false);
            } else {
                String message = CommandErrorMessages.getErrorMessage(result);
                ToastUtil.show(getActivity(), message, Toast.LENGTH_SHORT);
            }
        } else if (cmd.getCommand() == IDataCommand.Command.CMD_WRITE_POST) {
            CommonUtils.showToast("帖子发送失败，error " + result);
        }
    }

    public void loadMore() {
        // A page is queued only when more data is expected, the view exists and no hot-list
        // request is pending. The last check keeps repeated scroll callbacks from queuing
        // duplicate requests.
        if ((!(noMoreData)) && (viewCreated) && (!(hasCommand(IDataCommand.Command.CMD_GET_HOT_POST_LIST)))) {
            listView.setFootViewVisible(true);
            listView.setFootStatus("正在加载中...", true);
            String lastPostId = "";
            int offset = 0;
            // Continues after the last loaded post. With 40 posts, lastPostId is the 40th post's
            // id and offset is 40; with no posts it keeps the first-page values.
            if ((posts != null) && (posts.size() > 0)) {
                lastPostId = posts.get(posts.size() - 1).sPid;
                offset = posts.size();
            }
            IDataCommand localGetHotPostListCommand =
                    DataCommandFactory.getInstance().getHotPostList(platform, lastPostId,
                            offset, 20, this);
            addCommand(localGetHotPostListCommand);
        }
    }

    /**
     * Types 0, 1 and 2 open PublisherActivity, VoteEditorActivity and PublisherPicVoiceActivity
     * with request code 20, so their result comes back to onActivityResult. Type 3 opens the
     * live-video publisher without waiting for a result, and any other value does nothing. Nothing
     * opens while circleInfo is null.
     */
    public void openPublisher(int typeFlag) {
        if (circleInfo != null) {
            switch (typeFlag) {
                default:
                    break;
                case 0:
                    IntentUtils.startActivityForResultWithExtras(this, getActivity(), 20,
                            PublisherActivity.class);
                    break;
                case 1:
                    IntentUtils.startActivityForResultWithExtras(this, getActivity(), 20,
                            VoteEditorActivity.class);
                    break;
                case 2:
                    IntentUtils.startActivityForResultWithExtras(this, getActivity(), 20,
                            PublisherPicVoiceActivity.class);
                    break;
                case 3:
                    Intent localIntent4 = new Intent();
                    localIntent4.setClass(getActivity(), PublisherVideoLiveActivity.class);
                    localIntent4.putExtra("circleid", circleInfo.sCircleId);
                    localIntent4.putExtra("circlename", circleInfo.sCircleName);
                    localIntent4.putExtra("isvisible", true);
                    localIntent4.putExtra("isfromsquare", true);
                    startActivity(localIntent4);
                    break;
            }
        }

    }

    /**
     * Picks the flag in this order: vote when vote items exist, then images, then voices, then
     * text when votetitle is non-empty. A non-null webPage skips all of that and makes a web-page
     * post. If no case applies, eFieldFlag keeps the default of a new PostFieldDetail.
     */
    private PostFieldDetail buildPostDetail(String votetitle, WebPage webPage,
            ArrayList<String> piclists, ArrayList<String> votelist,
            ArrayList<AudioEntry> voicelists, String postdescription) {
        PostFieldDetail detail;
        ArrayList<VoiceInfo> voiceInfos;
        int j;
        ArrayList<ImageInfo> imageInfos;
        {

            // Images and voices are collected only when no web page is given.
            if ((piclists != null) && (piclists.size() > 0) && (webPage == null)) {
                imageInfos = new ArrayList<ImageInfo>(piclists.size());
                for (int k = 0; k < piclists.size(); k++) {
                    String path = piclists.get(k);
                    ImageInfo imageInfo = new ImageInfo();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decoding bounds only reads each picture's width and height from the file
                    // without loading pixels; a file that cannot be decoded leaves -1 in both.
                    // Every entry stores the total picture count, for example 3 in each entry of a
                    // three-picture post.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    imageInfo.iHeight = options.outHeight;
                    imageInfo.iWidth = options.outWidth;
                    imageInfo.iTotalNum = piclists.size();
                    imageInfo.sPicUrl = piclists.get(k);
                    imageInfos.add(imageInfo);
                }
            } else {
                imageInfos = null;
            }
        }
        {

            if ((voicelists != null) && (voicelists.size() > 0) && (webPage == null)) {
                voiceInfos = new ArrayList<VoiceInfo>(voicelists.size());
                for (j = 0; j < voicelists.size(); j++) {
                    String path = voicelists.get(j).getFilePath();
                    int duration = voicelists.get(j).getAudioDuration();
                    int fileSize = voicelists.get(j).getFileSize();
                    // Each voice keeps the file path, duration and size taken from its AudioEntry.
                    voiceInfos.add(new VoiceInfo(1, path, duration, fileSize));
                }

            } else {
                voiceInfos = null;
            }
        }
        {
            detail = new PostFieldDetail();
            detail.setSText(votetitle);
            if (webPage == null) {
                detail.setVImages(imageInfos);
                detail.setVVoices(voiceInfos);
                // In a vote post, votetitle becomes the vote title and postdescription replaces it
                // as the post text. Item indexes follow list order, so ["A","B"] puts A at 0 and B
                // at 1.
                if ((votelist != null) && (votelist.size() > 0)) {
                    detail.eFieldFlag = EPostFieldFlag._E_POST_VOTE;
                    detail.stVote = new VoteInfo();
                    detail.stVote.vVoteItems = new ArrayList<VoteItem>(votelist.size());

                    for (j = 0; j < votelist.size(); j++) {
                        VoteItem voteItem = new VoteItem();
                        voteItem.iIndexNo = j;
                        voteItem.sText = votelist.get(j);
                        detail.stVote.vVoteItems.add(voteItem);
                    }

                    detail.stVote.bRealName = true;
                    detail.stVote.sVoteTitle = votetitle;
                    detail.setSText(postdescription);
                } else if ((imageInfos != null) && (imageInfos.size() > 0)) {
                    detail.eFieldFlag = EPostFieldFlag._E_POST_IMAGE;
                } else if ((voiceInfos != null) && (voiceInfos.size() > 0)) {
                    detail.eFieldFlag = EPostFieldFlag._E_POST_VOICE;
                } else if ((votetitle != null) && (votetitle.length() > 0)) {
                    detail.eFieldFlag = EPostFieldFlag._E_POST_TEXT;
                }
            } else {
                detail.stWebPage = webPage;
                detail.eFieldFlag = EPostFieldFlag._E_POST_WEBPAGE;
            }
        }
        return detail;
    }

    @Override
    public void onRefresh() {
        // A pull gesture always reloads from the first page.
        refreshData();
    }
}
