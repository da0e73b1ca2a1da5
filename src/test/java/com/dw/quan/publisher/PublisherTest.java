/*
 * Drives each publishing flow end to end on circle q_1000_1: the @Before step logs in as user
 * 10001 and opens the circle page, then each test taps an item of the page's publish menu and
 * walks the screens that item starts. Robolectric never delivers a finished screen's result by
 * itself, so returnResult hands it back to the screen that started it. The host supplies the
 * device: MediaProvider answers album queries from an in-memory table, photo writes JPEGs, the
 * ShadowAudioRecord sources feed PCM, and a DataSource transform tells MP3 files apart. A publish
 * counts as finished when PostManager holds no queued posts for the circle, and newestOnServer
 * then reads back what the server stored.
 */
package com.dw.quan.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.support.v4.view.ViewPager;

import com.dw.quan.AppEngine;
import com.dw.quan.QuanTest;
import com.dw.quan.R;
import com.dw.quan.account.AccountManager;
import com.dw.quan.article.AtFriendActivity;
import com.dw.quan.audio.AudioPcmRecorder;
import com.dw.quan.audio.AudioPlayer;
import com.dw.quan.data.Calls;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostManager;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.LoginCommand;
import com.dw.quan.data.jce.circle.ImageInfo;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.detailquan.DetailQuanListView;
import com.dw.quan.imagecrop.ResultActivity;
import com.dw.quan.invitefriend.InviteCache;
import com.dw.quan.publisher.audio.AudioEntry;
import com.dw.quan.publisher.audio.AudioRecordUI;
import com.dw.quan.publisher.pic.PicChooserUI;
import com.dw.quan.publisher.pic.PicPreviewActivity;
import com.dw.quan.publisher.vote.VoteEditorActivity;
import com.dw.quan.util.ImageCropHelper;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * The publishing jobs from the circle page (q_1000_1, as its owner Alice), against the stand-in server.
 * The host plays the device: an SD card, the media store, the camera and the microphone.
 */
public class PublisherTest extends QuanTest {
    /**
     * Built fresh by openCirclePage before every test; publish taps its menu, and the publishers'
     * results are returned to it.
     */
    private DetailQuanActivity circlePage;

    /** The media store as the platform's provider answers it: a table of the pictures on the device. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Exists only for this provider instance, so the album holds just the rows a test inserts.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // The argument is the cursor factory; with no path, SQLite keeps the database in
            // memory.
            db = SQLiteDatabase.create(null);
            // Only these columns exist: a projection naming any other column fails in SQLite, and
            // columns a row leaves out read as NULL. _id, as INTEGER PRIMARY KEY, takes the rowid,
            // so three inserts get ids 1, 2 and 3.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, date_modified INTEGER,"
                    + " orientation INTEGER, _size INTEGER, bucket_id TEXT)");
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI is ignored: any content URI reaches the same images table, filtered only by
            // the caller's selection and order.
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            qb.setTables("images");
            return qb.query(db, projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // db.insert returns the new rowid (or -1 if it fails), so the first insert answers the
            // caller's URI with "/1" appended.
            return Uri.withAppendedPath(uri, "" + db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a JPEG, whatever row it names.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing can be removed; the caller is told zero rows changed.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Rows never change after insert; the caller is told zero rows were updated.
            return 0;
        }
    }

    @Before
    public void openCirclePage() throws Exception {
        // Granted up front on the shadow application, so permission checks for the album,
        // microphone and camera pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.RECORD_AUDIO", "android.permission.CAMERA");
        Arrays.fill(AppEngine.getInstance().timestamps, 0); // a new process: no posts sent lately
        // Account fields are set before LoginCommand runs, which logs in with them.
        AccountManager account = AccountManager.getInstance();
        account.setGuestId("10001");
        account.setAuthKey("skey-10001");
        account.setNickname("Alice");
        account.setAppVersion(1);
        account.setAccountType(1);
        // The Calls result is never checked; the wait on the next line judges success by the
        // session that login leaves behind.
        new LoginCommand(true, null, new Calls()).execute();
        // The circle page is built only after this wait, so it never starts while login is still
        // in flight.
        idleUntil("logged in", () -> AccountManager.getInstance().toUserSession() != null);
        // The circleid extra picks the circle the page shows and publishes to.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailQuanActivity.class).putExtra("circleid", "q_1000_1");
        // setup() takes the page through create, start, resume and becoming visible.
        circlePage = Robolectric.buildActivity(DetailQuanActivity.class, intent).setup().get();
        // getCircle is called twice because it can be null until the circle's first load, and its
        // top info can arrive later still.
        idleUntil("circle header", () -> CircleManager.getInstance().getCircle("q_1000_1") != null
                && CircleManager.getInstance().getCircle("q_1000_1").getCircleTopInfo() != null);
    }

    /** Opens the publish menu, taps an item, and returns the publisher it starts. */
    private Intent publish(int item) {
        // The publish button opens the menu, and the item's click starts the publisher;
        // getNextStartedActivity pops that intent, or returns null if nothing started.
        circlePage.findViewById(R.id.detailquan_publish_btn).performClick();
        circlePage.findViewById(item).performClick();
        return shadowOf(circlePage).getNextStartedActivity();
    }

