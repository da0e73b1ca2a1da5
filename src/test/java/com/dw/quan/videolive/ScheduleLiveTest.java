/*
 * Walks a scheduled live through its whole life under Robolectric: creating it, sharing its card,
 * firing its reminder and cancelling it. The openSchedule and shown helpers reach the schedule
 * screen through the publisher and wait until its list has rows. The single test then goes through
 * the time picker and submits, follows the share card and WeChat save, and fires the alarm to
 * check the notification. Last, it reopens the schedule screen and cancels the new entry. Its
 * steps depend on each other in order: the card, the alarm and the second list row all come from
 * the submit.
 */
package com.dw.quan.videolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.quan.R;
import com.dw.quan.publisher.live.PublisherVideoLiveActivity;
import com.dw.quan.publisher.live.SubscribeLiveActivity;
import com.dw.quan.publisher.live.VideoLiveSubcribeActivity;
import com.dw.quan.ui.wheelview.WheelView;
import com.dw.quan.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Scheduling a live a year ahead, its invitation card and reminder, and cancelling it.
 */
public class ScheduleLiveTest extends LiveTestBase {

    /** Opens the schedule screen from the live publisher. */
    private static SubscribeLiveActivity openSchedule() throws Exception {
        // The schedule screen is reached only through the publisher's subscribe button, as a user
        // would reach it.
        PublisherVideoLiveActivity publisher = openPublisher("q_1000_1");
        publisher.findViewById(R.id.btn_subscribe).performClick();
        return shown(follow(publisher, SubscribeLiveActivity.class).get());
    }

    private static SubscribeLiveActivity shown(SubscribeLiveActivity schedule) throws Exception {
        RecyclerView list = (RecyclerView) schedule.findViewById(R.id.subscribe_live_list);
        // The list must be both visible and non-empty, so an empty list that is already visible
        // still counts as not loaded.
        waitFor("the scheduled lives", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        return schedule;
    }

    @Test
    public void scheduledLiveHasItsCardAndReminderAndCanBeCancelled() throws Exception {
        login("10001");
        SubscribeLiveActivity schedule = openSchedule();
        RecyclerView list = (RecyclerView) schedule.findViewById(R.id.subscribe_live_list);
        list.getChildAt(0).performClick();
        ((EditText) schedule.findViewById(R.id.subscribe_title)).setText("下周的观影直播");
        pickCover(schedule, schedule.findViewById(R.id.subscribe_cover));

        schedule.findViewById(R.id.subscribe_time_row).performClick();
        VideoLiveSubcribeActivity picker = follow(schedule, VideoLiveSubcribeActivity.class).get();
        picker.findViewById(R.id.subscribe_time_pick_btn).performClick();
        WheelView year = (WheelView) picker.findViewById(R.id.wheel_year);
        // Moving the year wheel one item past its current position sets the time a year ahead of
        // the picker's default.
        year.setCurrentItem(year.getCurrentItem() + 1);
        picker.findViewById(R.id.subscribe_time_confirm).performClick();
        Intent picked = shadowOf(picker).getResultIntent();
        // Robolectric does not pass one activity's result to another by itself. The picker's
        // result code and intent are handed to the schedule screen together with the intent it had
        // started for result.
        shadowOf(schedule).receiveResult(shadowOf(schedule).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), picked);
        schedule.findViewById(R.id.subscribe_submit).performClick();

        VideoLiveSubcribeShareActivity card = follow(schedule, VideoLiveSubcribeShareActivity.class).get();
        assertEquals("下周的观影直播", ((TextView) card.findViewById(R.id.video_live_subscribe_name)).getText().toString());
        assertEquals("直播预约帖", livePost("q_1000_1").getLiveStatusText());
        // A second card is built from the same intent and backed out of, with one second of
        // main-looper time let pass. Across all shown dialogs, exactly one ShareDialog2 may exist.
        VideoLiveSubcribeShareActivity left = Robolectric.buildActivity(VideoLiveSubcribeShareActivity.class, card.getIntent())
                .setup().get();
        left.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the card's own dialog only", 1,
                ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof ShareDialog2).count());
        // WeChat is installed only now, just before the save-share button whose click must open
        // WXEntryActivity.
        installWeChat();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_save).performClick();
        follow(card, WXEntryActivity.class);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        // The alarm's PendingIntent is sent straight away instead of waiting for its time, which
        // is a year off.
        alarms.getNextScheduledAlarm().operation.send();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the reminder", () -> shadowOf(notifications).getNotification(123456789) != null);
        Notification reminder = shadowOf(notifications).getNotification(123456789);
        // The reminder's text is the title typed on the schedule screen.
        assertEquals("下周的观影直播", shadowOf(reminder).getContentText().toString());

        SubscribeLiveActivity again = shown(Robolectric.buildActivity(SubscribeLiveActivity.class, schedule.getIntent()).setup().get());
        RecyclerView lives = (RecyclerView) again.findViewById(R.id.subscribe_live_list);
        // The reopened list must reach exactly two rows; the live just scheduled is the one at
        // index 1, the row that gets cancelled.
        waitFor("the scheduled live listed", () -> lives.getChildCount() == 2);
        lives.getChildAt(1).findViewById(R.id.btn_cancel).performClick();
        clickDialogOk();
        assertToast("直播已经取消！");
        // Cancelling removes the live post from the circle altogether, rather than only changing
        // its status.
        assertNull(livePost("q_1000_1"));
    }
}
