/*
 * Hosts the points-order screen: a tab strip above a swipeable pager whose pages come from
 * ScoreListPagerAdapter. onCreate binds the views and shows the back icon and title. It then
 * attaches the adapter to the pager before linking the tabs, because the tabs take their titles
 * from that adapter.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mineren.nbjz.R;
import com.mineren.nbjz.adapter.ScoreListPagerAdapter;

public class ScoreOrderActivity extends BaseActivity {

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
  @BindView(R.id.tab_score)
  TabLayout tabScore;
  @BindView(R.id.vp_score)
  ViewPager vpScore;

  private ScoreListPagerAdapter scoreListPagerAdapter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_score_order);
    ButterKnife.bind(this);

    ivTopBack.setVisibility(View.VISIBLE);

    tvTopTitle.setText("积分订单");

    scoreListPagerAdapter = new ScoreListPagerAdapter(getSupportFragmentManager());
    vpScore.setAdapter(scoreListPagerAdapter);
    // Keeps two pages on each side of the current one alive, so switching between nearby tabs does
    // not recreate their fragments.
    vpScore.setOffscreenPageLimit(2);
    tabScore.setupWithViewPager(vpScore);
  }

  /**
   * Starts the screen with no extras, since nothing in onCreate reads the intent.
   */
  public static void open(Context context) {
    Intent intent = new Intent(context, ScoreOrderActivity.class);
    context.startActivity(intent);
  }
}
