/*
 * Keeps the four tab fragments alive in one container and switches among them with show and hide,
 * so a hidden tab keeps its views and state. Tab clicks and the bus's ExchangeEvent both end in
 * showTab. For the avatar, AvatarEvent chooses the camera or the album. The camera may first need
 * a permission request. onActivityResult turns the returned image into PNG bytes, and
 * uploadHeadPic sends them with the stored user id and token. A successful upload posts
 * UserInfoRefreshEvent.
 */
package com.mineren.nbjz.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mineren.nbjz.R;
import com.mineren.nbjz.event.AvatarEvent;
import com.mineren.nbjz.event.ExchangeEvent;
import com.mineren.nbjz.event.UserInfoRefreshEvent;
import com.mineren.nbjz.fragment.GoodsFragment;
import com.mineren.nbjz.fragment.HomeFragment;
import com.mineren.nbjz.fragment.MyFragment;
import com.mineren.nbjz.fragment.ProductFragment;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObserver;
import com.mineren.nbjz.util.MyToast;
import com.mineren.nbjz.util.PreferencesUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The start: four tabs (home, products, goods, my) whose fragments are all added at once and
 * shown one at a time. It also takes the avatar photo that MyFragment's menu asks for and shows
 * the goods tab when ExchangeEvent comes.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_product)
    TextView tvTabProduct;
    @BindView(R.id.tv_tab_goods)
    TextView tvTabGoods;
    @BindView(R.id.tv_tab_my)
    TextView tvTabMy;

    /**
     * Tab indexes; each is a position in both mFragments and mTabs as filled in onCreate.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_PRODUCT = 1;
    public static final int TAB_GOODS = 2;
    public static final int TAB_MY = 3;

    /**
     * Result request codes; onActivityResult uses them to tell the camera thumbnail from the album
     * image.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    /**
     * Request code for the camera permission dialog. onRequestPermissionsResult handles only this
     * code.
     */
    public static final int MY_PERMISSIONS_CAMERA = 302;

    /**
     * Parallel arrays: mFragments[i] is the fragment shown when the label mTabs[i] is selected.
     */
    Fragment[] mFragments;
    TextView[] mTabs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        mTabs = new TextView[]{tvTabHome, tvTabProduct, tvTabGoods, tvTabMy};
        // Fresh instances are made every time; after a re-creation the loop below swaps in the
        // fragments the manager restored.
        mFragments = new Fragment[]{HomeFragment.newInstance(), ProductFragment.newInstance(),
                GoodsFragment.newInstance(), MyFragment.newInstance()};
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            // After a re-creation the restored fragments are used instead of adding new ones.
            Fragment restored = fm.findFragmentByTag("tab" + i);
            if (restored != null) {
                mFragments[i] = restored;
            } else {
                // The tag "tab" + i is what the lookup above finds after re-creation. Changing it
                // would stack new fragments on top of the restored ones.
                transaction.add(R.id.fl_container, mFragments[i], "tab" + i);
            }
        }
        // The adds are committed before showTab, whose own transaction then hides everything but
        // the home tab.
        transaction.commit();
        showTab(TAB_HOME);

        // Registered only after the fragments and tabs exist, so an event handler never sees empty
        // arrays.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps the bus from holding or calling this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_product, R.id.tv_tab_goods, R.id.tv_tab_my})
    public void onTab(View view) {
        // A click from any other id matches no case and changes nothing.
        switch (view.getId()) {
            case R.id.tv_tab_home:
                showTab(TAB_HOME);
                break;
            case R.id.tv_tab_product:
                showTab(TAB_PRODUCT);
                break;
            case R.id.tv_tab_goods:
                showTab(TAB_GOODS);
                break;
            case R.id.tv_tab_my:
                showTab(TAB_MY);
                break;
        }
    }

    /**
     * Shows one tab's fragment and hides the others. State loss is allowed because ExchangeEvent
     * arrives while another screen is in front of this one.
     */
    private void showTab(int index) {
        // Each fragment gets either show or hide in the same transaction. For an index from 0 to
        // 3, exactly one is visible; for example, 2 shows GoodsFragment and hides the other three.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                transaction.show(mFragments[i]);
                // The selected label turns orange and the others grey, so the label colors follow
                // the visible fragment.
                mTabs[i].setTextColor(Color.parseColor("#F5A623"));
            } else {
                transaction.hide(mFragments[i]);
                mTabs[i].setTextColor(Color.parseColor("#999999"));
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Posted by MyScoreActivity's exchange button, which then closes.
     */
    @Subscribe
    public void onEvent(ExchangeEvent event) {
        showTab(TAB_GOODS);
    }

    /**
     * Posted by MyFragment's photo menu: "1" takes a photo, "2" picks one from the album.
     */
    @Subscribe
    public void onEvent(AvatarEvent event) {
        // Any type other than "1" or "2" is ignored.
        if ("1".equals(event.type)) {
            getPermission();
        } else if ("2".equals(event.type)) {
            // ACTION_PICK on the external images collection returns the chosen image's content URI
            // as the result data.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
        }
    }

    /**
     * Opens the camera when CAMERA is already granted. Otherwise it asks for the permission, and
     * the camera opens in onRequestPermissionsResult.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getPermission() {
        // On systems below API 23, a permission declared in the manifest already reports granted
        // here, so the else branch opens the camera directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_CAMERA);
        } else {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_CAMERA) {
            // An empty result array means the dialog was interrupted, and that is handled the same
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            } else {
                Toast.makeText(this, "未开启相机权限，会影响部分功能的使用", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker returns early, so nothing is uploaded.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // If neither branch produces an image, this stays null and the upload is skipped.
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            // The camera returns a thumbnail under "data" when no output file is given.
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            } catch (IOException e) {
                // A failed album read is only logged; bitmap stays null and no upload follows.
                e.printStackTrace();
            }
        }
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect. The bytes become the image
            // part of the request.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            uploadHeadPic(out.toByteArray());
        }
    }

    /**
     * 上传头像
     */
    private void uploadHeadPic(byte[] png) {
        // The text fields go as text/plain parts beside one image/png part. The first field is the
        // constant "1", as in the other requests of these screens.
        MediaType text = MediaType.parse("text/plain");
        // Registered through addSubscription, so BaseActivity unsubscribes the upload if the
        // activity is destroyed before the reply.
        addSubscription(ApiFactory.getXynSingleton().uploadHeadPic(
                RequestBody.create(text, "1"),
                RequestBody.create(text, PreferencesUtils.getPreferences(this, "LOCAL_TOKEN")),
                RequestBody.create(text, PreferencesUtils.getPreferences(this, "UserId")),
                RequestBody.create(MediaType.parse("image/png"), png))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // MyFragment reloads the user, and with it the new avatar.
                        EventBus.getDefault().post(new UserInfoRefreshEvent());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // The server's message is shown. No refresh event is posted, so the user
                        // data is not reloaded.
                        MyToast.showMsg(MainActivity.this, msg);
                    }
                }));
    }
}
