/*
 * Tests that start from a worker's profile screen, open its certificate and safety-education
 * screens, and check both what those screens show and what is written to the shared in-memory
 * store. The @Before method builds one team with one worker, opens the profile with that
 * membership and waits for the name to appear, so every test starts from a loaded profile. open
 * taps an entry on the profile and returns the controller of the screen that tap started. Tests
 * seed rows directly into store tables, read saved rows back through J accessors, and call
 * pause().resume() on a list controller to make the list load again after a change.
 */
package com.ng.site;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ng.site.ui.AddCertificateActivity;
import com.ng.site.ui.AddSafettEdycatuiActivity;
import com.ng.site.ui.CertificateManagerListActivity;
import com.ng.site.ui.LookCertificateActivity;
import com.ng.site.ui.LookSafettEdycatuiActivity;
import com.ng.site.ui.SafetyEducationListActivity;
import com.ng.site.ui.UserInfoActivity;
import com.ng.siteapi.J;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CertificateJobsTest extends PeopleTestBase {

    /**
     * The worker's user record; its id is the userId that owns certificates and that the add
     * screen is started with.
     */
    private JsonObject zhang;
    /**
     * The worker's membership in the team; its id is the teamUserId the profile opens with and the
     * key that safety-education records are saved under.
     */
    private JsonObject zhangInTeam;
    /**
     * Kept as a controller, not an activity, so a test can pause and resume the profile to make it
     * re-read the training status.
     */
    private ActivityController<UserInfoActivity> profile;

    /** Team 一班 with the worker 张三, whose profile is open. */
    @Before
    public void workerProfile() {
        // Granted before any screen opens, because the add screens later attach photos through
        // addPhoto.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        JsonObject team = team("一班", "0", contractor("杭州示例劳务有限公司"));
        zhang = worker("张三", "13900000001", "330102199001010011");
        // The last argument false keeps the worker an active member of the team.
        zhangInTeam = member(team, zhang, false);
        profile = controller(UserInfoActivity.class, intent("teamUserId", id(zhangInTeam), "teamId", id(team)));
        // The profile loads its data asynchronously, and tapping its entries before the name shows
        // would hit an empty screen.
        await(() -> text(profile.get(), R.id.tv_username).equals("张三"));
    }

    private <T extends Activity> ActivityController<T> open(int entryId, Class<T> screen) {
        tap(profile.get(), entryId);
        return startNextController(screen);
    }

    /**
     * Every seeded certificate has certType "1", certLevel "3", start 2024-01-01 and end 长期, so
     * the browse test can check fixed display texts.
     */
    private JsonObject certificate(String name, String code) {
        return store.insert("certificates", J.o("userId", id(zhang), "certName", name, "certCode", code, "certType", "1",
                "certLevel", "3", "startDate", "2024-01-01", "endDate", "长期", "remark", "复审合格", "certPicture",
                Collections.singletonList(fileUrl("c.jpg", jpeg(0xffcc6633))),
                "createTime", J.now()));
    }

    @Test
    public void browseWorkerCertificates() {
        certificate("电工作业操作证", "T330102001");
        certificate("焊工作业操作证", "T330102002");
        CertificateManagerListActivity list = open(R.id.line_certicatmanager, CertificateManagerListActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so the test waits for both seeded rows. The first row
        // then holds the first inserted certificate.
        await(() -> rows(rows).size() == 2);
        assertEquals("证书管理", text(list, R.id.tv_title));
        View first = row(rows, 0);
        assertEquals("电工作业操作证", text(first, R.id.tv_1));
        assertEquals("T330102001", text(first, R.id.tv_2));
        // The date line joins startDate and endDate with 至, so 2024-01-01 and 长期 give
        // 2024-01-01至长期.
        assertEquals("2024-01-01至长期", text(first, R.id.tv_3));
        // Stored codes are shown as labels: certType "1" shows as 特种作业操作证 and certLevel "3" as
        // 高级工.
        assertEquals("特种作业操作证", text(first, R.id.tv_certType));
        assertEquals("高级工", text(first, R.id.tv_certLevel));
    }

    @Test
    public void addCertificate() {
        ActivityController<CertificateManagerListActivity> list = open(R.id.line_certicatmanager, CertificateManagerListActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.recyclerView);
        // The add button lives in the adapter's footer layout rather than under a view id of the
        // list screen, so it is reached as the footer's first child.
        tap(((BaseQuickAdapter<?, ?>) rows.getAdapter()).getFooterLayout().getChildAt(0));
        AddCertificateActivity add = startNext(AddCertificateActivity.class);
        assertEquals("添加证书", text(add, R.id.tv_title));

        // Picker positions are saved as codes one higher: position 3 stores certType "4" and
        // position 1 stores certLevel "2", as the assertions below check.
        pick(add, R.id.line_certType, 3);
        pick(add, R.id.tv_certLevel, 1);
        type(add, R.id.et_certificateName, "安全员证");
        type(add, R.id.et_certCode, "C2026001");
        type(add, R.id.et_remark, "项目部配备");
        pickDate(add, R.id.tv_startDate, LocalDate.of(2026, 1, 5));
        ((CheckBox) add.findViewById(R.id.cb_cq)).setChecked(true);
        byte[] photo = jpeg(0xffcc6633);
        addPhoto(add, photo);
        submit(add, R.id.tv_up, "添加证书成功");

        // The saved row is found by its owner's id, which is the only thing the test knows about
        // the new row.
        JsonObject saved = store.find("certificates", c -> id(zhang).equals(J.s(c, "userId")));
        assertEquals("安全员证", J.s(saved, "certName"));
        assertEquals("C2026001", J.s(saved, "certCode"));
        assertEquals("4", J.s(saved, "certType"));
        assertEquals("2", J.s(saved, "certLevel"));
        assertEquals("2026-01-05", J.s(saved, "startDate"));
        assertEquals("长期", J.s(saved, "endDate"));
        // Compares the bytes stored behind the saved picture URL with the photo that was attached,
        // so the whole upload is checked, not only the URL.
        assertArrayEquals(photo, store.files.get(storedFile(J.strs(saved, "certPicture").get(0))));

        // Resuming the list makes it fetch again. The new row shows certType "4" as 安全生产考核合格证.
        list.pause().resume();
        await(() -> rows(rows).size() == 1);
        assertEquals("安全生产考核合格证", text(row(rows, 0), R.id.tv_certType));
    }

    @Test
    public void viewEditAndDeleteCertificate() {
        JsonObject cert = certificate("电工作业操作证", "T330102001");
        ActivityController<CertificateManagerListActivity> list = open(R.id.line_certicatmanager, CertificateManagerListActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.recyclerView);
        await(() -> rows(rows).size() == 1);
        tap(row(rows, 0));
        LookCertificateActivity look = startNext(LookCertificateActivity.class);
        await(() -> text(look, R.id.et_certCode).equals("T330102001"));
        assertEquals("查看证书", text(look, R.id.tv_title));
        assertEquals("特种作业操作证", text(look, R.id.tv_certType));
        assertEquals("长期", text(look, R.id.tv_endDate));

        // On the view screen, line_add leads to editing: the view screen finishes and
        // AddCertificateActivity opens in edit mode with the title 编辑证书.
        tap(look, R.id.line_add);
        assertTrue(look.isFinishing());
        AddCertificateActivity edit = startNext(AddCertificateActivity.class);
        await(() -> text(edit, R.id.et_certCode).equals("T330102001"));
        assertEquals("编辑证书", text(edit, R.id.tv_title));
        type(edit, R.id.et_certCode, "T330102009");
        tap(edit, R.id.tv_up);
        awaitToast("保存成功");
        // The edit updates the existing record in place: the code changes, endDate stays 长期, and
        // the table still holds one row.
        assertEquals("T330102009", J.s(store.get("certificates", id(cert)), "certCode"));
        assertEquals("长期", J.s(store.get("certificates", id(cert)), "endDate"));
        assertEquals(1, store.table("certificates").size());

        list.pause().resume();
        await(() -> text(row(rows, 0), R.id.tv_2).equals("T330102009"));
        // Starting the add screen with both userId and a certificate id opens that certificate. On
        // this screen line_add deletes it once the confirm dialog is accepted.
        AddCertificateActivity again = start(AddCertificateActivity.class, intent("userId", id(zhang), "id", id(cert)));
        await(() -> text(again, R.id.et_certCode).equals("T330102009"));
        tap(again, R.id.line_add);
        confirm();
        awaitToast("删除成功");
        assertNull(store.get("certificates", id(cert)));
    }

    @Test
    public void keepSafetyEducationRecord() {
        // The profile shows 未完成 until a training record exists; after one record is saved and the
        // profile resumes, it shows 已完成.
        assertEquals("未完成", text(profile.get(), R.id.tv_numberUserTrain));
        ActivityController<SafetyEducationListActivity> list = open(R.id.line_safeeducation, SafetyEducationListActivity.class);
        // This list uses the id reclerview, not the recyclerView id used by the certificate list.
        RecyclerView rows = list.get().findViewById(R.id.reclerview);
        assertEquals("安全教育", text(list.get(), R.id.tv_title));
        tap(list.get(), R.id.line_add);
        AddSafettEdycatuiActivity add = startNext(AddSafettEdycatuiActivity.class);
        byte[] photo = jpeg(0xffcc6633);
        // The record is saved against the membership id and the current project id, which the
        // assertions on the saved row check.
        addTraining(add, LocalDate.of(2026, 12, 16), "3", "进场三级安全教育", photo);

        JsonObject saved = store.find("userTrains", t -> id(zhangInTeam).equals(J.s(t, "teamUserId")));
        assertEquals(store.projectId(), J.s(saved, "projectId"));
        assertEquals("2026-12-16", J.s(saved, "trainDate"));
        assertEquals("3", J.s(saved, "trainDuration"));
        assertArrayEquals(photo, store.files.get(storedFile(J.strs(saved, "trainPictures").get(0))));

        list.pause().resume();
        await(() -> rows(rows).size() == 1);
        assertEquals("进场三级安全教育", text(row(rows, 0), R.id.tv_3));
        profile.pause().resume();
        await(() -> text(profile.get(), R.id.tv_numberUserTrain).equals("已完成"));

        tap(row(rows, 0));
        LookSafettEdycatuiActivity look = startNext(LookSafettEdycatuiActivity.class);
        await(() -> text(look, R.id.tv_trainContent).equals("进场三级安全教育"));
        // A trainDuration of "3" is shown as 3小时.
        assertEquals("3小时", text(look, R.id.tv_trainDuration));
        tap(look, R.id.line_delete);
        confirm();
        awaitToast("删除成功");
        assertTrue(store.table("userTrains").isEmpty());
        list.pause().resume();
        await(() -> rows(rows).size() == 0);
    }

    @Test
    public void certificateEndDateIsNeededAndMayLieYearsAhead() {
        // The screen is started with only a userId, so it opens in add mode without going through
        // the certificate list.
        AddCertificateActivity add = start(AddCertificateActivity.class, intent("userId", id(zhang)));
        // An empty form is refused first for its missing picture, before any other field is
        // checked.
        tap(add, R.id.tv_up);
        assertEquals("未上传证书图片", toast());

        addPhoto(add, jpeg(0xffcc6633));
        pickDate(add, R.id.tv_startDate, LocalDate.of(2026, 1, 5));
        CheckBox permanent = add.findViewById(R.id.cb_cq);
        // Ticking and then unticking cb_cq puts the end-date label back to its 结束时间 placeholder,
        // so an end date must be picked again before saving.
        permanent.setChecked(true);
        permanent.setChecked(false);
        assertEquals("结束时间", text(add, R.id.tv_endDate));
        tap(add, R.id.tv_up);
        assertEquals("请输入结束日期", toast());
        // A refused submit writes nothing to the store.
        assertTrue(store.table("certificates").isEmpty());

        pick(add, R.id.line_certType, 3);
        pick(add, R.id.tv_certLevel, 1);
        type(add, R.id.et_certificateName, "安全员证");
        type(add, R.id.et_certCode, "C2026001");
        // An end date years after the start date is accepted and stored exactly as picked.
        pickDate(add, R.id.tv_endDate, LocalDate.of(2030, 1, 1));
        submit(add, R.id.tv_up, "添加证书成功");
        assertEquals("2030-01-01", J.s(store.table("certificates").get(0), "endDate"));
    }
}
