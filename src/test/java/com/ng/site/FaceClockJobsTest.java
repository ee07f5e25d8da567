/*
 * Drives the face clock-in screens end to end under Robolectric. Setup creates one team with two
 * workers whose head images differ only in size, a 300 m fence, and a face engine placed into
 * FaceServer by reflection. Teardown removes that engine and FaceServer's cached face list so the
 * next test starts empty. LicensedEngine turns an image's width and height into its feature bytes,
 * so each worker's synced feature is known in advance, and a camera search matches a worker only
 * when it is given that worker's size. Tests follow the path from dashboard to setup, fence screen
 * and camera, checking intents, visible rows, backend clock records and the offline queue that
 * MainActivity later uploads.
 */
package com.ng.site;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.FaceInfo;
import com.arcsoft.face.FaceSimilar;
import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.ng.site.arcface.faceserver.FaceServer;
import com.ng.site.base.DbController;
import com.ng.site.bean.PlayClockTeamInfo;
import com.ng.site.greenbean.FaceClockVo;
import com.ng.site.greenbean.GenFenceInfo;
import com.ng.site.greenbean.TeamUsersInfo;
import com.ng.site.greenbean.TeamUserVo;
import com.ng.site.ui.FaceArcActivity;
import com.ng.site.ui.FaceClockSetActivity;
import com.ng.site.ui.FaceLocalActivity;
import com.ng.site.ui.FaceSetActivity;
import com.ng.site.ui.GeoFenceMultipleActivity;
import com.ng.site.ui.KaoQingDaKaActivity;
import com.ng.site.ui.WorkBenchGeoFenceMultipleActivity;
import com.ng.site.ui.WorkbenchFaceClockSetActivity;
import com.ng.site.ui.WorkbenchTeamSelectActivity;
import com.ng.siteapi.J;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static com.ng.siteapi.J.s;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Face clock-in jobs and the offline maps. The ArcFace licence gate stays shut: the tests
 * hand FaceServer the engine a licensed activation would have produced, and FaceArcActivity the
 * detected face a licensed camera search would have found. That engine reads a face's feature from the
 * size of the picture it is in, so each worker's head image (of its own size) is that worker's face.
 */
public class FaceClockJobsTest extends AttendanceTestBase {

    /**
     * Site coordinates shared with AttendanceJobsTest; the fence made in setup is centred here,
     * and standAt(LAT, LNG) puts the phone at that centre.
     */
    private static final double LAT = AttendanceJobsTest.SITE_LAT;
    private static final double LNG = AttendanceJobsTest.SITE_LNG;

    /**
     * Backend ids created in setup: the team and its two workers, whose head images are 100x120
     * and 120x100.
     */
    private String teamId;
    private String zhang;
    private String li;

    @Before
    public void teamWithFaces() throws Exception {
        teamId = team("木工班", "0");
        // The two workers get different image sizes so their features differ; 100x120 and 120x100
        // become two different byte strings.
        zhang = worker(teamId, "张三", headImage(100, 120));
        li = worker(teamId, "李四", headImage(120, 100));
        // A 300 m fence at the site, tied to the team; its map code is what the offline map step
        // later saves under isSMap.
        fence("工地大门", LAT, LNG, 300, "0571", teamId);
        // FaceServer reads a static faceEngine field, so the engine must be in place before any
        // screen starts.
        engine(new LicensedEngine());
    }

    @After
    public void noEngine() throws Exception {
        // Both fields are static on FaceServer and would otherwise carry one test's engine and
        // registered faces into the next test.
        engine(null);
        field(FaceServer.class, "faceRegisterInfoList").set(null, null);
    }

