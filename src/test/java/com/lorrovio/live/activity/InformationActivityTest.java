/*
 * Tests for the profile screen, its text editors, pickers and photo upload, and for the points
 * reward that the main screen shows afterwards. Each text field opens PutInActivity for a result.
 * The edit helper drives that editor and feeds its result code and intent back by hand, because
 * Robolectric does not pass results between separately started activities. Pickers are
 * AlertDialogs answered by item index and the positive button. The tests check both the UI labels
 * and the backend user fields.
 */
package com.lorrovio.live.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.dialog.InformationDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen, its editors and pickers, and the points reward shown on the main screen. */
public class InformationActivityTest extends AppTest {

    @Test
    public void completingTheProfileEarnsPointsShownOnMain() {
        Store.User user = loginAs("13900000001");
        // MainActivity is brought up through its lifecycle before the profile changes, so that
        // pausing and resuming it later makes it look up the new reward.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        InformationActivity info = start(InformationActivity.class, null);
        waitUntil(() -> "13900000001".equals(text(info, R.id.information_teltext)));

        edit(info, R.id.information_name, "张小明");
        edit(info, R.id.information_school, "实验小学");
        click(info, R.id.information_sex);
        // Item index 1 becomes user.sex 1, which the screen later shows as 女.
        choose(ShadowAlertDialog.getLatestAlertDialog(), 1);
        waitUntil(() -> user.sex == 1);
        click(info, R.id.information_grade);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Item index 2 becomes grade 3, so the stored grade is the index plus one.
        choose(ShadowAlertDialog.getLatestAlertDialog(), 2);
        waitUntil(() -> user.grade == 3);
        click(info, R.id.information_birth);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so the month argument 5 is saved as 06 in the birthday
        // string.
        date.updateDate(2015, 5, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Filling the last field is also expected to move the user's personaltype to 2.
        waitUntil(() -> "2015-06-01".equals(user.birthday) && user.personaltype == 2);
        assertEquals("张小明", user.realname);
        assertEquals("三年级", text(info, R.id.information_gradetext));
        assertEquals("女", text(info, R.id.information_sextext));

        // The resume shows the reward dialog, which is the latest dialog; its button opens the
        // points screen and closes it.
        main.pause().resume();
        InformationDialog dialog = (InformationDialog) ShadowDialog.getLatestDialog();
        assertEquals("恭喜您，获得完善全部信息40积分", ((TextView) dialog.findViewById(R.id.information_content)).getText().toString());
        dialog.findViewById(R.id.information_btn).performClick();
        assertEquals(IntegralActivity.class.getName(), nextStarted(main.get()).getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPhotoIsUploadedAndTheAddressSaved() {
        Store.User user = loginAs("13900000002");
        InformationActivity info = start(InformationActivity.class, null);
        click(info, R.id.information_head);
        // Item 0 of the head-photo chooser starts the camera for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Hands back a small bitmap in the "data" extra, the form a capture intent without an
        // output URI returns; the screen uploads it and stores the new image path.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data",
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        waitUntil(() -> user.img.contains("/img/up"));
        waitToast("修改成功");

        click(info, R.id.information_address);
        // The address editor is started from the intent the profile launched. Its result is not
        // fed back; instead a fresh profile screen must load the saved address from the backend.
        AddressActivity address = start(AddressActivity.class, nextStarted(info));
        ((EditText) address.findViewById(R.id.address_et)).setText("北京市海淀区中关村大街1号");
        click(address, R.id.address_save);
        waitUntil(address::isFinishing);
        assertEquals("北京市海淀区中关村大街1号", user.address);
        InformationActivity again = start(InformationActivity.class, null);
        waitUntil(() -> "北京市海淀区中关村大街1号".equals(text(again, R.id.information_addresstext)));
    }

    @Test
    public void editorsCheckTheLength() {
        Store.User user = loginAs("13900000003");
        InformationActivity info = start(InformationActivity.class, null);
        // Kept so the test can check that the rejected edit left the nickname unchanged.
        String nickname = user.nickname;
        // Ten characters is one over the nickname limit of 9.
        assertEquals("请输入1~9个字符", rejected(info, R.id.information_nickname, "一二三四五六七八九十"));
        // One character is under the minimum of 2 for the real name.
        assertEquals("请输入2~9个字符", rejected(info, R.id.information_name, "张"));
        assertEquals("请输入内容", rejected(info, R.id.information_school, ""));
        assertEquals(nickname, user.nickname);
        assertEquals("", user.realname);
    }

    /** Opens the field's editor, types the text, confirms, and hands its result back to the profile screen. */
    private static void edit(InformationActivity info, int row, String value) {
        click(info, row);
        // Popping the started-for-result intent also consumes it, so each call sees only its own
        // request.
        Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
        PutInActivity putIn = start(PutInActivity.class, request);
        ((EditText) putIn.findViewById(R.id.putin_et)).setText(value);
        click(putIn, R.id.title_right);
        waitUntil(putIn::isFinishing);
        // Delivers the editor's result to the profile screen's onActivityResult, which saves the
        // value.
        shadowOf(info).receiveResult(request, shadowOf(putIn).getResultCode(), shadowOf(putIn).getResultIntent());
    }

    /**
     * Leaves a refused editor open and returns its toast text; no result reaches the profile
     * screen.
     */
    private static String rejected(InformationActivity info, int row, String value) {
        click(info, row);
        PutInActivity putIn = start(PutInActivity.class, shadowOf(info).getNextStartedActivityForResult().intent);
        ((EditText) putIn.findViewById(R.id.putin_et)).setText(value);
        click(putIn, R.id.title_right);
        assertFalse(putIn.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    private static void choose(AlertDialog picker, int item) {
        shadowOf(picker).clickOnItem(item);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted, such as the dismissal and the save callback,
        // before the caller checks the user.
        ShadowLooper.idleMainLooper();
    }
}
