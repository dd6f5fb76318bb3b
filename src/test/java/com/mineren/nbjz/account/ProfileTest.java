/*
 * Tests the profile parts of the 我的 tab: the nickname dialog, an avatar taken with the camera or
 * picked from the album, and signing in for points in each of its states. Camera and album replies
 * are given back with receiveResult, as the system would return them. Each upload is checked
 * through the avatar URL on the server and in USER_AVATAR. The avatar image loads on another
 * thread, so the test polls for it with waitFor.
 */
package com.mineren.nbjz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.MainActivity;
import com.mineren.nbjz.model.base.LoginInfo;
import com.mineren.nbjz.network.ApiFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import stub.server.StubServer;

public class ProfileTest extends AccountTest {

    @Test
    public void nicknameChangeRefusesAnEmptyNameThenSavesTheNewOne() {
        String phone = "13571000011";
        login(phone);
        MainActivity main = openMy();
        click(main, R.id.iv_edit);
        // Confirming the dialog with an empty field is refused with a toast.
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("昵称不能为空！", lastToast());

        click(main, R.id.iv_edit);
        AlertDialog dialog = (AlertDialog) dialog();
        // The dialog's one text field is found with "" as the text.
        find(dialog.getWindow().getDecorView(), EditText.class, "").setText("小王");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("小王", text(main, R.id.tv_nickname));
        assertEquals("小王", str(StubServer.user(phone), "customerName"));
    }

    @Test
    public void avatarFromTheCameraAndFromTheAlbumIsUploadedAndShown() throws Exception {
        String phone = "13571000012";
        login(phone);
        // With the camera permission already granted, choosing the camera option starts the
        // capture intent straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = openMy();
        ImageView avatar = main.findViewById(R.id.iv_avatar);

        choosePhoto(main, "拍照");
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Kept so that the newly loaded image can be told apart from the old one.
        Drawable before = avatar.getDrawable();
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        String first = str(StubServer.user(phone), "customerImig");
        assertFalse(first.isEmpty());
        assertEquals(first, pref("USER_AVATAR"));
        // The image loads on another thread; waitFor polls for up to ten seconds, and the
        // assertion after it fails if the image never changed.
        waitFor(() -> avatar.getDrawable() != null && avatar.getDrawable() != before);
        assertTrue(avatar.getDrawable() != null && avatar.getDrawable() != before);

        choosePhoto(main, "选择本地相册");
        ShadowActivity.IntentForResult album = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // The album replies with a content URI; the registered supplier hands the app an 8×8 PNG
        // when it opens that URI.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        byte[] png = png();
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png));
        shadowOf(main).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picture));
        String second = str(StubServer.user(phone), "customerImig");
        // The second upload gets a URL of its own, which replaces the first.
        assertNotEquals(first, second);
        assertEquals(second, pref("USER_AVATAR"));
    }

    @Test
    public void signingInShowsTheRunAndAddsPoints() {
        String phone = "13571000013";
        login(phone);
        MainActivity main = openMy();
        TextView sign = main.findViewById(R.id.tv_sign);
        assertEquals("点击签到", sign.getText().toString());
        click(sign);
        assertEquals("签到成功", lastToast());
        // The first sign-in shows a one-day run, disables the button and adds 10 points, both on
        // screen and on the server.
        assertEquals("连签1天", sign.getText().toString());
        assertFalse(sign.isClickable());
        assertEquals("我的积分：10", text(main, R.id.tv_point));
        assertEquals(10, StubServer.user(phone).get("customerPoint").getAsInt());
    }

    @Test
    public void signInStatesNotSignedAlreadySignedElsewhereAndSignedOnLoad() {
        String phone = "13571000014";
        LoginInfo info = login(phone);
        MainActivity first = openMy();
        TextView sign = first.findViewById(R.id.tv_sign);
        assertEquals("点击签到", sign.getText().toString());
        assertTrue(sign.isClickable());
        // Signed in on another device meanwhile: the server answers 500.
        ApiFactory.getXynSingleton().signIn("1", info.getUserId(), info.getToken()).toBlocking().first();
        click(sign);
        // The server's refusal shows as a toast, and the points stay as the screen loaded them.
        assertEquals("已签到", lastToast());
        assertEquals("我的积分：0", text(first, R.id.tv_point));

        // A second start while the first screen lives gets a 我的 tab of its own.
        MainActivity main = openMy();
        sign = main.findViewById(R.id.tv_sign);
        // The new tab loads the signed state when it is created: run shown, not clickable, grey
        // text.
        assertEquals("连签1天", sign.getText().toString());
        assertFalse(sign.isClickable());
        assertEquals(Color.parseColor("#a0a0a0"), sign.getCurrentTextColor());
    }

    private static void choosePhoto(MainActivity main, String option) {
        click(main, R.id.iv_avatar);
        View row = find(dialog().getWindow().getDecorView(), TextView.class, option);
        // The option's text sits in a TextView, so the tap goes to its parent, the option's row.
        click((View) row.getParent());
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO from the JVM builds an all-black 8×8 RGB image and encodes it as PNG bytes.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