    /** Hands what a finished screen returned to the screen that started it. */
    private static void returnResult(Activity from, Activity to, Intent started) {
        // The screen must have called finish, or the result it set has not been sent.
        assertTrue(from.isFinishing());
        // Robolectric matches the started intent against the activities `to` started for a result
        // to find the request code, so `started` must be the exact intent `to` started.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The circle's newest post as the server lists it. */
    private Post newestOnServer() throws Exception {
        Calls calls = new Calls();
        // Lists up to 20 posts of the circle from the server; calls.ok() waits for the request to
        // succeed.
        DataCommandFactory.getInstance().getPostList("q_1000_1", 0, "", 0, 20, 3, calls);
        calls.ok();
        // The same 3 was passed to the request, so this reads the list that request filled; get(0)
        // throws if the circle has no posts.
        return CircleManager.getInstance().getCircle("q_1000_1").getPosts(3).get(0);
    }

    /** The first view with this id in the circle page's post rows (only a visible one if asked). */
    private View rowView(int id, boolean visible) {
        // The refreshable wrapper holds the real ListView, whose children are only the rows laid
        // out now, so a row scrolled out of view is never found.
        ListView list = ((DetailQuanListView) circlePage.findViewById(R.id.post_list)).getRefreshableView();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            // With visible set, a hidden copy of the view in an earlier row is passed over for a
            // later visible one.
            if (view != null && (!visible || view.getVisibility() == View.VISIBLE)) return view;
        }
        return null;
    }

    /**
     * Writes a 1200 x 900 JPEG named `name` to the app's external files directory and returns its
     * path, overwriting any earlier file of that name.
     */
    private String photo(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        // Seeding with the name's hash gives the same picture each time for one name and different
        // pictures for different names.
        Random random = new Random(name.hashCode());
        // One pixel in each 10 x 10 block gets a random red and green level from 0 to 254; the
        // rest stay transparent black.
        for (int y = 0; y < 900; y += 10) {
            for (int x = 0; x < 1200; x += 10) bitmap.setPixel(x, y, Color.rgb(random.nextInt(255), random.nextInt(255), 0));
        }
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        FileOutputStream out = new FileOutputStream(file);
        // JPEG at quality 90.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file.getPath();
    }

    /**
     * Reads the whole response body into memory, so the tests can check that a URL the server
     * handed out serves real bytes.
     */
    private static byte[] download(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        byte[] data = in.readAllBytes();
        in.close();
        return data;
    }

