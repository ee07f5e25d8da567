/*
 * Covers the team tasks for a worker: viewing a profile and calling, changing position, leaving,
 * readmission and removal, phone and head photo changes, bank cards, and adding workers by phone
 * or ID search, by Bluetooth card reading, by ID card photos and by face search. The setup grants
 * the screens' permissions and seeds one team with one active worker and the membership row that
 * links them. Most tests start from that membership's profile or from an add-worker screen opened
 * with the team's extras. choosePosition delivers the position screen's result to its caller,
 * readCard drives pairing and the card read, and faceCaptured calls a screen's private capture
 * handler by reflection.
 */
package com.ng.site;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ng.site.bluetooth.BluReadActivity;
import com.ng.site.ui.AddBankActivity;
import com.ng.site.ui.AddMaillPerSionActivity;
import com.ng.site.ui.AddPerSionActivity;
import com.ng.site.ui.AddSelectBankCardActivity;
import com.ng.site.ui.AddUserSureActivity;
import com.ng.site.ui.BluReadSucessActivity;
import com.ng.site.ui.ChangePhonwActivity;
import com.ng.site.ui.EditTeamActivity;
import com.ng.site.ui.FaceSearchActivity;
import com.ng.site.ui.HeadImageActivity;
import com.ng.site.ui.LiZProfileSetActivity;
import com.ng.site.ui.ProfileSetActivity;
import com.ng.site.ui.RealNameStatisticsActivity;
import com.ng.site.ui.RegisterArcFaceActivity;
import com.ng.site.ui.SearchUserActivity;
import com.ng.site.ui.SuoSuBackListActivity;
import com.ng.site.ui.TeamSelectActivity;
import com.ng.site.ui.UserInfoActivity;
import com.ng.site.ui.ZweiWorkActivity;
import com.ng.site.ui.fragment.FragmentZuoye;
import com.ng.siteapi.J;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

