/*
 * Shows four attachment rows for a contract passed in the intent, and on a tap downloads the
 * chosen document to the root of external storage and opens it in an office app. Each row handler
 * checks its URL from the ContactBean and calls startDownload, which shows a shared progress
 * dialog and runs download on a plain background thread. The thread reports back through mHandler
 * with what 1, carrying the URL, or with -1. On the main thread the handler dismisses the dialog
 * and then either rebuilds the local path from the URL's last segment and calls openOffice, or
 * shows a failure toast. download and the handler must derive the same file name from the URL, or
 * the opened file is not the one written.
 */
package com.mineren.nbjz.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
import com.mineren.nbjz.model.base.Project;
import com.mineren.nbjz.util.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class ContractAttachActivity extends BaseActivity {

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
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @BindView(R.id.rl_project_plan)
    RelativeLayout rlProjectPlan;
    @BindView(R.id.rl_config)
    RelativeLayout rlConfig;
    @BindView(R.id.rl_up_down)
    RelativeLayout rlUpDown;
    /**
     * Created on the first download and reused for later ones; mHandler dismisses it, so it must
     * exist before any message is posted, and startDownload ensures that.
     */
    ProgressDialog progressDialog;

    /**
     * Read from the CONTACT extra in onCreate; every row handler dereferences it, so the activity
     * relies on the caller having put it there.
     */
    Project.ContactBean mContact;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_attach);
        ButterKnife.bind(this);
        // The key must match the one open writes.
        mContact = getIntent().getParcelableExtra("CONTACT");
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("合同附件");
    }

    @OnClick(R.id.rl_detail)
    public void onDetail() {
        // An empty or null URL stops here with a toast, and no thread or dialog is started.
        if(TextUtils.isEmpty(mContact.getContactUrl())) {
            MyToast.showMsg(this,"地址为空");
        } else {
            startDownload(mContact.getContactUrl());
        }
    }

    @OnClick(R.id.rl_project_plan)
    public void onPlan() {
        // Same check as onDetail, for the project plan file.
        if(TextUtils.isEmpty(mContact.getProjectFile())) {
            MyToast.showMsg(this,"地址为空");
        } else {
            startDownload(mContact.getProjectFile());
        }
    }

    @OnClick(R.id.rl_config)
    public void onConfig() {
        // Same check, for the config file.
        if(TextUtils.isEmpty(mContact.getConfigFile())) {
            MyToast.showMsg(this,"地址为空");
        } else {
            startDownload(mContact.getConfigFile());
        }
    }

    @OnClick(R.id.rl_up_down)
    public void onUpDown() {
        // Same check, for the fourth attachment.
        if(TextUtils.isEmpty(mContact.getAddorpFile())) {
            MyToast.showMsg(this,"地址为空");
        } else {
            startDownload(mContact.getAddorpFile());
        }

    }

    private void startDownload(final String address) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("下载中");
        }
        progressDialog.show();
        // Network and file I/O run off the main thread; the outcome reaches the views only through
        // mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (download(address)) {
                    // The URL travels in the message bundle under ADDRESS so the handler can
                    // rebuild the local path; what 1 marks success.
                    Message msg = new Message();
                    Bundle b = new Bundle();// 存放数据  
                    b.putString("ADDRESS", address);
                    msg.setData(b);
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } else {
                    // -1 marks any failure, including exceptions that download catches and turns
                    // into false.
                    mHandler.sendEmptyMessage(-1);
                }
            }
        }).start();

    }

    /**
     * Created on the activity's main thread, so handleMessage runs there; it dismisses the dialog
     * for both outcomes, and any other what value does nothing beyond that.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            progressDialog.dismiss();
            switch (msg.what) {
                case 1:
                    Bundle b = msg.getData();
                    String address = b.getString("ADDRESS");
                    String baseDirectory = Environment.getExternalStorageDirectory() + "/";
                    // Keeps everything after the last slash: a URL ending in /files/a.doc gives
                    // a.doc, which is looked for at <external root>/a.doc, the same path download
                    // wrote.
                    String fileName = address.substring(address.lastIndexOf('/') + 1);
                    Logger.d("fileName is " + fileName);
                    openOffice(baseDirectory + fileName, address);
                    break;
                case -1:
                    MyToast.showMsg(ContractAttachActivity.this, "下载失败");
                    break;
            }
        }
    };


    /**
     * First asks for any app that views the local file as msword, handed over by the app's file
     * provider. Otherwise it falls back to WPS, which gets the remote URL rather than the local file.
     */
    private void openOffice(String filePath, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI for this
        // request.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // getUriForFile needs a provider registered under the authority <package>.fileprovider
        // whose paths cover the external-storage root; without one it throws
        // IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filePath)),
                "application/msword");
        // The MIME type is application/msword whatever the file's extension, so only apps that
        // accept that type count here.
        if (isIntentAvailable(this, intent)) {
            startActivity(intent);
        } else {
            // 如果手机系统下没有安装office办公软件
            if (checkWps()) {
                openWithWps(url);
            } else {
                MyToast.showMsg(this, "请安装WPS或者office应用后查看");
            }
        }
    }

    /**
     * 判断是否安装wps
     */
    private boolean checkWps() {
        // Returns whether the hard-coded package has a launch intent, that is, whether it is
        // installed and launchable.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("cn.wps.moffice_eng");
        if (null == launchIntent) {
            return false;
        }
        return true;
    }

    /**
     * 打开WPS
     *
     * @param filePath 文档地址
     */
    private void openWithWps(String filePath) {
        // Same package as checkWps; callers check first because getLaunchIntentForPackage returns
        // null when the package is missing, and setData would then throw.
        Intent intent = getPackageManager().getLaunchIntentForPackage("cn.wps.moffice_eng");
        Bundle bundle = new Bundle();
        intent.setData(Uri.parse(filePath));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 下载文件
     */
    private boolean download(String path) {
        try {
            // Any exception, whether from a bad URL, the network or the file, ends in the catch
            // below and returns false.
            URL url = new URL(path);
            URLConnection con = url.openConnection();
            InputStream is = con.getInputStream();
            // getContentLength is -1 when the server sends no length; the existing-file check
            // below then never matches, and the file is downloaded again.
            Log.e("", "文件长度 = " + con.getContentLength());
            String baseDirectory = Environment.getExternalStorageDirectory() + "/";
            // Must match the name the handler derives from the same URL.
            String fileName = baseDirectory + path.substring(path.lastIndexOf('/') + 1);
            Logger.d("fileName is " + fileName);
            File file = new File(fileName);
            // A complete file of the same name is not downloaded again. The existing copy counts as
            // success and is the one opened; one of another length, such as a broken-off download,
            // is downloaded again.
            if (file.exists() && file.length() == con.getContentLength()) {
                Log.e("文件-----", "文件已经存在！");
                is.close();
                return fileIsExists(fileName);
            }
            // Copies in 1 KB chunks until read returns -1; FileOutputStream replaces any older
            // file of the same name.
            byte[] bs = new byte[1024];
            //读取到的数据长度  
            int len = -1;
            // 输出的文件流
            OutputStream os = new FileOutputStream(fileName);
            // 开始读取  
            try {
                while ((len = is.read(bs)) != -1) {
                    os.write(bs, 0, len);
                }
            } finally {
                // Both streams close even if a read or write throws, and the exception still
                // reaches the outer catch.
                os.close();
                is.close();
            }
            Log.e("文件不存在", "下载成功！");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false when the file is missing or when building or checking it throws; otherwise
     * returns true.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {

            return false;
        }

        return true;
    }

    /**
     * MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones
     * startActivity can reach with this implicit intent.
     */
    private boolean isIntentAvailable(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Entry point: puts the contact under CONTACT, the key onCreate reads. ContactBean goes in as
     * a Parcelable, which is what getParcelableExtra expects.
     */
    public static void open(Context context, Project.ContactBean contactBean) {
        Intent intent = new Intent(context, ContractAttachActivity.class);
        intent.putExtra("CONTACT", contactBean);
        context.startActivity(intent);
    }
}
