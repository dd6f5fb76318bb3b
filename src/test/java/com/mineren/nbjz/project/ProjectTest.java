/*
 * Tests the demo customer's projects against StubServer data, logging in before each test. Screens
 * are reached through the My tab, or opened directly with a Project fetched by the same API call
 * the list uses, as detail does. The static helpers page, rows and dial are imported by
 * AfterSaleTest as well, so their behaviour serves both classes. They find a pager page's
 * RecyclerView, skip the refresh header at adapter position 0, and tap a contacts menu row. The
 * tests cover tab splitting, the unfinished and finished detail layouts, dialing, record search,
 * image rows, and opening a contract file.
 */
package com.mineren.nbjz.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mineren.nbjz.AppTest;
import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.MainActivity;
import com.mineren.nbjz.activity.ProjectDetailActivity;
import com.mineren.nbjz.activity.ProjectRecordActivity;
import com.mineren.nbjz.model.base.LoginInfo;
import com.mineren.nbjz.model.base.Project;
import com.mineren.nbjz.network.ApiFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** My projects, a project's detail, its records, contract files and pay type (demo customer, read only). */
public class ProjectTest extends AppTest {

    /**
     * Login info of the demo customer, set before every test; detail needs its user id and token.
     */
    private LoginInfo demo;

    @Before
    public void logIn() {
        demo = login(DEMO_PHONE);
    }