import sunrise.bluetooth.SRBluetoothCardReader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkerJobsTest extends PeopleTestBase {

    /**
     * Granted up front so the call, storage, camera, phone state and Bluetooth steps proceed
     * without a permission prompt.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};

    /**
     * All three are set in oneWorker before each test. zhangInTeam is the membership row whose id
     * the profile and settings screens take, which is distinct from the user id held in zhang.
     */
    private JsonObject teamA;
    private JsonObject zhang;
    private JsonObject zhangInTeam;

    /** Team 一班 with the active worker 张三 (普工). */
    @Before
    public void oneWorker() {
        grant(PERMISSIONS);
        teamA = team("一班", "0", contractor("杭州示例劳务有限公司"));
        zhang = worker("张三", "13900000001", "330102199001010011");
        // The new membership starts active and shows the default position 普工 on the profile.
        zhangInTeam = member(teamA, zhang, false);
    }

    /** The extras the screens adding a worker to 一班 are opened with. */
    private Intent forTeamA() {
        // The add-worker, search, registration and face screens read these extras, and later
        // screens pass the team id on, as the teamId assertions check.
        return intent("teamId", id(teamA), "projectId", store.projectId(), "teamName", "一班");
    }

    private UserInfoActivity profile() {
        // The profile is opened by membership id, and the name loading marks the end of its
        // asynchronous fetch, so callers can read fields at once.
        UserInfoActivity info = start(UserInfoActivity.class, intent("teamUserId", id(zhangInTeam), "teamId", id(teamA)));
        await(() -> text(info, R.id.tv_username).equals("张三"));
        return info;
    }

    /** Picks the work type at the index on the position screen the caller started for a result. */
    private void choosePosition(Activity caller, int index) {
        // The caller must already have started the position screen for a result, and that recorded
        // intent is replayed into a real activity.
        Intent request = startedIntent(ZweiWorkActivity.class);
        ZweiWorkActivity positions = start(ZweiWorkActivity.class, request);
        // The screen is laid out before its fragments are searched, because the list lives inside
        // the work-type page's view.
        layout(positions);
        RecyclerView workTypes = null;
        // If several FragmentZuoye pages exist, the last one found is used.
        for (androidx.fragment.app.Fragment page : positions.getSupportFragmentManager().getFragments()) {
            if (page instanceof FragmentZuoye) {
                workTypes = page.getView().findViewById(R.id.re_recyclerView);
            }
        }
        assertNotNull("no work type page", workTypes);
        RecyclerView list = workTypes;
        // The page lists nine work types once loaded. Index maps to list position: 0 gives 砌筑工
        // with workType "010", 1 gives 钢筋工 with "020" and workRole "20", and 8 gives "090".
        await(() -> list.getAdapter().getItemCount() == 9);
        tap(row(list, index));
        assertTrue(positions.isFinishing());
        // The two activities were started separately, so the chosen result code and intent are
        // handed to the caller through its shadow.
        shadowOf(caller).receiveResult(request, shadowOf(positions).getResultCode(), shadowOf(positions).getResultIntent());
    }

    /** What the face SDK hands the screen after a licensed detection. */
    private static void faceCaptured(Activity screen, File picture) throws Exception {
        // The handler is private, so reflection looks it up by name with a single File parameter
        // and makes it accessible; an exception it throws arrives wrapped in
        // InvocationTargetException.
        Method m = screen.getClass().getDeclaredMethod("faceCaptured", File.class);
        m.setAccessible(true);
        m.invoke(screen, picture);
    }

    @Test
    public void viewWorkerProfileAndCall() {
        // A fresh member shows the team, the default position, no bound card and unfinished
        // training, and the change line is visible for an active member.
        UserInfoActivity info = profile();
        assertEquals("一班", text(info, R.id.tv_teamName));
        assertEquals("普工", text(info, R.id.tv_joy_type));
        assertEquals("未绑定", text(info, R.id.tv_backisbangd));
        assertEquals("未完成", text(info, R.id.tv_numberUserTrain));
        assertEquals(View.VISIBLE, info.findViewById(R.id.line_change).getVisibility());

        tap(info, R.id.line_call);
        // Calling dials the worker's number and records the worker among recent contacts, which is
        // written asynchronously.
        assertEquals("tel:13900000001", dialled());
        await(() -> store.find("recentContacts", c -> id(zhang).equals(J.s(c, "userId"))) != null);
    }

    @Test
    public void changeWorkerPosition() {
        UserInfoActivity info = profile();
        tap(info, R.id.line_zwei_workty);
        choosePosition(info, 1);
        awaitToast("职位更新成功");
        JsonObject link = store.get("teamUsers", id(zhangInTeam));
        // Index 1 saves workRole and workType on the membership row, not on the user, and the
        // profile then shows 钢筋工.
        assertEquals("20", J.s(link, "workRole"));
        assertEquals("020", J.s(link, "workType"));
        await(() -> text(info, R.id.tv_joy_type).equals("钢筋工"));
    }

    @Test
    public void departAndRemoveWorker() {
        UserInfoActivity info = profile();
        tap(info, R.id.line_change);
        ProfileSetActivity set = startNext(ProfileSetActivity.class);
        await(() -> text(set, R.id.tv_phone).equals("13900000001"));
        // Leaving, once confirmed, sets departure on the membership row instead of deleting it,
        // and finishes the settings screen.
        tap(set, R.id.tv_exit);
        confirm();
        awaitToast("离职成功");
        assertTrue(J.b(store.get("teamUsers", id(zhangInTeam)), "departure"));
        assertTrue(set.isFinishing());

        // A second active member is added. The team's member list then counts three items for two
        // members, with the new worker at row 1.
        JsonObject li = member(teamA, worker("李四", "13900000002", "330102199001010022"), false);
        EditTeamActivity level = start(EditTeamActivity.class, intent("projectId", store.projectId(), "teamId", id(teamA)));
        RecyclerView members = level.findViewById(R.id.recyclerView2);
        await(() -> members.getAdapter().getItemCount() == 3);
        assertEquals("李四", text(row(members, 1), R.id.tv_name));
        tap(row(members, 1));
        ProfileSetActivity liSet = startNext(ProfileSetActivity.class);
        await(() -> text(liSet, R.id.tv_phone).equals("13900000002"));
        // Removal, once confirmed, sets the deleted flag on that membership row.
        tap(liSet, R.id.tv_delete);
        confirm();
        awaitToast("移除成功");
        assertTrue(J.b(store.get("teamUsers", id(li)), "deleted"));
    }

    @Test
    public void readmitDepartedWorker() {
        // Setting departure directly on the stored row makes the only member count as departed,
        // and row 0 then opens the departed-member settings screen.
        store.get("teamUsers", id(zhangInTeam)).addProperty("departure", true);
        EditTeamActivity level = start(EditTeamActivity.class, intent("projectId", store.projectId(), "teamId", id(teamA)));
        RecyclerView members = level.findViewById(R.id.recyclerView2);
        await(() -> members.getAdapter().getItemCount() == 2);
        tap(row(members, 0));
        LiZProfileSetActivity set = startNext(LiZProfileSetActivity.class);
        await(() -> text(set, R.id.tv_name).equals("张三"));
        assertEquals("13900000001", text(set, R.id.tv_phone));
        // Entry, once confirmed, clears departure and finishes the screen.
        tap(set, R.id.tv_entry);
        confirm();
        awaitToast("入职成功");
        assertFalse(J.b(store.get("teamUsers", id(zhangInTeam)), "departure"));
        assertTrue(set.isFinishing());
    }

    @Test
    public void changeWorkerPhone() {
        ProfileSetActivity set = start(ProfileSetActivity.class,
                intent("userId", id(zhang), "teamUserId", id(zhangInTeam), "teamId", id(teamA)));
        await(() -> text(set, R.id.tv_phone).equals("13900000001"));
        tap(set, R.id.line_2);
        ChangePhonwActivity change = startNext(ChangePhonwActivity.class);
        type(change, R.id.et_user_name, "13911112222");
        tap(change, R.id.tv_login);
        // Submitting without a code is refused first. Requesting a code makes the store record one
        // for the new number, and that code is typed back.
        assertEquals("请输入验证码", toast());
        tap(change, R.id.tv_code);
        awaitToast("获取验证码成功!");
        type(change, R.id.et_code, store.lastSmsCode("13911112222"));
        tap(change, R.id.tv_login);
        awaitToast("修改成功");
        assertEquals("13911112222", J.s(store.get("users", id(zhang)), "phone"));
        // Only the worker's phone changes, and the administrator's phone stays as seeded.
        assertEquals(store.adminPhone(), J.s(store.get("adminUsers", "1"), "phone"));
        assertTrue(change.isFinishing());
    }

    @Test
    public void replaceWorkerHeadPhoto() {
        UserInfoActivity info = profile();
        tap(info, R.id.iv_head);
        HeadImageActivity head = startNext(HeadImageActivity.class);
        assertEquals("张三", text(head, R.id.tv_title));
        // The bytes built from the colour must reach the store's files unchanged, under the name
        // taken from the saved headImage URL.
        byte[] photo = jpeg(0xff336699);
        pickPicture(head, head.findViewById(R.id.tv_change), file("new_head.jpg", photo));
        awaitToast("修改成功");
        String headImage = J.s(store.get("users", id(zhang)), "headImage");
        assertArrayEquals(photo, store.files.get(storedFile(headImage)));
    }

    @Test
    public void manageWorkerBankCards() {
        // The first card starts bound and the second unbound, with bank ids "1" and "2".
        JsonObject first = store.insert("userBanks", J.o("userId", id(zhang), "bind", true, "bankCard", "6222020000000001", "bankId", "1"));
        JsonObject second = store.insert("userBanks", J.o("userId", id(zhang), "bind", false, "bankCard", "6217000000000002", "bankId", "2"));
        UserInfoActivity info = profile();
        assertEquals("已绑定", text(info, R.id.tv_backisbangd));
        tap(info, R.id.line_add_backcard);
        AddSelectBankCardActivity cards = startNext(AddSelectBankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // The list holds each card plus one trailing row whose first child opens the add-card
        // screen, so it counts three items for two cards and two after one is deleted.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("中国建设银行", text(row(list, 1), R.id.tv_1));

        tap(row(list, 1));
        // Dialog item 0 binds the tapped card, and the card bound before becomes unbound.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        awaitToast("绑定成功");
        assertTrue(J.b(store.get("userBanks", id(second)), "bind"));
        assertFalse(J.b(store.get("userBanks", id(first)), "bind"));

        tap(row(list, 0));
        // Dialog item 1 deletes the tapped card from the store.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        awaitToast("删除成功");
        assertNull(store.get("userBanks", id(first)));
        await(() -> list.getAdapter().getItemCount() == 2);

        tap(((android.view.ViewGroup) row(list, 1)).getChildAt(0));
        AddBankActivity add = startNext(AddBankActivity.class);
        EditText number = add.findViewById(R.id.et_bankCard);
        // Focus moves from the number field to the address field, and after that the bank name is
        // looked up from the number and shown.
        number.requestFocus();
        number.setText("6227001234567890");
        add.findViewById(R.id.et_bankAddress).requestFocus();
        await(() -> text(add, R.id.tv_bankName).equals("中国建设银行"));
        tap(add, R.id.line_bank);
        SuoSuBackListActivity banks = startNext(SuoSuBackListActivity.class);
        // The bank list has four entries; choosing row 2 replaces the looked-up bank, which is
        // saved as bankId "3".
        await(() -> count(banks, R.id.reclerview) == 4);
        tap(row(banks.findViewById(R.id.reclerview), 2));
        assertEquals("中国农业银行", text(add, R.id.tv_bankName));
        type(add, R.id.et_bankAddress, "上城支行");
        tap(add, R.id.tv_login);
        awaitToast("添加成功");
        JsonObject saved = store.find("userBanks", c -> "6227001234567890".equals(J.s(c, "bankCard")));
        assertEquals(id(zhang), J.s(saved, "userId"));
        assertEquals("3", J.s(saved, "bankId"));
        assertEquals("上城支行", J.s(saved, "bankAddress"));
    }

    @Test
    public void addRegisteredWorkerFoundByPhone() {
        JsonObject wang = worker("王五", "13900000005", "330102199001010055");
        AddPerSionActivity entry = start(AddPerSionActivity.class, forTeamA());
        tap(entry, R.id.line_search);
        SearchUserActivity search = startNext(SearchUserActivity.class);
        EditText key = search.findViewById(R.id.et_user_name);
        // Ten digits are neither a phone number nor an ID number, so the search refuses them,
        // while the full eleven-digit phone finds the registered worker.
        key.setText("1390000000");
        tap(search, R.id.line_newadd);
        assertEquals("请输入正确的手机号或身份证号", toast());
        key.setText("13900000005");
        tap(search, R.id.line_newadd);
        AddUserSureActivity sure = startNext(AddUserSureActivity.class);
        await(() -> text(sure, R.id.tv_name).equals("王五"));
        assertEquals("一班", text(sure, R.id.tv_corpName));
        tap(sure, R.id.tv_sure_add);
        // Adding without a chosen position is refused.
        assertEquals("请选择职位", toast());

        tap(sure, R.id.line_1);
        choosePosition(sure, 0);
        assertEquals("砌筑工", text(sure, R.id.tv_workType));
        // Tapping iv_isfzr makes the new member the team leader, as leaderUserId on the team
        // shows.
        tap(sure, R.id.iv_isfzr);
        tap(sure, R.id.tv_sure_add);
        awaitToast("添加成功");
        JsonObject link = store.find("teamUsers", tu -> id(wang).equals(J.s(tu, "userId")));
        assertEquals(id(teamA), J.s(link, "teamId"));
        assertEquals("010", J.s(link, "workType"));
        assertEquals(id(wang), J.s(store.get("teams", id(teamA)), "leaderUserId"));
        assertTrue(sure.isFinishing());
        // Success finishes both the confirmation screen and the entry screen.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void addWorkerFromContactsPicksTeam() {
        JsonObject wang = worker("王五", "13900000005", "330102199001010055");
        // Opened with teamId "0", the entry hides line_3, and the confirmation later asks for a
        // team before it will add.
        AddMaillPerSionActivity entry = start(AddMaillPerSionActivity.class, intent("teamId", "0", "projectId", store.projectId()));
        assertEquals(View.GONE, entry.findViewById(R.id.line_3).getVisibility());
        tap(entry, R.id.line_search);
        SearchUserActivity search = startNext(SearchUserActivity.class);
        // The 18-character ID number finds the same registered worker as the phone does.
        type(search, R.id.et_user_name, "330102199001010055");
        tap(search, R.id.line_newadd);
        AddUserSureActivity sure = startNext(AddUserSureActivity.class);
        await(() -> text(sure, R.id.tv_name).equals("王五"));
        tap(sure, R.id.line_1);
        choosePosition(sure, 8);
        tap(sure, R.id.tv_sure_add);
        assertEquals("请选择班组", toast());

        tap(sure, R.id.line_team_select);
        TeamSelectActivity teams = startNext(TeamSelectActivity.class);
        await(() -> count(teams, R.id.recyclerView) == 1);
        tap(row(teams.findViewById(R.id.recyclerView), 0));
        // The team chosen on the select screen comes back into the confirmation screen, shown as
        // 一班.
        tap(teams, R.id.tv_next);
        assertEquals("一班", text(sure, R.id.tv_corpName));
        tap(sure, R.id.tv_sure_add);
        awaitToast("添加成功");
        JsonObject link = store.find("teamUsers", tu -> id(wang).equals(J.s(tu, "userId")));
        assertEquals(id(teamA), J.s(link, "teamId"));
        assertEquals("090", J.s(link, "workType"));
    }

    @Test
    public void unknownPhoneLeadsToRealNameRegistration() {
        SearchUserActivity search = start(SearchUserActivity.class, forTeamA());
        // A phone that no user has leads to real-name registration, with the number already filled
        // in.
        type(search, R.id.et_user_name, "13800009999");
        tap(search, R.id.line_newadd);
        RealNameStatisticsActivity register = startNext(RealNameStatisticsActivity.class);
        assertEquals("13800009999", text(register, R.id.et_userphone));
    }

    /**
     * The card fields as the reader library returns them, with dates in yyyyMMdd form; the form
     * shows 19900101 as birth year 1990 and 20400101 as 2040-01-01.
     */
    private static final String CARD = "{\"name\":\"孙七\",\"gender\":\"男\",\"nation\":\"汉\",\"birthday\":\"19900101\","
            + "\"address\":\"浙江省杭州市上城区示例路1号\",\"idNum\":\"330102199001010077\",\"issueOrg\":\"杭州市公安局上城分局\","
            + "\"effectDate\":\"20200101\",\"expireDate\":\"20400101\",\"photo\":\"\"}";

    /** Pairs the reader from the device list and lets it read the card on it. */
    private void readCard(AddPerSionActivity entry, String card) {
        // Bluetooth must be on and the reader bonded for it to appear in the device dialog, and
        // the card is loaded into the reader library before the read starts.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice reader = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(reader).setName("SR-ID-Reader");
        shadowOf(adapter).setBondedDevices(Collections.singleton(reader));
        SRBluetoothCardReader.insertCard(card);

        tap(entry, R.id.line_iccard);
        BluReadActivity read = startNext(BluReadActivity.class);
        tap(read.findViewById(R.id.btn_chosedevice));
        RecyclerView devices = latestDialog().findViewById(R.id.rv_devices);
        // The dialog lists the one bonded reader, and tapping it reads the inserted card.
        await(() -> devices.getAdapter().getItemCount() == 1);
        tap(row(devices, 0));
    }

    @Test
    public void registerNewWorkerFromBluetoothCard() throws Exception {
        AddPerSionActivity entry = start(AddPerSionActivity.class, forTeamA());
        readCard(entry, CARD);
        BluReadSucessActivity form = startNext(BluReadSucessActivity.class);
        assertEquals("孙七", text(form, R.id.et_userName));
        assertEquals("330102199001010077", text(form, R.id.et_idCard));
        assertEquals("1990", text(form, R.id.tv_birthYear));
        assertEquals("2040-01-01", text(form, R.id.et_endDate));
        type(form, R.id.et_userphone, "13900000077");
        // With the phone typed, the next button is enabled.
        assertTrue(form.findViewById(R.id.tv_next).isEnabled());
        tap(form, R.id.tv_next);

        RegisterArcFaceActivity face = startNext(RegisterArcFaceActivity.class);
        assertEquals("孙七", text(face, R.id.tv_name));
        // The face picture completes registration, creating the user with the card's fields, the
        // typed phone and an uploaded head image.
        faceCaptured(face, file("face.jpg", jpeg(0xffcc9966)));
        awaitToast("登记成功");
        JsonObject sun = store.find("users", u -> "330102199001010077".equals(J.s(u, "idCard")));
        assertEquals("孙七", J.s(sun, "userName"));
        assertEquals("13900000077", J.s(sun, "phone"));
        assertEquals("杭州市公安局上城分局", J.s(sun, "grantOrg"));
        assertTrue(J.s(sun, "headImage").contains("/files/"));

        // Registration goes on to confirmation for the new user. After adding, the flow returns to
        // card reading for the same team, and the face screen has finished.
        AddUserSureActivity sure = startNext(AddUserSureActivity.class);
        await(() -> text(sure, R.id.tv_name).equals("孙七"));
        tap(sure, R.id.line_1);
        choosePosition(sure, 8);
        tap(sure, R.id.tv_sure_add);
        awaitToast("添加成功");
        assertNotNull(store.find("teamUsers", tu -> id(sun).equals(J.s(tu, "userId")) && id(teamA).equals(J.s(tu, "teamId"))));
        Intent next = startedIntent(BluReadActivity.class);
        assertEquals(id(teamA), next.getStringExtra("teamId"));
        assertTrue(face.isFinishing());
    }

    @Test
    public void cardOfRegisteredWorkerGoesStraightToConfirmation() {
        AddPerSionActivity entry = start(AddPerSionActivity.class, forTeamA());
        // Swapping in the seeded worker's ID number makes the read match an existing user.
        // Confirmation then opens directly with blueTag set, and the user's issuing authority is
        // updated from the card.
        readCard(entry, CARD.replace("330102199001010077", "330102199001010011"));
        Intent next = startedIntent(AddUserSureActivity.class);
        assertEquals(id(zhang), next.getStringExtra("userId"));
        assertTrue(next.getBooleanExtra("blueTag", false));
        await(() -> "杭州市公安局上城分局".equals(J.s(store.get("users", id(zhang)), "grantOrg")));
    }

    /** A PNG whose "idcard" text chunk carries the card's printed fields, as the OCR reads them. */
    private static byte[] cardPhoto(String text) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 RGB image is encoded as the base PNG.
        ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] plain = png.toByteArray();
        // tEXt chunk data is the keyword, a zero byte and then the text, here encoded as UTF-8.
        byte[] data = ("idcard\0" + text).getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream chunk = new ByteArrayOutputStream();
        // The big-endian length counts the data only: the keyword and zero byte take 7 bytes, so a
        // 10-byte text gives 17.
        chunk.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        byte[] typed = new byte[4 + data.length];
        System.arraycopy("tEXt".getBytes(StandardCharsets.ISO_8859_1), 0, typed, 0, 4);
        System.arraycopy(data, 0, typed, 4, data.length);
        chunk.write(typed);
        // As the PNG format requires, the CRC-32 covers the type and data bytes but not the
        // length.
        CRC32 crc = new CRC32();
        crc.update(typed);
        long c = crc.getValue();
        chunk.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Offset 33 is the 8-byte signature plus the IHDR chunk (4 length, 4 type, 13 data and 4
        // CRC bytes, 25 in all), so the text chunk lands right after IHDR and before the image
        // data.
        out.write(Arrays.copyOfRange(plain, 0, 33));
        out.write(chunk.toByteArray());
        out.write(Arrays.copyOfRange(plain, 33, plain.length));
        return out.toByteArray();
    }

    @Test
    public void registerWorkerFromIdCardPhotos() throws Exception {
        // The phone arrives as an extra, so only the card photos and the face remain to supply.
        RealNameStatisticsActivity form = start(RealNameStatisticsActivity.class, forTeamA().putExtra("phone", "13900000088"));
        tap(form, R.id.rl_front);
        // Option tv_3 of the source dialog picks an existing picture, and the front's text fills
        // the name, the ID number and the birth month, 03 from 19920304.
        pickPicture(form, latestDialog().findViewById(R.id.tv_3), file("front.png", cardPhoto("姓名:周八\n性别:女\n民族:汉\n出生:19920304\n"
                + "住址:浙江省杭州市西湖区示例街2号\n公民身份号码:330106199203040088")));
        await(() -> text(form, R.id.et_idCard).equals("330106199203040088"));
        assertEquals("周八", text(form, R.id.et_userName));
        assertEquals("03", text(form, R.id.tv_birthMonth));

        tap(form, R.id.rl_back);
        // The back gives the issuing authority, and 长期 as expiry is kept as text; the issue date
        // 20180101 is later saved as startDate 2018-01-01.
        pickPicture(form, latestDialog().findViewById(R.id.tv_3), file("back.png", cardPhoto("签发机关:杭州市公安局西湖分局\n签发日期:20180101\n失效日期:长期")));
        await(() -> text(form, R.id.et_grantOrg).equals("杭州市公安局西湖分局"));
        assertEquals("长期", text(form, R.id.et_endDate));
        assertTrue(form.findViewById(R.id.tv_next).isEnabled());

        tap(form, R.id.tv_next);
        RegisterArcFaceActivity face = startNext(RegisterArcFaceActivity.class);
        faceCaptured(face, file("face.jpg", jpeg(0xff996633)));
        awaitToast("登记成功");
        JsonObject zhou = store.find("users", u -> "330106199203040088".equals(J.s(u, "idCard")));
        assertEquals("周八", J.s(zhou, "userName"));
        assertEquals("13900000088", J.s(zhou, "phone"));
        assertEquals("2018-01-01", J.s(zhou, "startDate"));
        Intent next = startedIntent(AddUserSureActivity.class);
        assertEquals(id(zhou), next.getStringExtra("userId"));
        assertEquals(id(teamA), next.getStringExtra("teamId"));
    }

    @Test
    public void findWorkerByFace() throws Exception {
        AddPerSionActivity entry = start(AddPerSionActivity.class, forTeamA());
        // Here the face entry reports that activation failed and opens nothing.
        tap(entry, R.id.line_4);
        awaitToast("激活失败");
        assertNull(shadowOf(entry).getNextStartedActivity());

        byte[] face = jpeg(0xff123456);
        JsonObject wang = worker("王五", "13900000005", "330102199001010055");
        // The worker's head image holds the same bytes as the probe picture, and the search then
        // lists that one worker.
        wang.addProperty("headImage", fileUrl("wang.jpg", face));
        FaceSearchActivity search = start(FaceSearchActivity.class, forTeamA());
        faceCaptured(search, file("probe.jpg", face));
        RecyclerView results = search.findViewById(R.id.recyclerView);
        await(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("王五", text(row(results, 0), R.id.tv_item_name));
        tap(row(results, 0));
        // Picking the result opens confirmation for that worker in the same team.
        Intent sure = startedIntent(AddUserSureActivity.class);
        assertEquals(id(wang), sure.getStringExtra("userId"));
        assertEquals(id(teamA), sure.getStringExtra("teamId"));
    }

    @Test
    public void unknownFaceLeadsToRealNameRegistration() throws Exception {
        FaceSearchActivity search = start(FaceSearchActivity.class, forTeamA());
        // A picture that matches no head image prompts real-name registration and passes the team
        // id on.
        faceCaptured(search, file("probe.jpg", jpeg(0xff654321)));
        awaitToast("未找到该人员，请先实名登记");
        Intent next = startedIntent(RealNameStatisticsActivity.class);
        assertEquals(id(teamA), next.getStringExtra("teamId"));
    }
}
