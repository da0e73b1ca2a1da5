/*
 * Sends posts and circle images for a screen. It turns a pending post into a write command or
 * restarts its image upload, and tracks the data commands it starts so release can cancel them.
 * Upload callbacks move finished posts from PostManager into PostCache and into the circle's id
 * list. Results reach the screen through one optional FileSendListener. It also opens post
 * screens, derives a circle type for the current user and builds the PostFieldDetail describing a
 * new post; circleId, and sendType if not 1, must be set before sending.
 */
package com.dw.quan.detailquan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.dw.quan.AppEngine;
import com.dw.quan.ServerConfig;
import com.dw.quan.article.ArticleActivity;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.PostManager;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.ModifyCircleCommand;
import com.dw.quan.data.jce.circle.EPostFieldFlag;
import com.dw.quan.data.jce.circle.ImageInfo;
import com.dw.quan.data.jce.circle.PostFieldDetail;
import com.dw.quan.data.jce.circle.VoiceInfo;
import com.dw.quan.data.jce.circle.VoteInfo;
import com.dw.quan.data.jce.circle.VoteItem;
import com.dw.quan.data.jce.circle.WebPage;
import com.dw.quan.account.AccountManager;
import com.dw.quan.publisher.audio.AudioEntry;
import com.dw.quan.topicpost.TopicPostActivity;
import com.dw.quan.upload.UploadManager;
import com.dw.quan.upload.UploadTask;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 完成具体发送Post的职能
 */
public class PostSendHandler implements CommandCallback, UploadTask.UploadListener {
	private String circleId;
	private int sendType;
	/**
	 * beginSend is true on upload completion and false on error. invalid flags callbacks with no
	 * matching post, including circle image uploads. webPage tells whether the post carries a web
	 * page.
	 */
	public interface FileSendListener{
		public void onFileSendComplete(boolean beginSend, boolean invalid, boolean webPage, int errorCode);
	}
	
	private FileSendListener listener;
	
	protected ArrayList<IDataCommand> commands = new ArrayList<IDataCommand>();
	private DataCommandFactory dataManager;
	private HashMap<Integer, String> fileNames = null;
	/**
	 * Selects which fileNames keys onCompletion fills for an upload started by uploadImages.
	 */
	private int uploadMode = 0;
	
	public PostSendHandler() {
		dataManager = DataCommandFactory.getInstance();
		sendType = 1;
	}
	
	public void setCircleId(String circleId) {
		this.circleId = circleId;
	}
	
	public void setSendType(int type) {
		sendType = type;
	}
	
	public void setListener(FileSendListener listener){
		this.listener = listener;
	}
	
	public void release() {
		// The listener is dropped first so upload callbacks arriving later are not forwarded;
		// every tracked command is then cancelled and the list emptied.
		listener = null;
		for (int i = 0; i < commands.size(); i++) {
			commands.get(i).cancel();
		}
		commands.clear();
	}

	/**
	 * A zero slot means fewer than three sends are recorded, which always allows sending. Example:
	 * slots 10000, 30000, 50000 ms span 40000, not over 60000, so a send at 60000 is refused until
	 * the clock passes 80000.
	 */
	public boolean canSend() {
		// 最近三次发送的跨度大于一分钟，或当前距离上一次发送时间间隔大于30秒
		return ServerConfig.IS_DEBUG_SERVER || AppEngine.getInstance().timestamps[2] == 0 || AppEngine.getInstance().timestamps[1] == 0 || AppEngine.getInstance().timestamps[0] == 0
				|| AppEngine.getInstance().timestamps[2] - AppEngine.getInstance().timestamps[0] > 60000
				|| System.currentTimeMillis() - AppEngine.getInstance().timestamps[2] > 30000;
	}
	
	/**
	 * Shifts the three-slot send history left and puts the current time in slot 2. canSend
	 * reads this order, so slot 0 must stay the oldest and slot 2 the newest.
	 */
	public void recordSendTime() {
		AppEngine.getInstance().timestamps[0] = AppEngine.getInstance().timestamps[1];
		AppEngine.getInstance().timestamps[1] = AppEngine.getInstance().timestamps[2];
		AppEngine.getInstance().timestamps[2] = System.currentTimeMillis();
	}
	
