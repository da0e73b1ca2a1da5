/*
 * Builds and starts the client's server requests. Each public method wraps its arguments, usually
 * with the current UserSession from AccountManager and an IDataCommand.Command id, into one
 * command object. It then calls execute() on that object and hands the same object back. The
 * caller's CommandCallback is passed into the command unchanged, and this class neither reads nor
 * keeps any result. A null return means the request was never started: either a precondition
 * failed, such as no session or an empty list, or execute() returned false, in which case the
 * failure is also logged under TAG and shown as a short toast. The only state is the lazily
 * created singleton.
 */
package com.dw.quan.data;

import android.widget.Toast;

import com.dw.quan.AppEngine;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.command.ApproveCommand;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.CreateCircleCommand;
import com.dw.quan.data.command.CreateCircleNumCommand;
import com.dw.quan.data.command.DelPostCommand;
import com.dw.quan.data.command.FileUploadCommand;
import com.dw.quan.data.command.FollowCircleCommand;
import com.dw.quan.data.command.ForbidCommand;
import com.dw.quan.data.command.ForbidSayCommand;
import com.dw.quan.data.command.GetAppFriendsCommand;
import com.dw.quan.data.command.GetCircleListCommand;
import com.dw.quan.data.command.GetCircleMemberListCommand;
import com.dw.quan.data.command.GetCircleTopInfoCommand;
import com.dw.quan.data.command.GetCommentCommand;
import com.dw.quan.data.command.GetHotPostListCommand;
import com.dw.quan.data.command.GetMyCommentCommand;
import com.dw.quan.data.command.GetMyMessageCommand;
import com.dw.quan.data.command.GetMyPostCommand;
import com.dw.quan.data.command.GetPostDetailCommand;
import com.dw.quan.data.command.GetPostListCommand;
import com.dw.quan.data.command.GetSubjectCircleListCommand;
import com.dw.quan.data.command.GetTopCircleCommand;
import com.dw.quan.data.command.HomePageCircleListCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.InviteJoinCircleCommand;
import com.dw.quan.data.command.PraiseCommand;
import com.dw.quan.data.command.RemoveCircleMemberCommand;
import com.dw.quan.data.command.ResourceIntroCommand;
import com.dw.quan.data.command.ResourceSerialCommand;
import com.dw.quan.data.command.ResourceSerialListCommand;
import com.dw.quan.data.command.SearchCircleCommand;
import com.dw.quan.data.command.SearchCircleMemberCommand;
import com.dw.quan.data.command.SetNicePostCommand;
import com.dw.quan.data.command.TopPostCommand;
import com.dw.quan.data.command.VoteCommand;
import com.dw.quan.data.command.WriteCommentCommand;
import com.dw.quan.data.command.WritePostCommand;
import com.dw.quan.data.command.WritePostCommand2;
import com.dw.quan.data.jce.circle.CircleInfo;
import com.dw.quan.data.jce.circle.CircleMemberItem;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.data.jce.circle.FileFragment;
import com.dw.quan.data.jce.circle.ImageInfo;
import com.dw.quan.data.jce.circle.PostFieldDetail;
import com.dw.quan.data.jce.circle.TopCircleCondition;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.jce.circle.VoiceInfo;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.Logger;

import java.util.ArrayList;

/**
 * Has no fields besides TAG and the shared instance, so one object serves every request and no
 * call depends on an earlier one.
 */
public class DataCommandFactory {

	/**
	 * Tag on every verbose log line written here, both the request-start traces and the execute()
	 * failure traces.
	 */
	private static final String TAG = "DataCommand";

	/**
	 * Set on the first getInstance() call and never cleared afterwards.
	 */
	private static DataCommandFactory instance;

	/**
	 * Creates the factory on first use; every later call returns that same object.
	 */
	public static DataCommandFactory getInstance() {
		if (instance == null)
			instance = new DataCommandFactory();
		return instance;
	}

