/*
 * Shows one project's details. The header holds its number, address and contacts, plus either a
 * stage progress row or completion info, and a list of finished items follows. open puts a Project
 * into the intent, and onCreate reads it into mProject, fills the phone menu labels and calls
 * initRcv. initRcv builds the header from mProject and ends with getData, which copies the
 * project's finished list into mList for FinishAdapter. The top-right icon opens a bottom sheet,
 * and the label picked there decides which stored phone number doTel uses.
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
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
import com.mineren.nbjz.adapter.FinishAdapter;
import com.mineren.nbjz.adapter.RecyclerViewClickListener;
import com.mineren.nbjz.customview.BottomDialog;
import com.mineren.nbjz.model.base.Project;
import com.mineren.nbjz.util.MyToast;

import java.util.ArrayList;

public class ProjectDetailActivity extends BaseActivity {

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
  @BindView(R.id.rcv)
  XRecyclerView rcv;

  FinishAdapter baseAdapter;
  LinearLayoutManager linearLayoutManager;
  /**
   * Kept as a field so that the sheet's own row listener can dismiss it once a choice is made.
   */
  BottomDialog bottomDialog;

  private static final String PROJECT = "PROJECT";

  // 数据
  Project mProject;
  /**
   * The backing list shared with FinishAdapter. It is only assigned in onCreate and is then
   * changed in place, so the adapter keeps seeing the same list.
   */
  ArrayList<Project.FinishListBean> mList;

  // tel
  ArrayList<String> oper = new ArrayList<>();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_project_detail);
    ButterKnife.bind(this);

    tvTopTitle.setText("工程详情");
    ivTopRight.setImageResource(R.mipmap.customer_service_icon);
    ivTopBack.setVisibility(View.VISIBLE);

    // initRcv and getData read mProject with no null check, so the Project extra must be present,
    // as open puts it.
    mProject = getIntent().getParcelableExtra(PROJECT);

    mList = new ArrayList<>();

    // Each label must match, character for character, the strings tested in onTel's row listener,
    // because that text match is what picks the number to dial.
    if (oper.size() == 0) {
      oper.add("拨打：工程总监");
      oper.add("拨打：项目主管");
      oper.add("拨打：销售代表");
    }

    initRcv();

  }

  @OnClick({R.id.iv_top_right})
  public void onTel() {
    bottomDialog = new BottomDialog(this, oper, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reads the tapped row's label from its first child, so each BottomDialog row must be a
        // LinearLayout whose first child is a TextView.
        String opera = ((TextView) ((LinearLayout) v).getChildAt(0)).getText().toString();
        if (opera.equals("拨打：工程总监")){
          doTel(mProject.getManagerPhone());
        } else if (opera.equals("拨打：项目主管")){
          doTel("");
        } else if (opera.equals("拨打：销售代表")){
          doTel(mProject.getSalePhone());
        }
        // The sheet closes after any tap, whether or not a label matched.
        bottomDialog.dismiss();
      }
    });
    bottomDialog.show();
  }

  /**
   * Null or empty numbers show a toast instead of starting a call. ACTION_CALL dials at once and
   * needs the call-phone permission; without it the dialer opens with the number.
   */
  private void doTel(String tel){
    if (TextUtils.isEmpty(tel)){
      MyToast.showMsg(this, "暂无电话");
      return;
    }

    Intent intent = new Intent();
    intent.setAction(ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
        == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
    intent.setData( Uri.parse("tel:"+tel) );
    startActivity(intent);
  }

  /**
   * Appends rather than replaces, so each call adds the whole finished list again. initRcv calls
   * it once, after baseAdapter exists, because notifyDataSetChanged needs the adapter.
   */
  public void getData() {
    mList.addAll(mProject.getFinishList());
    baseAdapter.notifyDataSetChanged();
  }

  protected void initRcv() {

    rcv.setPullRefreshEnabled(false);

    // Inflated with no parent so that it can be handed to the list as a header view.
    View headerView = LayoutInflater.from(this).inflate(R.layout.project_detail_header, null);
    LinearLayout ll_header_container = (LinearLayout) headerView.findViewById(R.id.ll_header_container);
    TextView tv_no = (TextView)headerView.findViewById(R.id.tv_project_no);
    TextView tv_address = (TextView)headerView.findViewById(R.id.tv_address);
    TextView tv_manager = (TextView)headerView.findViewById(R.id.tv_manager);
    TextView tv_sale = (TextView)headerView.findViewById(R.id.tv_sale);
    LinearLayout ll_pay = (LinearLayout) headerView.findViewById(R.id.ll_pay);
    LinearLayout ll_progress = (LinearLayout) headerView.findViewById(R.id.ll_progress);
    TextView tv_finish_time = (TextView) headerView.findViewById(R.id.tv_finish_time);
    TextView tv_need_pay = (TextView) headerView.findViewById(R.id.tv_need_pay);
    TextView tv_pay = (TextView) headerView.findViewById(R.id.tv_pay);
    TextView tv_apply_aftersale = (TextView) headerView.findViewById(R.id.tv_apply_aftersale);
    TextView tv_project_record = (TextView)headerView.findViewById(R.id.tv_project_record);
    ImageView iv_contact = (ImageView)headerView.findViewById(R.id.iv_contact);
    LinearLayout ll_progress_container = (LinearLayout)headerView.findViewById(R.id.ll_progress_container);
    View divider_progress = (View)headerView.findViewById(R.id.divider_progress);

    // 施工日志
    tv_project_record.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The numeric id becomes a String by concatenation, because ProjectRecordActivity.open
        // takes the id as a String.
        ProjectRecordActivity.open(ProjectDetailActivity.this,mProject.getId()+"");
      }
    });

    // 查看电子合同
    iv_contact.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (mProject.getContact() != null && !TextUtils.isEmpty(mProject.getContact().getContactUrl())){
          // Bundles the contract URL with the config, add-or-remove and project files into one new
          // ContactBean, which is the single object the attachment screen receives.
          Project.ContactBean temp = new Project.ContactBean();
          temp.setContactUrl(mProject.getContact().getContactUrl());
          temp.setConfigFile(mProject.getConfigFile());
          temp.setAddorpFile(mProject.getAddorpFile());
          temp.setProjectFile(mProject.getProjectFile());

          ContractAttachActivity.open(ProjectDetailActivity.this,temp);
        } else{
          MyToast.showMsg(ProjectDetailActivity.this, "无此附件");
        }
      }
    });

    // 结算支付
    tv_pay.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        PayTypeActivity.open(ProjectDetailActivity.this);
      }
    });

    TextView tv_tel = (TextView) headerView.findViewById(R.id.tv_tel);

    tv_no.setText("工程编号：" + mProject.getProjectNo());
    tv_address.setText("工程地址：" + mProject.getProjectSide());
    tv_manager.setText("项目经理：" + mProject.getManagerName() + "  " + mProject.getManagerPhone());
    tv_sale.setText("销售代表：" + mProject.getSaleName() + "  " + mProject.getSalePhone());

    // 是否完工
    if (mProject.getProjectStatus() != 99){
      ll_pay.setVisibility(View.VISIBLE);
      tv_finish_time.setVisibility(View.GONE);
      tv_apply_aftersale.setVisibility(View.GONE);

      ll_progress_container.setVisibility(View.VISIBLE);
      // Adds one row per progress stage, in list order. The stage whose title equals the project's
      // current stage title is red and the rest are green; for example, with stages A, B and C and
      // current stage B, only B is red.
      for (int i = 0; i < mProject.getProgressList().size(); i++) {
        Project.ProgressListBean temp = mProject.getProgressList().get(i);
        View view = LayoutInflater.from(this).inflate(R.layout.item_progress,null);
        TextView tv_progress_name = (TextView)view.findViewById(R.id.tv_progress_name);
        if (temp.getStageTitle().equals(mProject.getProjectStageTitle())){
          tv_progress_name.setTextColor(getResources().getColor(R.color.project_label_red));
        } else{
          tv_progress_name.setTextColor(getResources().getColor(R.color.project_label_green));
        }
        // Only a stage with exactly this title sets the amount-due text. If several match, the
        // last one wins; if none match, the text stays as the layout set it.
        if (temp.getStageTitle().equals("尾款支付")){
          tv_need_pay.setText("当前待付款：" + temp.getStagePrice() + "元");
        }
        tv_progress_name.setText(temp.getStageTitle());
        ll_progress.addView(view);
      }
    } else{
      ll_pay.setVisibility(View.GONE);

      ll_progress_container.setVisibility(View.GONE);
      divider_progress.setVisibility(View.GONE);
      tv_finish_time.setVisibility(View.VISIBLE);
      tv_apply_aftersale.setVisibility(View.VISIBLE);

      // A null end time shows the bare label instead of the text "null" that string concatenation
      // would produce.
      if (mProject.getEndTime() == null){
        tv_finish_time.setText("完工时间：");
      } else{
        tv_finish_time.setText("完工时间：" + mProject.getEndTime());
      }


      tv_apply_aftersale.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          ApplyAfterSaleActivity.open(ProjectDetailActivity.this,mProject.getId()+"");
        }
      });
    }

    
    
    // Placing the details as a header lets them scroll together with the finished items below.
    rcv.addHeaderView(headerView);
    baseAdapter = new FinishAdapter(this, mList);

    linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rcv.setLayoutManager(linearLayoutManager);
    // Paging and pull refresh are both turned off because the full finished list arrives inside
    // the Project, with nothing to fetch.
    rcv.setLoadingMoreEnabled(false);
    rcv.setPullRefreshEnabled(false);
    rcv.setAdapter(baseAdapter);

    baseAdapter.setOnItemClickListener(new RecyclerViewClickListener() {
      @Override public void onItemClick(int position) {
        Logger.d("onItemClick " + position);
      }
    });
    // Runs last because getData notifies baseAdapter, which is only created above.
    getData();
  }

  /**
   * The Project goes in as a Parcelable extra under PROJECT, the same key that onCreate reads
   * back.
   */
  public static void open(Context context, Project project){
    Intent intent = new Intent(context, ProjectDetailActivity.class);
    intent.putExtra(PROJECT,project);
    context.startActivity(intent);
  }
}
