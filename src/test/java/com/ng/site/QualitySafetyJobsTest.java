/*
 * Exercises the quality and safety screens against the test backend: dashboard counts, filtered
 * report lists, report details with audit logs, the mini-program menu, auditor permission
 * management and training records. reports() adds four helperContents rows to two seeded ones, and
 * each test waits for a screen to load before checking rows, labels and stored records. The menu's
 * first item is observed through WeChatProvider, registered under the SDK's authority after a
 * package with the expected signature is installed. The second item opens user management, where
 * checked boxes are saved as authority id strings and pending reports block removing an authority.
 */
package com.ng.site;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ng.site.ui.AddQualitySafeActivity;
import com.ng.site.ui.HiddenFeedbackListActivity;
import com.ng.site.ui.LookQualitySafeActivity;
import com.ng.site.ui.QualityListSafeActivity;
import com.ng.site.ui.QualitysafetyActivity;
import com.ng.site.ui.QustionDetailActivity;
import com.ng.site.ui.SafeHiddenListActivity;
import com.ng.site.ui.SearchUserConfigActivity;
import com.ng.site.ui.UserConfigureActivity;
import com.ng.site.ui.UserManageListActivity;
import com.ng.siteapi.J;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QualitySafetyJobsTest extends PeopleTestBase {

    /** The signing certificate the WeChat SDK expects of the installed WeChat app. */
    private static final String WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b30090603"
            + "5504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c"
            + "54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b13315465"
            + "6e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e06035504031307"
            + "54656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b30090603550406130238363112"
            + "3010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e742054"
            + "6563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e7420477561"
            + "6e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430"
            + "819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60c"
            + "c67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7a"
            + "beb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d010105"
            + "0500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f48"
            + "1aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a"
            + "9fcb439e069d3629cd7732a13fff7b891499";

    /** WeChat's side of the SDK's calls: records the mini programs it is asked to open. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static so the test can read what the SDK sent; it outlives a single test, so
         * openMiniProgram clears it first.
         */
        static final List<String[]> LAUNCHES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only mini-program launch calls are recorded; their selectionArgs hold the launch
            // arguments the test checks by index.
            if (uri.getPath().endsWith("/launchWXMiniprogram")) {
                LAUNCHES.add(selectionArgs);
            }
            // An empty cursor with one _id column answers every query.
            return new MatrixCursor(new String[]{"_id"});
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private String yesterday() {
        // Ten o'clock on the previous day, found by subtracting 86400000 ms (one day) from now.
        return J.day(System.currentTimeMillis() - 86400000L) + " 10:00:00";
    }

    private JsonObject report(String hiddenType, int level, int status, String createTime, String desc, Object... extra) {
        JsonObject c = J.o("projectId", store.projectId(), "hiddenType", hiddenType, "hiddenLevel", level, "auditStatus", status,
                "hiddenDesc", desc, "hiddenLocation", "5 号楼", "hiddenPic", new ArrayList<>(), "userName", "刘安全",
                "auditorIds", new ArrayList<>(), "createTime", createTime);
        // extra is read as name and value pairs, so it needs an even length; each value goes
        // through J.v and replaces any default of the same name, as auditorIds does in
        // pendingReportsKeepTheirAuthority.
        for (int i = 0; i < extra.length; i += 2) {
            c.add((String) extra[i], J.v(extra[i + 1]));
        }
        return store.insert("helperContents", c);
    }

    /** Besides the seeded reports (a 2024 safety report 待审核 and a 2024 quality report 待整改): these four. */
    private JsonObject reports() {
        // hiddenType 1 and 2 give two reports each, with levels 1 to 3 and statuses 1 to 3; one is
        // dated the day before.
        report("1", 2, 1, J.now(), "临边防护缺失");
        report("1", 1, 2, yesterday(), "配电箱未上锁");
        report("2", 3, 3, J.now(), "钢筋间距超差");
        // Only the last report is returned; its logs hold a node-1 entry and a node-2 entry with a
        // remark, which the detail screen lists after its head row.
        return report("2", 1, 2, J.now(), "模板拼缝漏浆", "logs", Arrays.asList(
                J.o("auditNode", 1, "auditStatus", 1, "auditUserName", "陈质检", "position", "质检员", "createTime", J.now()),
                J.o("auditNode", 2, "auditStatus", 2, "auditUserName", "王班长", "position", "班组长", "auditRemark", "已重新封堵",
                        "auditPic", new ArrayList<>(), "createTime", J.now())));
    }

    private QualitysafetyActivity dashboard() {
        QualitysafetyActivity screen = start(QualitysafetyActivity.class, intent("projectId", store.projectId()));
        // The dashboard is ready once tv_safe_4 shows a non-zero count; tests that add no reports
        // pass this wait on the seeded ones.
        await(() -> !text(screen, R.id.tv_safe_4).isEmpty() && !text(screen, R.id.tv_safe_4).equals("0"));
        return screen;
    }

    private static List<CheckBox> boxes(Activity activity, int groupId) {
        LinearLayout group = activity.findViewById(groupId);
        List<CheckBox> out = new ArrayList<>();
        // Casts every child of the group, so the group must hold only checkboxes.
        for (int i = 0; i < group.getChildCount(); i++) {
            out.add((CheckBox) group.getChildAt(i));
        }
        return out;
    }

    private static void chooseMenu(Activity activity, int index) {
        tap(activity, R.id.line_qualitysafety);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 must be the open-mini-program entry before the click; index 0 opens the mini
        // program and index 1 user management.
        assertEquals("打开小程序", menu.getListView().getAdapter().getItem(0));
        shadowOf(menu).clickOnItem(index);
    }

    private JsonObject training(String date, String content) {
        // Each training lasts 1 hour and has no pictures, which list and detail screens show as
        // 1小时.
        return store.insert("projectTrains", J.o("projectId", store.projectId(), "trainDate", date, "trainDuration", "1",
                "trainContent", content, "trainPictures", new ArrayList<>(), "createTime", J.now()));
    }

    @Test
    public void hiddenDangerDashboard() {
        reports();
        QualitysafetyActivity screen = dashboard();
        assertEquals("质量安全", text(screen, R.id.tv_title));
        // Each group of four labels counts the seeded and the added reports together.
        assertEquals(Arrays.asList("1", "1", "2", "3"), Arrays.asList(text(screen, R.id.tv_safe_1), text(screen, R.id.tv_safe_2),
                text(screen, R.id.tv_safe_3), text(screen, R.id.tv_safe_4)));
        assertEquals(Arrays.asList("2", "1", "0", "0"), Arrays.asList(text(screen, R.id.tv_safe_hid_1), text(screen, R.id.tv_safe_hid_2),
                text(screen, R.id.tv_safe_hid_3), text(screen, R.id.tv_safe_hid_4)));
        assertEquals(Arrays.asList("0", "2", "2", "3"), Arrays.asList(text(screen, R.id.tv_mass_1), text(screen, R.id.tv_mass_2),
                text(screen, R.id.tv_mass_3), text(screen, R.id.tv_mass_4)));
        assertEquals(Arrays.asList("0", "2", "1", "0"), Arrays.asList(text(screen, R.id.tv_mass_hid_1), text(screen, R.id.tv_mass_hid_2),
                text(screen, R.id.tv_mass_hid_3), text(screen, R.id.tv_mass_hid_4)));
    }

    @Test
    public void browseHiddenReportsByPeriodAndKeyword() {
        reports();
        QualitysafetyActivity screen = dashboard();
        // line_safe_2 opens the safety list filtered to one period, showing a header row and one
        // report.
        tap(screen, R.id.line_safe_2);
        SafeHiddenListActivity list = startNext(SafeHiddenListActivity.class);
        RecyclerView rows = list.findViewById(R.id.reclerview);
        await(() -> rows(rows).size() == 1);
        assertEquals("安全隐患", text(list, R.id.tv_title));
        // Row 0 is the header with the filter counts, so reports start at index 1.
        View header = row(rows, 0);
        assertEquals("3", text(header, R.id.tv_safe_4));
        assertEquals("临边防护缺失", text(row(rows, 1), R.id.tv_4));

        // Choosing the fourth period widens the list to three reports; a keyword then narrows it
        // to the one seeded report containing it.
        tap(header.findViewById(R.id.line_safe_4));
        await(() -> rows(rows).size() == 3);
        type(list, R.id.et_input, "脚手架");
        await(() -> rows(rows).size() == 1);
        assertEquals("3 号楼脚手架连墙件缺失", text(row(rows, 1), R.id.tv_4));
    }

    @Test
    public void trackRectificationByStatusAndLevel() {
        reports();
        QualitysafetyActivity screen = dashboard();
        // The feedback tile's label is its second child.
        assertEquals("待整改", ((TextView) ((ViewGroup) screen.findViewById(R.id.line_mass_feedback_2)).getChildAt(1)).getText().toString());
        tap(screen, R.id.line_mass_feedback_2);
        HiddenFeedbackListActivity list = startNext(HiddenFeedbackListActivity.class);
        RecyclerView rows = list.findViewById(R.id.reclerview);
        await(() -> rows(rows).size() == 2);
        assertEquals("待整改", text(list, R.id.tv_title));
        View header = row(rows, 0);
        assertEquals(Arrays.asList("2", "1", "1", "0", "0"), Arrays.asList(text(header, R.id.tv_safe_1), text(header, R.id.tv_safe_2),
                text(header, R.id.tv_safe_3), text(header, R.id.tv_safe_4), text(header, R.id.tv_safe_5)));

        // line_safe_2 in the header picks a level, narrowing the two pending-rectification reports
        // to the one returned by reports().
        tap(header.findViewById(R.id.line_safe_2));
        await(() -> rows(rows).size() == 1);
        assertEquals("模板拼缝漏浆", text(row(rows, 1), R.id.tv_4));
    }

    @Test
    public void viewReportAndAuditTrail() {
        JsonObject leaking = reports();
        // With funFlag, hiddenType and level given in the intent, the list opens already narrowed
        // to that report.
        HiddenFeedbackListActivity list = start(HiddenFeedbackListActivity.class,
                intent("projectId", store.projectId(), "funFlag", "2", "hiddenType", "2", "level", "1"));
        RecyclerView rows = list.findViewById(R.id.reclerview);
        await(() -> rows(rows).size() == 1);
        assertEquals("待整改", text(list, R.id.tv_title));
        tap(row(rows, 1));
        QustionDetailActivity detail = startNext(QustionDetailActivity.class);
        // The detail screen receives the report id as contentId.
        assertEquals(id(leaking), detail.getIntent().getStringExtra("contentId"));
        RecyclerView logs = detail.findViewById(R.id.recyclerView);
        // Two log rows follow the head row: the report entry and the node-2 audit.
        await(() -> rows(logs).size() == 2);
        View head = row(logs, 0);
        assertEquals("隐患详情", text(detail, R.id.tv_title));
        assertEquals("模板拼缝漏浆", text(head, R.id.tv_4));
        assertEquals("一般", text(head, R.id.tv_3));
        assertEquals("待整改", text(head, R.id.tv_status));
        assertEquals("上报", text(row(logs, 1), R.id.line_tv_1));
        assertEquals("王班长", text(row(logs, 2), R.id.line_tv_2));
    }

    @Test
    public void openMiniProgram() {
        // Installing the package with the expected signature and registering WeChatProvider under
        // the SDK's provider authority lets the SDK's launch call reach the provider.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(WECHAT_SIGNATURE)};
        shadowOf(app().getPackageManager()).installPackage(weChat);
        WeChatProvider.LAUNCHES.clear();
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");

        QualitysafetyActivity screen = dashboard();
        chooseMenu(screen, 0);
        assertEquals(1, WeChatProvider.LAUNCHES.size());
        String[] launch = WeChatProvider.LAUNCHES.get(0);
        // Only the second and fourth launch arguments are checked: the second must be non-empty
        // and the fourth 0.
        assertFalse(launch[1].isEmpty());
        assertEquals("0", launch[3]);
    }

    @Test
    public void manageMiniProgramUsers() {
        // One active member lets the name search for 张 find exactly one user.
        JsonObject team = team("一班", "0", contractor("杭州示例劳务有限公司"));
        JsonObject zhang = worker("张三", "13900000001", "330102199001010011");
        member(team, zhang, false);
        QualitysafetyActivity screen = dashboard();
        chooseMenu(screen, 1);
        ActivityController<UserManageListActivity> users = startNextController(UserManageListActivity.class);
        await(() -> text(users.get(), R.id.tv_title).equals("用户管理"));

        tap(users.get(), R.id.line_add);
        SearchUserConfigActivity search = startNext(SearchUserConfigActivity.class);
        type(search, R.id.et_user_name, "张");
        RecyclerView found = search.findViewById(R.id.re_recyclerView2);
        await(() -> rows(found).size() == 1);
        tap(row(found, 0));
        Intent configure = startedIntent(UserConfigureActivity.class);
        UserConfigureActivity add = start(UserConfigureActivity.class, configure);
        // Each permission group has two checkboxes; here the first quality box and the second
        // safety box are checked.
        await(() -> boxes(add, R.id.line_mass).size() == 2 && boxes(add, R.id.line_safe).size() == 2);
        assertEquals("张三", text(add, R.id.tv_name));
        assertEquals(View.GONE, add.findViewById(R.id.line_delete).getVisibility());
        assertEquals("质量隐患审核", boxes(add, R.id.line_mass).get(0).getText().toString());
        boxes(add, R.id.line_mass).get(0).setChecked(true);
        boxes(add, R.id.line_safe).get(1).setChecked(true);
        submit(add, R.id.tv_up, "保存成功");
        // The add screen's result is passed to the search screen through receiveResult, after
        // which search finishes.
        shadowOf(search).receiveResult(configure, shadowOf(add).getResultCode(), null);
        assertTrue(search.isFinishing());

        // The checked boxes are stored as authority ids: the first quality box as 11 and the
        // second safety box as 22.
        JsonObject auditor = store.find("auditors", a -> id(zhang).equals(J.s(a, "userId")));
        assertEquals("11", J.s(auditor, "massAuthorityIds"));
        assertEquals("22", J.s(auditor, "safeAuthorityIds"));
        assertEquals(store.projectId(), J.s(auditor, "projectId"));

        // Pausing and resuming reloads the list so the new auditor appears.
        users.pause().resume();
        RecyclerView rows = users.get().findViewById(R.id.reclerview);
        await(() -> rows(rows).size() == 1);
        assertEquals("张三", text(row(rows, 0), R.id.tv_name));
        tap(row(rows, 0));
        UserConfigureActivity edit = startNext(UserConfigureActivity.class);
        await(() -> boxes(edit, R.id.line_safe).size() == 2);
        assertEquals(Arrays.asList(true, false), Arrays.asList(boxes(edit, R.id.line_mass).get(0).isChecked(),
                boxes(edit, R.id.line_mass).get(1).isChecked()));
        assertEquals(Arrays.asList(false, true), Arrays.asList(boxes(edit, R.id.line_safe).get(0).isChecked(),
                boxes(edit, R.id.line_safe).get(1).isChecked()));
        // Deleting asks for confirmation, then removes the auditor record.
        tap(edit, R.id.line_delete);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        confirm();
        awaitToast("删除成功");
        assertTrue(store.table("auditors").isEmpty());
    }

    @Test
    public void pendingReportsKeepTheirAuthority() {
        // An auditor holding safety authorities 21 and 22, with a pending report (status 1)
        // assigned to it under authority 21.
        JsonObject auditor = store.insert("auditors", J.o("projectId", store.projectId(), "userId", "1", "userName", "刘安全",
                "phone", "13900000009", "headImage", "", "massAuthorityIds", "", "safeAuthorityIds", "21,22"));
        report("1", 1, 1, J.now(), "塔吊限位失灵", "auditorIds", Collections.singletonList(id(auditor)),
                "authorityIds", Collections.singletonList("21"));
        UserManageListActivity users = start(UserManageListActivity.class, intent("projectId", store.projectId()));
        RecyclerView rows = users.findViewById(R.id.reclerview);
        await(() -> rows(rows).size() == 1);
        tap(row(rows, 0));
        UserConfigureActivity edit = startNext(UserConfigureActivity.class);
        await(() -> boxes(edit, R.id.line_safe).size() == 2 && boxes(edit, R.id.line_safe).get(0).isChecked());

        // Unchecking 21 is refused while that report is pending, and so is deleting the user; the
        // stored ids stay 21,22.
        boxes(edit, R.id.line_safe).get(0).setChecked(false);
        tap(edit, R.id.tv_up);
        awaitToast("该用户有待处理的隐患，不能取消相应权限");
        tap(edit, R.id.line_delete);
        awaitToast("该用户有待处理的隐患，不能删除");
        assertEquals("21,22", J.s(store.get("auditors", id(auditor)), "safeAuthorityIds"));

        // Removing only 22 is allowed and saves 21.
        boxes(edit, R.id.line_safe).get(0).setChecked(true);
        boxes(edit, R.id.line_safe).get(1).setChecked(false);
        tap(edit, R.id.tv_up);
        awaitToast("保存成功");
        assertEquals("21", J.s(store.get("auditors", id(auditor)), "safeAuthorityIds"));
    }

    @Test
    public void browseTrainingRecords() {
        // Two trainings; the later one must appear first.
        training("2026-12-01", "三级安全教育");
        training("2026-12-10", "消防演练");
        QualitysafetyActivity screen = dashboard();
        tap(screen, R.id.line_face);
        QualityListSafeActivity list = startNext(QualityListSafeActivity.class);
        RecyclerView rows = list.findViewById(R.id.reclerview);
        await(() -> rows(rows).size() == 2);
        assertEquals("安全教育/培训纪录", text(list, R.id.tv_title));
        assertEquals("消防演练", text(row(rows, 0), R.id.tv_3));
        assertEquals("1小时", text(row(rows, 1), R.id.tv_2));
    }

    @Test
    public void addTrainingRecord() {
        QualityListSafeActivity list = start(QualityListSafeActivity.class, intent("projectId", store.projectId()));
        RecyclerView rows = list.findViewById(R.id.reclerview);
        tap(list, R.id.line_add);
        AddQualitySafeActivity add = startNext(AddQualitySafeActivity.class);
        // A solid-colour JPEG whose exact bytes must come back from the stored file.
        byte[] photo = jpeg(0xff228844);
        addTraining(add, LocalDate.of(2026, 12, 15), "2", "高处作业安全培训", photo);
        JsonObject saved = store.table("projectTrains").get(0);
        assertEquals(store.projectId(), J.s(saved, "projectId"));
        assertEquals("2026-12-15", J.s(saved, "trainDate"));
        assertEquals("2", J.s(saved, "trainDuration"));
        assertEquals("高处作业安全培训", J.s(saved, "trainContent"));
        // The first picture reference resolves through storedFile to the uploaded bytes.
        assertArrayEquals(photo, store.files.get(storedFile(J.strs(saved, "trainPictures").get(0))));
        // The list refreshes to one row once the form has saved.
        await(() -> rows(rows).size() == 1);
    }

    @Test
    public void viewAndDeleteTrainingRecord() {
        JsonObject drill = training("2026-12-10", "消防演练");
        QualityListSafeActivity list = start(QualityListSafeActivity.class, intent("projectId", store.projectId()));
        RecyclerView rows = list.findViewById(R.id.reclerview);
        await(() -> rows(rows).size() == 1);
        tap(row(rows, 0));
        LookQualitySafeActivity look = startNext(LookQualitySafeActivity.class);
        await(() -> text(look, R.id.tv_trainContent).equals("消防演练"));
        assertEquals("2026-12-10", text(look, R.id.tv_trainDate));
        assertEquals("1小时", text(look, R.id.tv_trainDuration));

        // After confirming, the detail screen finishes, the backend row is gone and the list
        // empties.
        tap(look, R.id.line_delete);
        confirm();
        awaitToast("删除成功");
        assertTrue(look.isFinishing());
        assertEquals(null, store.get("projectTrains", id(drill)));
        await(() -> rows(rows).size() == 0);
    }
}
