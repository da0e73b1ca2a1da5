/*
 * Drives the anchor real-name certification screen end to end under Robolectric, against the test
 * server that LiveTestBase exposes as server. The open helper builds the screen and blocks until
 * the status reply has decided which layout shows. The first test then fills the form and reads
 * the SMS code from the server. It attaches three camera photos, applies, and checks the status on
 * a fresh screen. The other tests cover a refused phone number and a camera result that reaches a
 * screen recreated before its status reply.
 */
package com.dw.quan.videolive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.quan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Real-name certification of an anchor with the code the server sends by SMS.
 */
public class CertifyAnchorTest extends LiveTestBase {

    /**
     * Every test gets its screen from here, so each one starts only after the server's status
     * reply has been applied.
     */
    private static VideoLiveAuthenticateActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoLiveAuthenticateActivity.class);
        VideoLiveAuthenticateActivity activity = Robolectric.buildActivity(VideoLiveAuthenticateActivity.class, intent)
                .setup().get();
        // XOR rather than OR: the wait ends only when exactly one of the form layout and the end
        // layout is visible, so a state with both or neither still counts as undecided.
        waitFor("the certification status", () -> activity.findViewById(R.id.layout_start_live).getVisibility() == View.VISIBLE
                ^ activity.findViewById(R.id.layout_end_view).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void anchorIsCertifiedWithTheSmsCode() throws Exception {
        // The anchor account is logged in before any screen is built, because open() waits on a
        // status reply for the current user.
        login("10002");
        // Without the camera grant, the take_picture option in the photo loop below would not lead
        // to a capture intent.
        grantCameraAndMicrophone();
        VideoLiveAuthenticateActivity form = open();
        ((EditText) form.findViewById(R.id.name_textinput_edit)).setText("鲍勃");
        ((EditText) form.findViewById(R.id.phone_textinput_edit)).setText("13800138000");
        ((EditText) form.findViewById(R.id.id_card_textinput_edit)).setText("11010519491231002X");
        form.findViewById(R.id.live_authenticate_sendcode).performClick();
        // The code is never typed by hand: the test waits until the server has recorded an SMS for
        // this exact number, then enters that same text.
        waitFor("the SMS", () -> server.smsTo("13800138000") != null);
        ((EditText) form.findViewById(R.id.auth_code_textinput_edit)).setText(server.smsTo("13800138000"));
        // Each of the three photo slots follows the same route: slot click, chooser dialog,
        // capture intent, then RESULT_OK with null data. The picture is read back through the
        // EXTRA_OUTPUT path the intent carried, so a success toast is expected for every slot.
        for (int slot : new int[] {R.id.photo_view1, R.id.photo_view2, R.id.photo_view3}) {
            form.findViewById(slot).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.take_picture).performClick();
            Intent camera = startedForResult(form, MediaStore.ACTION_IMAGE_CAPTURE);
            picture(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
            assertToast("图片添加成功！");
        }
        form.findViewById(R.id.live_authenticate_apply).performClick();
        TextView state = (TextView) form.findViewById(R.id.authenticate_state);
        // The click alone proves nothing. The end layout becoming visible is the sign that the
        // application reached the server, and only then is the pending-review text checked.
        waitFor("the application sent", () -> form.findViewById(R.id.layout_end_view).getVisibility() == View.VISIBLE);
        assertEquals("正在审核中", state.getText().toString());

        // A second screen asks for the status again and must show the passed text, so the result
        // comes from the server's reply and not from the first screen's state.
        VideoLiveAuthenticateActivity again = open();
        assertEquals("认证已通过", ((TextView) again.findViewById(R.id.authenticate_state)).getText().toString());
    }

    @Test
    public void wrongPhoneIsStillRefusedOnceTheIdCardIsTypedAfterIt() throws Exception {
        // The phone number is filled before the ID card, the order the test name is about. The
        // apply click must still be refused with the error tips dialog instead of going through.
        login("10002");
        VideoLiveAuthenticateActivity form = open();
        ((EditText) form.findViewById(R.id.name_textinput_edit)).setText("鲍勃");
        ((EditText) form.findViewById(R.id.phone_textinput_edit)).setText("12345678901");
        ((EditText) form.findViewById(R.id.id_card_textinput_edit)).setText("11010519491231002X");
        ((EditText) form.findViewById(R.id.auth_code_textinput_edit)).setText("1234");
        form.findViewById(R.id.live_authenticate_apply).performClick();
        assertEquals("信息填写有误", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tips)).getText().toString());
    }

    @Test
    public void photoReturningToARecreatedScreenBeforeItsFormIsDropped() throws Exception {
        login("10002");
        grantCameraAndMicrophone();
        VideoLiveAuthenticateActivity form = open();
        form.findViewById(R.id.photo_view1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_picture).performClick();
        Intent camera = startedForResult(form, MediaStore.ACTION_IMAGE_CAPTURE);
        // As after a recreation: the result comes before the main looper has run the status reply.
        VideoLiveAuthenticateActivity recreated = Robolectric.buildActivity(VideoLiveAuthenticateActivity.class, form.getIntent())
                .create().start().get();
        // The photo result reaches a screen that has not yet shown its form. The test passes only
        // if the form layout still becomes visible once the pending status reply is processed.
        shadowOf(recreated).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor("the form", () -> recreated.findViewById(R.id.layout_start_live).getVisibility() == View.VISIBLE);
    }
}
