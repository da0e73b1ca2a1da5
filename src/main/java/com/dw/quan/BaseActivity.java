package com.dw.quan;

import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.dw.quan.account.AccountManager;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.LoginCommand;
import com.dw.quan.detailquan.PostSendHandler;
import com.dw.quan.login.LoginListener;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.Logger;

import java.util.ArrayList;

/**
 * Base of the app's screens: tracks the data commands a screen has sent, so that they are cancelled
 * with it, and asks for permissions.
 */
public class BaseActivity extends AppCompatActivity implements CommandCallback, LoginListener {

	/**
	 * Commands still running. Each leaves on success, failure or removal, and onDestroy cancels
	 * the rest.
	 */
	public ArrayList<IDataCommand> pendingCommands = new ArrayList<IDataCommand>();
	protected DataCommandHelper permissionHelper = new DataCommandHelper();

	public DataCommandHelper getPermissionControler() {
		return permissionHelper;
	}

	/**
	 * Sends a new command and tracks it while it runs.
	 */
	public void addDataCommand(IDataCommand command) {
		// Only a command whose execute returns true is tracked, so one that never started is never
		// cancelled later.
		if (command != null && command.execute()) {
			pendingCommands.add(command);
		}
	}

	/**
	 * Tracks a command that is already sent, such as one the factory built; null is ignored.
	 */
	public void putDataCommand(IDataCommand command) {
		if (command != null) {
			pendingCommands.add(command);
		}
	}

	public boolean isCommandExist(IDataCommand.Command type) {
		for (IDataCommand command : pendingCommands) {
			if (command.getCommand() == type) {
				return true;
			}
		}
		return false;
	}

	public void removeDataCommand(IDataCommand.Command type) {
		// Walks backwards so that removing an entry does not skip the one after it.
		for (int i = pendingCommands.size() - 1; i >= 0; i--) {
			if (pendingCommands.get(i).getCommand() == type) {
				pendingCommands.remove(i).cancel();
			}
		}
	}

	public void removeDataCommand(IDataCommand command) {
		// Cancels only a command this screen is tracking.
		if (pendingCommands.remove(command)) {
			command.cancel();
		}
	}

	@Override
	public void onSuccess(IDataCommand command, long beginTime, int value) {
		// The command has finished, so it must not be cancelled when the screen goes.
		pendingCommands.remove(command);
	}

	/**
	 * -101 means the session has run out: log in again. -102 means the app is not active.
	 */
	@Override
	public void onFail(IDataCommand command, long beginTime, int result) {
		pendingCommands.remove(command);
		if (result == -101) {
			// Logs in again with the stored account and marks the app active again.
			AccountManager.getInstance().relogin(AccountManager.getInstance().getAccount());
			AppEngine.getInstance().setAppActive(true);
		} else if (result == -102) {
			AppEngine.getInstance().setAppActive(false);
		}
	}

	@Override
	protected void onDestroy() {
		// Every command still running is cancelled before the activity is torn down.
		for (IDataCommand command : pendingCommands) {
			command.cancel();
		}
		pendingCommands.clear();
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The helper ignores request codes it did not use itself.
		permissionHelper.onRequestPermissionsResult(requestCode, grantResults);
	}

	public void setNeedWindowBackground(boolean need) {
		if (!need) {
			// Passing true leaves the theme's background in place.
			getWindow().setBackgroundDrawable(null);
		}
	}

	@Override
	public void onLoginSucess() {
		addDataCommand(new LoginCommand(true, null, this));
	}

	@Override
	public void onLoginError(int code, String error) {
		Logger.logVerboseTagged("apptest", "login fail, msg : " + error);
	}

	@Override
	public void onToast(String msg) {
		ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
	}

	/**
	 * Screens that show data reload it here.
	 */
	public void refreshData() {
	}

	/**
	 * Screens that list posts open the one at this position.
	 */
	public void OpenArticle(int position, boolean isLongClicked) {
	}

	/**
	 * Sends a post that failed again, or its pictures when they failed.
	 */
	public void resendPost(Post post) {
		PostSendHandler handler = new PostSendHandler();
		handler.setCircleId(post.getCircleId());
		// Tracked with putDataCommand, not addDataCommand, so execute is not called here. The
		// circle id is set before the command is built.
		putDataCommand(handler.createSendCommand(post, this));
	}

	/**
	 * Pins the post with this title, or unpins it when it is pinned.
	 */
	public void topPost(String circleId, String postId, String title) {
		Post post = PostCache.getInstance().getPost(postId);
		// Category 1 is a pinned post, so 0 asks to unpin it; a post that is not cached gets
		// pinned.
		int manageType = post != null && post.getPostCategory() == 1 ? 0 : 1;
		// The post moves within the circle's list of the sort shown, and the reply gives its new place.
		Circle circle = CircleManager.getInstance().getCircle(circleId);
		// A circle that is not cached counts as sort type 0.
		putDataCommand(DataCommandFactory.getInstance().topPost(circleId, circle != null ? circle.getPostSortType() : 0,
				postId, title, manageType, false, this));
	}

	public void topPost(String circleId, String postId, boolean withTitle) {
		Post post = PostCache.getInstance().getPost(postId);
		// The title is the post's summary only when it is asked for and the post is cached;
		// otherwise it is null.
		topPost(circleId, postId, withTitle && post != null ? post.getSummaryText() : null);
	}

	/**
	 * Floats the post up, or lets it sink back when it is floated.
	 */
	public void floatUpPost(String circleId, String postId) {
		Post post = PostCache.getInstance().getPost(postId);
		// A special post sinks (0); any other post, or one not cached, floats up (1).
		int manageType = post != null && post.isSpecialPost() ? 0 : 1;
		// This is the same command as pinning, with sort type 0 and the float flag true.
		putDataCommand(DataCommandFactory.getInstance().topPost(circleId, 0, postId, null, manageType, true, this));
	}
}
