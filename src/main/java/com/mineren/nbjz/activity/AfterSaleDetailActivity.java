/*
 * Shows one after-sale record passed in through open, and lets the user phone a contact from a
 * bottom menu. onCreate reads the AfterSale parcel from the intent and fills the text fields from
 * the record and its project. It also builds the menu labels. Tapping the top-right icon calls
 * onTel, which opens a BottomDialog whose tap handler maps the tapped label to a phone number and
 * hands it to doTel. doTel either places the call or only opens the dialer, depending on whether
 * the call permission has been granted.
 */
package com.mineren.nbjz.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mineren.nbjz.R;
import com.mineren.nbjz.customview.BottomDialog;
import com.mineren.nbjz.model.base.AfterSale;
import com.mineren.nbjz.util.MyToast;

import java.util.ArrayList;

public class AfterSaleDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_project_detail)
    TextView tvProjectDetail;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_done)
    TextView tvDone;
    AfterSale mAfterSale;


    ArrayList<String> oper = new ArrayList<>();
    BottomDialog bottomDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The record is read under the AFTER_SALE key that open writes, and every later step
        // assumes it and its project are present.
        mAfterSale = getIntent().getParcelableExtra(AFTER_SALE);
        setContentView(R.layout.activity_aftersale_detail);
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("售后详情");
        tvNumber.setText("工程编号：" + mAfterSale.getProjectId());

        // Status 1 shows the unprocessed text; any other value, for example 2 or 0, shows the
        // completed text.
        if (mAfterSale.getAppStatus() == 1) {
            tvState.setText("当前进度：未处理");
        } else {
            tvState.setText("当前进度：已完成");
        }

        tvDesc.setText("问题描述" + mAfterSale.getAppDesc());
        tvManager.setText("工程总监：" + mAfterSale.getProject().getManagerName() + " " + mAfterSale.getProject().getManagerPhone());
        tvSale.setText("销售代表：" + mAfterSale.getProject().getSaleName() + " " + mAfterSale.getProject().getSalePhone());
        tvDone.setText("完工时间：" + mAfterSale.getProject().getEndTime());

        // oper is empty on a new activity, so this block fills it with three labels; the guard
        // stops the labels from being added twice.
        if (oper.size() == 0) {
            oper.add("拨打：工程总监");
            oper.add("拨打：项目主管");
            oper.add("拨打：销售代表");
        }


        ivTopRight.setVisibility(View.VISIBLE);
        // The icon becomes the tap target for onTel.
        ivTopRight.setImageResource(R.mipmap.customer_service_icon);
    }

    @OnClick(R.id.iv_top_right)
    public void onTel() {
        // A new dialog is built on each tap and replaces the previous reference, which the click
        // handler uses to dismiss it.
        bottomDialog = new BottomDialog(this, oper, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler assumes each menu row is a LinearLayout whose first child is the
                // label. It matches that label against the exact strings added in onCreate, so if
                // one string changes, the other must change with it.
                LinearLayout layout = (LinearLayout) v;
                TextView textView = (TextView) layout.getChildAt(0);
                String t = textView.getText().toString();
                if (t.equals("拨打：工程总监")) {
                    doTel(mAfterSale.getProject().getManagerPhone());
                } else if (t.equals("拨打：项目主管")) {
                    doTel("");
                } else if (t.equals("拨打：销售代表")) {
                    doTel(mAfterSale.getProject().getSalePhone());
                }
                // The dialog closes after any tap, even if the label matched no option.
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    private void doTel(String number){
        // TextUtils.isEmpty treats null and "" alike, so either one shows a toast and nothing is
        // dialed.
        if (TextUtils.isEmpty(number)){
            MyToast.showMsg(AfterSaleDetailActivity.this, "暂无电话");
            return ;
        }
        //调用系统的拨号服务实现电话拨打功能
        //封装一个拨打电话的intent,并且将电话号码包装成一个Uri对象传入
        Intent intent = new Intent();
        //android.intent.action.CALL, or the dialer while the call permission is not granted
        intent.setAction(ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
        // The number is appended as it is; for example, "12345" becomes the URI "tel:12345".
        intent.setData(Uri.parse("tel:" + number));
        //将intent传入startActivity();
        startActivity(intent);
    }



    /**
     * The intent key shared by open, which writes the record, and onCreate, which reads it.
     */
    private static final String AFTER_SALE = "AFTER_SALE";

    /**
     * The AfterSale is passed as a Parcelable extra, and onCreate reads it back with
     * getParcelableExtra.
     */
    public static void open(Context context, AfterSale afterSale) {
        Intent intent = new Intent(context, AfterSaleDetailActivity.class);
        intent.putExtra(AFTER_SALE, afterSale);
        context.startActivity(intent);
    }
}
