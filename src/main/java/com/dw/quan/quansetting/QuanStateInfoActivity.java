/*
 * Builds a title bar and a scrolling column in code, shows a loading row, and starts a statistics
 * command for the circle named in the intent. When the command reports back, the column is cleared
 * and refilled. Success adds one row per figure, a null result adds a no-data row, and a failure
 * adds an error row plus a toast with the server's error text. Rows are added only through addRow,
 * which writes into the content field, so that field must be set before the first row.
 */
package com.dw.quan.quansetting;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.GetCircleStatInfoCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.CircleStatInfo;
import com.dw.quan.ui.base.ToastUtil;

/**
 * The owner's statistics of a circle (extra "circleid"): yesterday's members, visits, posts,
 * comments, praises, follows and check-ins, as the server counted them.
 */
public class QuanStateInfoActivity extends BaseActivity {

	private LinearLayout content;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		float density = getResources().getDisplayMetrics().density;
		// 12 dp in pixels; at density 3.0 this is 36 px.
		int padding = (int) (12 * density);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		LinearLayout titleBar = new LinearLayout(this);
		titleBar.setGravity(Gravity.CENTER_VERTICAL);
		Button back = new Button(this);
		back.setText("返回");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleBar.addView(back);
		TextView title = new TextView(this);
		title.setText("圈子统计");
		title.setTextSize(18);
		title.setTextColor(Color.BLACK);
		title.setPadding(padding, 0, 0, 0);
		titleBar.addView(title);
		root.addView(titleBar);

		ScrollView scrollView = new ScrollView(this);
		content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setPadding(padding, padding, padding, padding);
		scrollView.addView(content);
		// Zero height with weight 1 makes the scroll area fill all the height below the title bar.
		root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
		setContentView(root);

		// This placeholder row stays until one of the callbacks clears the column.
		addRow("正在加载中...", "");
		addDataCommand(new GetCircleStatInfoCommand(getIntent().getStringExtra("circleid"), this));
	}

	private void addRow(String label, String value) {
		LinearLayout row = new LinearLayout(this);
		// 8 dp of top padding separates each row from the one above it.
		row.setPadding(0, (int) (8 * getResources().getDisplayMetrics().density), 0, 0);
		TextView labelView = new TextView(this);
		labelView.setText(label);
		labelView.setTextColor(Color.DKGRAY);
		// Weight 1 lets the label take the leftover width, which pushes the value to the right
		// edge at its natural width.
		row.addView(labelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		TextView valueView = new TextView(this);
		valueView.setText(value);
		valueView.setTextColor(Color.BLACK);
		row.addView(valueView);
		content.addView(row);
	}

	@Override
	public void onSuccess(IDataCommand command, long beginTime, int value) {
		super.onSuccess(command, beginTime, value);
		// onSuccess can arrive for other commands, so the result is cast to CircleStatInfo only
		// for this command type.
		if (command.getCommand() == IDataCommand.Command.CMD_GET_CIRCLE_STATE_INFO) {
			CircleStatInfo info = (CircleStatInfo) command.getResult();
			content.removeAllViews();
			// A null result shows a no-data row instead of an empty column.
			if (info == null) {
				addRow("暂无统计数据", "");
				return;
			}
			addRow("统计日期", info.getDate());
			addRow("圈友总数", String.valueOf(info.getUserNum()));
			addRow("新增圈友", String.valueOf(info.getNewUserNum()));
			// Paired figures are shown as people over times, so uv 120 and pv 450 give "120 /
			// 450".
			addRow("访问人数 / 次数", info.getUv() + " / " + info.getPv());
			addRow("看帖人数 / 次数", info.getVisitPostUv() + " / " + info.getVisitPostPv());
			addRow("发帖人数 / 帖数", info.getPostUv() + " / " + info.getPostPv());
			addRow("评论人数 / 条数", info.getCommentUv() + " / " + info.getCommentPv());
			addRow("点赞人数 / 次数", info.getPraiseUv() + " / " + info.getPraisePv());
			addRow("新关注", String.valueOf(info.getFollowNum()));
			addRow("取消关注", String.valueOf(info.getUnfollowNum()));
			addRow("签到人数", String.valueOf(info.getCheckinUv()));
		}
	}

	@Override
	public void onFail(IDataCommand command, long beginTime, int result) {
		super.onFail(command, beginTime, result);
		// Unlike onSuccess, this does not check which command failed, so any failure replaces the
		// column with the error row.
		content.removeAllViews();
		addRow("获取统计数据失败", "");
		// CommandErrorMessages turns the result code into the text shown in the toast.
		ToastUtil.show(this, CommandErrorMessages.getErrorMessage(result), Toast.LENGTH_SHORT);
	}
}