    @Test
    public void firstSetupSyncsFencesMapAndFaces() {
        // A saved clock team plus the activated-engine flag make the dashboard's face row open
        // setup rather than activation.
        SPUtils.getInstance().put("dakaTeamId", teamId);
        SPUtils.getInstance().put("isActiveEnginen1", true);
        Activity kq = dashboard();
        // Waiting for both members to be counted and for the fence query to return 1 ensures the
        // fences are synced, so the setup intent carries isGenFence true.
        await(() -> text(kq, R.id.tv_today_num).equals("2/2"));
        await(() -> DbController.getInstance(app()).searchByTimeIdAllGenFenceIsEmpty(store.projectId(), teamId) == 1);
        tap(kq, R.id.line_face);
        Intent setup = startedIntent(FaceClockSetActivity.class);
        assertFalse(setup.getBooleanExtra("isFace", true));
        assertTrue(setup.getBooleanExtra("isGenFence", false));

        Activity set = start(FaceClockSetActivity.class, setup);
        awaitAnswers();
        assertEquals(View.VISIBLE, set.findViewById(R.id.tv_area_set).getVisibility());
        assertFalse(set.findViewById(R.id.tv_login).isEnabled());
        // Face download is refused until the map is synced, and login stays disabled until faces
        // are synced.
        tap(set, R.id.tv_download);
        assertEquals("请先同步地图", toast());

        // The map step saves the fence's map code under isSMap and shows the success label.
        tap(set, R.id.tv_download_map);
        assertEquals(View.VISIBLE, set.findViewById(R.id.tv_mapsucess).getVisibility());
        assertEquals("0571", SPUtils.getInstance().getString("isSMap"));

        // After confirming, setup downloads both head images, extracts features through
        // LicensedEngine and enables login when the sync ends.
        tap(set, R.id.tv_download);
        confirm();
        await(() -> set.findViewById(R.id.tv_login).isEnabled());
        assertEquals("同步结束:成功2人 失败0人", text(set, R.id.tv_face_num));
        List<PlayClockTeamInfo> faces = DbController.getInstance(app()).searchAllTeamInfoByTeamId(teamId);
        assertEquals(2, faces.size());
        for (PlayClockTeamInfo face : faces) {
            // Each stored feature must equal the bytes of its own worker's image size; for example
            // the 100x120 image yields the UTF-8 bytes of the text 100x120.
            byte[] expected = face.getUserName().equals("张三") ? feature(100, 120) : feature(120, 100);
            assertArrayEquals(expected, face.getFeatureData());
        }

        // Login opens the fence screen with the team and site ids and finishes the setup screen.
        tap(set, R.id.tv_login);
        confirm();
        Intent clockIn = startedIntent(GeoFenceMultipleActivity.class);
        assertEquals(teamId, clockIn.getStringExtra("teamId"));
        assertEquals(store.projectId(), clockIn.getStringExtra("siteId"));
        assertTrue(set.isFinishing());
    }

    @Test
    public void faceSyncWithAFailedDownloadMayBeRunAgain() throws IOException {
        String head = headImage(90, 90);
        // The third worker's head image points at missing.png in the same location as the real
        // images; no file was written under that name, so its download fails.
        worker(teamId, "王五", head.substring(0, head.lastIndexOf('/') + 1) + "missing.png");
        // The map counts as synced already, so the face download is allowed at once.
        SPUtils.getInstance().put("isSMap", "0571");
        Activity set = start(FaceClockSetActivity.class, clockInIntent().putExtra("projectId", store.projectId()));
        awaitAnswers();
        // Sync runs twice to show that a failed worker does not block a rerun: each run reports
        // two successes and one failure and still enables login.
        for (int run = 0; run < 2; run++) {
            tap(set, R.id.tv_download);
            confirm();
            awaitAnswers();
            assertTrue(text(set, R.id.tv_face_num).contains("成功2人") && text(set, R.id.tv_face_num).contains("失败1人"));
            assertTrue(set.findViewById(R.id.tv_login).isEnabled());
        }
        // After two runs the face table still holds exactly two faces.
        assertEquals(2, DbController.getInstance(app()).searchAllTeamInfoByTeamId(teamId).size());
    }

