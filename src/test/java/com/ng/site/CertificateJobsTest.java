package com.ng.site;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CertificateJobsTest extends PeopleTestBase {

    private JsonObject zhang;
    private JsonObject zhangInTeam;
    private ActivityController<UserInfoActivity> profile;

    /** Team 一班 with the worker 张三, whose profile (job C10) is open. */
    @Before
    public void workerProfile() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        signIn();
        JsonObject team = team("一班", "0", contractor("杭州示例劳务有限公司"));
        zhang = worker("张三", "13900000001", "330102199001010011");
        zhangInTeam = member(team, zhang, false);
        profile = Robolectric.buildActivity(UserInfoActivity.class, intent("teamUserId", id(zhangInTeam), "teamId", id(team))).setup();
        await(() -> text(profile.get(), R.id.tv_username).equals("张三"));
    }

    private <T extends Activity> ActivityController<T> open(int entryId, Class<T> screen) {
        tap(profile.get(), entryId);
        Intent intent = shadowOf(profile.get()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The rows of a list, without its header, footer and empty view. */
    private static int records(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private JsonObject certificate(String name, String code) {
        return store.insert("certificates", J.o("userId", id(zhang), "certName", name, "certCode", code, "certType", "1",
                "certLevel", "3", "startDate", "2024-01-01", "endDate", "长期", "remark", "复审合格", "certPicture",
                Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + store.saveFile("c.jpg", jpeg())),
                "createTime", J.now()));
    }

    private static byte[] jpeg() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffcc6633);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Opens the screen's picture picker and hands it the photo PictureSelector would return. */
    private static void addPhoto(Activity screen, byte[] photo) throws IOException {
        GridView pictures = screen.findViewById(R.id.list_view);
        int before = pictures.getAdapter().getCount();
        pictures.getAdapter().getView(before - 1, null, pictures).findViewById(R.id.img_pic).performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no gallery opened", gallery);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + before + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        await(() -> pictures.getAdapter().getCount() == before + 1);
    }

    private static void pickDate(Activity screen, int openerId, int year, int month, int day) {
        tap(screen, openerId);
        Dialog picker = ShadowDialog.getLatestDialog();
        findDatePicker(picker.getWindow().getDecorView()).updateDate(year, month - 1, day);
        tap(picker.findViewById(R.id.tv_finish));
    }

    private static DatePicker findDatePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = findDatePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String storedFile(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    @Test
    public void i1_browseWorkerCertificates() {
        certificate("电工作业操作证", "T330102001");
        certificate("焊工作业操作证", "T330102002");
        CertificateManagerListActivity list = open(R.id.line_certicatmanager, CertificateManagerListActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> records(rows) == 2);
        assertEquals("证书管理", text(list, R.id.tv_title));
        View first = row(rows, 0);
        assertEquals("电工作业操作证", text(first, R.id.tv_1));
        assertEquals("T330102001", text(first, R.id.tv_2));
        assertEquals("2024-01-01至长期", text(first, R.id.tv_3));
        assertEquals("特种作业操作证", text(first, R.id.tv_certType));
        assertEquals("高级工", text(first, R.id.tv_certLevel));
    }

    @Test
    public void i2_addCertificate() throws IOException {
        ActivityController<CertificateManagerListActivity> list = open(R.id.line_certicatmanager, CertificateManagerListActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.recyclerView);
        tap(((BaseQuickAdapter<?, ?>) rows.getAdapter()).getFooterLayout().getChildAt(0));
        AddCertificateActivity add = follow(list.get(), AddCertificateActivity.class);
        assertEquals("添加证书", text(add, R.id.tv_title));

        pick(openPicker(add, R.id.line_certType), 3);
        pick(openPicker(add, R.id.tv_certLevel), 1);
        ((EditText) add.findViewById(R.id.et_certificateName)).setText("安全员证");
        ((EditText) add.findViewById(R.id.et_certCode)).setText("C2026001");
        ((EditText) add.findViewById(R.id.et_remark)).setText("项目部配备");
        pickDate(add, R.id.tv_startDate, 2026, 1, 5);
        ((CheckBox) add.findViewById(R.id.cb_cq)).setChecked(true);
        byte[] photo = jpeg();
        addPhoto(add, photo);
        tap(add, R.id.tv_up);
        awaitToast("添加证书成功");
        assertTrue(add.isFinishing());

        JsonObject saved = store.find("certificates", c -> id(zhang).equals(J.s(c, "userId")));
        assertEquals("安全员证", J.s(saved, "certName"));
        assertEquals("C2026001", J.s(saved, "certCode"));
        assertEquals("4", J.s(saved, "certType"));
        assertEquals("2", J.s(saved, "certLevel"));
        assertEquals("2026-01-05", J.s(saved, "startDate"));
        assertEquals("长期", J.s(saved, "endDate"));
        assertArrayEquals(photo, store.files.get(storedFile(J.strs(saved, "certPicture").get(0))));

        list.pause().resume();
        await(() -> records(rows) == 1);
        assertEquals("安全生产考核合格证", text(row(rows, 0), R.id.tv_certType));
    }

    @Test
    public void i3_viewEditAndDeleteCertificate() {
        JsonObject cert = certificate("电工作业操作证", "T330102001");
        ActivityController<CertificateManagerListActivity> list = open(R.id.line_certicatmanager, CertificateManagerListActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.recyclerView);
        await(() -> records(rows) == 1);
        tap(row(rows, 0));
        LookCertificateActivity look = follow(list.get(), LookCertificateActivity.class);
        await(() -> text(look, R.id.et_certCode).equals("T330102001"));
        assertEquals("查看证书", text(look, R.id.tv_title));
        assertEquals("特种作业操作证", text(look, R.id.tv_certType));
        assertEquals("长期", text(look, R.id.tv_endDate));

        tap(look, R.id.line_add);
        assertTrue(look.isFinishing());
        AddCertificateActivity edit = follow(look, AddCertificateActivity.class);
        await(() -> text(edit, R.id.et_certCode).equals("T330102001"));
        assertEquals("编辑证书", text(edit, R.id.tv_title));
        ((EditText) edit.findViewById(R.id.et_certCode)).setText("T330102009");
        tap(edit, R.id.tv_up);
        awaitToast("保存成功");
        assertEquals("T330102009", J.s(store.get("certificates", id(cert)), "certCode"));
        assertEquals("长期", J.s(store.get("certificates", id(cert)), "endDate"));
        assertEquals(1, store.table("certificates").size());

        list.pause().resume();
        await(() -> text(row(rows, 0), R.id.tv_2).equals("T330102009"));
        AddCertificateActivity again = start(AddCertificateActivity.class, intent("userId", id(zhang), "id", id(cert)));
        await(() -> text(again, R.id.et_certCode).equals("T330102009"));
        tap(again, R.id.line_add);
        confirm();
        awaitToast("删除成功");
        assertNull(store.get("certificates", id(cert)));
    }

    @Test
    public void i4_keepSafetyEducationRecord() throws IOException {
        assertEquals("未完成", text(profile.get(), R.id.tv_numberUserTrain));
        ActivityController<SafetyEducationListActivity> list = open(R.id.line_safeeducation, SafetyEducationListActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.reclerview);
        assertEquals("安全教育", text(list.get(), R.id.tv_title));
        tap(list.get(), R.id.line_add);
        AddSafettEdycatuiActivity add = follow(list.get(), AddSafettEdycatuiActivity.class);
        pickDate(add, R.id.line_trainDate, 2026, 12, 16);
        ((EditText) add.findViewById(R.id.et_trainDuration)).setText("3");
        ((EditText) add.findViewById(R.id.et_trainContent)).setText("进场三级安全教育");
        byte[] photo = jpeg();
        addPhoto(add, photo);
        tap(add, R.id.tv_up);
        awaitToast("添加成功");
        assertTrue(add.isFinishing());

        JsonObject saved = store.find("userTrains", t -> id(zhangInTeam).equals(J.s(t, "teamUserId")));
        assertEquals(store.projectId(), J.s(saved, "projectId"));
        assertEquals("2026-12-16", J.s(saved, "trainDate"));
        assertEquals("3", J.s(saved, "trainDuration"));
        assertArrayEquals(photo, store.files.get(storedFile(J.strs(saved, "trainPictures").get(0))));

        list.pause().resume();
        await(() -> records(rows) == 1);
        assertEquals("进场三级安全教育", text(row(rows, 0), R.id.tv_3));
        profile.pause().resume();
        await(() -> text(profile.get(), R.id.tv_numberUserTrain).equals("已完成"));

        tap(row(rows, 0));
        LookSafettEdycatuiActivity look = follow(list.get(), LookSafettEdycatuiActivity.class);
        await(() -> text(look, R.id.tv_trainContent).equals("进场三级安全教育"));
        assertEquals("3小时", text(look, R.id.tv_trainDuration));
        tap(look, R.id.line_delete);
        confirm();
        awaitToast("删除成功");
        assertTrue(store.table("userTrains").isEmpty());
        list.pause().resume();
        await(() -> records(rows) == 0);
    }

    @Test
    public void i2_certificateWithoutEndDateIsNotSaved() throws IOException {
        AddCertificateActivity add = start(AddCertificateActivity.class, intent("userId", id(zhang)));
        tap(add, R.id.tv_up);
        assertEquals("未上传证书图片", toast());

        addPhoto(add, jpeg());
        pickDate(add, R.id.tv_startDate, 2026, 1, 5);
        CheckBox permanent = add.findViewById(R.id.cb_cq);
        permanent.setChecked(true);
        permanent.setChecked(false);
        assertEquals("结束时间", text(add, R.id.tv_endDate));
        tap(add, R.id.tv_up);
        assertEquals("请输入结束日期", toast());
        assertTrue(store.table("certificates").isEmpty());
    }
}
