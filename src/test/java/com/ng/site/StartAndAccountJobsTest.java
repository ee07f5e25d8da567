/*
 * Drives the account flows end to end in Robolectric, acting on real activities as a user would.
 * Each test starts a screen through the SiteTestBase helpers and taps or types into its views. It
 * then checks the next started intent, any toast, the values kept through SPUtils and the rows of
 * the store fixture. Asynchronous results are awaited with await or awaitToast before any
 * assertion is made. The private helpers at the end build what the screens need: the manifest's
 * launcher intent, an SMS login, liveness images keyed as the face SDK keys them, and QR bitmaps
 * to feed the scanner view. The class itself holds only the one project-name constant.
 */
package com.ng.site;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ng.site.ui.BaiduFaceLivenessCollecActivity;
import com.ng.site.ui.BaiduFaceLivenessLoginActivity;
import com.ng.site.ui.CaptureActivity;
import com.ng.site.ui.FisnshRegisterActivity;
import com.ng.site.ui.LocationMapActivity;
import com.ng.site.ui.LoginActivity;
import com.ng.site.ui.LoginSucessActivity;
import com.ng.site.ui.ScanLoginActivity;
import com.ng.site.ui.SiteRegisterActivity;
import com.ng.site.ui.SplashActivity;
import com.ng.site.ui.UserAgreementActivity;
import com.ng.site.ui.YSZCActivity;
import com.ng.site.ui.fragment.MineFragment;
import com.ng.site.view.BottomBar;
import com.ng.siteapi.J;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the launcher through consent, SMS and face login, project registration,
 * QR web login, the Mine tab and logout.
 */
public class StartAndAccountJobsTest extends SiteTestBase {

    /**
     * Name of the seeded project, which the Mine tab and the QR confirm screen show before any
     * other project is chosen.
     */
    private static final String PROJECT = "城东安置房二期工程";

    @Test
    public void acceptConsentOnFirstLaunch() {
        Activity splash = launch();
        // On a first launch the splash shows the consent dialog, and this instance is kept so the
        // second launch can prove that no new dialog appears.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.tv_uhxy).performClick();
        UserAgreementActivity agreement = startNext(UserAgreementActivity.class);
        assertEquals("https://docs.example/share/user-agreement",
                shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl());

        // Agreeing must store the isInt flag, start LoginActivity and finish the splash.
        consent.findViewById(R.id.tv_2).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("isInt"));
        startedIntent(LoginActivity.class);
        assertTrue(splash.isFinishing());

        // Once the flag is set, a second launch shows no dialog (the latest one is still the old
        // one). It forwards to login only after the main looper has been idled for two seconds, so
        // the splash waits on a delay before moving on.
        Activity later = launch();
        assertSame(consent, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        startedIntent(LoginActivity.class);
        assertTrue(later.isFinishing());
    }

    @Test
    public void disagreeQuitsAndAsksAgain() {
        Activity splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Declining finishes the splash without storing the flag or starting any activity, so the
        // next launch must build and show a fresh consent dialog.
        consent.findViewById(R.id.tv_1).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("isInt"));
        assertNull(shadowOf(app()).getNextStartedActivity());