    @Test
    public void faceClockInInsideFence() {
        // At the fence centre the phone is well inside the 300 m radius, so the in-fence row
        // line_1 shows.
        standAt(LAT, LNG);
        Activity gm = clockInScreenWithFacesSynced();
        assertEquals(View.VISIBLE, gm.findViewById(R.id.line_1).getVisibility());

        // After 10 s of idling, a move of 0.05 degrees of latitude (about 5.5 km north) takes the
        // phone outside, and line_2 replaces line_1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        standAt(LAT + 0.05, LNG);
        assertEquals(View.VISIBLE, gm.findViewById(R.id.line_2).getVisibility());
        assertEquals(View.GONE, gm.findViewById(R.id.line_1).getVisibility());
        // After 3 more seconds, returning to the centre brings line_1 back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        standAt(LAT, LNG);
        assertEquals(View.VISIBLE, gm.findViewById(R.id.line_1).getVisibility());

        // tv_1 passes clockType 1 and the current latitude as text to the camera screen, whose
        // title follows the clock type.
        tap(gm, R.id.tv_1);
        Intent camera = startedIntent(FaceArcActivity.class);
        assertEquals(1, camera.getIntExtra("clockType", 0));
        assertEquals(String.valueOf(LAT), camera.getStringExtra("lat"));
        FaceArcActivity arc = start(FaceArcActivity.class, camera);
        assertEquals("上工打卡", text(arc, R.id.tv_title));

        // A 640x480 frame with a 100x120 feature equals the first worker's stored feature, which
        // LicensedEngine scores 0.92 rather than 0.2.
        arc.searchFace(frame(), 640, 480, detected(), faceFeature(100, 120));
        await(() -> store.table("clocks").size() == 1);
        JsonObject c = store.table("clocks").get(0);
        assertEquals(zhang, s(c, "teamUserId"));
        // type follows the button's clockType; this face clock-in records playType 2 and a
        // non-empty photo.
        assertEquals(1, J.i(c, "type"));
        assertEquals(2, J.i(c, "playType"));
        assertEquals(String.valueOf(LAT), s(c, "lat"));
        assertFalse(s(c, "playImage").isEmpty());
        await(() -> text(arc, R.id.tv_tips).equals("张三 上工打卡成功"));
        assertEquals(1, ((RecyclerView) arc.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // A second match for the same worker is shown as already clocked and not sent again; a
        // 64x64 feature matches nobody; the backend still holds one clock.
        arc.searchFace(frame(), 640, 480, detected(), faceFeature(100, 120));
        await(() -> text(arc, R.id.tv_tips).equals("张三 已打卡"));
        arc.searchFace(frame(), 640, 480, detected(), faceFeature(64, 64));
        await(() -> text(arc, R.id.tv_tips).equals("未识别到班组人员"));
        assertEquals(1, store.table("clocks").size());
    }

    @Test
    public void offlineFaceClockOutKeptOnPhoneAndSentOnNextStart() {
        standAt(LAT, LNG);
        Activity online = clockInScreenWithFacesSynced();
        online.finish();
        // The network drops only after faces are synced, so the fence screen can still recognise
        // workers from the local face table.
        goOffline();

        Activity gm = start(GeoFenceMultipleActivity.class, clockInIntent());
        await(() -> gm.findViewById(R.id.line_1).getVisibility() == View.VISIBLE);
        // tv_2 opens the camera with clockType 2, the clock-out title.
        tap(gm, R.id.tv_2);
        Intent camera = startedIntent(FaceArcActivity.class);
        assertEquals(2, camera.getIntExtra("clockType", 0));
        FaceArcActivity arc = start(FaceArcActivity.class, camera);
        assertEquals("收工打卡", text(arc, R.id.tv_title));
        // A 120x100 feature matches the second worker.
        arc.searchFace(frame(), 640, 480, detected(), faceFeature(120, 100));
        await(() -> text(arc, R.id.tv_tips).equals("李四 收工打卡成功"));

        // Offline, the clock is kept in the local FaceClockVo table with its photo as base64, and
        // its worker is linked in TeamUserVo by the record's id; nothing reaches the backend.
        List<FaceClockVo> kept = DbController.getInstance(app()).searchAllFaceClockVo();
        assertEquals(1, kept.size());
        assertEquals(2, kept.get(0).getType());
        assertEquals(2, kept.get(0).getPlayType());
        assertEquals(String.valueOf(LAT), kept.get(0).getLat());
        assertFalse(kept.get(0).getPlayImageBase64().isEmpty());
        List<TeamUserVo> members = DbController.getInstance(app()).searchAllTeamUserVo(String.valueOf(kept.get(0).getId()));
        assertEquals(1, members.size());
        assertEquals(li, members.get(0).getTeamUserId());
        assertTrue(store.table("clocks").isEmpty());

        // Starting MainActivity online uploads the kept clock and empties the local table; the
        // uploaded playTime equals the one taken offline.
        goOnline();
        start(MainActivity.class, new Intent());
        await(() -> DbController.getInstance(app()).searchAllFaceClockVoCount() == 0);
        assertEquals(1, store.table("clocks").size());
        JsonObject c = store.table("clocks").get(0);
        assertEquals(li, s(c, "teamUserId"));
        assertEquals(2, J.i(c, "type"));
        assertEquals(kept.get(0).getPlayTime(), s(c, "playTime"));
    }

    @Test
    public void workbenchFaceTileRoutesByTeamAndCachedWindow() {
        // With the engine flagged active, tile 21 opens team selection at the root parentId 0.
        SPUtils.getInstance().put("isActiveEnginen1", true);
        Intent pick = workbenchTile(21);
        assertEquals(WorkbenchTeamSelectActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("0", pick.getStringExtra("parentId"));
        Activity picker = start(WorkbenchTeamSelectActivity.class, pick);
        RecyclerView teams = picker.findViewById(R.id.recyclerView);
        await(() -> teams.getAdapter().getItemCount() > 0 && shows(teams, "木工班"));
        // Picking the team saves it as dakaTeamId and opens the workbench setup with that team and
        // isFace false.
        clickRow(picker, teams, rowOf(picker, teams, "木工班"));
        Intent setup = startedIntent(WorkbenchFaceClockSetActivity.class);
        assertEquals(teamId, SPUtils.getInstance().getString("dakaTeamId"));
        assertEquals(teamId, setup.getStringExtra("teamId"));
        assertFalse(setup.getBooleanExtra("isFace", true));

        // A cached member, a cached fence and a validity window around now let the tile go
        // straight to the fence screen while offline.
        DbController db = DbController.getInstance(app());
        TeamUsersInfo member = new TeamUsersInfo();
        member.setUserId(Long.valueOf(s(store.get("teamUsers", zhang), "userId")));
        member.setTeamId(teamId);
        member.setTeamUserId(zhang);
        member.setSelectTeamId(teamId);
        db.insertOrReplaceTeamUsersInfo(Collections.singletonList(member));
        GenFenceInfo area = new GenFenceInfo();
        area.setSiteId(store.projectId());
        area.setTeamId(teamId);
        area.setCenter(LNG + "," + LAT);
        area.setRadius(300);
        db.batchInsertGenFence(Collections.singletonList(area));
        // effectiveTime is midnight today and expirationTime midnight tomorrow, so the current
        // time lies inside the window.
        SPUtils.getInstance().put("effectiveTime", J.now().substring(0, 10) + " 00:00:00");
        SPUtils.getInstance().put("expirationTime", LocalDate.now().plusDays(1) + " 00:00:00");

        // workbenchTile runs goOffline before the tap, so the tile routes to the workbench fence
        // screen with the team id.
        Intent offline = workbenchTile(21, this::goOffline);
        assertEquals(WorkBenchGeoFenceMultipleActivity.class.getName(), offline.getComponent().getClassName());
        assertEquals(teamId, offline.getStringExtra("teamId"));
    }

    @Test
    public void faceSettingsRefreshFencesAndSyncLocalFaces() {
        // The clock-in screens look fences up by the team's path in the team tree.
        String teamPath = team("木工组", "0") + "," + teamId;
        // Both workers start unsynced, so the counter reads 未同步2.
        Activity fs = start(FaceSetActivity.class, clockInIntent().putExtra("teamPath", teamPath));
        await(() -> text(fs, R.id.tv_num).equals("未同步2"));
        // Refreshing fences stores exactly one fence for this project under the team path, not
        // under the bare team id.
        tap(fs, R.id.line_evaiate);
        awaitToast("更新成功");
        assertEquals(1, DbController.getInstance(app()).searchByTimeIdAllGenFence(store.projectId(), teamPath).size());

        // line_5 opens the local face list for the team and finishes the settings screen.
        tap(fs, R.id.line_5);
        Intent local = startedIntent(FaceLocalActivity.class);
        assertEquals(teamId, local.getStringExtra("teamId"));
        assertTrue(fs.isFinishing());

        Activity fl = start(FaceLocalActivity.class, local);
        await(() -> text(fl, R.id.tab_1).equals("未同步(2)"));
        // Syncing from the unsynced tab moves both workers to the synced tab and into the face
        // table.
        tap(fl, R.id.tv_tab_1);
        confirm();
        await(() -> text(fl, R.id.tab_2).equals("已同步(2)") && text(fl, R.id.tab_1).equals("未同步(0)"));
        assertEquals(2, DbController.getInstance(app()).searchAllTeamInfoByTeamId(teamId).size());
    }

    @Test
    public void offlineMapsFromFaceSettings() {
        Activity fs = start(FaceSetActivity.class, clockInIntent());
        tap(fs, R.id.line_yj);
        startedIntent(OfflineMapActivity.class);

        // Offline, the same row only toasts 无网络; clearing started activities first means the null
        // check sees only this tap.
        goOffline();
        shadowOf(app()).clearNextStartedActivities();
        tap(fs, R.id.line_yj);
        assertEquals("无网络", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void clockButtonsWaitForLocation() {
        // No standAt call here, so no location has arrived and tapping clock-in only asks the user
        // to tap again.
        Activity gm = start(GeoFenceMultipleActivity.class, clockInIntent());
        shadowOf(app()).clearNextStartedActivities();
        tap(gm, R.id.tv_1);
        assertEquals("打卡经纬度获取中,请再次点击", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** The intent FaceClockSetActivity and KaoQingDaKaActivity open the clock-in screen with. */
    private Intent clockInIntent() {
        // Uses the bare team id as teamPath.
        return new Intent().putExtra("teamId", teamId).putExtra("teamPath", teamId).putExtra("siteId", store.projectId());
    }

    /**
     * Returns once both faces are in the local table and lastUpdateTime is non-empty, so callers
     * can clock in or go offline right away.
     */
    private Activity clockInScreenWithFacesSynced() {
        Activity gm = start(GeoFenceMultipleActivity.class, clockInIntent());
        await(() -> DbController.getInstance(app()).searchAllTeamInfoByTeamId(teamId).size() == 2);
        await(() -> !SPUtils.getInstance().getString("lastUpdateTime").isEmpty());
        return gm;
    }

    /**
     * Encodes a blank RGB PNG of the given size and hands it to fileUrl; only the size matters,
     * since LicensedEngine derives features from it.
     */
    private String headImage(int width, int height) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        return fileUrl("head.png", png.toByteArray());
    }

    /**
     * Feature bytes are the UTF-8 text width x height; 120 and 100 give the seven bytes of
     * 120x100.
     */
    private static byte[] feature(int width, int height) {
        return (width + "x" + height).getBytes(StandardCharsets.UTF_8);
    }

    private static FaceFeature faceFeature(int width, int height) {
        FaceFeature f = new FaceFeature();
        f.setFeatureData(feature(width, height));
        return f;
    }

    /**
     * A face rectangle lying inside the 640x480 frame().
     */
    private static FaceInfo detected() {
        return new FaceInfo(new Rect(200, 100, 300, 220), 1);
    }

    /**
     * NV21 holds width*height luma bytes plus half as many chroma bytes: 640*480*3/2 = 460800;
     * 0x80 makes a uniform grey.
     */
    private static byte[] frame() {
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        Arrays.fill(nv21, (byte) 0x80);
        return nv21;
    }

    /** Hands FaceServer the engine the SDK would have initialised after a licensed activation. */
    private static void engine(FaceEngine engine) throws Exception {
        // faceEngine is static, so the target object is null; passing null removes the engine.
        field(FaceServer.class, "faceEngine").set(null, engine);
    }

    /** A licensed engine: one face in the middle of every picture, its feature the picture's size. */
    private static class LicensedEngine extends FaceEngine {
        @Override
        public int detectFaces(byte[] data, int width, int height, int format, List<FaceInfo> faceInfoList) {
            // The box covers the middle half of the picture; for 640x480 that is (160,120) to
            // (480,360).
            faceInfoList.add(new FaceInfo(new Rect(width / 4, height / 4, width * 3 / 4, height * 3 / 4), 1));
            return ErrorInfo.MOK;
        }

        @Override
        public int extractFaceFeature(byte[] data, int width, int height, int format, FaceInfo faceInfo, FaceFeature feature) {
            // The feature depends only on the size, so two images of equal width and height always
            // get equal features.
            feature.setFeatureData(feature(width, height));
            return ErrorInfo.MOK;
        }

        @Override
        public int compareFaceFeature(FaceFeature feature1, FaceFeature feature2, FaceSimilar faceSimilar) {
            try {
                // score is written by reflection: identical feature bytes give 0.92, any
                // difference gives 0.2.
                field(FaceSimilar.class, "score").setFloat(faceSimilar,
                        Arrays.equals(feature1.getFeatureData(), feature2.getFeatureData()) ? 0.92f : 0.2f);
            } catch (ReflectiveOperationException e) {
                // A reflection failure turns into a test failure instead of leaving the score at
                // its default.
                throw new AssertionError(e);
            }
            return ErrorInfo.MOK;
        }
    }
}