	/**
	 * Circle status 2 gives 3 before anything else. Otherwise, the current user owning the circle
	 * (ids compared ignoring case) gives 0, follow states 0, 2 or 3 give 2, and any other follow
	 * state gives 1.
	 */
	public int getCircleType(Circle circle) {
		if (circle.getStatus() == 2) {
			return 3;
		}
		
		if (circle.getOwner().getSUserId().equalsIgnoreCase(AccountManager.getInstance().getCurrentUserId())) {
			return 0;		//我的圈子
		} else if (circle.getFollowState() == 0 || circle.getFollowState() == 2 || circle.getFollowState() == 3) {
			return 2;
		} else {
			return 1;
		}
	}
	
	/**
	 * Posts with a live channel open in the browser. Others start ArticleActivity for a result
	 * with the post id, this handler's circleId and the circle name, which is null when
	 * CircleManager lacks the circle. context is cast to Activity.
	 */
	public void openPost(Context context, Post post, boolean bComment, int requestCode){
		if (post == null) {
			Logger.logVerboseTagged("apptest", "open post fail..post == null");
			return;
		}
		
		if (post.hasLiveChannel()) {
			//跳转到直播页面
			String postUrl = ServerConfig.getQuanUrl() + "zhibo/" + post.getPid();
			CommonUtils.openInBrowser(context, postUrl);
		} else {//帖子详情界面
			Intent intent = new Intent(context, ArticleActivity.class);
			intent.putExtra("postid", post.getPid());
			intent.putExtra("circleid", circleId);
			intent.putExtra("gotocomment", bComment);
			intent.putExtra("comefrom", ArticleActivity.COMEFROM_DETAILQUAN);
		
			Circle circle = CircleManager.getInstance().getCircle(circleId);
			String circleName = (circle != null) ? circle.getCircleName() : null;
			intent.putExtra("circlename", circleName);
			Activity activity = (Activity) context;
			activity.startActivityForResult(intent, requestCode);
		}
	}
	
