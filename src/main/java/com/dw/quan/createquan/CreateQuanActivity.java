/*
 * Collects a circle name and two toggle settings and hands them back to the calling screen as an
 * activity result; no circle is created here. onCreate builds the views and calls
 * updateCreateStatus once using whatever counts ContextCache already holds. initData then queues a
 * request for the create count, and onSuccess calls updateCreateStatus again when that command
 * finishes, so the form or the limit tip is refreshed from new data. The canCreate flag, set only
 * by updateCreateStatus, decides whether the create button returns a result or just closes the
 * screen.
 */
package com.dw.quan.createquan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.ContextCache;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.account.AccountManager;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.KeyboardUtil;

public class CreateQuanActivity extends BaseActivity {

    private ToggleButton needVerifyToggle;
    private Button createButton;
    private EditText nameEdit;
    private boolean canCreate = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_quan);
        initView();
        initData();
    }

    public void initView() {

        ((Button) findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });

        createButton = ((Button) findViewById(R.id.create));
        createButton.setEnabled(false);
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // When the user is over the limit the create button closes the screen without
                // setting a result, so the caller gets no circle data.
                if (!canCreate) {
                    finish();
                    return;
                }
                // The trimmed text is what gets returned, so a name of only spaces counts as empty
                // and shows the toast instead of finishing.
                String name = nameEdit.getText().toString().trim();
                if (name == null || name.length() == 0) {
                    ToastUtil.show(CreateQuanActivity.this, "圈名不能为空!", Toast.LENGTH_SHORT);
                } else {
                    // 设置返回值
                    Intent intent = new Intent();
                    // The brief, icon and background image extras are always sent as empty
                    // strings; only the name and the two toggles carry user input.
                    intent.putExtra("circlename", name);
                    intent.putExtra("circlebrief", "");
                    intent.putExtra("circleicon", "");
                    intent.putExtra("circlebgimage", "");
                    intent.putExtra("needverify", needVerifyToggle.isChecked());
                    // The visible toggle is read at click time, so it reflects any reset made by
                    // the verify toggle's listener.
                    intent.putExtra("visible", ((ToggleButton) findViewById(R.id.visible)).isChecked());
                    // RESULT_OK is set only on this path; cancel and the over-limit case finish
                    // with no result set.
                    CreateQuanActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        nameEdit = ((EditText) findViewById(R.id.name));
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a length of zero disables the button; a name of only spaces is caught by
                // the empty check on click, which trims it.
                if (nameEdit.getText().length() < 1) {
                    createButton.setEnabled(false);
                } else {
                    createButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing
            }
        });
        // nameEdit must already be assigned here, because updateCreateStatus below calls methods
        // on it in its else branch.
        needVerifyToggle = (ToggleButton) findViewById(R.id.needverify);
        needVerifyToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ToggleButton b = (ToggleButton) v;
                // Checking verification shows the visibility group; unchecking hides it and forces
                // the visible toggle back on, so a circle without verification is returned with
                // visible true.
                LinearLayout visible = (LinearLayout) findViewById(R.id.show_hide_group);
                if (b.isChecked()) {
                    visible.setVisibility(View.VISIBLE);
                } else if (!b.isChecked()) {
                    visible.setVisibility(View.GONE);
                    ((ToggleButton) findViewById(R.id.visible)).setChecked(true);
                }
            }
        });
        updateCreateStatus();
    }

    /**
     * Example: an unprivileged user with limit 3 and 3 created is blocked and sees the tip, while
     * limit 0 and 0 created is also blocked but gets no tip, because the tip needs a limit above
     * zero. The tip2 text is written in both branches.
     */
    public void updateCreateStatus() {

        // Unprivileged users are blocked when getCreateLimit is not above getCreatedCount; privileged
        // users always get the create form.
        if (!AccountManager.getInstance().isPrivileged()
                && ContextCache.getInstance().getCreateLimit(AccountManager.getInstance().getCurrentUserId()) <= ContextCache.getInstance().getCreatedCount(AccountManager.getInstance().getCurrentUserId())) {
            findViewById(R.id.create_layout).setVisibility(View.GONE);
            if (ContextCache.getInstance().getCreateLimit(AccountManager.getInstance().getCurrentUserId()) > 0) {
                findViewById(R.id.tip_view).setVisibility(View.VISIBLE);
            }
            // Clearing canCreate turns the create button into a plain close action, and the cancel
            // button is relabelled to match.
            canCreate = false;
            ((Button) findViewById(R.id.cancel)).setText("返回");
        } else {
            findViewById(R.id.create_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.tip_view).setVisibility(View.GONE);
            // Focus and the soft keyboard are only brought up when the form is shown.
            nameEdit.setFocusable(true);
            canCreate = true;
            nameEdit.requestFocus();
            KeyboardUtil.showSoftInput(nameEdit);
        }
        ((TextView) findViewById(R.id.tip2)).setText(String.format("你一共可以创建 %d 个圈子，已创建 %d 个圈子", ContextCache.getInstance().getCreateLimit(AccountManager.getInstance().getCurrentUserId()), ContextCache.getInstance().getCreatedCount(AccountManager.getInstance().getCurrentUserId())));
    }

    public void initData() {
        // The request runs through BaseActivity's putDataCommand, and its completion comes back
        // through onSuccess below.
        IDataCommand request = DataCommandFactory.getInstance().getCreateCircleNum(this);
        putDataCommand(request);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onSuccess(IDataCommand request, long code, int retry) {
        super.onSuccess(request, code, retry);
        // Only the create-count command refreshes the form; other commands finishing on this
        // screen only reach the base class handler.
        if (request.getCommand() == IDataCommand.Command.CMD_GET_CREATE_CIRCLE_NUM) {
            updateCreateStatus();
        }
    }
}
