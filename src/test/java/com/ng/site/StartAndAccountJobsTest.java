package com.ng.site;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import com.ng.site.utils.Check;
import com.ng.site.view.BottomBar;
import com.ng.siteapi.J;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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
 * Jobs A1–A8, L2 and L4: from the launcher through consent, SMS and face login, project registration,
 * QR web login, the Mine tab and logout.
 */
public class StartAndAccountJobsTest extends SiteTestBase {

    static final List<ActivityController<?>> SCREENS = new ArrayList<>();
    private static final String PROJECT = "城东安置房二期工程";

    @Before
    public void freshStatics() throws Exception {
        resetStatics();
    }

    @After
    public void closeAll() {
        closeScreens();
    }

    @Test
    public void a1_acceptConsentOnFirstLaunch() {
        Activity splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.tv_uhxy).performClick();
        UserAgreementActivity agreement = startNext(UserAgreementActivity.class);
        assertEquals("https://docs.example/share/user-agreement",
                shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl());

        consent.findViewById(R.id.tv_2).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("isInt"));
        assertStarted(LoginActivity.class);
        assertTrue(splash.isFinishing());

        Activity later = launch();
        assertSame(consent, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertStarted(LoginActivity.class);
        assertTrue(later.isFinishing());
    }

    @Test
    public void a1_disagreeQuitsAndAsksAgain() {
        Activity splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_1).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("isInt"));
        assertNull(shadowOf(app()).getNextStartedActivity());

        launch();
        assertNotSame(consent, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void l4_readPrivacyPolicy() {
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_zc).performClick();
        YSZCActivity policy = startNext(YSZCActivity.class);
        assertEquals("隐私政策", text(policy, R.id.tv_title));
        assertEquals("https://docs.example/share/privacy-policy",
                shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(consent.isShowing());
    }

    @Test
    public void a2_loginWithSmsCode() {
        String phone = addAdmin("13900001111");
        smsLogin(phone, null);
        Intent face = startedIntent(BaiduFaceLivenessCollecActivity.class);
        assertEquals(phone, face.getStringExtra("phone"));
        assertTrue(store.verifiedPhones.contains(phone));
    }

    @Test
    public void a2_wrongSmsCodeIsRefused() {
        smsLogin(store.adminPhone(), "000000");
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(store.verifiedPhones.contains(store.adminPhone()));
    }

    @Test
    public void a2_storedTokenSkipsToMain() {
        signIn();
        LoginActivity login = start(LoginActivity.class, null);
        assertStarted(MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void a3_confirmLoginByFace() {
        String phone = store.adminPhone();
        smsLogin(phone, null);
        // Behind the licence gate: LoginActivity waits for the face SDK, which refuses here.
        await(() -> "初始化中，请稍候...".equals(ShadowToast.getTextOfLatestToast()));
        BaiduFaceLivenessLoginActivity face = start(BaiduFaceLivenessLoginActivity.class,
                new Intent(app(), BaiduFaceLivenessLoginActivity.class).putExtra("phone", phone));

        face.onLivenessCompletion(FaceStatusNewEnum.OK, "", picture(), picture(), 3);
        await(() -> !SPUtils.getInstance().getString("Authorization").isEmpty());
        assertEquals("1", store.tokens.get(SPUtils.getInstance().getString("Authorization")));
        assertEquals(phone, SPUtils.getInstance().getString("phone"));
        assertStarted(MainActivity.class);
        assertTrue(face.isFinishing());
    }

    @Test
    public void a3_refusedFaceOffersRetry() {
        String phone = store.adminPhone();
        BaiduFaceLivenessLoginActivity face = start(BaiduFaceLivenessLoginActivity.class,
                new Intent(app(), BaiduFaceLivenessLoginActivity.class).putExtra("phone", phone));
        face.onLivenessCompletion(FaceStatusNewEnum.OK, "", picture(), picture(), 3);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先通过短信验证码登录", shadowOf(retry).getMessage().toString());

        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(phone, startedIntent(BaiduFaceLivenessLoginActivity.class).getStringExtra("phone"));
        assertTrue(face.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("Authorization"));
    }

    @Test
    public void a4_callHelpContact() {
        grant(Manifest.permission.CALL_PHONE);
        BaiduFaceLivenessLoginActivity face = start(BaiduFaceLivenessLoginActivity.class,
                new Intent(app(), BaiduFaceLivenessLoginActivity.class).putExtra("phone", store.adminPhone()));
        tap(face, R.id.tv_contract);
        RecyclerView contacts = shownDialogWith(R.id.dialog_recycleView).findViewById(R.id.dialog_recycleView);
        await(() -> contacts.getAdapter().getItemCount() == 2);

        row(contacts, 1).performClick();
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1002", call.getDataString());
    }

    @Test
    public void a5_enrolOwnFace() {
        String phone = addAdmin("13900002222");
        smsLogin(phone, null);
        BaiduFaceLivenessCollecActivity collect = startNext(BaiduFaceLivenessCollecActivity.class);
        HashMap<String, ImageInfo> images = picture();

        collect.onLivenessCompletion(FaceStatusNewEnum.OK, "", images, images, 3);
        await(() -> !SPUtils.getInstance().getString("Authorization").isEmpty());
        JsonObject admin = store.find("adminUsers", a -> phone.equals(J.s(a, "phone")));
        assertTrue(J.b(admin, "faceRegistered"));
        assertEquals(images.get("bestImage_0_0.97").getBase64(), J.s(admin, "faceImg"));
        assertEquals(J.s(admin, "id"), store.tokens.get(SPUtils.getInstance().getString("Authorization")));
        assertStarted(MainActivity.class);
    }

    @Test
    public void a6_registerProject() {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        locatedAt(30.28, 120.12);
        LoginActivity login = start(LoginActivity.class, null);
        tap(login, R.id.tv_rigister);
        SiteRegisterActivity form = startNext(SiteRegisterActivity.class);
        type(form, R.id.et_siteName, "滨江科创园一期");
        choose(form, R.id.line_site, 1);
        choose(form, R.id.line_state, 2);
        pickDate(form, R.id.tv_startDate, 2025, 2, 1);
        pickDate(form, R.id.tv_completeDate, 2026, 11, 31);
        assertEquals("市政公用工程", text(form, R.id.tv_category));
        assertEquals("在建", text(form, R.id.tv_prjStatus));

        tap(form, R.id.line_address);
        LocationMapActivity map = startNext(LocationMapActivity.class);
        type(map, R.id.et_address, "杭州市滨江区江南大道 1 号");
        tap(map, R.id.tv_sure);
        assertEquals("杭州市滨江区江南大道 1 号", text(form, R.id.tv_address));
        type(form, R.id.et_pmName, "王立");
        type(form, R.id.et_pmPhone, "13700137000");
        tap(form, R.id.tv_login);

        FisnshRegisterActivity finish = startNext(FisnshRegisterActivity.class);
        assertEquals("滨江科创园一期", text(finish, R.id.tv_siteName));
        assertEquals("13700137000", text(finish, R.id.et_phone));
        tap(finish, R.id.tv_code);
        await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(finish, R.id.et_code, store.lastSmsCode("13700137000"));
        tap(finish, R.id.tv_login);
        await(() -> "注册成功，请登录".equals(ShadowToast.getTextOfLatestToast()));
        assertStarted(LoginActivity.class);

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
    public void a7_logInToWebByQrCode() throws Exception {
        signIn();
        JsonObject other = store.insert("projects", J.o("projectName", "滨江科创园一期", "address", "杭州市滨江区"));
        store.insert("roles", J.o("projectId", J.s(other, "id"), "adminUserId", "1", "roleType", 2,
                "permissions", new ArrayList<>(), "operations", new ArrayList<>()));
        CaptureActivity scanner = scanner();

        ((ZXingView) scanner.findViewById(R.id.zxingview)).feedFrame(qr("{\"hjyUuid\":\"web-7f3a\"}"));
        ScanLoginActivity confirm = startNext(ScanLoginActivity.class);
        assertTrue(scanner.isFinishing());
        RecyclerView projects = confirm.findViewById(R.id.recyclerView);
        await(() -> projects.getAdapter().getItemCount() == 2);
        assertEquals(PROJECT, text(confirm, R.id.tv_siteName));
        row(projects, 1).performClick();
        assertEquals("滨江科创园一期", text(confirm, R.id.tv_siteName));

        tap(confirm, R.id.tv_login);
        await(() -> store.find("qrLogins", q -> "web-7f3a".equals(J.s(q, "uuid"))) != null);
        JsonObject web = store.find("qrLogins", q -> "web-7f3a".equals(J.s(q, "uuid")));
        assertEquals(J.s(other, "id"), J.s(web, "projectId"));
        assertEquals("1", J.s(web, "adminUserId"));
        startedIntent(LoginSucessActivity.class);
    }

    @Test
    public void a7_otherQrContentIsOnlyShown() throws Exception {
        signIn();
        CaptureActivity scanner = scanner();
        ((ZXingView) scanner.findViewById(R.id.zxingview)).feedFrame(qr("https://example.org/poster"));
        assertEquals("扫描结果：https://example.org/poster", ShadowToast.getTextOfLatestToast());
        assertTrue(scanner.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void a8_viewMyAccount() {
        signIn();
        MainActivity main = start(MainActivity.class, null);
        View mine = mineTab(main);
        await(() -> "张建国".equals(text(mine, R.id.tv_name)));
        assertEquals(store.adminPhone(), text(mine, R.id.tv_phone));
        assertEquals(PROJECT, text(mine, R.id.tv_project));
    }

    @Test
    public void l2_logOut() {
        signIn();
        String token = SPUtils.getInstance().getString("Authorization");
        MainActivity main = start(MainActivity.class, null);
        tap(mineTab(main).findViewById(R.id.tv_logout));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        await(() -> !store.tokens.containsKey(token));
        assertEquals("", SPUtils.getInstance().getString("Authorization"));
        assertEquals("", SPUtils.getInstance().getString("projectId"));
        assertStarted(LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void l2_refusedTokenLeadsToLogin() {
        signIn();
        SPUtils.getInstance().put("Authorization", "expired");
        MainActivity main = start(MainActivity.class, null);
        startedIntent(LoginActivity.class);
        assertEquals("", SPUtils.getInstance().getString("Authorization"));
        assertEquals("", SPUtils.getInstance().getString("projectId"));
        assertTrue(main.isFinishing());
    }

    // ---- the user's steps ----

    private Activity launch() {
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
        await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.findViewById(R.id.tv_code).isEnabled());
        type(login, R.id.et_code, wrongCode != null ? wrongCode : store.lastSmsCode(phone));
        tap(login, R.id.tv_login);
    }

    /** An administrator of the seeded project who has not enrolled a face yet. */
    private String addAdmin(String phone) {
        JsonObject admin = store.insert("adminUsers", J.o("phone", phone, "userName", "李新", "faceRegistered", false));
        store.insert("roles", J.o("projectId", store.projectId(), "adminUserId", J.s(admin, "id"), "roleType", 2,
                "permissions", new ArrayList<>(), "operations", new ArrayList<>()));
        return phone;
    }

    private CaptureActivity scanner() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + R.raw.dadada),
                new ShadowMediaPlayer.MediaInfo());
        return start(CaptureActivity.class, new Intent(app(), CaptureActivity.class).putExtra("projectId", store.projectId()));
    }

    private static View mineTab(MainActivity main) {
        ((BottomBar) main.findViewById(R.id.bottomBar)).getItem(2).performClick();
        return tab(main, MineFragment.class).getView();
    }

    private static void locatedAt(double lat, double lng) {
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Opens an options picker (it is built once its list has arrived) and confirms the item at position. */
    private static void choose(Activity form, int row, int position) {
        Dialog[] picker = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && find(d.getWindow().getDecorView(), ListView.class) != null) {
                    picker[0] = d;
                    return true;
                }
            }
            tap(form, row);
            return false;
        });
        find(picker[0].getWindow().getDecorView(), ListView.class).setItemChecked(position, true);
        picker[0].findViewById(R.id.tv_finish).performClick();
        assertFalse(picker[0].isShowing());
    }

    private static void pickDate(Activity form, int field, int year, int month, int day) {
        tap(form, field);
        Dialog picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(year, month, day);
        picker.findViewById(R.id.tv_finish).performClick();
    }

    /** What a licensed liveness run hands over: one picture, keyed as the SDK keys them. */
    private static HashMap<String, ImageInfo> picture() {
        Bitmap face = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.rgb(224, 188, 160));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        ImageInfo info = new ImageInfo();
        info.setBase64(Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
        HashMap<String, ImageInfo> images = new HashMap<>();
        images.put("bestImage_0_0.97", info);
        return images;
    }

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

    // ---- shared with WorkbenchJobsTest ----

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** SPUtils and the click guard are static and outlive a test's application. */
    static void resetStatics() throws ReflectiveOperationException {
        SPUtils.getInstance().clear();
        Field lastClick = Check.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -500L);
    }

    /** Destroys the screens a test started, so their EventBus subscriptions end with it. */
    static void closeScreens() {
        for (int i = SCREENS.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = SCREENS.get(i);
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        SCREENS.clear();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        SCREENS.add(screen);
        return screen.get();
    }

    /** Waits until the screen of that type has been started last, and returns its intent. */
    static Intent startedIntent(Class<? extends Activity> type) {
        await(() -> {
            Intent next = shadowOf(app()).peekNextStartedActivity();
            return next != null && type.getName().equals(next.getComponent().getClassName());
        });
        return shadowOf(app()).getNextStartedActivity();
    }

    static <T extends Activity> T startNext(Class<T> type) {
        return start(type, startedIntent(type));
    }

    static void assertStarted(Class<? extends Activity> type) {
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    static void grant(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    /** A tap after a pause, as the screens' double-tap guards expect. */
    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.performClick());
    }

    static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row view at position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment root : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : root.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not in the main screen");
    }

    static Dialog shownDialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        throw new AssertionError("no dialog shows view " + id);
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
