/*
 * Shows one post with its comment thread and a comment input bar. onCreate reads the circle and
 * post ids from the intent and looks the post up in PostManager, then PostCache. initView and
 * initData build the header, list, emoticon panel and input, then queue data commands. Results
 * come back through onSuccess and onFail, which update shared state (mHadPullAllComment,
 * dataChanged, userStatus, mCommentSortType) and call mListViewAdapter.buildItems to rebuild the
 * rows. dataChanged goes back to the caller in a "dataChanged" extra when the screen closes
 * through the back button, the back key or a post deletion.
 */
package com.dw.quan.article;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.AppEngine;
import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.PostManager;
import com.dw.quan.data.command.AnchorCommentCommand;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.DelPostCommand;
import com.dw.quan.data.command.GetCircleUserInfoCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.SetNicePostCommand;
import com.dw.quan.data.command.WriteCommentCommand;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.data.jce.circle.PostFieldDetail;
import com.dw.quan.data.jce.circle.ReferComment;
import com.dw.quan.data.jce.circle.ScoreLevelInfo;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.emoticon.EmoticonPageIndicator;
import com.dw.quan.emoticon.EmoticonPagerAdapter;
import com.dw.quan.invitefriend.InviteCache;
import com.dw.quan.text.TextFormatter;
import com.dw.quan.ui.base.ConfirmDialog;
import com.dw.quan.ui.base.PullUpListView;
import com.dw.quan.ui.base.XPanelContainer;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.Logger;
import com.dw.quan.util.CommonUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ArticleActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
    , CommandCallback, XPanelContainer.OnPanelChangeListener
{

    // 加载更多评论个数
    public static int PULL_COMMENT_COUNT = 10;

    /**
     * Circle id from the "circleid" extra. It is used for every command this screen issues and for
     * the at-friend picker.
     */
    private String circleId;
    private String postId;
    /**
     * Never null after onCreate, because a missing extra becomes an empty string. It is passed
     * unchanged to writeComment.
     */
    private String topicPostId;

    /**
     * Comment order mode sent to the adapter and to every comment fetch: 1 and 2 are the forward
     * and reverse orders, 3 is poster-only and 4 is hot comments, per the icons and the branches
     * in onSuccess. Any other value falls back to the forward icon.
     */
    public int mCommentSortType = 1;

    private String circleName = null;
    /**
     * Stays null when neither PostManager nor PostCache has the post at startup. The first
     * successful detail load then fills it from PostCache.
     */
    private Post post = null;

    /**
     * Public so collaborating classes can reach the list and adapter directly.
     */
    public ArticleContentListView mListView = null;
    public ArticleContentAdapter mListViewAdapter = null;

    private LayoutInflater layoutInflater = null;

    private View headerView = null;

    /**
     * True once every comment is believed loaded. pullMoreComment does nothing while it is set,
     * and in mode 1 a newly written comment is added locally only when it is set.
     */
    public boolean mHadPullAllComment = false;

    /**
     * Set by successful comment writes, praises, votes, comment deletions, topping and essence
     * actions. Reported to the caller as the "dataChanged" result extra.
     */
    private boolean dataChanged = false;
    public static int COMEFROM_UNKNOWN = 0;
    public static int COMEFROM_DETAILQUAN = 1;
    public static int COMEFROM_MYMESSGAGE = 2;
    public static int COMEFROM_MYPUBLISH = 3;
    public static int COMEFROM_OPERATERBANNER = 5;

    /**
     * True only when PostManager already held the post. While it is true, the more and sort
     * buttons get no listeners, and initData, doSendComment, pullMoreComment and pullAllComment
     * issue no commands.
     */
    private boolean fromCache = false;

    /**
     * Created lazily by showCommentPopup and reused for every comment menu; only its content and
     * size change between uses.
     */
    private PopupWindow popupWindow = null;

    private ImageButton sortButton;

    private EditText commentInput;
    private Button sendButton;
    private Button emoticonButton;
    private Button keyboardButton;
    private ImageButton atFriendButton;
    private XPanelContainer panelContainer;
    private View emoticonPanel;
    /**
     * Last panel index reported by onPanelChanged: 0 for none, 1 for the keyboard panel and 2 for
     * the emoticon panel, matching the showPanel calls. onActivityResult reads it to decide
     * whether to reopen the keyboard.
     */
    private int currentPanel = 0;
    private ViewPager emoticonPager;
    /**
     * Id of the comment being replied to. popUpComment sets it, closeInput resets it to an empty
     * string, and doSendComment passes it to writeComment.
     */
    private String replyCommentId;

    /**
     * Circle name shown in the header, and the id that the circle link opens. fromCircleName holds
     * a circle id, not a name. For a reposted post both are replaced by the source circle's
     * values.
     */
    private String circleNameForTitle;
    private String fromCircleName;

    /**
     * Member status from the CMD_GET_CIRCLE_USER_INFO reply. Value 4 blocks commenting:
     * popUpComment only shows a toast, and the input swallows touches.
     */
    private int userStatus;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setNeedWindowBackground(true);
        setContentView(R.layout.article_activity);

        Intent intent = getIntent();
        circleId = intent.getStringExtra("circleid");
        postId = intent.getStringExtra("postid");

        topicPostId = intent.getStringExtra("topicpostid");
        if (topicPostId == null)
            topicPostId = "";
        circleName = intent.getStringExtra("circlename");

        // PostManager is tried first and PostCache second. fromCache becomes true only on a
        // PostManager hit; a PostCache hit or a miss leaves it false, so the screen still loads
        // data.
        post = PostManager.getInstance().getPost(postId);
        if (null == post)
        {
            post = PostCache.getInstance().getPost(postId);
            fromCache = false;
        }
        else
            fromCache = true;

        // initView must run first, because initData configures mListViewAdapter, which initView
        // creates.
        initView();
        initData();
    }

    public void initView()
    {
        layoutInflater = LayoutInflater.from(this);

        ImageButton moreButton = (ImageButton)findViewById(R.id.btn_more);
        sortButton = (ImageButton)findViewById(R.id.btn_sort);
        // sortButton must be assigned before this call, since the icon is set on it directly.
        updateSortButtonIcon();

        if (!fromCache)
        {
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // post can still be null here until the first detail load succeeds, so the
                    // menu is only offered once it exists.
                    if (post != null)
                    {
                        PostActionDialog menuDialog = new PostActionDialog(ArticleActivity.this, post);
                        menuDialog.show();
                    }
                }
            });

            sortButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if (post != null)
                    {
                        CommentSortDialog commentSortView = new CommentSortDialog(
                                ArticleActivity.this, mCommentSortType);
                        commentSortView.show();
                    }
                }
            });
        }

        Button backButton = (Button)findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        mListView = (ArticleContentListView)findViewById(R.id.lv_article_detail);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // The footer is created now but hidden until a load sets a status text on it.
        mListView.initFooterView();

        mListView.setFootViewVisible(false);

        // The header is inflated and filled before addHeaderView and setAdapter. Older list views
        // require headers to be added before the adapter.
        headerView = layoutInflater.inflate(R.layout.article_content_header, null);
        initHeaderView();

        mListView.addHeaderView(headerView);

        mListViewAdapter = new ArticleContentAdapter(this);
        mListView.setAdapter(mListViewAdapter);
        mListView.setScrollStateListener(new PullUpListView.ScrollStateListener()
        {
            @Override
            public void onScrollStateChanged2(AbsListView view, int scrollState)
            {
                // Only a finger-driven scroll cancels pending long presses in the adapter and
                // closes any open input panel; a fling or idle state does nothing.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                {
                    cancelAllLongPress();
                    if (panelContainer.getCurrentPanel() != 0)
                        closeInput();
                }
            }
        });

        commentInput = (EditText)findViewById(R.id.edt_write_comment);
        // With no post yet, the hint stays as the layout sets it; onSuccess sets it once the post
        // arrives.
        if(post != null)
            commentInput.setHint("我来说两句");

        commentInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The send button is enabled for any non-empty text, but onClick still rejects
                // trimmed text shorter than 3 characters.
                if (commentInput.getText().length() < 1)
                    sendButton.setEnabled(false);
                else
                    sendButton.setEnabled(true);

                // Opens the mention picker only when exactly one character was inserted and it is
                // '@'. Pasting text that contains '@' (count > 1) does not open it. Request code
                // 200 is handled in onActivityResult.
                if (s != null && count == 1 && s.charAt(start) == '@')
                {
                    Intent intent = new Intent();
                    intent.setClass(ArticleActivity.this, AtFriendActivity.class);
                    intent.putExtra("circleid", circleId);
                    startActivityForResult(intent, 200);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

        sendButton = (Button)findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);

        emoticonButton = (Button)findViewById(R.id.btn_emoticon);
        emoticonButton.setOnClickListener(this);

        keyboardButton = (Button)findViewById(R.id.btn_keyboard);
        keyboardButton.setOnClickListener(this);

        atFriendButton = (ImageButton)findViewById(R.id.btn_at_friend);
        atFriendButton.setOnClickListener(this);

        // The container owns the keyboard and emoticon panels for commentInput. Registering this
        // as the listener routes onPanelChanged and onCreatePanel here.
        panelContainer = (XPanelContainer)findViewById(R.id.panel_container);
        panelContainer.bindInputView(commentInput);
        panelContainer.setOnPanelChangeListener(this);
    }

    /**
     * Runs from initView, and again from onSuccess when the post only arrives with the first
     * detail load, so every step must tolerate running twice.
     */
    public void initHeaderView()
    {
        SimpleDraweeView avatarView = (SimpleDraweeView)headerView
                .findViewById(R.id.img_user_icon);
        TextView circleButton = (TextView)headerView.findViewById(R.id.tv_quan_name);

        // Defaults come from the intent. They are overridden below when the post records a source
        // circle with a non-empty name, in which case the label text also changes.
        fromCircleName = circleId;
        circleNameForTitle = circleName;

        if (post != null && post.getPostDetail().stFromCircleInfo != null
                && post.getPostDetail().stFromCircleInfo.getCircleName() != null
                && post.getPostDetail().stFromCircleInfo.getCircleName().length() > 0)
        {
            circleNameForTitle = post.getPostDetail().stFromCircleInfo.getCircleName();
            fromCircleName = post.getPostDetail().stFromCircleInfo.getCircleId();

            TextView textView = (TextView)headerView.findViewById(R.id.tv_quan_label);
            textView.setText("转自");
        }
        if (TextUtils.isEmpty(circleNameForTitle) == false)
        {
            String circleShowName = circleNameForTitle;
            // Names longer than 8 characters keep their first 7 and gain "...": a 12-character
            // name shows as 10 characters, while an 8-character name is shown whole.
            if (circleNameForTitle.length() > 8)
                circleShowName = circleNameForTitle.substring(0, 7) + "...";

            circleButton.setText(circleShowName);
            circleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards an empty or null circle id, so the link does nothing rather than
                    // opening an empty circle page.
                    if (fromCircleName == null || fromCircleName.length() < 1)
                        return;
                    Intent intent = new Intent();
                    intent.setClass(ArticleActivity.this, DetailQuanActivity.class);
                    intent.putExtra("circleid", fromCircleName);
                    startActivity(intent);
                }
            });
        }
        else
        {
            // With no circle name, both the label and the circle button are removed from the
            // layout.
            headerView.findViewById(R.id.tv_quan_label).setVisibility(View.GONE);
            circleButton.setVisibility(View.GONE);
        }


        // Width budget for the user name: screen width minus the circle button, label, level badge
        // and a 100dp reserve. For example, a 1080px screen at density 3 with widths 200, 80 and
        // 60 leaves 1080-200-80-60-300 = 440px. measure(0, 0) uses unspecified specs, so each
        // width is the view's natural width.
        int totalWidth = CommonUtils.getScreenWidth();
        circleButton.measure(0, 0);
        int circleWidth = circleButton.getMeasuredWidth();
        totalWidth = totalWidth - circleWidth;

        TextView textView = (TextView)headerView.findViewById(R.id.tv_quan_label);
        textView.measure(0, 0);
        totalWidth = totalWidth - textView.getMeasuredWidth();

        TextView levelView = (TextView)headerView.findViewById(R.id.tv_level);
        levelView.measure(0, 0);
        totalWidth = totalWidth - levelView.getMeasuredWidth();

        int w = 100;
        totalWidth = totalWidth - (int)(w * CommonUtils.getScreenDensity());

        TextView userNameView = (TextView)headerView.findViewById(R.id.tv_user_name);
        userNameView.measure(0, 0);
        // The name view is capped only when it would overflow; otherwise its layout width stays as
        // inflated.
        if (userNameView.getMeasuredWidth() > totalWidth)
        {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)userNameView
                    .getLayoutParams();
            layoutParams.width = totalWidth;
            userNameView.setLayoutParams(layoutParams);
        }

        // Built from post fields for the avatar's user-center link. When post is null, an empty
        // UserInfo is passed. It is final so the click listener can capture it.
        final UserInfo userInfo = new UserInfo();
        if(post != null)
        {
            if(avatarView != null)
                ImageUtils.loadFrescoImage(avatarView, post.getFaceIcon());
            userInfo.setEAccountType(post.getPostDetail().getStPostUser().getEAccountType());
            userInfo.setSFaceIcon(post.getFaceIcon());
            userInfo.setSNickname(post.getNickname());
            userInfo.setSUserId(post.getUserId());
            ((TextView)headerView.findViewById(R.id.tv_user_name)).setText(post.getNickname());

            refreshLevelBadge();
        }
        else
        {
            ((TextView)headerView.findViewById(R.id.tv_user_name)).setText("");
        }

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppEngine.getInstance().openUserCenter(ArticleActivity.this, userInfo);
            }
        });

        updateNiceTopPostFlag();
    }

    /**
     * The container is shown when the post is nice or has category 1, and each icon inside is
     * shown separately. Runs at header setup and after CMD_TOP_POST or CMD_NICE_POST succeeds.
     */
    public void updateNiceTopPostFlag()
    {
        if (post != null)
        {
            View niceTopPostView = headerView.findViewById(R.id.ll_top_nice_post);

            if (post.isNicePost() || post.getPostCategory() == 1)
            {
                niceTopPostView.setVisibility(View.VISIBLE);

                View niceIcon = niceTopPostView
                        .findViewById(R.id.img_poster_flag_nice);
                if (post.isNicePost())
                {
                    niceIcon.setVisibility(View.VISIBLE);
                }
                else
                {
                    niceIcon.setVisibility(View.GONE);
                }

                View topIcon = niceTopPostView.findViewById(R.id.img_poster_flag_top);
                if (post.getPostCategory() == 1)
                {
                    topIcon.setVisibility(View.VISIBLE);
                }
                else
                {
                    topIcon.setVisibility(View.GONE);
                }
            }
            else
            {
                niceTopPostView.setVisibility(View.GONE);
            }
        }
    }

    public void initData()
    {
        // The adapter gets the ids and sort mode before any data arrives, so its first buildItems
        // uses the right comment group.
        mListViewAdapter.setCircleId(circleId);
        mListViewAdapter.setPostId(postId);
        mListViewAdapter.setCommentMode(mCommentSortType);

        if (!fromCache)
        {
            // Fetches the current user's member status, which drives the muted-user handling in
            // onSuccess.
            addDataCommand(new GetCircleUserInfoCommand(circleId, this));
            // With an "anchorId" extra, the load is positioned at that comment through
            // AnchorCommentCommand; otherwise the post detail with comments is requested in the
            // current sort mode.
            String anchorId =getIntent().getStringExtra("anchorId");
            if(TextUtils.isEmpty(anchorId))
            {
                IDataCommand command = DataCommandFactory.getInstance()
                        .getPostDetailWithComments(postId, circleId, true, mCommentSortType, this);
                putDataCommand(command);
            }
            else
            {
                AnchorCommentCommand addCommand = new AnchorCommentCommand(postId, circleId, anchorId, true,this);
                addDataCommand(addCommand);
            }
        }
    }

    private void updateSortButtonIcon()
    {
        if (mCommentSortType == 1)
            sortButton.setImageResource(R.drawable.article_titlebar_sort_positive_btn);
        else if (mCommentSortType == 2)
            sortButton.setImageResource(R.drawable.article_titlebar_sort_reverse_btn);
        else if (mCommentSortType == 4)
            sortButton.setImageResource(R.drawable.article_titlebar_sort_fav_btn);
        else if (mCommentSortType == 3)
            sortButton.setImageResource(R.drawable.article_titlebar_sort_host_btn);
        else
            sortButton.setImageResource(R.drawable.article_titlebar_sort_positive_btn);
    }

    @Override
    public void onDestroy()
    {
        // Clears the adapter's back-reference, so the adapter no longer points at a destroyed
        // activity.
        if(mListViewAdapter!=null)
        {
            mListViewAdapter.activity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back_button:
                // Same result as onBackPressed with no panel open: the caller receives the
                // dataChanged flag.
                Intent intent = new Intent();
                intent.putExtra("dataChanged", dataChanged);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_send:
                // The length check is on the trimmed text, so "  ab " (2 characters after
                // trimming) is rejected. doSendComment later sends the untrimmed text.
                String str = commentInput.getText().toString().trim();
                if (str == null || str.length() < 3)
                {
                    ToastUtil.show(this, "评论内容太短!", Toast.LENGTH_SHORT);
                    return;
                }
                doSendComment();
                break;
            case R.id.btn_emoticon:
                // Shows emoticon panel 2 unless it is already showing, then swaps to the keyboard
                // button. onPanelChanged makes the same swap when the container reports the
                // change.
                if(panelContainer.getCurrentPanel()!= 2)
                {
                    panelContainer.showPanel( 2 );
                }
                emoticonButton.setVisibility(View.INVISIBLE);
                keyboardButton.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_keyboard:
                if(panelContainer.getCurrentPanel() != 1)
                {
                    panelContainer.showPanel(1);
                }
                emoticonButton.setVisibility(View.VISIBLE);
                keyboardButton.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_at_friend:
                // Same picker as typing '@', with the same request code 200.
                intent = new Intent();
                intent.setClass(ArticleActivity.this, AtFriendActivity.class);
                intent.putExtra("circleid", circleId);
                startActivityForResult(intent, 200);
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void resetCommentSortType(int type)
    {
        // Any pending comment fetch for the old order is removed before the mode changes, and then
        // the first page is requested under the new order.
        removeDataCommand(IDataCommand.Command.CMD_GET_COMMENT);
        mCommentSortType = type;
        mListViewAdapter.setCommentMode(mCommentSortType);
        mListView.setFootViewVisible(false);
        // The list is rebuilt right away from what is held locally for the new mode, then jumps to
        // row 2, 60dp from the top (180px at density 3).
        mListViewAdapter.buildItems();

        float density = CommonUtils.getScreenDensity();
        mListView.setSelectionFromTop(2, (int)(60 * density));

        // Requires post to be non-null; the sort button only opens its dialog when post is set.
        // Time 0 and an empty pid ask for the first page of 20.
        IDataCommand command = DataCommandFactory.getInstance().getComment(post.getPid(), 0L, "", 20,
                mCommentSortType, 2, this);
        putDataCommand(command);
    }

    /**
     * This and the three methods below do nothing when the requested mode is already active;
     * otherwise they reload comments and update the sort icon.
     */
    public void sortupComment()
    {
        if (mCommentSortType != 1)
        {
            resetCommentSortType(1);
            updateSortButtonIcon();
        }
    }

    public void sortdownComment()
    {
        if (mCommentSortType != 2)
        {
            resetCommentSortType(2);
            updateSortButtonIcon();
        }
    }

    public void sorthotComment()
    {
        if (mCommentSortType != 4)
        {
            resetCommentSortType(4);
            updateSortButtonIcon();
        }
    }

    public void sorthostComment()
    {
        if (mCommentSortType != 3)
        {
            resetCommentSortType(3);
            updateSortButtonIcon();
        }
    }

    public void deletePost()
    {
        // Only one post deletion may be in flight. Delete type 1 with an empty comment id targets
        // the post itself; on success onSuccess closes the screen.
        boolean isExist = isCommandExist(IDataCommand.Command.CMD_DEL_POST);
        if (isExist == false)
        {
            IDataCommand command = DataCommandFactory.getInstance().delPost(circleId, postId, "", 1, this);
            putDataCommand(command);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if(emoticonPager != null)
        {
            // The grid's delete cell removes the emoticon before the cursor; any other cell is
            // turned into a global emoticon index.
            if(position == EmoticonPagerAdapter.deleteIndex)
            {
                TextFormatter.getInstance().deleteEmoticon(commentInput);
            }
            else
            {
                // Global index is page * 20 + position. For example, position 5 on page 2 gives
                // 45.
                int index = emoticonPager.getCurrentItem() * 20 + position;
                Logger.logDebugTagged("emoji", "selecte emoji index:" + index);
                TextFormatter.getInstance().insertEmoticon(commentInput, index);
            }
        }

    }

    @Override
    public void onPanelChanged(int oldPanel, int newPanel)
    {
        Logger.logDebugTagged("emoji", "onPanelChanged oldPanel:" + oldPanel + ",newPanel:"
                + newPanel);
        // Panels 0 and 1 (none or keyboard) offer the emoticon button, and panel 2 offers the
        // keyboard button.
        currentPanel = newPanel;
        if (newPanel <= 1)
        {
            emoticonButton.setVisibility(View.VISIBLE);
            keyboardButton.setVisibility(View.INVISIBLE);
        }
        else
        {
            emoticonButton.setVisibility(View.INVISIBLE);
            keyboardButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreatePanel(int index)
    {
        // Built once and returned for every index, so the pager, adapter and indicator survive
        // later panel switches.
        if (emoticonPanel == null)
        {
            emoticonPanel = LayoutInflater.from(this).inflate(R.layout.emoticon_panel, null);

            emoticonPager = (ViewPager)emoticonPanel.findViewById(R.id.vp_emoticon);
            EmoticonPagerAdapter adapter = new EmoticonPagerAdapter(this);
            emoticonPager.setAdapter(adapter);

            EmoticonPageIndicator indicator = (EmoticonPageIndicator)emoticonPanel
                    .findViewById(R.id.vp_indicator);
            indicator.setViewPager(emoticonPager);
            indicator.setPageCount(adapter.getPageCount());
            emoticonPager.setCurrentItem(0);
        }
        return emoticonPanel;
    }

    @Override
    public void onBackPressed()
    {
        // The first back press only closes an open input panel; a later one returns the
        // dataChanged result and closes the screen.
        if (panelContainer.getCurrentPanel() != 0)
        {
            closeInput();
        }
        else
        {
            Intent intent = new Intent();
            intent.putExtra("dataChanged", dataChanged);
            setResult(RESULT_OK, intent);
            super.onBackPressed();
        }
    }

    public void popUpComment(final String commentId, final String nickName)
    {
        // A muted user (status 4) only sees the toast, and no panel opens.
        if(userStatus ==  4)
        {
            ToastUtil.show(this, "您已经被圈主(管理员)禁言了", Toast.LENGTH_SHORT);
        }
        else
        {
            // Clears any draft before switching the reply target, so text meant for another
            // comment is not sent as this reply.
            commentInput.setText("");
            replyCommentId = commentId;
            if (nickName != null && nickName.length() > 0)
            {
                commentInput.setHint(String.format("回复 %s", nickName));
            }
            else
            {
                commentInput.setHint("我来说两句");
            }
            // Opening panel 1 shows the keyboard for the reply.
            panelContainer.showPanel(1);
        }
    }

    /**
     * Builds a fresh menu for each comment long press. Whether the delete and reply buttons show
     * comes from the layout; mute and nice are hidden for the post's author, and mute is also
     * hidden on the user's own comments.
     */
    public void popUpCommentManager(View view, final String circleId, final String postId,
                                    final Comment comment, boolean isHostAuthor, boolean isNice)
    {
        if (comment == null)
            return;

        final String commentId = comment.getSPid();
        final UserInfo userInfo = comment.getStPostUser();

        Context context = ArticleActivity.this;

        LayoutInflater layoutInflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.article_comment_manager_view, null);

        TextView replyButton = (TextView)popupView.findViewById(R.id.reply);
        TextView deleteButton = (TextView)popupView.findViewById(R.id.delete);
        TextView sayButton = (TextView)popupView.findViewById(R.id.say);
        TextView niceButton = (TextView)popupView.findViewById(R.id.nice);

        if (isHostAuthor)
        {
            sayButton.setVisibility(View.GONE);
            niceButton.setVisibility(View.GONE);
        }
        // Compares the current account id with the comment author's id; a match removes the mute
        // option.
        if (AccountManager.getInstance().getCurrentUserId().equals(comment.getStPostUser().getSUserId()))
        {
            sayButton.setVisibility(View.GONE);
        }

        if (deleteButton.getVisibility() == View.VISIBLE)
        {
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();

                    // Delete type 2 with the comment id removes a single comment. onSuccess then
                    // lowers the comment count.
                    IDataCommand command = DataCommandFactory.getInstance()
                            .delPost(circleId, postId, commentId, 2, ArticleActivity.this);
                    putDataCommand(command);
                }
            });
        }

        if (replyButton.getVisibility() == View.VISIBLE)
        {
            replyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();

                    // The reply is posted to the app handler after dismissing the popup, so the
                    // input opens on a later message-loop pass. When there is no handler, the tap
                    // only closes the menu.
                    if (AppEngine.getInstance().getHandler() != null)
                    {
                        AppEngine.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                popUpComment(commentId, userInfo.getSNickname());
                            }
                        });
                    }
                }
            });
        }

        if (sayButton.getVisibility() == View.VISIBLE)
        {
            sayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The nickname is HTML-escaped because it is placed inside markup that
                    // Html.fromHtml parses.
                    String name = userInfo.getSNickname();
                    // 昵称转义后再拼进 HTML
                    if (name != null)
                        name = TextUtils.htmlEncode(name);
                    Spanned spannedName = Html
                            .fromHtml("删除评论并禁言 <b><font color='#69917a'>" + name + "</b> 7天？");

                    ConfirmDialog confirmDialog = new ConfirmDialog(ArticleActivity.this,
                            spannedName, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Confirming queues two commands: the comment deletion and the user
                            // mute. Each reports its own success toast or error.
                            IDataCommand command = DataCommandFactory.getInstance()
                                    .delPost(circleId, postId, commentId, 2, ArticleActivity.this);
                            putDataCommand(command);

                            IDataCommand forbiddenSayCommand = DataCommandFactory.getInstance().forbiddenSayUser(circleId, userInfo, 2, 1, 4, false, ArticleActivity.this);
                            putDataCommand(forbiddenSayCommand);
                        }
                    }, true);
                    confirmDialog.show();

                    popupWindow.dismiss();
                }
            });
        }

        if (niceButton.getVisibility() == View.VISIBLE)
        {
            // isNice picks the label here and the request below: manageType 0 removes the essence
            // mark and 1 adds it.
            if (isNice)
                niceButton.setText("取消加精");
            else
                niceButton.setText("加精");

            niceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    int manageType = isNice ? 0 : 1;
                    // Uses this activity's postId field, not the method's postId parameter.
                    IDataCommand command = DataCommandFactory.getInstance().nicePost(circleId, ArticleActivity.this.postId
                            , comment, manageType, ArticleActivity.this);
                    putDataCommand(command);
                }
            });
        }

        showCommentPopup(view, popupView);
    }

    /**
     * Positions the menu centered over the anchor, below it when it fits and above it otherwise.
     * The visible arrow icon and the animation follow the chosen side.
     */
    private void showCommentPopup(View anchorView, View contentView)
    {
        contentView.measure(0, 0);
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        int src_h = anchorView.getMeasuredHeight();

        if (popupWindow == null)
        {
            popupWindow = new PopupWindow(contentView, w, h);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // A background drawable is set so that outside touches dismiss the popup on platforms
            // that need one.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        else
        {
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(w);
            popupWindow.setHeight(h);
        }

        int x, y;
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        // Horizontal centering: an anchor at x 100 and 400px wide with a 300px menu gives 100 +
        // 200 - 150 = 150.
        x = location[0] + anchorView.getWidth() / 2 - w / 2;
        // Flips above when the bottom would reach the screen height: an anchor at y 1700 with
        // height 150 and a 120px menu gives 1970, which is at least 1920, so y = 1700 - 120 =
        // 1580.
        if (location[1] + src_h + h >= CommonUtils.getScreenHeight())
        {
            y = location[1] - h;
            contentView.findViewById(R.id.pop_down_icon).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.pop_up_icon).setVisibility(View.GONE);
            popupWindow.setAnimationStyle(R.style.PopAnimationUp);
        }
        else
        {
            y = location[1] + anchorView.getHeight();
            contentView.findViewById(R.id.pop_down_icon).setVisibility(View.GONE);
            contentView.findViewById(R.id.pop_up_icon).setVisibility(View.VISIBLE);
            popupWindow.setAnimationStyle(R.style.PopAnimationDown);
        }

        popupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP, x, y);
    }

    // 评论
    public void doSendComment()
    {
        // Sends the text as typed, untrimmed. Users picked in InviteCache go along as mentions and
        // are cleared after queuing, so they are not attached to the next comment.
        String comment = commentInput.getText().toString();
        if (TextUtils.isEmpty(comment) == false)
        {
            if (!fromCache)
            {
                IDataCommand command = DataCommandFactory.getInstance().writeComment(circleId,
                        postId, replyCommentId, topicPostId, comment,
                        InviteCache.getInstance().toUserAccounts(), null, null, this);
                putDataCommand(command);
                InviteCache.getInstance().setSelectedUsers(null);
            }

            // The input closes even when fromCache blocked the send.
            closeInput();
        }
    }

    public void closeInput()
    {
        // Clearing the text also disables send through the text watcher. Resetting replyCommentId
        // makes the next send a top-level comment.
        panelContainer.hideAllPanels();
        commentInput.clearFocus();
        commentInput.setText("");
        commentInput.setHint("我来说两句");

        replyCommentId = "";
    }

    public void cancelAllLongPress()
    {
        // Called on touch scrolls so that a long press started before scrolling does not open a
        // comment menu.
        mListViewAdapter.cancelPendingPress();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSuccess(IDataCommand command, long lParam, int wParam)
    {
        super.onSuccess(command, lParam, wParam);
        switch (command.getCommand())
        {
            case CMD_GET_POSTDEAIL_BY_ANCHOR_COMENT:
            case CMD_GET_POST_DETAIL:
            {
                // When the post was missing at startup, it is taken from PostCache now and the
                // header is rebuilt with it.
                if (post == null)
                {
                    post = PostCache.getInstance().getPost(postId);
                    if (post != null)
                    {
                        post.setCircleId(circleId);
                        initHeaderView();
                        commentInput.setHint("我来说两句");
                    }
                }
                if (post != null && post.getPostFieldDetail() != null)
                {
                    int history = 0;
                    if (command.getCommand() == IDataCommand.Command.CMD_GET_POSTDEAIL_BY_ANCHOR_COMENT)
                    {
                        // Anchor load: everything counts as loaded when held comments plus wParam
                        // reach the post's count. For example, 15 held plus 5 reported against 20
                        // sets the flag.
                        List<Comment> loaded = post.getComments(mCommentSortType);
                        int commentNum = loaded != null ? loaded.size() : 0;
                        if (commentNum + wParam >= post.getCommentNum())
                            mHadPullAllComment = true;
                    } else
                    {
                        // Plain detail load: the flag is set when the held comments cover the
                        // post's comment count. When neither check passes, the flag keeps its
                        // earlier value.
                        List<Comment> comments = post.getComments(mCommentSortType);
                        if (comments != null)
                            history = comments.size();
                        if (history >= post.getCommentNum())
                            mHadPullAllComment = true;
                    }
                } else
                {
                    // Without a post or field detail, further paging stays allowed.
                    mHadPullAllComment = false;
                }

                if (mHadPullAllComment)
                    mListView.setFootStatus("已经没有更多内容了...", false);

                refreshLevelBadge();

                mListViewAdapter.buildItems();
                if (command.getCommand() == IDataCommand.Command.CMD_GET_POSTDEAIL_BY_ANCHOR_COMENT)
                {
                    float density = CommonUtils.getScreenDensity();
                    // After an anchor load, the list jumps to row 2, 60dp from the top, the same
                    // position used after a sort change.
                    mListView.setSelectionFromTop(2, (int) (60 * density));
                }
            }
                break;
            case CMD_WRITE_COMMENT:
            {
                boolean needAddToLocal = false;
                String tip = null;
                if (post != null)
                {
                    // Decides whether the new comment is inserted locally. In mode 3 it is
                    // inserted only when the poster writes; mode 4 only shows a tip; mode 1 only
                    // once all comments are loaded; mode 2 always. Mode 1 with more to load falls
                    // through to a plain toast.
                    if (mCommentSortType == 3)
                    {
                        // 只看楼主时，只有楼主评论了才添加本地评论
                        if (post.getUserId().equalsIgnoreCase(AccountManager.getInstance().getCurrentUserId()))
                        {
                            needAddToLocal = true;
                        } else
                        {
                            tip = "评论成功! 当前处于只看楼主模式";
                        }
                    } else if (mCommentSortType == 4)
                    {
                        tip = "评论成功! 当前处于热门评论模式";
                    } else if (mHadPullAllComment && mCommentSortType == 1)
                    {
                        // 从前往后排列，当全部评论都已加载时，添加到最后
                        needAddToLocal = true;
                    } else if (mCommentSortType == 2)
                    {
                        // 从后往前排列
                        needAddToLocal = true;
                    }
                }

                if (needAddToLocal)
                {
                    generateLocalComment(command);

                    float density = CommonUtils.getScreenDensity();
                    mListViewAdapter.buildItems();
                    // In reverse order, the view scrolls to comment count + 2; in other modes it
                    // scrolls to the last row.
                    if (mCommentSortType == 2)
                    {
                        int pos = mListViewAdapter.getCommentCount() + 2;
                        mListView.setSelectionFromTop(pos, (int) (60 * density));
                    } else
                    {
                        mListView.setSelectionFromTop(mListView.getCount(), (int) (60 * density));
                    }

                    ToastUtil.show(this, "评论成功!", Toast.LENGTH_SHORT);
                }
                else
                {
                    ToastUtil.show(this, tip != null ? tip : "评论成功!", Toast.LENGTH_SHORT);
                    mListViewAdapter.buildItems();
                }

                // The comment count rises even when the comment was not inserted locally, so the
                // all-loaded checks compare against the new total.
                if (post != null)
                    post.setCommentNum(post.getCommentNum() + 1);
                dataChanged = true;
            }
                break;
            case CMD_PRAISE:
            {
                // Only wParam 1 counts as a data change, but the rows are rebuilt either way.
                if (wParam == 1)
                {
                    dataChanged = true;
                }
                mListViewAdapter.buildItems();
            }
                break;
            case CMD_GET_COMMENT:
            {
                // A reply of 0 comments ends paging and shows the end footer; a positive count
                // hides the footer and allows more pages. Negative values change neither.
                if (wParam == 0)
                {
                    mHadPullAllComment = true;
                    mListView.setFootStatus("已经没有更多内容了...", false);
                }
                else if (wParam > 0)
                {
                    mHadPullAllComment = false;
                    mListView.setFootViewVisible(false);
                }

                mListViewAdapter.buildItems();

                // When lParam is 0 or below, the list jumps to row 2 as after a sort change.
                if (lParam <= 0)
                {
                    float density = CommonUtils.getScreenDensity();
                    mListView.setSelectionFromTop(2, (int) (60 * density));
                }
            }
                break;
            case CMD_VOTE:
            {
                dataChanged = true;
                // The vote footer is rebound before the rows are rebuilt.
                mListViewAdapter.bindVoteFooter();
                mListViewAdapter.buildItems();
            }
                break;
            case CMD_FORBIDDEN_SAY:
            {
                ToastUtil.show(ArticleActivity.this, "禁言成功！", Toast.LENGTH_SHORT);
            }
                break;
            case CMD_DEL_POST:
            {
                // Type 2 was a comment deletion, so the screen stays open. Any other type deleted
                // the post, so the screen closes with dataChanged forced to true.
                DelPostCommand delCommand = (DelPostCommand) command;
                if (delCommand.getDeleteType() == 2)
                {
                    if (post != null)
                        post.setCommentNum(post.getCommentNum() - 1);

                    dataChanged = true;
                    mListViewAdapter.buildItems();
                    ToastUtil.show(this, "删除评论成功", Toast.LENGTH_SHORT);
                }
                else
                {
                    Intent intent = new Intent();
                    intent.putExtra("dataChanged", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
            break;
            case CMD_TOP_POST:
            {
                // wParam 1 means the post was topped; any other value means the top mark was
                // removed.
                if (wParam == 1)
                    ToastUtil.show(this, "置顶帖子成功...", Toast.LENGTH_SHORT);
                else
                    ToastUtil.show(this, "取消置顶成功...", Toast.LENGTH_SHORT);

                updateNiceTopPostFlag();
            }
            break;
            case CMD_NICE_POST:
            {
                SetNicePostCommand command1 = (SetNicePostCommand) command;
                // A comment-level request adds or removes the comment from the post's hot list; a
                // post-level request only refreshes the header flags.
                if (command1.hasComment())
                {
                    if (command1.getManageType() == 1)
                    {
                        post.addHotComment(command1.getComment());
                        ToastUtil.show(this, "加精评论成功...", Toast.LENGTH_SHORT);
                    } else
                    {
                        post.removeHotComment(command1.getComment());
                        ToastUtil.show(this, "取消加精成功...", Toast.LENGTH_SHORT);
                    }
                    mListViewAdapter.buildItems();
                } else
                {
                    if (command1.getManageType() == 1)
                        ToastUtil.show(this, "加精帖子成功...", Toast.LENGTH_SHORT);
                    else
                        ToastUtil.show(this, "取消加精成功...", Toast.LENGTH_SHORT);
                    updateNiceTopPostFlag();
                }
            }
                break;
            case CMD_GET_CIRCLE_USER_INFO:
                // wParam carries the member status. For status 4, the emoticon and mention buttons
                // are disabled, and the touch listener consumes every touch, so the input never
                // gains focus by touch and a toast shows on ACTION_UP.
                userStatus = wParam;
                if(userStatus == 4)
                {
                    emoticonButton.setEnabled(false);
                    atFriendButton.setEnabled(false);
                    commentInput.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if(MotionEvent.ACTION_UP == event.getAction())
                            {
                                ToastUtil.show(ArticleActivity.this, "您已经被圈主(管理员)禁言了", Toast.LENGTH_SHORT);
                            }
                            return true;
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onFail(IDataCommand command, long lParam, int wParam)
    {
        super.onFail(command, lParam, wParam);
        // The message is looked up from wParam once and used by the cases that show a toast.
        String error = CommandErrorMessages.getErrorMessage(wParam);
        switch (command.getCommand())
        {
            case CMD_GET_POST_DETAIL:
                // A failed detail load still shows whatever post data is already held.
                if (post != null)
                    mListViewAdapter.buildItems();
                break;
            case CMD_PRAISE:
                // wParam 1 gets its own toast; any other code uses the looked-up message.
                if (wParam == 1)
                    ToastUtil.show(this, "已经赞过了！！！", Toast.LENGTH_SHORT);
                else
                    ToastUtil.show(this, error, Toast.LENGTH_SHORT);
                break;
            case CMD_GET_COMMENT:
            {
                mListViewAdapter.buildItems();
                // Code 100002 is handled like an empty page and ends paging, code 100001 gets a
                // network footer text, and any other code a generic failure footer. The rows are
                // rebuilt first in every case.
                if (wParam == 100002)
                {
                    mHadPullAllComment = true;
                    mListView.setFootStatus("已经没有更多内容了...", false);
                }
                else if (wParam == 100001)
                {
                    mListView.setFootStatus("网络异常，请检查网络...", false);
                }
                else
                {
                    mListView.setFootStatus("拉取更多评论失败！", false);
                }
            }
            break;
            // Every other command, including a failed anchor load, only shows the looked-up
            // message.
            default:
                ToastUtil.show(this, error, Toast.LENGTH_SHORT);
                break;
        }
    }

    public void pullMoreComment()
    {
        // Skips when everything is loaded, when a comment fetch is already queued, or when
        // fromCache is set.
        if (mHadPullAllComment)
            return;

        boolean isExist = isCommandExist(IDataCommand.Command.CMD_GET_COMMENT);
        if (isExist == false)
        {
            if (!fromCache)
            {
                mListView.setFootStatus("正在加载中...", true);
                // The paging cursor is the time and pid of the latest held comment in the current
                // mode. With none held, time 0 and an empty pid request the first page.
                Comment comment = null;
                if (post != null)
                    comment = post.getLatestComment(mCommentSortType);

                long time = 0;
                String pid = "";
                if (comment != null)
                {
                    time = comment.getLTime();
                    pid = comment.getSPid();
                }

                IDataCommand command = DataCommandFactory.getInstance().getComment(postId, time, pid,
                        PULL_COMMENT_COUNT, mCommentSortType, 2, this);
                putDataCommand(command);
            }
        }
    }

    public void pullAllComment()
    {
        // Instead of paging, refetches the full detail with comments. The detail success path then
        // recomputes mHadPullAllComment.
        boolean isExist = isCommandExist(IDataCommand.Command.CMD_GET_COMMENT);
        if (isExist == false)
        {
            if (!fromCache)
            {
                mHadPullAllComment = false;
                mListView.setFootStatus("正在加载中...", true);
                IDataCommand command = DataCommandFactory.getInstance().getPostDetailWithComments(
                        postId, circleId, true, mCommentSortType, this);
                putDataCommand(command);
            }
        }
    }

    /**
     * Builds a local copy of the comment just written, so it shows before any reload. Requires a
     * non-null post; the write success path only calls it when post is set.
     */
    public void generateLocalComment(IDataCommand command)
    {
        WriteCommentCommand writeCommand = (WriteCommentCommand)command;
        PostFieldDetail postFieldDetail = writeCommand.getPostField();
        // The reply target id comes from the write command. When the post holds that comment, its
        // id, content and author are copied into the quote block.
        String onPid = writeCommand.getReferPid();

        Comment tempComment = new Comment();
        tempComment.sPid = writeCommand.getResultPid();
        tempComment.stPostField = postFieldDetail;
        tempComment.stPostUser = new UserInfo();
        tempComment.stPostUser.sNickname = AccountManager.getInstance().getNickname();
        tempComment.stPostUser.sFaceIcon = AccountManager.getInstance().getFaceIcon();
        // Author fields come from the signed-in account rather than from the server reply.
        tempComment.stPostUser.sUserId = AccountManager.getInstance().getCurrentUserId();

        tempComment.stScoreLevelInfo = new ScoreLevelInfo();
        tempComment.stScoreLevelInfo.iLevel = post.getLevel();

        if (onPid != null && onPid.length() > 0)
        {
            Comment referComment = post.getComment(onPid);
            if (referComment != null)
            {
                tempComment.stReferComment = new ReferComment();
                tempComment.stReferComment.sPid = referComment.sPid;
                tempComment.stReferComment.stCommentField = referComment.getStPostField();
                tempComment.stReferComment.stUserInfo = referComment.getStPostUser();
            }
        }

        // Time and praise count start at 0 for the local copy. It is added to the group for the
        // current sort mode only.
        tempComment.lTime = 0;
        tempComment.iPraiseNum = 0;
        post.addCommentToGroup(mCommentSortType, tempComment);
    }

    /**
     * Shows the poster's level badge, and hides it when the level is 0 or below.
     */
    private void refreshLevelBadge()
    {
        // Runs at header setup and after each detail load, so the badge follows post.getLevel().
        if (post != null)
        {
            TextView levelTextView = (TextView)headerView.findViewById(R.id.tv_level);
            int level = post.getLevel();
            if (level > 0)
            {
                levelTextView.setVisibility(View.VISIBLE);
                levelTextView.setText("" + level);
            } else
            {
                levelTextView.setVisibility(View.GONE);
            }
        }
    }

    public void hideListViewFooter()
    {
        // Public entry point that is safe to call before initView has assigned the list.
        if(mListView != null)
            mListView.setFootViewVisible(false);
    }

    /**
     * 发帖人、圈主、管理员
     *
     * @return 是否显示删帖按钮
     */
    public boolean shouldShowDelBtn()
    {
        // When CircleManager has no entry for circleId, owner falls back to an empty string and
        // isManager to false, leaving the poster, platform admin and operator checks.
        Circle circle = CircleManager.getInstance().getCircle(circleId);
        String myself = AccountManager.getInstance().getCurrentUserId();
        String postOwner = post.getUserId();
        String owner;
        boolean isManager;
        if (circle != null)
        {
            owner = circle.getOwner().getSUserId();
            // Circle user role 3 counts as a circle manager.
            isManager = circle.getCircleTopInfo() != null && circle.getCircleTopInfo().eCircleUserRole == 3;
        } else
        {
            owner = "";
            isManager = false;
        }

        return myself.equals(postOwner) || myself.equals(owner)/* 圈主 */ || isManager/* 管理员 */
                || AccountManager.getInstance().isAdmin()/* 平台管理员 */
                || AccountManager.getInstance().isOperator()/* 运营人员 */;
    }

    /**
     * 圈主、管理员、平台管理员
     *
     * @return 是否显示置顶加精按钮
     */
    public boolean shouldShowTopAndEssenceBtn()
    {
        // Same role lookup as shouldShowDelBtn, but the post's author and operators are not
        // included here.
        Circle circle = CircleManager.getInstance().getCircle(circleId);
        String myself = AccountManager.getInstance().getCurrentUserId();
        String owner;
        boolean isManager;
        if (circle != null)
        {
            owner = circle.getOwner().getSUserId();
            isManager = circle.getCircleTopInfo() != null && circle.getCircleTopInfo().eCircleUserRole == 3;
        } else
        {
            owner = "";
            isManager = false;
        }

        return myself.equals(owner) // 圈主
                || AccountManager.getInstance().isAdmin() // 平台管理员
                || isManager;
    }

    public void topCurrentPost(String desc)
    {
        topPost(circleId, postId, desc);
        // Marked changed as soon as the request is made, before any reply; onSuccess's
        // CMD_TOP_POST branch shows the outcome.
        dataChanged = true;
    }

    public void addEssence()
    {
        if (post != null)
        {
            // Toggles based on the current flag: a nice post gets manageType 0 (remove), any other
            // gets 1 (add). No comment is passed, so the request targets the post itself.
            int manageType = post.isNicePost() ? 0 : 1;
            IDataCommand command = DataCommandFactory.getInstance().nicePost(circleId, postId,
                    (Comment) null, manageType, this);
            putDataCommand(command);
            dataChanged = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 200)
        {
            if (resultCode == RESULT_OK)
            {
                // Selected users come from InviteCache, not from the returned intent, and are
                // appended to the input as mentions.
                ArrayList<UserInfo> selectedUsers = InviteCache.getInstance().getSelectedUsers();
                // A null selection returns before the keyboard panel check below, so the panel is
                // not reopened in that case.
                if (selectedUsers == null)
                    return;

                for (UserInfo u : selectedUsers)
                {
                    TextFormatter.getInstance().appendUser(commentInput, u);
                }
            }

            // The keyboard panel is reopened only when it was the last panel shown before the
            // picker opened.
            if (currentPanel == 1)
            {
                // 延迟重新打开键盘面板
                AppEngine.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        panelContainer.showPanel(1);
                    }
                }, 200);
            }
        }
    }

}
