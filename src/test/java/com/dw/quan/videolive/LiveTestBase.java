package com.dw.quan.videolive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.quan.QuanTest;
import com.dw.quan.R;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.Calls;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.publisher.live.PublisherVideoLiveActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Shared steps of the live tests: log in, and go live from the circle page as the anchor would.
 */
public abstract class LiveTestBase extends QuanTest {
    /**
     * The controller is kept so endPresenter can take the presenter through pause, stop and
     * destroy.
     */
    protected ActivityController<VideoLivePresenterActivity> presenter;

    protected static void grantCameraAndMicrophone() {
        // Granted on the application, so permission checks pass without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    /** The activity the given one started last, created and shown. */
    protected static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) throws Exception {
        // A one-element array is needed because the lambda can only capture effectively final
        // locals.
        Intent[] next = new Intent[1];
        idleUntil(type.getSimpleName() + " started", () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            // Each poll takes one intent off the queue. Intents for other classes are consumed and
            // dropped.
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) next[0] = i;
            return next[0] != null;
        });
        return Robolectric.buildActivity(type, next[0]).setup();
    }

    /** A picture written at this path (relative: in the cache directory). */
    protected static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // An absolute path is used as given; a relative one goes under the cache directory. For
        // example, "a/b.jpg" becomes <cache>/a/b.jpg.
        file = name.startsWith("/") ? new File(name) : file;
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getPath();
    }

    /**
     * Picks a cover as the user does: the cover button, "take a picture", the camera writes the
     * photo, the crop screen and the crop preview accept it.
     */
    protected static void pickCover(Activity activity, View coverButton) throws Exception {
        coverButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_picture).performClick();
        // The camera intent is picked by action. startedForResult drains the queue, so anything
        // started before it is lost.
        Intent camera = startedForResult(activity, MediaStore.ACTION_IMAGE_CAPTURE);
        String path = picture(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // The crop and preview screens are the last intents started for a result, whatever their
        // action.
        Intent crop = startedForResult(activity, null);
        // The crop is answered with the crop intent's own extras.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtras(crop));
        Intent preview = startedForResult(activity, null);
        // The preview hands back the photo the camera step wrote.
        shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, new Intent().putExtra("edit_file_name", path));
        assertToast("封面添加成功！");
    }

    /** The last activity started for a result (with this action, if one is given). */
    protected static Intent startedForResult(Activity activity, String action) {
        ShadowActivity.IntentForResult next, last = null;
        // The whole queue is drained and the last match wins. If none matches, last is null and
        // the return throws NullPointerException.
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (action == null || action.equals(next.intent.getAction())) last = next;
        }
        return last.intent;
    }

    /** Whether a question (a ConfirmDialog) is on the screen. */
    protected static boolean confirmShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking for confirm_btn tells a confirm dialog apart from others, such as the picture
        // dialog.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.confirm_btn) != null;
    }

    protected static void clickDialogOk() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_btn).performClick();
    }

    /** Opens the live publisher from the circle page's publish menu, with its preparation done. */
    protected static PublisherVideoLiveActivity openPublisher(String circleId) throws Exception {
        PublisherVideoLiveActivity publisher = startPublisher(circleId);
        idleUntil("publisher form", () -> ((ViewPager) publisher.findViewById(R.id.pager)).getAdapter() != null);
        // One more idle runs the main-looper tasks queued once the pager is set up.
        shadowOf(Looper.getMainLooper()).idle();
        return publisher;
    }

    /** Opens the live publisher from the circle page's publish menu. */
    protected static PublisherVideoLiveActivity startPublisher(String circleId) throws Exception {
        grantCameraAndMicrophone();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DetailQuanActivity.class);
        open.putExtra("circleid", circleId);
        DetailQuanActivity page = Robolectric.buildActivity(DetailQuanActivity.class, open).setup().get();
        // The publish menu is used only after the circle's top info has loaded.
        idleUntil("circle top info", () -> CircleManager.getInstance().getCircle(circleId) != null
                && CircleManager.getInstance().getCircle(circleId).getCircleTopInfo() != null);
        page.findViewById(R.id.detailquan_publish_btn).performClick();
        page.findViewById(R.id.circle_publish_video_live).performClick();
        return follow(page, PublisherVideoLiveActivity.class).get();
    }

    /** Goes live in the circle with this title: cover, publish, countdown, until the push runs. */
    protected VideoLivePresenterActivity goLive(String circleId, String title) throws Exception {
        PublisherVideoLiveActivity publisher = openPublisher(circleId);
        pickCover(publisher, publisher.findViewById(R.id.cover_layout));
        ((EditText) publisher.findViewById(R.id.title_edit)).setText(title);
        publisher.findViewById(R.id.btn_publish).performClick();
        presenter = follow(publisher, VideoLivePresenterActivity.class);
        VideoLivePresenterActivity live = presenter.get();
        pushing(live);
        return live;
    }

    protected static void pushing(VideoLivePresenterActivity live) throws Exception {
        TextView speed = (TextView) live.findViewById(R.id.textview_speed);
        // The speed text ending in "kbps" is the sign that the push runs.
        waitFor("the push reports its speed", () -> speed.getText().toString().endsWith("kbps"));
    }

    /** Like idleUntil, but lets the main looper's clock run too (countdowns, delayed reports). */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        idleUntil(what, () -> {
            // Each poll advances the main looper's clock by 100 ms, so a 3-second countdown needs
            // about 30 polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** The circle's live post as its post list shows it. */
    protected static Post livePost(String circleId) throws Exception {
        Calls list = new Calls();
        DataCommandFactory.getInstance().getPostList(circleId, 0, "", 0, 20, 3, list);
        list.ok();
        // Only ids already in PostCache are checked, and the first live post wins. The method
        // returns null if none is live.
        for (String id : CircleManager.getInstance().getCircle(circleId).getIdList(3)) {
            Post post = PostCache.getInstance().getPost(id);
            if (post != null && post.isLive()) return post;
        }
        return null;
    }

    protected void endPresenter() {
        // Skipped when there is no presenter or it is already destroyed, so calling it from a test
        // and again in @After is harmless.
        if (presenter != null && !presenter.get().isDestroyed()) presenter.pause().stop().destroy();
    }

    protected static void assertToast(String text) throws Exception {
        idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