    @Test
    public void myProjectsListsUnfinishedAndFinishedAndOpensDetail() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_my);
        click(main, R.id.rl_my_project);
        Activity projects = startNext(main);
        TabLayout tabs = projects.findViewById(R.id.tab_project);
        assertEquals("未完工", tabs.getTabAt(0).getText());
        assertEquals("已完工", tabs.getTabAt(1).getText());

        // The unfinished tab has one project that shows its current stage and no end time.
        List<View> open = rows(page(projects, R.id.vp_project, 0));
        assertEquals(1, open.size());
        String row = texts(open.get(0));
        assertTrue(row, row.contains("工程编号：GC2024110001") && row.contains("当前进度：|水电施工"));
        assertFalse(row, row.contains("完工时间"));

        tabs.getTabAt(1).select();
        idle();
        // The finished tab has one project that shows its end time and no progress line.
        List<View> done = rows(page(projects, R.id.vp_project, 1));
        assertEquals(1, done.size());
        row = texts(done.get(0));
        assertTrue(row, row.contains("工程编号：GC2024060002") && row.contains("完工时间：2024-08-20"));
        assertFalse(row, row.contains("当前进度"));

        // The tap goes to ll_container, the row view that takes clicks.
        click(done.get(0).findViewById(R.id.ll_container));
        Activity detail = startNext(projects);
        assertTrue(texts(detail).contains("工程编号：GC2024060002"));
    }

    /** Unfinished: progress (current stage red), amount due and pay; finished: end time and after-sale. */
    @Test
    public void detailShowsUnfinishedAndFinishedBranches() {
        // Project "1" is unfinished and project "2" is finished, so the two halves cover both
        // layouts.
        Activity detail = detail("1");
        String shown = texts(detail);
        assertTrue(shown, shown.contains("工程进度") && shown.contains("当前待付款：3000元") && shown.contains("结算支付"));
        assertFalse(shown, shown.contains("完工时间") || shown.contains("申请售后"));
        // There are three stage views. Only the current stage, 水电施工, must be red (0xFFE53935), and
        // every other stage green (0xFF43A047).
        ViewGroup stages = detail.findViewById(R.id.ll_progress);
        assertEquals(3, stages.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView stage = stages.getChildAt(i).findViewById(R.id.tv_progress_name);
            int colour = stage.getText().toString().equals("水电施工") ? 0xFFE53935 : 0xFF43A047;
            assertEquals(stage.getText().toString(), colour, stage.getCurrentTextColor());
        }
        click(detail, R.id.tv_pay);
        assertTrue(texts(startNext(detail)).contains("支付方式"));

        detail = detail("2");
        shown = texts(detail);
        assertTrue(shown, shown.contains("完工时间：2024-08-20") && shown.contains("竣工验收合格"));
        assertFalse(shown, shown.contains("工程进度") || shown.contains("结算支付") || shown.contains("当前待付款"));
        // The finished detail's record list has one row that takes taps.
        assertEquals(1, tappableRows(detail.findViewById(R.id.rcv)));
        click(detail, R.id.tv_apply_aftersale);
        // peekNextStartedActivity leaves the intent queued, so startNext can still open the apply
        // screen after its PROJECT_ID extra is checked.
        Intent apply = shadowOf(detail).peekNextStartedActivity();
        assertEquals("2", apply.getStringExtra("PROJECT_ID"));
        assertTrue(texts(startNext(detail)).contains("申请售后"));
    }

    /** Without CALL_PHONE the dialer opens with the number; with it the call is placed. */
    @Test
    public void contactsDialTheirNumbersOrSayThereIsNone() {
        Activity detail = detail("1");
        // Without CALL_PHONE the menu opens the dialer with ACTION_DIAL.
        Intent call = dial(detail, "拨打：工程总监");
        assertEquals(Intent.ACTION_DIAL + " tel:13900000001", call.getAction() + " " + call.getDataString());
        // A contact with no number starts nothing and shows 暂无电话, so dial returns null.
        assertNull(dial(detail, "拨打：项目主管"));
        assertEquals("暂无电话", lastToast());
        // Once CALL_PHONE is granted, the same menu places the call directly with ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        call = dial(detail, "拨打：销售代表");
        assertEquals(Intent.ACTION_CALL + " tel:13900000002", call.getAction() + " " + call.getDataString());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void recordsListAndSearch() {
        Activity detail = detail("1");
        click(detail, R.id.tv_project_record);
        Activity records = startNext(detail);
        RecyclerView list = records.findViewById(R.id.rcv);
        assertEquals("[张工, 王师傅]", names(list).toString());
        assertEquals(2, tappableRows(list));

        EditText search = records.findViewById(R.id.et_search);
        // Searching for 王 keeps only 王师傅, and the filter runs on the IME search action.
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("[王师傅]", names(list).toString());
        // Clearing the text and pressing Enter brings the full list back, so the Enter key runs
        // the search too.
        search.setText("");
        enter(search);
        assertEquals("[张工, 王师傅]", names(list).toString());
    }

    /** recordFile holds ";"-separated images, shown three to a row. */
    @Test
    public void recordImagesAreSplitIntoRowsOfThree() {
        // Project 2's one record holds four images, laid out as a row of three and a row of one.
        Activity records = open(host -> ProjectRecordActivity.open(host, "2"));
        List<View> rows = rows(records.findViewById(R.id.rcv));
        assertEquals(1, rows.size());
        ViewGroup images = rows.get(0).findViewById(R.id.ll_imgs);
        assertEquals(2, images.getChildCount());
        assertEquals(3, ((ViewGroup) images.getChildAt(0)).getChildCount());
        assertEquals(1, ((ViewGroup) images.getChildAt(1)).getChildCount());
    }

    /** A file left by a download that broke off is fetched again; the viewer gets it from the file provider. */
    @Test
    public void contractFileIsDownloadedAndOpenedAndAnEmptyOneIsRefused() throws Exception {
        Activity detail = detail("1");
        click(detail, R.id.iv_contact);
        Activity attach = startNext(detail);
        assertTrue(texts(attach).contains("合同附件"));

        // With no address, the download row only toasts 地址为空 and opens no dialog.
        click(attach, R.id.rl_up_down);
        assertEquals("地址为空", lastToast());
        assertNull(ShadowDialog.getLatestDialog());

        // A truncated PDF, header only, sits where the download goes, so opening must fetch the
        // file again rather than reuse it.
        File file = new File(Environment.getExternalStorageDirectory(), "contract-1.pdf");
        Files.write(file.toPath(), "%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        // Registers a viewer for the file provider's content URI and the MIME type the screen
        // sets, so the view intent resolves to an activity.
        Uri shared = Uri.parse("content://com.mineren.nbjz.fileprovider/download/contract-1.pdf");
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(shared, "application/msword");
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "com.example.office";
        viewer.activityInfo.name = "com.example.office.Viewer";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(view, viewer);

        click(attach, R.id.rl_detail);
        // The file opens after the tap returns, so the test waits until a started activity is
        // queued.
        waitFor(() -> shadowOf(attach).peekNextStartedActivity() != null);
        Intent opened = shadowOf(attach).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(shared, opened.getData());
        // The file now ends with the PDF trailer, which shows it was downloaded afresh rather than
        // opened as left.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).endsWith("%%EOF\n"));
    }

    // ---- helpers of this class ----

    /** The detail of the demo project with that id, opened as its list opens it. */
    private Activity detail(String id) {
        // Project "1" is fetched with state "1" and any other id with state "2", matching the tab
        // each project appears under.
        String state = "1".equals(id) ? "1" : "2";
        // Fetches the list as the projects screen does, blocking for the reply, and opens the
        // detail with the matching Project.
        for (Project p : ApiFactory.getXynSingleton().getMyEngineering("1", demo.getUserId(), demo.getToken(), state)
                .toBlocking().first().getDatas()) {
            if (String.valueOf(p.getId()).equals(id)) {
                return open(host -> ProjectDetailActivity.open(host, p));
            }
        }
        // Reached only when the demo data has no project with that id.
        throw new AssertionError("no project " + id);
    }


    /** The RecyclerView of a pager's page. */
    static RecyclerView page(Activity activity, int pagerId, int position) {
        // Uses the same FragmentPagerAdapter tag scheme as the points tests. The page must already
        // exist, or getView on a null fragment throws a NullPointerException.
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView().findViewById(R.id.rcv);
    }

    /** The item rows shown, without the list's refresh header. */
    static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Adapter position 0 is the refresh header, and positions above it are items. Only
            // views attached to the list are seen, so rows scrolled off screen are missed.
            if (list.getChildAdapterPosition(list.getChildAt(i)) > 0) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** Taps that row of the contacts menu; the call it started, or null. */
    static Intent dial(Activity screen, String label) {
        // The top-right icon opens the contacts menu dialog.
        click(screen, R.id.iv_top_right);
        Dialog menu = ShadowDialog.getLatestDialog();
        View row = null;
        // Keeps the last touchable LinearLayout whose text starts with the label. If none matches,
        // row stays null.
        for (View v : menu.getWindow().getDecorView().getTouchables()) {
            if (v instanceof LinearLayout && texts(v).startsWith(label)) {
                row = v;
            }
        }
        click(row);
        // Tapping a row must close the menu.
        assertFalse(menu.isShowing());
        // Takes the started intent off the queue, or returns null when the tap started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** How many item rows (ll_container) hand a tap on to the screen. */
    private static int tappableRows(RecyclerView list) {
        int n = 0;
        for (View row : rows(list)) {
            // performClick returns true only when a click listener ran, so rows without a listener
            // are not counted. Each counted click also starts whatever that row opens.
            if (row.getId() == R.id.ll_container && row.performClick()) {
                n++;
            }
        }
        return n;
    }

    /**
     * Collects the tv_name text of the attached item rows, in display order.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static void enter(EditText field) {
        // Sends a key down and then a key up, as a real press would, and idle lets the search
        // finish.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }
}