    @Test
    public void textWithTwoAlbumPicturesIsPublishedWithBothImageUrls() throws Exception {
        // Uploads go up in 16 KiB pieces, so a photo larger than that takes several pieces.
        server.setUploadPieceSize(16 * 1024);
        // Registered under MediaStore's own authority "media", so queries of EXTERNAL_CONTENT_URI
        // reach this table.
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Three photos are inserted so that picking two of them shows that only the chosen ones
        // get published.
        for (String name : new String[] {"a.jpg", "b.jpg", "c.jpg"}) {
            String path = photo(name);
            ContentValues row = new ContentValues();
            row.put("_data", path);
            row.put("_size", new File(path).length());
            media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
        Intent started = publish(R.id.circle_publish_pic);
        // The controller is kept so the publisher can be paused while the chooser covers it and
        // resumed afterwards, as the platform would do.
        ActivityController<PublisherPicVoiceActivity> controller = Robolectric.buildActivity(PublisherPicVoiceActivity.class, started).setup();
        PublisherPicVoiceActivity publisher = controller.get();
        ((TableRow) ((TableLayout) publisher.findViewById(R.id.pic_grid_tbl)).getChildAt(0)).getChildAt(0).performClick();
        // The first cell of the empty picture grid opens a dialog offering album and camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.album_picture).performClick();
        controller.pause();
        PicChooserUI chooser = Robolectric.buildActivity(PicChooserUI.class, shadowOf(publisher).getNextStartedActivity()).setup().get();
        // The grid and the title bar are found by child position in the chooser's layout, so
        // reordering that layout breaks these lookups.
        ViewGroup chooserRoot = (ViewGroup) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) chooserRoot.getChildAt(1);
        // Three cells, one per inserted row; the grid fills them after the album query finishes.
        idleUntil("album shown", () -> grid.getChildCount() == 3);
        // The first and third cells are selected, two pictures out of three.
        grid.getChildAt(0).findViewById(R.id.btn_select).performClick();
        grid.getChildAt(2).findViewById(R.id.btn_select).performClick();
        ((ViewGroup) chooserRoot.getChildAt(0)).getChildAt(2).performClick(); // done
        controller.resume();
        EditText text = (EditText) publisher.findViewById(R.id.post_text);
        // The cursor goes to the end so the emoticon and the mention land after the text.
        text.setText("two pictures ");
        text.setSelection(text.length());
        publisher.findViewById(R.id.emoticon_button).performClick();
        ViewPager emoticons = (ViewPager) publisher.findViewById(R.id.pagerView);
        idleUntil("emoticons shown", () -> emoticons.getChildCount() > 0);
        ((GridView) emoticons.getChildAt(0)).performItemClick(null, 3, 3);
        publisher.findViewById(R.id.at_button).performClick();
        Intent atStarted = shadowOf(publisher).getNextStartedActivity();
        assertEquals(AtFriendActivity.class.getName(), atStarted.getComponent().getClassName());
        // The friend picker is not driven: the selection is put in InviteCache and RESULT_OK is
        // returned with an empty intent, so the publisher reads the mention from the cache.
        UserInfo bob = new UserInfo();
        bob.sUserId = "10002";
        bob.sNickname = "Bob";
        InviteCache.getInstance().setSelectedUsers(new ArrayList<UserInfo>(Arrays.asList(bob)));
        shadowOf(publisher).receiveResult(atStarted, Activity.RESULT_OK, new Intent());
        publisher.findViewById(R.id.done).performClick();
        returnResult(publisher, circlePage, started);
        // A null list means PostManager holds no queued post for the circle, that is, the post was
        // sent.
        idleUntil("published", () -> PostManager.getInstance().getPostsByGroup("q_1000_1") == null);

        Post post = newestOnServer();
        // The text, then the emoticon code, then the mention of user 10002's nickname followed by
        // a space.
        assertEquals("two pictures [em3]@Bob ", post.getSummaryText());
        assertEquals(2, post.getImages().size());
        for (ImageInfo image : post.getImages()) {
            assertTrue(image.sPicUrl, image.sPicUrl.startsWith(server.getUrl() + "/file/"));
            // Each picture URL must serve bytes that decode to a bitmap, not just point at the
            // server.
            byte[] served = download(image.sPicUrl);
            assertNotNull(BitmapFactory.decodeByteArray(served, 0, served.length));
        }
    }

