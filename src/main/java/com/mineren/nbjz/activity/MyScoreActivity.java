/*
 * Shows the user's point total and a history list that can be filtered to all, income or outcome
 * entries. onCreate creates the shared scores list, builds the adapter on it, then loads with the
 * default filter. Tapping a filter tab updates mType and the tab colours and reloads. Each load
 * replaces both the total and the list contents, and a newer load cancels the one still pending.
 * The exchange button posts an ExchangeEvent on the default EventBus and closes this screen.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
import com.mineren.nbjz.adapter.RecyclerViewClickListener;
import com.mineren.nbjz.adapter.ScoreListAdapter;
import com.mineren.nbjz.event.ExchangeEvent;
import com.mineren.nbjz.model.MyScore;
import com.mineren.nbjz.model.base.Score;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObjectObserver;
import com.mineren.nbjz.util.PreferencesUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyScoreActivity extends BaseActivity {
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
    //视图
    @BindView(R.id.rcv)
    XRecyclerView rcv;

    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_score_intro)
    TextView tvScoreIntro;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_outcome)
    TextView tvOutcome;

    /**
     * Filter codes passed as the type argument of getMyIntegral; onScoreList maps each tab to one
     * of them.
     */
    private static final String TYPE_ALL = "0";
    private static final String TYPE_INCOME = "1";
    private static final String TYPE_OUTCOME = "2";

    /**
     * The current filter, starting at TYPE_ALL. Every reload asks for this filter until
     * another tab is tapped.
     */
    String mType = TYPE_ALL;

    /**
     * The latest score request; a new filter ends it, so an older answer can't replace the list.
     */
    Subscription mIntegralSubscription;

    LinearLayoutManager linearLayoutManager;

    ScoreListAdapter scoreListAdapter;
    ArrayList<Score> scores;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_score);
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("我的积分");
        // Created before initRcv because the adapter keeps this reference; initRcv in turn runs
        // before getMyIntegral, whose callback calls scoreListAdapter.
        scores = new ArrayList<>();
        initRcv();
        getMyIntegral();
    }

    @OnClick(R.id.tv_exchange)
    public void onExchange() {
        // The post happens before finish; with EventBus's default thread mode, subscribers
        // registered for ExchangeEvent run inside this post call.
        EventBus.getDefault().post(new ExchangeEvent());
        finish();
    }

    @OnClick({R.id.tv_all, R.id.tv_income, R.id.tv_outcome})
    public void onScoreList(View view) {
        // The tapped tab turns yellow and the other two turn black. For example, tapping tv_income
        // sets mType to "1", and the reload below then asks for income entries only.
        switch (view.getId()){
            case R.id.tv_all:
                mType = TYPE_ALL;
                tvAll.setTextColor(getResources().getColor(R.color.yellow));
                tvIncome.setTextColor(getResources().getColor(R.color.black));
                tvOutcome.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.tv_income:
                mType = TYPE_INCOME;
                tvIncome.setTextColor(getResources().getColor(R.color.yellow));
                tvAll.setTextColor(getResources().getColor(R.color.black));
                tvOutcome.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.tv_outcome:
                mType = TYPE_OUTCOME;
                tvOutcome.setTextColor(getResources().getColor(R.color.yellow));
                tvIncome.setTextColor(getResources().getColor(R.color.black));
                tvAll.setTextColor(getResources().getColor(R.color.black));
                break;
        }
        // Reloads even when the tapped tab is already selected, which repeats the same request.
        getMyIntegral();
    }

    /**
     * Sends UserId and LOCAL_TOKEN from preferences together with mType, runs the call on io and
     * delivers the callback on the main thread.
     */
    private void getMyIntegral() {
        // Example: tapping income and then outcome before the first reply sends two requests, but
        // only the outcome reply reaches onSuccess.
        if (mIntegralSubscription != null) {
            mIntegralSubscription.unsubscribe();
        }
        addSubscription(mIntegralSubscription = ApiFactory.getXynSingleton().getMyIntegral("1",
                PreferencesUtils.getPreferences(this, "UserId"),
                PreferencesUtils.getPreferences(this, "LOCAL_TOKEN"),
                mType
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjectObserver<MyScore>() {
                    @Override
                    public void onSuccess(final MyScore myScore) {
                        super.onSuccess(myScore);
                        // The total is shown with 分 appended, so an integral of 120 reads 120分.
                        tvScore.setText(myScore.getIntegral() + "分");
                        // The listener is replaced on every success, so the explanation page opens
                        // the URL from the latest reply.
                        tvScoreIntro.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                WebContentActivity.open(MyScoreActivity.this, "积分说明",myScore.getUrl());
                            }
                        });
                        // Clearing first makes each reply replace the rows; a reply with an empty
                        // integral list leaves the list empty instead of keeping the previous
                        // filter's rows.
                        scores.clear();
                        if (myScore.getIntegralList().size()>0){
                            scores.addAll(myScore.getIntegralList());
                        }
                        scoreListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int err, String mes) {
                        super.onFail(err, mes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }

    private void initRcv() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(linearLayoutManager);

        scoreListAdapter = new ScoreListAdapter(this,scores);
        rcv.setAdapter(scoreListAdapter);
        // Item taps are only logged with their position.
        scoreListAdapter.setOnItemClickListener(new RecyclerViewClickListener() {
            @Override
            public void onItemClick(int position) {
                Logger.d("onItemClick " + position);
            }
        });

        scoreListAdapter.notifyDataSetChanged();

    }

    /**
     * Launches with a plain Intent; the screen needs no extras because it reads the user from
     * preferences.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, MyScoreActivity.class));
    }

}