    /**
     * Takes seven boolean flags in a row, passed to GetCircleListCommand in the order given, so
     * swapping two of them at a call site still compiles and silently changes the request.
     */
    public IDataCommand getCircleList(ArrayList<Integer> vTypes, boolean bFirstPage, boolean bViewCircle,
			boolean bJoinCircle, boolean bCreateCircle, boolean bInviteJoin,
			boolean bForbid, boolean bNeedUnfollowedCount, CommandCallback cb) {
		
		// No session means null with no log line and no toast. The session is read again when the
		// command is built, so the command carries whatever toUserSession() returns at that second
		// call.
		if (AccountManager.getInstance().toUserSession() == null)
			return null;
		
		Logger.logVerboseTagged(TAG, "->->->->->->->->getCircleList->->->->->->->->->");
		
		GetCircleListCommand cmd = new GetCircleListCommand(vTypes, bFirstPage,
				bViewCircle, bJoinCircle, bCreateCircle, bInviteJoin, bForbid, bNeedUnfollowedCount,
				AccountManager.getInstance().toUserSession(),
                IDataCommand.Command.CMD_GET_CIRCLE_LIST, cb);
		// On false the command is dropped. By the return value alone the caller cannot tell this
		// apart from the no-session case; only the log line and the toast differ.
		if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->getCircleList->->->execute error return null->->->->->->");
			ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】查询圈列表失败！！", Toast.LENGTH_SHORT);
			return null;
		}
		return cmd;
	}

    /**
     * Same flow as getCircleList. iStart, iSize and iSize1 are passed through unchecked with the
     * CMD_GET_SPECIFIC_CIRCLE_LIST id.
     */
    public IDataCommand getSpecificCircleList(int iStart, int iSize, int iSize1, CommandCallback cb) {
		
		if (AccountManager.getInstance().toUserSession() == null)
			return null;
		
		Logger.logVerboseTagged(TAG, "->->->->->->->->getSpecificCircleList->->->->->->->->->");
		
		GetSubjectCircleListCommand cmd = new GetSubjectCircleListCommand(iStart, iSize, iSize1,
				AccountManager.getInstance().toUserSession(),
                IDataCommand.Command.CMD_GET_SPECIFIC_CIRCLE_LIST, cb);
		if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->getSpecificCircleList->->->execute error return null->->->->->->");
			ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】查询特定圈列表失败！！", Toast.LENGTH_SHORT);
			return null;
		}
		return cmd;
	}
    
    /**
     * Paging is driven entirely by the caller: iQueryLast and sQueryExt go through as given.
     * iReqCount and postSortType are written to the log before the command is built, which helps
     * match a page request to its log line.
     */
    public IDataCommand getPostList(String sCircleId, long iQueryLast, String sQueryExt,
            int iAppId, int iReqCount, int postSortType, CommandCallback cb) {
		
		if (AccountManager.getInstance().toUserSession() == null)
			return null;
		
		Logger.logVerboseTagged(TAG, "->->->->->->->->getPostList-->reqCount = " + iReqCount + ", postSortType = " + postSortType);
		
		GetPostListCommand cmd = new GetPostListCommand(sCircleId, iQueryLast, sQueryExt, iAppId, iReqCount,
				postSortType,
				AccountManager.getInstance().toUserSession(),
                IDataCommand.Command.CMD_GET_POST_LIST, cb);
		if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->getPostList->->->execute error return null->->->->->->");
			ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】查询帖子列表失败！！", Toast.LENGTH_SHORT);
			return null;
		}
		return cmd;
	}

    /**
     * Shares its command class, id CMD_GET_POST_DETAIL and log text with getPostDetail. The two
     * differ only in the pair of boolean arguments: here the caller's bQueryComments is followed
     * by a fixed false.
     */
    public IDataCommand getPostDetailWithComments(String sPostId, String sCircleId, boolean bQueryComments,
			int iFlag, CommandCallback cb) {
		
		if (AccountManager.getInstance().toUserSession() == null)
			return null;
		
		Logger.logVerboseTagged(TAG, "->->->->->->->->getPostDetail->->->->->->->->->");

		GetPostDetailCommand cmd = new GetPostDetailCommand(sPostId, sCircleId,
				AccountManager.getInstance().toUserSession(), bQueryComments, false,
				iFlag, IDataCommand.Command.CMD_GET_POST_DETAIL, cb);
		if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->getPostDetail->->->execute error return null->->->->->->");
			ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】查询帖子详情失败！！", Toast.LENGTH_SHORT);
			return null;
		}
		return cmd;
	}
    
    /**
     * Passes true for both boolean arguments of GetPostDetailCommand. Because both detail methods
     * log the same text, the log alone does not show which one was called.
     */
    public IDataCommand getPostDetail(String sPostId, String sCircleId, int iFlag, CommandCallback cb) {
		
		if (AccountManager.getInstance().toUserSession() == null)
			return null;
		
		Logger.logVerboseTagged(TAG, "->->->->->->->->getPostDetail->->->->->->->->->");

		GetPostDetailCommand cmd = new GetPostDetailCommand(sPostId, sCircleId,
				AccountManager.getInstance().toUserSession(), true, true,
				iFlag, IDataCommand.Command.CMD_GET_POST_DETAIL, cb);
		if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->getPostDetail->->->execute error return null->->->->->->");
			ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】查询帖子详情失败！！", Toast.LENGTH_SHORT);
			return null;
		}
		return cmd;
	}

    /**
     * Checks no session and passes neither a session nor a Command id, so WritePostCommand2 is
     * built regardless of login state. On failure the reference is nulled and returned, and the
     * toast tag cmd1 tells it apart from writePost's cmd2.
     */
    public IDataCommand writePostWithDetail(String sPostId, String sCircleId,
    		int uiType, PostFieldDetail detail, ArrayList<UserAccount> atUserInfoList, String sTitle, CommandCallback cb) {

    	IDataCommand dataCommand = new WritePostCommand2(sPostId, sCircleId,
                uiType, detail, atUserInfoList, sTitle, cb);
			if (dataCommand.execute() == false) {
				Logger.logVerboseTagged(TAG, "->->->->->->->->writePost->->->execute error return null->->->->->->");
				ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd1】发送帖子失败！！", Toast.LENGTH_SHORT);
				dataCommand = null;
			}
    	return dataCommand;
    	
	}
    
    /**
     * No session check precedes the build, so WritePostCommand receives whatever toUserSession()
     * returns, null included. detail and sText are passed side by side; this method does not merge
     * them.
     */
    public IDataCommand writePost(String sPostId, String sCircleId,
    		PostFieldDetail detail, ArrayList<UserAccount> atUserInfoList, String sText, String sTitle, CommandCallback cb) {
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->writePost->->->->->->->->->");
		
		WritePostCommand cmd = new WritePostCommand(sPostId, sCircleId,
				detail, AccountManager.getInstance().toUserSession(), atUserInfoList, sText, sTitle,
                IDataCommand.Command.CMD_WRITE_POST, cb);
		if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->writePost->->->execute error return null->->->->->->");
			ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd2】发送帖子失败！！", Toast.LENGTH_SHORT);
			return null;
		}
		return cmd;
    }
    
    /**
     * 发表评论 
     */
    public IDataCommand writeComment(String sPostId, String sCircleId, String sReferCid,
    			String sTopicPostId, String sTitle, ArrayList<UserAccount> atUserInfoList,
    			ArrayList<ImageInfo> imagelist, ArrayList<VoiceInfo> voicelist, CommandCallback cb) {
    	
    	// Returns null before any logging when there is no session.
    	if (AccountManager.getInstance().toUserSession() == null)
			return null;
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->writeComment" + "->topicPostId = " + sTopicPostId);
    	
    	// The comment body is packed into a fresh PostFieldDetail. sTitle becomes its text, and
    	// the image and voice lists are handed to the setters exactly as given, references and
    	// nulls alike.
    	PostFieldDetail detail = new PostFieldDetail();
    	detail.setSText(sTitle);
    	detail.setVImages(imagelist);
    	detail.setVVoices(voicelist);
    	
    	WriteCommentCommand cmd = new WriteCommentCommand(sPostId, detail,
    			sCircleId, sReferCid, sTopicPostId, atUserInfoList,
    			AccountManager.getInstance().toUserSession(),
                IDataCommand.Command.CMD_WRITE_COMMENT, cb);
		if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->writeComment->->->execute error return null->->->->->->");
			ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】发送评论失败！！", Toast.LENGTH_SHORT);
			return null;
		}
		return cmd;
    }
    
    /**
     * Continuation values sPassbackCookie, iFinishTime and sFooterId go through untouched, along
     * with iLayerIndex and iSortType. This method keeps no paging state, so the next page depends
     * only on what the caller supplies.
     */
    public IDataCommand getComment(String sPassbackCookie, long iFinishTime, String sFooterId,
    		int iAppCount,int iLayerIndex, int iSortType, CommandCallback cb) {

		if (AccountManager.getInstance().toUserSession() == null)
			return null;
		
		Logger.logVerboseTagged(TAG, "->->->->->->->->getComment->->->->->->->->->");
		
		GetCommentCommand cmd = new GetCommentCommand(sPassbackCookie,
				iFinishTime, sFooterId, iAppCount, iLayerIndex, iSortType,
				AccountManager.getInstance().toUserSession(),
				IDataCommand.Command.CMD_GET_COMMENT, cb);
		if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->getComment->->->execute error return null->->->->->->");
			ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】查询评论列表失败！！", Toast.LENGTH_SHORT);
			return null;
		}
		return cmd;
	}

    /**
     * userAccount must be non-null, because its sUserId is read while composing the log line
     * before the command exists; a null would throw NullPointerException here. GetMyCommentCommand
     * receives no Command id from this method.
     */
    public IDataCommand getAllMyComment(UserAccount userAccount,
    		long iFinishTime, String sFooterId, int iAppCount, CommandCallback cb) {
    	
    	if (AccountManager.getInstance().toUserSession() == null)
			return null;
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->getAllMyComment" + "-id:" + userAccount.sUserId
				+ ",starttime:" + iFinishTime + ",lastid:" + sFooterId);
		
		GetMyCommentCommand cmd = new GetMyCommentCommand(
				AccountManager.getInstance().toUserSession(), userAccount,
				iFinishTime, sFooterId, iAppCount, cb);
		if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->getAllMyComment->->->execute error return null->->->->->->");
			ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】查询所有评论列表失败！！", Toast.LENGTH_SHORT);
			return null;
		}
		return cmd;
    }
    
    /**
     * Here the Command id is the first constructor argument, not the one before the callback.
     * userAccount is dereferenced for the log, so it must be non-null; operate, guid and imei are
     * passed as given.
     */
    public IDataCommand forbidGuidOrImei(UserAccount userAccount, int operate, String guid, String imei, CommandCallback cb) {
    	
    	if (AccountManager.getInstance().toUserSession() == null)
			return null;
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->forbidGuidOrImei-" + "id:" + userAccount.sUserId);

		ForbidCommand cmd = new ForbidCommand(IDataCommand.Command.CMD_FORBID_GUID_OR_IMEI,
				AccountManager.getInstance().toUserSession(), userAccount, operate, guid, imei, cb);
		if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->forbidGuidOrImei->->->execute error return null->->->->->->");
			ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】禁言当前设备所有用户失败！！", Toast.LENGTH_SHORT);
			return null;
		}
		return cmd;
    }
    
    /**
     * iPlatform, sKowInfo, iRank and iReqcount go to GetHotPostListCommand unchanged, and no
     * Command id is passed from here.
     */
    public IDataCommand getHotPostList(int iPlatform, String sKowInfo, int iRank,
    		int iReqcount, CommandCallback cb) {

    	if (AccountManager.getInstance().toUserSession() == null)
			return null;
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->getHotPostList->->->->->->->->->");
    	
    	GetHotPostListCommand cmd = new GetHotPostListCommand(
    			AccountManager.getInstance().toUserSession(), iPlatform,
    			sKowInfo, iRank, iReqcount, cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->getHotPostList->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】查询热门帖子列表失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }

    /**
     * sCircleId, sPostId, sContentId and iType are passed through without any check that they are
     * set.
     */
    public IDataCommand praise(String sCircleId, String sPostId, String sContentId, int iType, CommandCallback cb) {
    	
    	if (AccountManager.getInstance().toUserSession() == null)
			return null;
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->praise->->->->->->->->->");
    	
    	PraiseCommand cmd = new PraiseCommand(sCircleId, sPostId, sContentId, iType,
    			AccountManager.getInstance().toUserSession(),
                IDataCommand.Command.CMD_PRAISE, cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->praise->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】点赞失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }
    
    /**
     * Sends one fragment of a file per call. Splitting the file, computing both MD5 values and
     * stepping iFragmentIndex are left to the caller, because nothing here derives them from vData
     * or iFileSize.
     */
    public IDataCommand uploadFile(int iBeginPos,int iEndPos, int iFragmentIndex, byte[] vData, String sFragmentMd5,
    		int iFileSize, String sFileName, String sFileMd5, int iModuleType,
    		String sSourceId, int iSubModuleType, String sPostId, int iSubModuleSourceId, CommandCallback cb) {
    	
    	if (AccountManager.getInstance().toUserSession() == null)
			return null;
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->uploadFile->->->->->->->->->");
    	
    	// The fragment fields are copied one to one from the arguments.
    	FileFragment tempfragment = new FileFragment();
    	tempfragment.iBeginPos = iBeginPos;
    	tempfragment.iEndPos = iEndPos;
    	tempfragment.iFragmentIndex = iFragmentIndex;
    	// vData is assigned by reference, not copied, so later writes to the caller's array are
    	// visible through the fragment.
    	tempfragment.vData = vData;
    	tempfragment.sFragmentMd5 = sFragmentMd5;
    	
    	FileUploadCommand cmd = new FileUploadCommand(tempfragment, iFileSize, sFileName, sFileMd5, iModuleType,
    			sSourceId, iSubModuleType, sPostId, iSubModuleSourceId, AccountManager.getInstance().toUserSession(),
                IDataCommand.Command.CMD_UPLOADFILE, cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->uploadFile->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】上传文件失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }

    public IDataCommand createCircle(String sCircleName, String sImage, String sBrief, String sBackGroundImage,
    		boolean bFollowApprove, boolean bVisible, CommandCallback cb) {

    	if (AccountManager.getInstance().toUserSession() == null)
			return null;
    	
    	// The owner is built from the signed-in account. When getAccountType() returns 1 the login
    	// name serves as user id; otherwise the current user id does. Nickname and face icon are
    	// copied in either case.
    	AccountManager accountManager = AccountManager.getInstance();
    	UserInfo owner = new UserInfo();
    	owner.eAccountType = accountManager.getAccountType();
    	if (accountManager.getAccountType() == 1) {
			owner.sUserId = accountManager.getLoginName();
		} else {
			owner.sUserId = accountManager.getCurrentUserId();
		}
		owner.sNickname = accountManager.getNickname();
		owner.sFaceIcon = accountManager.getFaceIcon();
		
		Logger.logVerboseTagged(TAG, "->->->->->->->->createCircle-.."
				+ "needVerify = " + bFollowApprove);
    	
    	// The request's CircleInfo carries an empty circle id. Every other field comes from the
    	// arguments and the owner built above, and bFollowApprove is also written to the log.
    	CircleInfo info = new CircleInfo();
    	info.sCircleId = "";
    	info.sCircleName = sCircleName;
    	info.sImage = sImage;
    	info.stOwner = owner;
    	info.sBrief = sBrief;
    	info.sBackGroundImage = sBackGroundImage;
    	info.bFollowApprove = bFollowApprove;
    	info.bVisible = bVisible;
    	
    	CreateCircleCommand cmd = new CreateCircleCommand(info,
    			AccountManager.getInstance().toUserSession(),
                IDataCommand.Command.CMD_CREATE_CIRCLE, cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->createCircle->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】创建圈子失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }

    /**
     * Uses the same paging pair as getPostList (iQueryLast, sQueryExt) plus iReqCount. There is no
     * user argument; only the session is passed.
     */
    public IDataCommand getMyMessage(long iQueryLast, String sQueryExt, int iReqCount, CommandCallback cb) {

    	if (AccountManager.getInstance().toUserSession() == null)
			return null;
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->getMyMessage->->->->->->->->->");
    	
    	GetMyMessageCommand cmd = new GetMyMessageCommand(iQueryLast, sQueryExt, iReqCount,
    			AccountManager.getInstance().toUserSession(),
                IDataCommand.Command.CMD_GET_MY_MESSAGE, cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->getMyMessage->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】获取我的消息列表失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    	
	}

    /**
     * Lets the user behind a join request (its message keyed messageKey) into the circle.
     */
    public IDataCommand createApproveCommand(String circleId, String userId, String messageKey, int accountType,
    		CommandCallback cb) {
    	// No session check, log line or toast, so a failed execute() yields null silently. The
    	// approved user is described only by accountType and userId.
    	ApproveCommand cmd = new ApproveCommand(messageKey, circleId, new UserAccount(accountType, userId), cb);
    	return cmd.execute() ? cmd : null;
    }

    /**
     * Joins the circle an invitation (its message keyed messageKey) names, invited by sUserId.
     */
    public IDataCommand createFollowCircleCommand(String messageKey, String circleId, String sUserId,
    		CommandCallback cb) {
    	// The UserAccount pairs sUserId with the current account's type read from AccountManager,
    	// not a type the caller supplies. As in createApproveCommand, there is no session check,
    	// log or toast.
    	FollowCircleCommand cmd = new FollowCircleCommand(messageKey, circleId,
    			new UserAccount(AccountManager.getInstance().getAccountType(), sUserId), cb);
    	return cmd.execute() ? cmd : null;
    }

    /**
     * target is passed to the command as its own account, separate from the session. Start time,
     * last post id and count are all logged before the command is built.
     */
    public IDataCommand getMyPost(UserAccount target, long iQueryLast, String sQueryExt, int iReqCount, CommandCallback cb) {
    	
    	if (AccountManager.getInstance().toUserSession() == null)
			return null;
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->getMyPost-> starttime = "
				+ iQueryLast + ",lastpostid=" + sQueryExt + ",count=" + iReqCount);
    	
    	GetMyPostCommand cmd = new GetMyPostCommand(iQueryLast, sQueryExt, iReqCount,
    			AccountManager.getInstance().toUserSession(), target,
                IDataCommand.Command.CMD_GET_MY_POST, cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->getMyPost->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】获取发布列表失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }
    
    /**
     * Needs only the circle id besides the session.
     */
    public IDataCommand getCircleTopInfo(String sCircleId, CommandCallback cb) {
    	
    	if (AccountManager.getInstance().toUserSession() == null)
			return null;
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->getCircleTopInfo->->->->->->->->->");
    	
    	GetCircleTopInfoCommand cmd = new GetCircleTopInfoCommand(sCircleId,
    			AccountManager.getInstance().toUserSession(),
                IDataCommand.Command.CMD_GET_CIRCLE_TOP_INFO, cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->getCircleTopInfo->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】获取圈头信息失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }
    
    /**
     * Takes no request arguments; the command is built from the session, the Command id and the
     * callback alone.
     */
    public IDataCommand getCreateCircleNum(CommandCallback cb) {
    	
    	if (AccountManager.getInstance().toUserSession() == null)
			return null;
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->getCreateCircleNum->->->->->->->->->");
    	
    	CreateCircleNumCommand cmd = new CreateCircleNumCommand(
    			AccountManager.getInstance().toUserSession(),
                IDataCommand.Command.CMD_GET_CREATE_CIRCLE_NUM, cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->getCreateCircleNum->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】查询建圈数目失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }
    
    /**
     * iOption is passed through unchecked against the post's choices.
     */
    public IDataCommand vote(String sPostId, String sCircleId, int iOption, CommandCallback cb) {
    	
    	if (AccountManager.getInstance().toUserSession() == null)
			return null;
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->vote->->->->->->->->->");
    	
    	VoteCommand cmd = new VoteCommand(sPostId, sCircleId, iOption,
    			AccountManager.getInstance().toUserSession(),
                IDataCommand.Command.CMD_VOTE, cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->vote->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】投票失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }
    
    /**
     * Also returns null, silently, when sUserId is null. In this constructor the Command id comes
     * before sUserId, unlike the usual order.
     */
    public IDataCommand getFriendList(String sUserId, CommandCallback cb) {
    	
    	if (AccountManager.getInstance().toUserSession() == null || sUserId == null)
			return null;
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->getFriendList->->->->->->->->->");
    	
    	GetAppFriendsCommand cmd = new GetAppFriendsCommand(
    			AccountManager.getInstance().toUserSession(),
                IDataCommand.Command.CMD_GET_USER_FRIENDS, sUserId, cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->getFriendList->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】获取好友列表失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }
    
    /**
     * Pages members with iStart and iMemberSize exactly as given.
     */
    public IDataCommand getQuanMemberList(String sCircleId, int iStart, int iMemberSize, CommandCallback cb) {
    	
    	if (AccountManager.getInstance().toUserSession() == null)
			return null;
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->getQuanMemberList->->->->->->->->->");
    	
    	GetCircleMemberListCommand cmd = new GetCircleMemberListCommand(sCircleId, iStart, iMemberSize,
    			AccountManager.getInstance().toUserSession(),
                IDataCommand.Command.CMD_GET_MEMBER_LIST, cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->getQuanMemberList->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】获取圈子成员列表失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }
    
    /**
     * Returns null without a toast when there is no session or the remove list is null or empty,
     * so an empty selection sends no request. A non-empty list is passed as the same object, not a
     * copy.
     */
    public IDataCommand removeCircleMember(ArrayList<CircleMemberItem> removeList, String sCircleId, CommandCallback cb) {
    	
    	if (AccountManager.getInstance().toUserSession() == null || removeList == null || removeList.size() == 0)
			return null;
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->removeCircleMember->->->->->->->->->");
    	
    	RemoveCircleMemberCommand cmd = new RemoveCircleMemberCommand(removeList, sCircleId,
    			AccountManager.getInstance().toUserSession(),
                IDataCommand.Command.CMD_REMOVE_MEMBER, cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->removeCircleMember->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】移除圈子成员失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }
    
    public IDataCommand inviteFriend(String sCircleId, ArrayList<UserInfo> inviteList, CommandCallback cb) {

    	if (AccountManager.getInstance().toUserSession() == null)
			return null;
    	
    	// An empty or null invite list also ends here, after the session check and before any
    	// logging or toast.
    	if (inviteList == null || inviteList.size() == 0)
    		return null;
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->inviteFriend->->->->->->->->->");
    	
    	// Each UserInfo is reduced to a UserAccount holding only its account type and user id, and
    	// the list is sized to inviteList up front. Example: three selected friends give three
    	// UserAccount entries in the same order.
    	ArrayList<UserAccount> uAList = new ArrayList<UserAccount>(inviteList.size());
    	for (UserInfo userInfo : inviteList) {
    		UserAccount item = new UserAccount();
    		item.eAccountType = userInfo.getEAccountType();
    		item.sUserId = userInfo.sUserId;
    		uAList.add(item);
		}
    	
    	InviteJoinCircleCommand cmd = new InviteJoinCircleCommand(sCircleId,
    			AccountManager.getInstance().toUserSession(), uAList,
                IDataCommand.Command.CMD_INVITE, cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->inviteFriend->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】邀请好友失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }
    
    /**
     * Only a null condition list is refused here; an empty list still builds and executes the
     * command.
     */
    public IDataCommand getTopCircle(ArrayList<TopCircleCondition> vCirclelist, CommandCallback cb) {
    	
    	if (AccountManager.getInstance().toUserSession() == null || vCirclelist == null)
			return null;
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->getTopCircle->->->->->->->->->");
    	
    	GetTopCircleCommand cmd = new GetTopCircleCommand(
    			AccountManager.getInstance().toUserSession(), vCirclelist,
                IDataCommand.Command.CMD_GET_TOP_CIRCLE, cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->getTopCircle->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】获取圈排行失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }
    
    /**
     * No session check is made. sPostId is logged so that a deletion can be traced, and sReason
     * and iFlag go through unchanged.
     */
    public IDataCommand delPost(String sCircleId, String sPostId, String sReason,
    		int iFlag, CommandCallback cb) {

		Logger.logVerboseTagged(TAG, "->->->->->->->->delPost->->->->->->->->->"
				+ " postid-->" + sPostId);
    	
    	DelPostCommand cmd = new DelPostCommand(sCircleId, sPostId, sReason, iFlag,
    			AccountManager.getInstance().toUserSession(),
                IDataCommand.Command.CMD_DEL_POST, cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->delPost->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】删除帖子失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }
    
    /**
     * No session check is made. iStatus is logged as the action and passed through uninterpreted,
     * along with comment.
     */
    public IDataCommand nicePost(String sCircleId, String sPostId, Comment comment, int iStatus, CommandCallback cb) {
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->nicePost->->->->->->->->->"
				+ "action: " + iStatus);
    	
    	SetNicePostCommand cmd = new SetNicePostCommand(sCircleId, sPostId, comment, iStatus,
    			AccountManager.getInstance().toUserSession(),
                IDataCommand.Command.CMD_NICE_POST, cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->nicePost->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】加精帖子失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }
    
    /**
     * In the constructor call bOfficialQuan sits after the session, out of this method's parameter
     * order; keep both in step when editing either signature.
     */
    public IDataCommand topPost(String sCircleId, int iPostType, String sPostId,
    		String sMessageId, int iStatus, boolean bOfficialQuan, CommandCallback cb) {
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->topPost->->->->->->->->->"
				+ "action: " + iStatus);
    	
    	TopPostCommand cmd = new TopPostCommand(sCircleId, iPostType, sPostId, sMessageId, iStatus,
    			AccountManager.getInstance().toUserSession(), bOfficialQuan, 
                IDataCommand.Command.CMD_TOP_POST, cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->topPost->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】置顶/上浮帖子失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }
    
    /**
     * No session check is made. Keyword and start offset are logged, and iStart with iSize page
     * the results.
     */
    public IDataCommand searchCircle (String sKeyword, int iStart, int iSize, CommandCallback cb) {
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->searchCircle->->->->->->"
				+ "keyword: " + sKeyword + " iStart: " + iStart);
		
    	SearchCircleCommand cmd = new SearchCircleCommand(
    			AccountManager.getInstance().toUserSession(), sKeyword,
    			iStart, iSize, IDataCommand.Command.CMD_SEARCH_CIRCLE, cb);
    	
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->searchCircle->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】搜索圈子失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }
    
    /**
     * userAccount must be non-null, since its id and type are logged first. The session is fetched
     * into a local but not checked, and the failure log line reads UserCenterCircleCommand, which
     * is the name to search logs for.
     */
    public IDataCommand getHomePageCircleList(UserAccount userAccount, CommandCallback cb) {
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->getHomePageCircleList->"
				+ "UserID = " + userAccount.sUserId + ",user type = " + userAccount.eAccountType);
    	
    	UserSession userSession = AccountManager.getInstance().toUserSession();
		HomePageCircleListCommand cmd = new HomePageCircleListCommand(userSession,
				userAccount, cb);
		if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->UserCenterCircleCommand->->->execute error return null->->->->->->");
			ToastUtil.show(AppEngine.getInstance().getContext(),
					"【cmd】获取用户个人中心失败！！", Toast.LENGTH_SHORT);
			return null;
		}
		return cmd;

	}
    
    /**
     * Uses the ForbidSayCommand overload that takes a CircleMemberItem, with a fixed 2 placed
     * ahead of operateType. No session is passed. Toast tag cmd1 separates its failure from the
     * other two forbiddenSay methods.
     */
    public IDataCommand forbiddenSayMember(String circleId,
			CircleMemberItem memberItem, int operateType, int dayNum,
			boolean bDeleteAllPosts, CommandCallback cb) {

		Logger.logVerboseTagged(TAG, "->->->->->->->->forbiddenSay->->->->->->->->->");
    	
    	ForbidSayCommand cmd = new ForbidSayCommand(circleId, memberItem,
				2, operateType, dayNum, bDeleteAllPosts, cb);
		if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->forbiddenSay->->->execute error return null->->->->->->");
			ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd1】用户禁言失败！！", Toast.LENGTH_SHORT);
			return null;
		}
		return cmd;
	}

    /**
     * Uses the UserInfo overload of ForbidSayCommand. The caller supplies both operateType and
     * memberLevel, and no session is passed. Toast tag cmd2 marks failures from this path.
     */
    public IDataCommand forbiddenSayUser(String circleId, UserInfo userInfo,
			int operateType, int memberLevel, int dayNum,
			boolean bDeleteAllPosts, CommandCallback cb) {

		Logger.logVerboseTagged(TAG, "->->->->->->->->forbiddenSay->->->->->->->->->");
    	
    	ForbidSayCommand cmd = new ForbidSayCommand(circleId, userInfo, operateType,
				memberLevel, dayNum, bDeleteAllPosts, cb);
		if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->forbiddenSay->->->execute error return null->->->->->->");
			ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd2】用户禁言失败！！", Toast.LENGTH_SHORT);
			return null;
		}
		return cmd;
	}
    
    public IDataCommand forbiddenSayUsers(ArrayList<UserInfo> userinfolist, int iSign,
    		int iItemCount, CommandCallback cb) {
		// userinfolist must be non-null, as its size is logged before anything else. iSign and
		// iItemCount go to the batch ForbidSayCommand overload, which takes no circle id and no
		// session. Toast tag cmd3 marks failures from this path.
		Logger.logVerboseTagged(TAG, "->->->->->->->->->->->->->->->->->userinfolist.size = " + userinfolist.size());
    	
    	ForbidSayCommand cmd = new ForbidSayCommand(userinfolist, iSign, iItemCount, cb);
		if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->->->->execute error return null->->->->->->");
			ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd3】用户禁言失败！！", Toast.LENGTH_SHORT);
			return null;
		}
		return cmd;
    }
    
    /**
     * Like searchCircle but limited to sCircleId, again with no session check. The log text spells
     * searchCircleMemeber, which is what to search logs for.
     */
    public IDataCommand searchCircleMember (String sKeyword, String sCircleId, int iStart, int iSize, CommandCallback cb) {
    	
		Logger.logVerboseTagged(TAG, "->->->->->->->->searchCircleMemeber->->->->->->"
				+ "keyword: " + sKeyword + " iStart: " + iStart);
		
    	SearchCircleMemberCommand cmd = new SearchCircleMemberCommand(
    			AccountManager.getInstance().toUserSession(), sKeyword, sCircleId,
    			iStart, iSize, IDataCommand.Command.CMD_SEARCH_CIRCLE_MEMBER, cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->searchCircleMemeber->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】查询圈子成员失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }

    /**
     * Introduction of a resource (a novel), kept in ResourceDataManager.
     */
    public IDataCommand createResourceIntroCommand(int iBusinessId, String sResourceId, CommandCallback cb) {

    	// Returns null before logging when there is no session. sResourceId is logged so requests
    	// can be traced per resource.
    	if (AccountManager.getInstance().toUserSession() == null)
			return null;

		Logger.logVerboseTagged(TAG, "->->->->->->->->getResourceIntro->" + sResourceId);

    	ResourceIntroCommand cmd = new ResourceIntroCommand(iBusinessId, sResourceId,
    			AccountManager.getInstance().toUserSession(), cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->getResourceIntro->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】获取资源简介失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }

    /**
     * A page of 20 chapters of a resource in one order, after the given last chapter ("" and 0 for
     * the first page), kept in ResourceDataManager.
     */
    public IDataCommand createSerialListCommand(int iBusinessId, String sResourceId, String sLastSerialId,
    		long lLastSerialTime, int iIndexOrder, CommandCallback cb) {

    	// Returns null before logging without a session. Resource id, last chapter id and order
    	// are logged, but lLastSerialTime is not.
    	if (AccountManager.getInstance().toUserSession() == null)
			return null;

		Logger.logVerboseTagged(TAG, "->->->->->->->->getResourceSerialList->" + sResourceId
				+ ",lastid:" + sLastSerialId + ",order:" + iIndexOrder);

    	// sLastSerialId and lLastSerialTime together act as the cursor and go to the command as
    	// given. The page size is the literal placed between iIndexOrder and the session.
    	ResourceSerialListCommand cmd = new ResourceSerialListCommand(iBusinessId, sResourceId, sLastSerialId,
    			lLastSerialTime, iIndexOrder, 20, AccountManager.getInstance().toUserSession(), cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->getResourceSerialList->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】获取章节列表失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }

    /**
     * One chapter of a resource, with its post id, name, brief and web page.
     */
    public IDataCommand createResourceSerialCommand(String sResourceId, String sSerialId, int iBusinessId,
    		CommandCallback cb) {

    	// Returns null before logging without a session; the log line names both the resource and
    	// the chapter.
    	if (AccountManager.getInstance().toUserSession() == null)
			return null;

		Logger.logVerboseTagged(TAG, "->->->->->->->->getSerialInfo->" + sResourceId + ",serial:" + sSerialId);

    	// Resource and serial ids come before iBusinessId here, unlike the other two resource
    	// methods, where iBusinessId leads.
    	ResourceSerialCommand cmd = new ResourceSerialCommand(sResourceId, sSerialId, iBusinessId,
    			AccountManager.getInstance().toUserSession(), cb);
    	if (cmd.execute() == false) {
			Logger.logVerboseTagged(TAG, "->->->->->->->->getSerialInfo->->->execute error return null->->->->->->");
    		ToastUtil.show(AppEngine.getInstance().getContext(), "【cmd】获取章节信息失败！！", Toast.LENGTH_SHORT);
    		return null;
    	}
    	return cmd;
    }

}