        launch();
        assertNotSame(consent, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void readPrivacyPolicy() {
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_zc).performClick();
        YSZCActivity policy = startNext(YSZCActivity.class);
        assertEquals("隐私政策", text(policy, R.id.tv_title));
        assertEquals("https://docs.example/share/privacy-policy",
                shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
        // The consent dialog stays up behind the policy screen, so the user can still answer it
        // after reading.
        assertTrue(consent.isShowing());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        // The code typed is not the one the store sent, so login must not start a screen and the
        // phone must stay out of verifiedPhones.
        smsLogin(store.adminPhone(), "000000");
        awaitToast("验证码错误");
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(store.verifiedPhones.contains(store.adminPhone()));
    }

    @Test
    public void storedTokenSkipsToMain() {
        // signIn() leaves a token in SPUtils, and LoginActivity seeing it forwards straight to
        // MainActivity and finishes itself.
        signIn();
        LoginActivity login = start(LoginActivity.class, null);
        startedIntent(MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void confirmLoginByFace() {
        String phone = store.adminPhone();
        smsLogin(phone, null);
        // Behind the licence gate: LoginActivity waits for the face SDK, which refuses here.
        awaitToast("初始化中，请稍候...");
        // The face screen is opened directly with the phone extra, the same way the SMS login
        // opens it.
        BaiduFaceLivenessLoginActivity face = faceLogin(phone);

        // The SDK's completion callback is fired by hand with a generated picture. The store must
        // then map the saved Authorization token to admin id 1, and the phone must be kept,
        // because the phone passed the SMS check just before.
        face.onLivenessCompletion(FaceStatusNewEnum.OK, "", picture(), picture(), 3);
        await(() -> !SPUtils.getInstance().getString("Authorization").isEmpty());
        assertEquals("1", store.tokens.get(SPUtils.getInstance().getString("Authorization")));
        assertEquals(phone, SPUtils.getInstance().getString("phone"));
        startedIntent(MainActivity.class);
        assertTrue(face.isFinishing());
    }

    @Test
    public void refusedFaceOffersRetry() {
        String phone = store.adminPhone();
        // No SMS login comes first here, so the server refuses the face and an alert asks for an
        // SMS login.
        BaiduFaceLivenessLoginActivity face = faceLogin(phone);
        face.onLivenessCompletion(FaceStatusNewEnum.OK, "", picture(), picture(), 3);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先通过短信验证码登录", shadowOf(retry).getMessage().toString());

        // Confirming the alert restarts the face screen for the same phone and finishes the
        // current one, and no token is stored.
        confirm();
        assertEquals(phone, startedIntent(BaiduFaceLivenessLoginActivity.class).getStringExtra("phone"));
        assertTrue(face.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("Authorization"));
    }

    @Test
    public void callHelpContact() {
        // CALL_PHONE is granted first, so tapping a contact dials at once without a permission
        // prompt.
        grant(Manifest.permission.CALL_PHONE);
        BaiduFaceLivenessLoginActivity face = faceLogin(store.adminPhone());
        tap(face, R.id.tv_contract);
        RecyclerView contacts = dialogWith(R.id.dialog_recycleView).findViewById(R.id.dialog_recycleView);
        // The contact list fills asynchronously, so the test waits for both rows before tapping
        // the second one (index 1), whose number is then expected in the dial intent.
        await(() -> contacts.getAdapter().getItemCount() == 2);

        tap(row(contacts, 1));
        assertEquals("tel:400-800-1002", dialled());
    }

    @Test
    public void a5_loginWithSmsCodeThenEnrolOwnFace() {
        // A new admin with faceRegistered false makes the SMS login route to face enrolment
        // instead of face login, and it passes the phone on as an extra.
        String phone = addAdmin("13900001111");
        smsLogin(phone, null);
        Intent toFace = startedIntent(BaiduFaceLivenessCollecActivity.class);
        assertEquals(phone, toFace.getStringExtra("phone"));
        assertTrue(store.verifiedPhones.contains(phone));

        BaiduFaceLivenessCollecActivity collect = start(BaiduFaceLivenessCollecActivity.class, toFace);
        HashMap<String, ImageInfo> images = picture();
        // The same map is passed for both image arguments. Enrolment must store its base64 picture
        // on the admin row, set faceRegistered, and issue a token mapped to that admin's id.
        collect.onLivenessCompletion(FaceStatusNewEnum.OK, "", images, images, 3);
        await(() -> !SPUtils.getInstance().getString("Authorization").isEmpty());
        JsonObject admin = store.find("adminUsers", a -> phone.equals(J.s(a, "phone")));
        assertTrue(J.b(admin, "faceRegistered"));
        assertEquals(images.get("bestImage_0_0.97").getBase64(), J.s(admin, "faceImg"));
        assertEquals(J.s(admin, "id"), store.tokens.get(SPUtils.getInstance().getString("Authorization")));
        startedIntent(MainActivity.class);
    }

    @Test
    public void registerProject() {
        // The location permissions and a fixed position let the map screen supply coordinates, and
        // the latitude is later checked on the saved project.
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        standAt(30.28, 120.12);
        LoginActivity login = start(LoginActivity.class, null);
        tap(login, R.id.tv_rigister);
        SiteRegisterActivity form = startNext(SiteRegisterActivity.class);
        type(form, R.id.et_siteName, "滨江科创园一期");
        // pick chooses by list index. Index 1 on the site list and index 2 on the state list show
        // as the texts asserted below and are saved as projectType 2 and projectState 3, so each
        // stored code is the index plus one.
        pick(form, R.id.line_site, 1);
        pick(form, R.id.line_state, 2);
        pickDate(form, R.id.tv_startDate, LocalDate.of(2025, 3, 1));
        pickDate(form, R.id.tv_completeDate, LocalDate.of(2026, 12, 31));
        assertEquals("市政公用工程", text(form, R.id.tv_category));
        assertEquals("在建", text(form, R.id.tv_prjStatus));

        // The address is typed in LocationMapActivity, and confirming with tv_sure brings it back
        // into the form's address field.
        tap(form, R.id.line_address);
        LocationMapActivity map = startNext(LocationMapActivity.class);
        type(map, R.id.et_address, "杭州市滨江区江南大道 1 号");
        tap(map, R.id.tv_sure);
        assertEquals("杭州市滨江区江南大道 1 号", text(form, R.id.tv_address));
        type(form, R.id.et_pmName, "王立");
        type(form, R.id.et_pmPhone, "13700137000");
        tap(form, R.id.tv_login);

        // Submitting opens the finish screen with the site name and the manager's phone carried
        // over. The SMS code for that phone is read back from the store to complete registration.
        FisnshRegisterActivity finish = startNext(FisnshRegisterActivity.class);
        assertEquals("滨江科创园一期", text(finish, R.id.tv_siteName));
        assertEquals("13700137000", text(finish, R.id.et_phone));
        tap(finish, R.id.tv_code);
        awaitToast("验证码发送成功");
        type(finish, R.id.et_code, store.lastSmsCode("13700137000"));
        tap(finish, R.id.tv_login);
        awaitToast("注册成功，请登录");
        startedIntent(LoginActivity.class);

        // The saved rows are checked: the project with ISO dates and coordinates, the manager as
        // an admin user, and a roleType 1 role linking the two by id.
        JsonObject project = store.find("projects", p -> "滨江科创园一期".equals(J.s(p, "projectName")));
        assertEquals("2", J.s(project, "projectType"));
        assertEquals("3", J.s(project, "projectState"));
        assertEquals("2025-03-01", J.s(project, "startDate"));
        assertEquals("2026-12-31", J.s(project, "endDate"));
        assertEquals("杭州市滨江区江南大道 1 号", J.s(project, "address"));
        assertEquals("30.28", J.s(project, "lat"));
        JsonObject admin = store.find("adminUsers", a -> "13700137000".equals(J.s(a, "phone")));
        assertEquals("王立", J.s(admin, "userName"));
        assertNotNull(store.find("roles", r -> J.s(r, "projectId").equals(J.s(project, "id"))
                && J.s(r, "adminUserId").equals(J.s(admin, "id")) && J.i(r, "roleType") == 1));
    }

    @Test
    public void logInToWebByQrCode() throws Exception {
        signIn();
        // A second project in which admin 1 holds a roleType 2 role, so the confirm screen lists
        // two projects.
        JsonObject other = store.insert("projects", J.o("projectName", "滨江科创园一期", "address", "杭州市滨江区"));
        store.insert("roles", J.o("projectId", J.s(other, "id"), "adminUserId", "1", "roleType", 2,
                "permissions", new ArrayList<>(), "operations", new ArrayList<>()));
        CaptureActivity scanner = scanner();

        ((ZXingView) scanner.findViewById(R.id.zxingview)).feedFrame(qr("{\"hjyUuid\":\"web-7f3a\"}"));
        // A frame whose text is JSON with an hjyUuid key counts as a web login request, so the
        // scanner finishes and opens the confirm screen.
        ScanLoginActivity confirm = startNext(ScanLoginActivity.class);
        assertTrue(scanner.isFinishing());
        RecyclerView projects = confirm.findViewById(R.id.recyclerView);
        // The project list loads asynchronously. The seeded project is selected first, and tapping
        // row 1 switches the selection to the other one.
        await(() -> projects.getAdapter().getItemCount() == 2);
        assertEquals(PROJECT, text(confirm, R.id.tv_siteName));
        tap(row(projects, 1));
        assertEquals("滨江科创园一期", text(confirm, R.id.tv_siteName));

        // Confirming must write a qrLogins row under the scanned uuid that holds the chosen
        // project and admin id 1, then open the success screen.
        tap(confirm, R.id.tv_login);
        await(() -> store.find("qrLogins", q -> "web-7f3a".equals(J.s(q, "uuid"))) != null);
        JsonObject web = store.find("qrLogins", q -> "web-7f3a".equals(J.s(q, "uuid")));
        assertEquals(J.s(other, "id"), J.s(web, "projectId"));
        assertEquals("1", J.s(web, "adminUserId"));
        startedIntent(LoginSucessActivity.class);
    }

    @Test
    public void otherQrContentIsOnlyShown() throws Exception {
        signIn();
        CaptureActivity scanner = scanner();
        ((ZXingView) scanner.findViewById(R.id.zxingview)).feedFrame(qr("https://example.org/poster"));
        // Content without the login key is only echoed in a toast, after which the scanner closes
        // and no other activity starts.
        assertEquals("扫描结果：https://example.org/poster", toast());
        assertTrue(scanner.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void viewMyAccount() {
        signIn();
        MainActivity main = start(MainActivity.class, null);
        View mine = mineTab(main);
        // The Mine tab fills from the server asynchronously, so the name is awaited before the
        // phone and project fields are read.
        await(() -> "张建国".equals(text(mine, R.id.tv_name)));
        assertEquals(store.adminPhone(), text(mine, R.id.tv_phone));
        assertEquals(PROJECT, text(mine, R.id.tv_project));
        // The main screen also gets the ID-card OCR token that worker registration sends.
        await(() -> !SPUtils.getInstance().getString("facetoken").isEmpty());
        assertEquals(store.table("ocrTokens").get(0).get("accessToken").getAsString(),
                SPUtils.getInstance().getString("facetoken"));
    }

    @Test
    public void logOut() {
        signIn();
        // The token is captured before logout so the test can check that the store drops it.
        String token = SPUtils.getInstance().getString("Authorization");
        MainActivity main = start(MainActivity.class, null);
        tap(mineTab(main).findViewById(R.id.tv_logout));
        // confirm() answers the logout prompt. The token and projectId must then be cleared
        // locally, the server-side token removed, and login shown.
        confirm();

        await(() -> !store.tokens.containsKey(token));
        assertEquals("", SPUtils.getInstance().getString("Authorization"));
        assertEquals("", SPUtils.getInstance().getString("projectId"));
        startedIntent(LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void refusedTokenLeadsToLogin() {
        signIn();
        // The store does not know this token, so MainActivity's request fails. The app must clear
        // the stored login and project and return to LoginActivity.
        SPUtils.getInstance().put("Authorization", "expired");
        MainActivity main = start(MainActivity.class, null);
        startedIntent(LoginActivity.class);
        assertEquals("", SPUtils.getInstance().getString("Authorization"));
        assertEquals("", SPUtils.getInstance().getString("projectId"));
        assertTrue(main.isFinishing());
    }

    // ---- the user's steps ----

    private Activity launch() {
        // Resolves the launch intent from the manifest and checks that it targets SplashActivity,
        // so the tests go through the real entry point.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return start(SplashActivity.class, intent);
    }

    /** Asks for a code and logs in with it, or with wrongCode when given. */
    private void smsLogin(String phone, String wrongCode) {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_user_name, phone);
        tap(login, R.id.tv_code);
        awaitToast("验证码发送成功");
        // Once a code has been sent, the send button must be disabled.
        assertFalse(login.findViewById(R.id.tv_code).isEnabled());
        // A null wrongCode means typing the code the store last sent to this phone.
        type(login, R.id.et_code, wrongCode != null ? wrongCode : store.lastSmsCode(phone));
        tap(login, R.id.tv_login);
    }

    /** The face login screen, as the SMS login opens it for the phone. */
    private BaiduFaceLivenessLoginActivity faceLogin(String phone) {
        return start(BaiduFaceLivenessLoginActivity.class, new Intent(app(), BaiduFaceLivenessLoginActivity.class).putExtra("phone", phone));
    }

    /** An administrator of the seeded project who has not enrolled a face yet. */
    private String addAdmin(String phone) {
        // Inserted with faceRegistered false and a roleType 2 role on the seeded project, with
        // empty permission and operation lists.
        JsonObject admin = store.insert("adminUsers", J.o("phone", phone, "userName", "李新", "faceRegistered", false));
        store.insert("roles", J.o("projectId", store.projectId(), "adminUserId", J.s(admin, "id"), "roleType", 2,
                "permissions", new ArrayList<>(), "operations", new ArrayList<>()));
        return phone;
    }

    private CaptureActivity scanner() {
        // Registers media info for the raw sound resource so that ShadowMediaPlayer can prepare it
        // when CaptureActivity plays it, since the shadow has no data for sources that were not
        // registered.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + R.raw.dadada),
                new ShadowMediaPlayer.MediaInfo());
        return start(CaptureActivity.class, new Intent(app(), CaptureActivity.class).putExtra("projectId", store.projectId()));
    }

    /**
     * Clicks the third bottom-bar item (index 2) and returns the root view of the MineFragment it
     * shows.
     */
    private static View mineTab(MainActivity main) {
        ((BottomBar) main.findViewById(R.id.bottomBar)).getItem(2).performClick();
        return fragment(main, MineFragment.class).getView();
    }

    /** What a licensed liveness run hands over: one picture, keyed as the SDK keys them. */
    private static HashMap<String, ImageInfo> picture() {
        // A solid 480x640 image is compressed to JPEG at quality 90 and base64-encoded without
        // line breaks, which is the form ImageInfo carries.
        Bitmap face = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.rgb(224, 188, 160));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        ImageInfo info = new ImageInfo();
        info.setBase64(Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
        HashMap<String, ImageInfo> images = new HashMap<>();
        // The enrolment test reads the picture back under this same key to compare it with the
        // stored faceImg.
        images.put("bestImage_0_0.97", info);
        return images;
    }

    /**
     * Encodes the content as a 240x240 QR matrix and paints each module black or white, pixel by
     * pixel, into a bitmap the ZXing view can decode.
     */
    private static Bitmap qr(String content) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap frame = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return frame;
    }
}