    @Test
    public void voicePostUploadsItsMp3AndPlaysBack() throws Exception {
        // Each read fills the buffer with a 440 Hz sine of amplitude 8000 sampled at 8000 Hz; t
        // carries the phase across reads, so the tone runs on without a jump.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            private int t;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, t++) data[offset + i] = (short) (8000 * Math.sin(t * 2 * Math.PI * 440 / 8000));
                try {
                    // Sleeps in real time for as long as the samples last, for example 200 ms for
                    // a read of 1600 samples.
                    Thread.sleep(size / 8); // 8000 samples a second
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        // The player knows a file by its first bytes: an MPEG audio frame header is an MP3.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            // A file shorter than two bytes leaves zeros in head and is classed as "other".
            byte[] head = new byte[2];
            try {
                new FileInputStream(fd).read(head);
            } catch (Exception e) {
                return "unreadable";
            }
            // 0xFF followed by a byte whose top three bits are set is the 11-bit MPEG frame sync;
            // 0xFF 0xFB, for example, counts as an MP3.
            return head[0] == (byte) 0xff && (head[1] & 0xe0) == 0xe0 ? "mp3" : "other";
        });
        // Only a source classed as "mp3" is known to the shadow player: 2000 ms long and ready
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("mp3"), new ShadowMediaPlayer.MediaInfo(2000, 0));

        Intent started = publish(R.id.circle_publish_voice);
        PublisherPicVoiceActivity publisher = Robolectric.buildActivity(PublisherPicVoiceActivity.class, started).setup().get();
        // The voice publisher starts the recorder screen itself during setup, so the intent is
        // already queued.
        Intent recordStarted = shadowOf(publisher).getNextStartedActivity();
        AudioRecordUI recorder = Robolectric.buildActivity(AudioRecordUI.class, recordStarted).setup().get();
        View mic = recorder.findViewById(R.id.micButton);
        // Pressing the mic button starts recording, which the next line waits for.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idleUntil("recording", () -> AudioPcmRecorder.getInstance().isRecording());
        // Real time is used because the audio source sleeps on the real clock, not the looper's.
        long end = System.currentTimeMillis() + 1600; // holds the button 1.6 s
        idleUntil("held", () -> System.currentTimeMillis() > end);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // The recorder finishes once the clip is encoded.
        idleUntil("encoded", recorder::isFinishing);
        returnResult(recorder, publisher, recordStarted);
        publisher.findViewById(R.id.done).performClick();
        returnResult(publisher, circlePage, started);
        idleUntil("published", () -> PostManager.getInstance().getPostsByGroup("q_1000_1") == null);

        Post post = newestOnServer();
        String url = post.getVoices().get(0).sVoiceUrl;
        assertTrue(url, url.startsWith(server.getUrl() + "/file/"));
        // A hold of 1.6 s is expected to be stored as 2 seconds.
        assertEquals(2, post.getVoices().get(0).getSecond());
        byte[] mp3 = download(url);
        // The size recorded in the post must equal the bytes the server serves.
        assertEquals(mp3.length, post.getVoices().get(0).getFileSize());
        circlePage.refreshPostList(); // the list now holds the post as the server has it
        // The list is refreshed once no get-post-list command is still pending on the page.
        idleUntil("list refreshed", () -> !circlePage.isCommandExist(IDataCommand.Command.CMD_GET_POST_LIST));
        // The row's audio view is clicked whether or not it is visible; playing begins only if the
        // shadow player accepts the source it is given.
        rowView(R.id.post_audio, false).performClick();
        idleUntil("playing", () -> AudioPlayer.getInstance().isPlaying());
    }

    /**
     * Fills the title and the two fixed option fields, and adds one row per further option;
     * options needs at least two entries, or options[1] throws.
     */
    private VoteEditorActivity voteEditor(Intent started, String title, String... options) {
        VoteEditorActivity editor = Robolectric.buildActivity(VoteEditorActivity.class, started).setup().get();
        ((EditText) editor.findViewById(R.id.vote_edit_text)).setText(title);
        ((EditText) editor.findViewById(R.id.vote_edit_item_1)).setText(options[0]);
        ((EditText) editor.findViewById(R.id.vote_edit_item_2)).setText(options[1]);
        ViewGroup extra = (ViewGroup) editor.findViewById(R.id.vote_edit_listview);
        for (int i = 2; i < options.length; i++) {
            // Each tap of the add button appends a new field as the last child of the option list,
            // which the next line fills; three options need one tap.
            editor.findViewById(R.id.vote_add_btn).performClick();
            ((EditText) extra.getChildAt(extra.getChildCount() - 1)).setText(options[i]);
        }
        return editor;
    }

    @Test
    public void votePostWithThreeOptions() throws Exception {
        Intent started = publish(R.id.circle_publish_vote);
        VoteEditorActivity editor = voteEditor(started, "周末去哪里玩", "爬山", "看展", "在家");
        // The right title button submits the vote and finishes the editor.
        editor.findViewById(R.id.title_btn_right).performClick();
        returnResult(editor, circlePage, started);
        idleUntil("published", () -> PostManager.getInstance().getPostsByGroup("q_1000_1") == null);

        Post post = newestOnServer();
        assertEquals("周末去哪里玩", post.getVoteInfo().sVoteTitle);
        ArrayList<String> options = new ArrayList<String>();
        for (com.dw.quan.data.jce.circle.VoteItem item : post.getVoteInfo().vVoteItems) options.add(item.sText);
        // The options must come back in the order they were entered.
        assertEquals(Arrays.asList("爬山", "看展", "在家"), options);
    }

    @Test
    public void voteTitleOfFourCharactersIsRefused() throws Exception {
        VoteEditorActivity editor = voteEditor(publish(R.id.circle_publish_vote), "去哪里玩", "爬山", "看展");
        // A title of four characters leaves the submit button disabled.
        assertFalse(editor.findViewById(R.id.title_btn_right).isEnabled());
        ((EditText) editor.findViewById(R.id.vote_edit_text)).append("呢");
        // Appending one character makes five, and the button is enabled again.
        assertTrue(editor.findViewById(R.id.title_btn_right).isEnabled());
    }

    @Test
    public void failedUploadLeavesThePostResendableAndTheResendCompletes() throws Exception {
        // A storage limit of 0 makes every upload fail, so the post stays queued.
        server.setStorageLimit(0);
        Intent started = publish(R.id.circle_publish_pic);
        PublisherPicVoiceActivity publisher = Robolectric.buildActivity(PublisherPicVoiceActivity.class, started).setup().get();
        ((TableRow) ((TableLayout) publisher.findViewById(R.id.pic_grid_tbl)).getChildAt(0)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_picture).performClick();
        // The camera option starts an image-capture intent that carries the output URI.
        Intent camera = shadowOf(publisher).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is moved to the requested output path, and RESULT_OK comes back with no data,
        // so the publisher has to read the picture from the path it chose.
        new File(photo("shot.jpg")).renameTo(new File(output.getPath())); // the camera takes the photo
        shadowOf(publisher).receiveResult(camera, Activity.RESULT_OK, null);
        ((TableRow) ((TableLayout) publisher.findViewById(R.id.pic_grid_tbl)).getChildAt(0)).getChildAt(0).performClick();
        PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class, shadowOf(publisher).getNextStartedActivity()).setup().get();
        // The preview is handed exactly one path: the camera's output.
        assertEquals(Arrays.asList(output.getPath()), preview.getIntent().getStringArrayListExtra("piclists"));
        ((EditText) publisher.findViewById(R.id.post_text)).setText("a photo");
        publisher.findViewById(R.id.done).performClick();
        returnResult(publisher, circlePage, started);
        // The queued post must exist here; the test waits for state 3, which is what a failed
        // upload leaves.
        idleUntil("upload failed", () -> PostManager.getInstance().getPostsByGroup("q_1000_1").get(0).getState() == 3);

        // The limit is lifted before the resend, so the second attempt can succeed.
        server.setStorageLimit(Long.MAX_VALUE);
        // Only a visible resend button counts, because a hidden one is kept in rows that have
        // nothing to resend.
        idleUntil("resend shown", () -> rowView(R.id.post_resend, true) != null);
        rowView(R.id.post_resend, true).performClick();
        idleUntil("resent", () -> PostManager.getInstance().getPostsByGroup("q_1000_1") == null);

        Post post = newestOnServer();
        assertEquals("a photo", post.getSummaryText());
        // The resent post carries the camera picture, now uploaded.
        assertTrue(post.getImages().get(0).sPicUrl.startsWith(server.getUrl() + "/file/"));
    }

    @Test
    public void clipUnderOneSecondIsRefused() throws Exception {
        // SystemClock.sleep is used here, and the buffer is left untouched, so the clip is
        // silence.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                SystemClock.sleep(size / 8);
                return size;
            }
        });
        // The recorder is built without the intent a publisher would send.
        AudioRecordUI recorder = Robolectric.buildActivity(AudioRecordUI.class).setup().get();
        View mic = recorder.findViewById(R.id.micButton);
        tapTooShort(mic);
        // A refused clip leaves the recorder open for another try.
        assertFalse(recorder.isFinishing());
    }

    /** Presses the mic and lets go at once, until the screen refuses the clip as too short. */
    private void tapTooShort(View mic) throws Exception {
        // The button goes down, recording starts, and it goes up again with no wait, so the clip
        // is too short.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idleUntil("recording", () -> AudioPcmRecorder.getInstance().isRecording());
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // The dialog may not exist yet, so it is null-checked before its text is compared with the
        // too-short message.
        idleUntil("refused", () -> ShadowDialog.getLatestDialog() != null && "录音时间过短".equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.recording_dialog_txt)).getText().toString()));
    }

    @Test
    public void pressingAgainRightAfterATooShortClipRecordsTheNewOne() throws Exception {
        // Reads return at most 400 samples and never fill the buffer.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                int n = Math.min(size, 400); // 50 ms a read, so a quick release stays under a second
                try {
                    // A read of 400 samples takes 50 ms.
                    Thread.sleep(n / 8); // 8000 samples a second
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return n;
            }
        });
        AudioRecordUI recorder = Robolectric.buildActivity(AudioRecordUI.class).setup().get();
        View mic = recorder.findViewById(R.id.micButton);
        tapTooShort(mic);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)); // at once
        // The new press must start a recording even though the refusal for the last clip is still
        // on screen.
        idleUntil("recording again", () -> AudioPcmRecorder.getInstance().isRecording());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the refusal's 300 ms pass
        long end = System.currentTimeMillis() + 1600; // holds the button 1.6 s
        idleUntil("held", () -> System.currentTimeMillis() > end);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        idleUntil("encoded", recorder::isFinishing);
        // The recorder's result carries the clip as a serialized AudioEntry under "audioentry".
        AudioEntry entry = (AudioEntry) shadowOf(recorder).getResultIntent().getSerializableExtra("audioentry");
        assertTrue(entry.getAudioDuration() >= 2); // the held take, not the refused one
        // The encoded file must exist and be non-empty.
        assertTrue(new File(entry.getFilePath()).length() > 0);
    }

    @Test
    public void cropWritesThePictureAndItsScreenExportsIt() throws Exception {
        // A plain activity is enough to host the crop helper and receive what it returns.
        Activity cover = Robolectric.buildActivity(Activity.class).setup().get();
        // The 1200 x 900 photo is cropped from a file URI.
        ImageCropHelper.startCrop(cover, Uri.fromFile(new File(photo("cover.jpg"))));
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, shadowOf(cover).getNextStartedActivity()).setup().get();
        // The crop screen has already set RESULT_OK right after setup, with no user action.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        ImageCropHelper.handleCropResult(cover, shadowOf(crop).getResultIntent(), 302);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, shadowOf(cover).getNextStartedActivity()).setup().get();
        // The title shows the cropped size, 1200 by 900 here, so the picture keeps the source's
        // dimensions.
        assertEquals(result.getString(R.string.image_cropped_size, 1200, 900), result.getSupportActionBar().getTitle().toString());
        shadowOf(result).clickMenuItem(R.id.menu_done);
        String saved = shadowOf(result).getResultIntent().getStringExtra("edit_file_name");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the bounds are decoded, enough to read the width without loading the pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved, bounds);
        assertEquals(1200, bounds.outWidth);
        InputStream in = new FileInputStream(saved);
        // A PNG file starts with byte 0x89 and then the ASCII letters PNG, so the exported file is
        // a PNG even though the source was a JPEG.
        assertEquals("PNG", new String(in.readNBytes(4), 1, 3, "US-ASCII"));
        in.close();
    }
}
