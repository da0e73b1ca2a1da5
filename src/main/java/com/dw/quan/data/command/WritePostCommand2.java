/*
 * Coordinates publishing a post in two stages: a server write, then media uploads. execute()
 * creates or resets a local Post in PostManager and sends the write through DataCommandFactory
 * with this object as its callback. When the write succeeds, the local post takes the server id.
 * If it has images or voice clips, upload tasks are queued with this object as the listener, and
 * onCompletion finishes the post once no upload is running. Without media, the post is finished at
 * once. Finishing a post moves it from PostManager to PostCache and reinserts its id into its
 * circle. The status field tracks progress and is reported to the listener.
 */
package com.dw.quan.data.command;

import com.dw.quan.account.AccountManager;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.PostManager;
import com.dw.quan.data.jce.circle.PostFieldDetail;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.WebPage;
import com.dw.quan.upload.UploadManager;
import com.dw.quan.upload.UploadTask;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.Logger;

import java.io.Serializable;
import java.util.ArrayList;

public class WritePostCommand2 implements IDataCommand, CommandCallback, UploadTask.UploadListener {
    private CommandCallback listener;
    private String postId;
    private String circleId;
    private String content;
    private int postType = 1;
    public long createTime = System.currentTimeMillis();
    private PostFieldDetail postDetail;
    /**
     * Progress value reported to the listener: 0 after execute, 1 while uploads run, 2 when the
     * write fails, 3 when an upload fails, and 4 when the post is complete.
     */
    private int status = 0;
    /**
     * Stays -1 unless the no-media path reinserts the post into a loaded circle.
     */
    private int resultCode = -1;
    private String newPostId;
    /**
     * Set whenever any upload is queued, including voice-only posts.
     */
    private boolean pendingImages = false;
    private String extraInfo = null;
    private ArrayList<UserAccount> atUsers = null;

    public WritePostCommand2(String postId, String circleId,
            int postType, PostFieldDetail postDetail,
            ArrayList<UserAccount> atFriendUserInfo, String content, CommandCallback listener) {
        this.postId = postId;
        this.circleId = circleId;
        this.content = content;


        this.postType = postType;
        this.postDetail = postDetail;
        
        // only types 1 and 3 are accepted, anything else falls back to 1
        if (this.postType != 1 &&
                this.postType != 3) {
            this.postType = 1;
        }
        
        this.atUsers = atFriendUserInfo;
        this.listener = listener;
    }

    @Override
    public boolean execute() {
        // An empty id is replaced by the current time in milliseconds. This becomes the local
        // source id that onSuccess later looks up.
        if(postId == null || postId.length() == 0){
            postId = System.currentTimeMillis() + "";
        }
        
        // Sends the real write request with this object as its callback, so the outcome arrives in
        // onSuccess/onFail below.
        DataCommandFactory.getInstance().writePost(postId,
                circleId, this.postDetail, atUsers, null, content, this);
        // A post already known under this id is only reset to state 0. Otherwise a new local Post
        // is built and registered.
        Post post = PostManager.getInstance().getPost(postId);
        if (post == null) {
            post = new Post(postId, circleId, this.postDetail,
                    CommonUtils.getCurrentMicros());
            post.setState(0);
            // For a web-page post, the first image's URL is kept as the page's image path.
            if (this.postDetail.stWebPage != null && this.postDetail.vImages != null && this.postDetail.vImages.size() > 0) {
                post.setWebpageImagePath(this.postDetail.vImages.get(0).getPicUrl());
            }
            
            post.setAtFriendUserList(atUsers);
            post.setUserId(AccountManager.getInstance().getCurrentUserId());
            post.setAccountType(AccountManager.getInstance().getAccountType());
            post.setFaceIcon(AccountManager.getInstance().getFaceIcon());
            post.setCircleId(circleId);
            
            Circle circle = CircleManager.getInstance().getCircle(circleId);
            if (circle != null) {
                post.setCircleName(circle.getCircleName());
            }
            
            PostManager.getInstance().addPost(post);
        } else {
            post.setState(0);
        }
        this.status = 0;
        
        // Always returns true. Failures are reported later through the callbacks.
        return true;
    }

    @Override
    public Command getCommand() {
        return Command.CMD_WRITE_POST;
    }

    @Override
    public void cancel() {
        Logger.logWarnTagged("apptest", "WritePostCommandComposite has been cancelled..");
        // Cancelling only drops the listener. The write request and any uploads continue and still
        // update local state.
        listener = null;
    }

    @Override
    public boolean isCanceled() {
        // A command built with a null listener therefore reads as cancelled from the start.
        return listener == null;
    }

    @Override
    public long getStartTime() {
        return createTime;
    }

    @Override
    public Serializable getResult() {
        return null;
    }

    @Override
    public void onCompletion(UploadTask task, int groupId, int taskId) {
        // The check covers every running upload task, so finishing waits until no upload is left
        // at all, not just until this post's uploads are done.
        if (!UploadManager.getInstance().hasRunningTasks()) {
            // The task's pid is the server id assigned in onSuccess, so the post is looked up
            // under that id.
            String pid = task.getPid();
            Post post = PostManager.getInstance().getPost(pid);
            if (post != null) {
                Circle circle = CircleManager.getInstance().getCircle(circleId);
                
                post.setState(4);
                post.setUserId(AccountManager.getInstance().getCurrentUserId());
                post.setAccountType(AccountManager.getInstance().getAccountType());
                post.setFaceIcon(AccountManager.getInstance().getFaceIcon());
                // Moves the finished post from PostManager to PostCache. It is then reinserted
                // into its circle, and the circle's post count goes up by one.
                PostManager.getInstance().removePost(pid);
                PostCache.getInstance().putPost(post);
                
                //reinsert
                if (circle != null) {
                    circle.reinsertId(postType, pid);
                    circle.setTotalPostNum(circle.getTotalPostNum() + 1);
                }
            }
            status = 4;
            if (listener != null) {
                // The status goes in the argument named requestTime, and the result is 0 here
                // because reinsertId's return value is not kept.
                listener.onSuccess(this, status, 0);
            }
        }
    }

