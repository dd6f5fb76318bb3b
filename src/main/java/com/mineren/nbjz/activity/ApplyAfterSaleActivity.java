/*
 * Screen where a user files an after-sale request for the project whose id arrives in the
 * PROJECT_ID extra set by open(). On creation it loads the service types from the server into two
 * parallel arrays of names and ids. Tapping the type field shows those names in a single-choice
 * dialog, shows the picked name and keeps its id in mType. Commit checks that type, name, contact
 * and content are filled, then sends them with the stored user id and token and closes the screen
 * on success. The top-right icon places a phone call, first asking for CALL_PHONE if it isn't
 * granted.
 */
package com.mineren.nbjz.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mineren.nbjz.R;
import com.mineren.nbjz.model.base.ServiceType;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObserver;
import com.mineren.nbjz.util.CommonFunction;
import com.mineren.nbjz.util.MyToast;
import com.mineren.nbjz.util.PreferencesUtils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyAfterSaleActivity extends BaseActivity {
    /**
     * Extra key written by open() and read back in onCreate, so both must use this constant.
     */
    private static final String PROJECT_ID = "PROJECT_ID";

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right_tv_left)
    ImageView ivRightTvLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_right_tv_right)
    ImageView ivRightTvRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Id of the chosen service type; stays null until an item is picked in the type dialog.
     */
    String mType = null;
    String mProjectId;
    /**
     * Parallel arrays filled together in onSuccess: index i in both comes from the same
     * ServiceType, which lets the dialog's index pick the name and id at once.
     */
    String[] mServiceTypes;
    String[] mServiceTypeIds;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_aftersale);
        ButterKnife.bind(this);
        tvTopTitle.setText("申请售后");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopRight.setImageResource(R.mipmap.after_service);
        // getStringExtra returns null when the activity is started without the extra, and that
        // null is then sent as the project id.
        mProjectId = getIntent().getStringExtra(PROJECT_ID);
        // The load starts at creation so the arrays are normally filled before the user opens the
        // type dialog.
        getServiceTypeList();
    }

    @OnClick(R.id.iv_top_right)
    public void onClick() {
        getPermission();
    }

    /**
     * Request code passed to requestPermissions and compared in onRequestPermissionsResult to
     * recognise this request's answer.
     */
    public static final int MY_PERMISSIONS_CALL_PHONE = 301;

    @TargetApi(Build.VERSION_CODES.M)
    private void getPermission() {
        // When the permission is missing, the method only asks for it and returns; the call is
        // then placed from onRequestPermissionsResult once the user grants it.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_CALL_PHONE);
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);//intent.ACTION_CALL 直接拨号intent.ACTION_DIAL 调用拨号面板
            intent.setData(Uri.parse("tel:" + "000-00000000"));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_CALL_PHONE) {
            // The result array can be empty when the request is interrupted, so the length is
            // checked before reading index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);//intent.ACTION_CALL 直接拨号intent.ACTION_DIAL 调用拨号面板
                intent.setData(Uri.parse("tel:" + "000-00000000"));
                startActivity(intent);
            } else {
                Toast.makeText(this, "未开启通话权限，会影响部分功能的使用", Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.ll_container)
    public void onContainer() {
        // Tapping the background container dismisses the soft keyboard.
        CommonFunction.hideKeyboard(this);
    }

    private void getServiceTypeList() {
        // Results are observed on the main thread so onSuccess can write the fields the dialog
        // reads, while the request itself runs on the io scheduler.
        addSubscription(ApiFactory.getXynSingleton().getServiceTypeList("1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<ServiceType>>() {
                    @Override
                    public void onSuccess(ArrayList<ServiceType> list) {
                        super.onSuccess(list);
                        // Arrays are sized to the response; for three types both get length 3, and
                        // an id of 5 becomes the string "5" through the concatenation below.
                        mServiceTypes = new String[list.size()];
                        mServiceTypeIds = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            mServiceTypes[i] = list.get(i).getTypeName();
                            mServiceTypeIds[i] = list.get(i).getId() + "";
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // Failure only reaches the base observer, so the type arrays stay unset.
                        super.onFail(code, message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @OnClick(R.id.tv_commit)
    public void setApplyAfterSale() {
        setAfterSale();
    }

    private void setAfterSale() {
        // Checks run in order and stop at the first empty field with its own message; tvType has
        // text only after a dialog choice, since the dialog callback is the only code here that
        // sets it.
        if (TextUtils.isEmpty(tvType.getText().toString())) {
            MyToast.showMsg(this, "请选择类型");
            return;
        }
        if (TextUtils.isEmpty(etUsername.getText().toString())) {
            MyToast.showMsg(this, "请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(etTel.getText().toString())) {
            MyToast.showMsg(this, "请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            MyToast.showMsg(this, "请输入您的建议");
            return;
        }
        // User id and token come from preferences under "UserId" and "LOCAL_TOKEN", and the type
        // is sent as the id in mType, not the shown name.
        addSubscription(ApiFactory.getXynSingleton().setAfterSales("1",
                PreferencesUtils.getPreferences(this, "UserId"),
                PreferencesUtils.getPreferences(this, "LOCAL_TOKEN"),
                mProjectId, mType, etUsername.getText().toString(), etTel.getText().toString(), etContent.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        MyToast.showMsg(ApplyAfterSaleActivity.this, "反馈成功");
                        // After the success toast the screen closes and returns to the caller.
                        finish();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // On a server-reported failure the server's message is shown and the form
                        // stays open for another try.
                        MyToast.showMsg(ApplyAfterSaleActivity.this, message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @OnClick(R.id.tv_type)
    public void onType() {
        AlertDialog.Builder singleChoiceDialog =
                new AlertDialog.Builder(this);
        // -1 leaves no item pre-checked; which is an index into mServiceTypes and is reused for
        // mServiceTypeIds.
        singleChoiceDialog.setSingleChoiceItems(mServiceTypes, -1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvType.setText(mServiceTypes[which]);
                        mType = mServiceTypeIds[which];
                        dialog.dismiss();
                    }
                });
        singleChoiceDialog.show();
    }

    /**
     * Entry point for other screens; it sets the PROJECT_ID extra that onCreate reads.
     */
    public static void open(Context context, String projectId) {
        Intent intent = new Intent(context, ApplyAfterSaleActivity.class);
        intent.putExtra(PROJECT_ID, projectId);
        context.startActivity(intent);
    }
}