	public void openTopicPost(Context context, Post post, int requestCode) {
		if (post == null) {
			Logger.logVerboseTagged("apptest", "open post fail..post == null");
			return;
		}
		
		// Unlike openPost, the circle id comes from the post's own summary rather than from this
		// handler.
		Intent intent = new Intent(context, TopicPostActivity.class);
		intent.putExtra("postid", post.getPostSummary().sPid);
		intent.putExtra("circleid", post.getPostSummary().stCircleSimpleInfo.sCircleId);
		Activity activity = (Activity) context;
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * Only states 2 and 3 do anything. State 2 returns a write command built from the post's field
	 * detail, circleId and sendType; the caller must execute it. State 3 resets the post to state
	 * 1, restarts its image upload and returns null, as every other state does.
	 */
	public IDataCommand createSendCommand(Post newPost, CommandCallback listener) {
		IDataCommand command = null;

		if (newPost.getState() == 2) {
			ArrayList<VoteItem> vecItems = newPost.getVoteItems();
			ArrayList<ImageInfo> vecImages = newPost.getImages();
			
			ArrayList<String> vecImagePaths = null;
			if(vecImages != null && vecImages.size() > 0) {
				vecImagePaths = new ArrayList<String>(vecImages.size());
				for(ImageInfo image: vecImages) {
					String path = image.getPicUrl();
					vecImagePaths.add(path);
				}
			}
			
			ArrayList<String> vecVotes = null;
			if (vecItems != null && vecItems.size() > 0) {
				vecVotes = new ArrayList<String>(vecItems.size());
				for (VoteItem item : vecItems) {
					vecVotes.add(item.getText());
				}
			}

			command = dataManager.writePostWithDetail(newPost.getPid(), circleId, sendType, 
					newPost.getPostFieldDetail(), newPost.getAtFriendUserList(), "", listener);
		} else if (newPost.getState() == 3){
			// 上传失败，重新上传图片
			newPost.setState(1);
			ArrayList<ImageInfo> vecImages = newPost.getImages();
			if(vecImages != null && vecImages.size() > 0) {
				ArrayList<String> vecImagePaths = new ArrayList<String>(vecImages.size());
				for (int i = 0; i < vecImages.size(); i++) {
					String path = vecImages.get(i).getPicUrl();
					vecImagePaths.add(path);
				}
				// The task carries the post id, which onCompletion and onError use to find the
				// post again; a post without images starts no upload.
				UploadManager.getInstance().addTask(newPost.getPid(), vecImagePaths, 1, this);
			}	
		}
	
		return command;
	}
	
	/**
	 * The empty post id makes onCompletion treat the result as circle images; mode and fileNames
	 * are kept for that callback.
	 */
	public void uploadImages(ArrayList<String> vecImagePaths, HashMap<Integer, String> fileNames, int mode){
		UploadManager.getInstance().addTask("", vecImagePaths, 1, this);
		uploadMode = mode;
		this.fileNames = fileNames;
	}
	
	@Override
	public void onCompletion(UploadTask task, int errCode, int uploadType) {
		String postId = task.getPid();
		boolean bInvalid = false;
		boolean bHasWebpage = false;
		
		// Mode 1 stores the first file id under key 3 and mode 2 stores it under key 4. Mode 3
		// stores the first under 3 and the second under 4. The map then goes out in a
		// ModifyCircleCommand.
		if (postId == null || postId.length() == 0) {
			if (uploadMode == 0x1) {
				fileNames.put(3, task.getFileIds().get(0));
			} else if(uploadMode == 0x2) {
				fileNames.put(4, task.getFileIds().get(0));
			} else if (uploadMode == 0x3) {
				fileNames.put(3, task.getFileIds().get(0));
				fileNames.put(4, task.getFileIds().get(1));
			}
			
			ModifyCircleCommand command = new ModifyCircleCommand(circleId, fileNames, this);
			addCommand(command);
			bInvalid = true;
		} else {
			Post newPost = null;
			
			newPost = PostManager.getInstance().getPost(postId);
			if (newPost == null){
				bInvalid = true;
			} else {
				Circle curCircle = CircleManager.getInstance().getCircle(circleId);
				// The finished post gets state 4 and moves from PostManager to PostCache. Its id
				// is reinserted in the circle by sendType and the post count rises by one.
				newPost.setState(4);
				PostManager.getInstance().removePost(postId);
				PostCache.getInstance().putPost(newPost);
				
				if (curCircle != null) {
					curCircle.reinsertId(sendType, postId);
					curCircle.setTotalPostNum(curCircle.getTotalPostNum() + 1);
				}
			
				if (newPost.hasWebPage()) {
					bHasWebpage = true;
				}
			}
		}
		
		if (listener != null) {
			listener.onFileSendComplete(true, bInvalid, bHasWebpage, 0);
		}
	}
	
	@Override
	public int onError(UploadTask task, int errCode) {
		boolean bInvalid = false;
		String postId = task.getPid();
		boolean bHasWebpage = false;
		
		if (postId == null || postId.length() <= 0) {
			bInvalid = true;
		} else {
			Post post = PostManager.getInstance().getPost(postId);
			if (post != null) {
				// State 3 makes the next createSendCommand call restart this post's image upload.
				post.setState(3);
				if (post.hasWebPage()) {
					bHasWebpage = true;
				}
			}
		}
		
		if(listener != null) {
			listener.onFileSendComplete(false, bInvalid, bHasWebpage, errCode);
		}
	
		return 0;
	}
	
	@Override
	public void onSuccess(IDataCommand command, long commandId,
			int resultBundleId) {
		// Dropping the finished command from tracking keeps release from cancelling it.
		removeCommand(command);
		
		IDataCommand.Command type = command.getCommand();
		
		switch (type) {
		default:
			break;
		}
	}
	
	@Override
	public void onFail(IDataCommand command, long commandId, int errorCode) {
		String msg;
		removeCommand(command);

		// Failures only show a toast of the mapped message; no listener call is made.
		msg = CommandErrorMessages.getErrorMessage(errorCode);
		CommonUtils.showToast(msg);
	}
	
	/**
	 * Commands are tracked before c.execute() runs so that release() can reach them. Null is ignored.
	 */
	public void addCommand(IDataCommand c){
		if(c != null) {
			commands.add(c);
			c.execute();
		}
	}
	
	/**
	 * Matches by equals and removes only the first match, returning whether one was found.
	 */
	public boolean removeCommand(IDataCommand command){
		boolean bRes = false;
		for (int i = 0; i < commands.size(); i++) {
			if (commands.get(i).equals(command)) {
				commands.remove(i);
				bRes = true;
				break;
			}
		}
		return bRes;
	}
	
	public String getErrorMessage(int errCode) {
		String msg;
		
		// Codes 200001 to 200004 are upload file errors with local messages; any other code falls
		// back to CommandErrorMessages.
		if (errCode == 200002) {
			msg = "文件上传失败：文件不存在！";
		} else if (errCode == 200001) {
			msg = "文件上传失败：文件太大！";
		} else if (errCode == 200003) {
			msg = "文件上传失败：文件打开失败！";
		} else if (errCode == 200004) {
			msg = "文件上传失败：文件内容读取失败！";
		} else {
			msg = CommandErrorMessages.getErrorMessage(errCode);
		}
		
		return msg;
	}
	
	public PostFieldDetail buildPostDetail(String title, WebPage stWebPage, 
			ArrayList<String> vecImages, ArrayList<String> vecVotes, ArrayList<AudioEntry> vecVoices,
			String text) {
		PostFieldDetail fieldDetail = new PostFieldDetail();
		ArrayList<ImageInfo> vImages = null;
		ArrayList<VoiceInfo> vVoices = null;
		
		// A web page replaces images and voices: when stWebPage is set, neither list is built or
		// attached.
		if(vecImages != null && vecImages.size() > 0 && stWebPage == null) {
			int nSize = vecImages.size();
			vImages = new ArrayList<ImageInfo>(nSize);
			for(int i = 0; i < nSize; ++i) {
				ImageInfo image = null;
				String path = vecImages.get(i);
				image = new ImageInfo();
				
				// inJustDecodeBounds reads only the image size, not its pixels.
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(path, options);
				//设置图片发送宽度和高度
				image.iHeight = options.outHeight;
				image.iWidth = options.outWidth;
				//设置图片总数
				image.iTotalNum = vecImages.size();
				//设置图片路径
				image.sPicUrl = vecImages.get(i);
				//加入数组
				vImages.add(image);
			}
		}
		
		if(vecVoices != null && vecVoices.size() > 0 && stWebPage == null) {
			int nSize = vecVoices.size();
			vVoices = new ArrayList<VoiceInfo>(nSize);
			for(int i = 0; i < nSize; ++i) {
				String path = vecVoices.get(i).getFilePath();
				int duration = vecVoices.get(i).getAudioDuration();
				int fileSize = vecVoices.get(i).getFileSize();
				VoiceInfo voice = new VoiceInfo(1, path, duration, fileSize);
				vVoices.add(voice);
			}
		}
		
		// title is the post text unless votes are present, in which case it becomes the vote title
		// and text replaces it.
		fieldDetail.setSText(title);
		
		if (stWebPage == null) {
			fieldDetail.setVImages(vImages);
			fieldDetail.setVVoices(vVoices);
			
			// Flag precedence is vote, then image, then voice, then non-empty title; with none of
			// these the flag keeps its default. Example: title "Q", votes a and b and text "t"
			// give vote items 0 "a" and 1 "b", vote title "Q" and post text "t".
			if (vecVotes != null && vecVotes.size() > 0) {
				fieldDetail.eFieldFlag = EPostFieldFlag._E_POST_VOTE;
				fieldDetail.stVote = new VoteInfo();
				fieldDetail.stVote.vVoteItems = new ArrayList<VoteItem>(vecVotes.size());
				for (int i = 0; i < vecVotes.size(); i++) {
					VoteItem item = new VoteItem();
					item.iIndexNo = i;
					item.sText = vecVotes.get(i);
					fieldDetail.stVote.vVoteItems.add(item);
				}
				
				fieldDetail.stVote.bRealName = true;
				fieldDetail.stVote.sVoteTitle = title;
				fieldDetail.setSText(text);
			} else if (vImages != null && vImages.size() > 0) {
				fieldDetail.eFieldFlag = EPostFieldFlag._E_POST_IMAGE;
			} else if (vVoices != null && vVoices.size() > 0) {
				fieldDetail.eFieldFlag = EPostFieldFlag._E_POST_VOICE;
			} else if (title != null && title.length() > 0) {
				fieldDetail.eFieldFlag = EPostFieldFlag._E_POST_TEXT;
			}
		} else {
			fieldDetail.stWebPage = stWebPage;
			fieldDetail.eFieldFlag = EPostFieldFlag._E_POST_WEBPAGE;
		}
		
		return fieldDetail;
	}
}