    @Override
    public int onError(UploadTask task, int errorCode) {
        // The post is marked as failed (3) only when it can be found. The listener is notified
        // either way, with the last status.
        String pid = task.getPid();
        if (pid != null && pid.length() > 0) {
            Post post = PostManager.getInstance().getPost(pid);
            if (post != null) {
                post.setState(3);
                status = 3;
            }
        }
        if (listener != null) {
            listener.onFail(this, status, errorCode);
        }
        return 0;
    }

    @Override
    public void onSuccess(IDataCommand command, long requestTime, int result) {
        Command cmd = command.getCommand();
        switch (cmd) {
            case CMD_WRITE_POST:
                // Only CMD_WRITE_POST is handled, and the command is cast to WritePostCommand.
                WritePostCommand wpCmd = (WritePostCommand) command;
                String sourceId = wpCmd.getSourceId();
                String newPid = wpCmd.getPid();
                extraInfo = wpCmd.getErrorMsg();
                newPostId = newPid;
                // sourceId is the local id used in execute, and newPid is the id assigned by the
                // server.
                Post post = PostManager.getInstance().getPost(sourceId);
                if (post == null) {
                    Logger.logErrorTagged("DataCommand", "CMD_WRITE_POST LocalPostManager.getInstance().getPostById == null");
                    return;
                }
                
                Logger.logDebugTagged("apptest", "--write post success..return pid = " + newPid);
                ArrayList<String> imagePaths = post.getImagePaths();
                ArrayList<String> voicePaths = post.getVoicePaths();
                // Images queue upload group 1 and voice clips group 2 under the new pid. For
                // example, two images and one voice clip queue both groups, and the post stays in
                // PostManager at state 1 until onCompletion.
                if (imagePaths != null && imagePaths.size() > 0) {
                    post.setPid(newPid);
                    post.setState(1);
                    status = 1;
                    pendingImages = true;
                    UploadManager.getInstance().addTask(newPid, imagePaths, 1, this);
                    if (voicePaths != null && voicePaths.size() > 0) {
                        UploadManager.getInstance().addTask(newPid, voicePaths, 2, this);
                    }
                } else if (voicePaths != null && voicePaths.size() > 0){
                    post.setPid(newPid);
                    post.setState(1);
                    status = 1;
                    pendingImages = true;
                    UploadManager.getInstance().addTask(newPid, voicePaths, 2, this);
                } else {
                    // No media: the post is finished at once. It moves to PostCache under the new
                    // pid and is reinserted into its circle, with resultCode taken from
                    // reinsertId.
                    PostManager.getInstance().removePost(sourceId);
                    post.setPid(newPid);
                    post.setState(4);
                    status = 4;
                    post.setUserId(AccountManager.getInstance().getCurrentUserId());
                    post.setAccountType(AccountManager.getInstance().getAccountType());
                    post.setFaceIcon(AccountManager.getInstance().getFaceIcon());
                    
                    PostCache.getInstance().putPost(post);
                    
                    Circle circle = CircleManager.getInstance().getCircle(circleId);
                    if (circle != null) {
                        resultCode = circle.reinsertId(postType, newPid);
                        circle.setTotalPostNum(circle.getTotalPostNum() + 1);
                    }
                }
                if (listener != null) {
                    // The listener hears about every branch. In the upload branches it receives
                    // status 1 and a resultCode that is still -1 unless set earlier.
                    listener.onSuccess(this, status, resultCode);
                }
                break;
        }
    }

    @Override
    public void onFail(IDataCommand command, long requestTime, int errorCode) {
        Command cmd = command.getCommand();
        switch (cmd) {
            case CMD_WRITE_POST:
                WritePostCommand wpCmd = (WritePostCommand) command;
                // The post is looked up under its local source id and marked as failed (2). The
                // status becomes 2 even when no post is found.
                Post post = PostManager.getInstance().getPost(wpCmd.getSourceId());
                if (post != null) {
                    post.setState(2);
                }
                status = 2;
                if (listener != null) {
                    listener.onFail(this, status, errorCode);
                }
                break;
        }
    }
    
    public int getResultCode() {
        return resultCode;
    }

    public int getStatus() {
        return status;
    }
    
    public boolean hasWebPage() {
        // True only when both the URL and the title are non-empty.
        return postDetail.stWebPage != null && postDetail.stWebPage.getUrl() != null 
                && postDetail.stWebPage.getUrl().length() > 0
                && postDetail.stWebPage.getTitle() != null
                && postDetail.stWebPage.getTitle().length() > 0;
    }
    
    public WebPage getWebPage() {
        return postDetail.stWebPage;
    }
    
    public boolean hasPendingImages() {
        return pendingImages;
    }
    
    public String getPostId() {
        return postId;
    }
    
    public String getExtraInfo() {
        return extraInfo;
    }

    public String getNewPostId() {
        return newPostId;
    }
    
    public PostFieldDetail getPostDetail() {
        return postDetail;
    }
}
