/*
 * Keeps a list of pending data commands for a fragment and cancels and drops each one when it
 * reports success or failure, or when the fragment is destroyed. Subclasses register commands
 * through addCommand or startCommand, receive the CommandCallback results in onSuccess and onFail,
 * and call super so the entry is removed. They use hasCommand to avoid queuing a second request of
 * the same type. Two failure codes trigger a re-login or change the app's active flag, and a
 * successful login starts a LoginCommand.
 */
package com.dw.quan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import com.dw.quan.AppEngine;
import com.dw.quan.DataCommandHelper;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.LoginCommand;
import com.dw.quan.login.LoginListener;
import com.dw.quan.account.AccountManager;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.Logger;

import java.util.ArrayList;

public class CommandFragment extends Fragment implements CommandCallback, LoginListener {
    /**
     * Commands this fragment owns that have not yet reported a result; onDestroy cancels each of
     * them.
     */
    protected ArrayList<IDataCommand> commands;
    /**
     * Starts true so that subclasses checking it load their data on the first view creation.
     */
    protected boolean needRefresh;
    protected View rootView;
    protected boolean viewCreated;
    protected DataCommandHelper helper;

    public CommandFragment() {
        commands = new ArrayList<IDataCommand>();
        rootView = null;
        viewCreated = false;
        needRefresh = true;
        helper = new DataCommandHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A view kept from an earlier call must be detached from its old parent before the
        // framework adds it again, because a view can have only one parent. This base class never
        // builds a view, so it returns null until a subclass sets rootView.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent != null) {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Cancels each pending command, then clears the list and calls super; the size check is
        // the loop's only exit.
        for (int i = 0;; i++) {
            if (i >= commands.size()) {
                commands.clear();
                super.onDestroy();
                return;
            }
            commands.get(i).cancel();
        }
    }

    /**
     * Linear search by type. An empty list returns false at once, and a match stops the loop and
     * returns true.
     */
    public boolean hasCommand(IDataCommand.Command command) {
        boolean bRet = false;
        for (int i = 0;; i++) {
            if (i >= commands.size()) {
                return bRet;
            }
            if (commands.get(i).getCommand() == command) {
                bRet = true;
                break;
            }
        }
        return bRet;
    }

    /**
     * Records the command without calling execute, unlike startCommand; null is ignored.
     */
    public void addCommand(IDataCommand cmd) {
        if (cmd != null) {
            commands.add(cmd);
        }
    }

    public void startCommand(IDataCommand cmd) {
        if (cmd != null) {
            commands.add(cmd);
            cmd.execute();
        }
    }

    @Override
    public void onSuccess(IDataCommand cmd, long beginTime, int value) {
        removeCommand(cmd);
    }

    /**
     * Matches by equals, then cancels and removes only the first hit. Removing inside the loop is
     * harmless because the loop breaks right after.
     */
    public boolean removeCommand(IDataCommand cmd) {
        boolean bRet = false;
        for (int i = 0;; i++) {
            if (i >= commands.size()) {
                return bRet;
            }
            if ((commands.get(i)).equals(cmd)) {
                commands.get(i).cancel();
                commands.remove(i);
                bRet = true;
                break;
            }
        }
        return bRet;
    }

    /**
     * Like removeCommand but matches by type, so only the earliest queued command of that type is
     * cancelled; a later one of the same type stays in the list.
     */
    public boolean cancelCommand(IDataCommand.Command command) {
        boolean bRet = false;
        for (int i = 0;; i++) {
            if (i >= commands.size()) {
                return bRet;
            }
            if (commands.get(i).getCommand() == command) {
                commands.get(i).cancel();
                commands.remove(i);
                bRet = true;
                break;
            }
        }
        return bRet;
    }

    @Override
    public void onFail(IDataCommand cmd, long beginTime, int result) {
        // The command is removed before the code is checked. -101 re-logs in with the current
        // account and marks the app active, -102 marks it inactive, and any other code only
        // removes the command.
        removeCommand(cmd);
        if (result == -101) {
            AccountManager.getInstance().relogin(AccountManager.getInstance().getAccount());
            AppEngine.getInstance().setAppActive(true);
        } else if (result == -102) {
            AppEngine.getInstance().setAppActive(false);
        }
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.show(getActivity(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onLoginSucess() {
        // The LoginCommand reports back to this fragment, so it is dropped from the list like any
        // other command.
        startCommand(new LoginCommand(true, null, this));
    }

    @Override
    public void onLoginError(int code, String error) {
        Logger.logVerboseTagged("apptest", "!!!!!!wei xin log in fail,msg :  " + error);
    }

    /**
     * Empty hook that subclasses override to reload their data.
     */
    public void refreshData() {
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
