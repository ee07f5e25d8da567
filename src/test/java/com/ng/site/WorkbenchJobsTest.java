/*
 * Tests the main screen's workbench for the signed-in administrator: loading the current project
 * and its tile groups online and with the API unreachable, an account with no roles, switching
 * projects from the site list, editing the project's basic information through the map picker, and
 * opening the safety tile. Each test signs in first, then starts MainActivity and waits until the
 * workbench shows the expected group titles before it acts. The project choice is shared through
 * the projectId preference, which the workbench fills in when it is empty and the site list
 * overwrites. The helpers read the views of the workbench fragment to find group titles and tiles.
 */
package com.ng.site;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.ng.site.ui.AQActivity;
import com.ng.site.ui.SiteBaseInfoActivity;
import com.ng.site.ui.SiteListActivity;
import com.ng.site.ui.SiteLocationMapActivity;
import com.ng.site.ui.fragment.WorkbenchFragment;
import com.ng.siteapi.J;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The workbench of the current project, switching projects, the project's basic
 * information and the safety tile.
 */
public class WorkbenchJobsTest extends SiteTestBase {

    private static final String PROJECT = "城东安置房二期工程";
    /**
     * ALL_GROUPS holds the group titles, in display order, that the seeded project's role yields.
     */
    private static final List<String> ALL_GROUPS = Arrays.asList("考勤管理", "设备管理", "质量安全");

    @Before
    public void signedIn() {
        signIn();
    }

    @Test
    public void openWorkbenchOfCurrentProject() {
        // With no saved projectId, the workbench picks the project itself and saves its id.
        SPUtils.getInstance().remove("projectId");
        MainActivity online = start(MainActivity.class, null);
        await(() -> tileGroups(online).equals(ALL_GROUPS));
        assertEquals(PROJECT, text(workbench(online), R.id.tv_site_name1));
        assertEquals(store.projectId(), SPUtils.getInstance().getString("projectId"));

        // Pointing the API at an unreachable port makes the second start report a connection
        // failure, yet it still shows the same groups and project name.
        System.setProperty("site.api.url", "http://127.0.0.1:1/");
        MainActivity offline = start(MainActivity.class, null);
        await(() -> tileGroups(offline).equals(ALL_GROUPS));
        assertEquals("网络连接失败", toast());
        assertEquals(PROJECT, text(workbench(offline), R.id.tv_site_name1));
    }

    @Test
    public void accountWithoutSitesOpensAnEmptyWorkbench() {
        SPUtils.getInstance().remove("projectId");
        // Clearing the roles leaves the account with no sites: the main screen must stay open, and
        // no projectId is saved.
        store.table("roles").clear();
        MainActivity main = start(MainActivity.class, null);
        awaitAnswers();
        assertFalse(main.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("projectId"));
    }

    @Test
    public void switchProject() {
        // A saved dakaTeamId belongs to the old project, and switching projects must clear it.
        SPUtils.getInstance().put("dakaTeamId", "77");
        // The second project's role offers operations 50 and 51 only, which the last assertion
        // shows as the single 质量安全 group.
        String other = addProject("滨江科创园一期", 50, 51);
        MainActivity main = start(MainActivity.class, null);
        await(() -> tileGroups(main).equals(ALL_GROUPS));

        tap(workbench(main).findViewById(R.id.line_top));
        SiteListActivity sites = startNext(SiteListActivity.class);
        RecyclerView list = sites.findViewById(R.id.recyclerView);
        // Both projects are listed, and the keyword filter narrows the list to the new one.
        await(() -> list.getAdapter().getItemCount() == 2);
        type(sites, R.id.et_keyword, "滨江");
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();

        // Choosing a row finishes the site list, saves the new project id, clears dakaTeamId and
        // renames the workbench in place, and the groups reload after that.
        assertTrue(sites.isFinishing());
        assertEquals(other, SPUtils.getInstance().getString("projectId"));
        assertEquals("", SPUtils.getInstance().getString("dakaTeamId"));
        assertEquals("滨江科创园一期", text(workbench(main), R.id.tv_site_name1));
        await(() -> tileGroups(main).equals(Collections.singletonList("质量安全")));
    }

    @Test
    public void editProjectBasicInfo() {
        // Location and storage permissions plus an enabled location let the info and map screens
        // work without a prompt.
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        locationOn();
        MainActivity main = start(MainActivity.class, null);
        await(() -> tileGroups(main).equals(ALL_GROUPS));
        SiteBaseInfoActivity info = start(SiteBaseInfoActivity.class,
                new Intent(app(), SiteBaseInfoActivity.class).putExtra("projectId", store.projectId()));
        await(() -> PROJECT.equals(text(info, R.id.et_siteName)));
        assertEquals("在建", text(info, R.id.tv_prjStatus));
        assertEquals("房屋建筑工程", text(info, R.id.tv_category));

        type(info, R.id.et_siteName, "城东安置房二期工程（A区）");
        // The map screen opens showing the stored address, and confirming writes the edited text
        // back into the info screen.
        tap(info, R.id.line_address);
        SiteLocationMapActivity map = startNext(SiteLocationMapActivity.class);
        assertEquals("浙江省杭州市上城区示例路 88 号", text(map, R.id.et_address));
        type(map, R.id.et_address, "浙江省杭州市上城区示例路 90 号");
        tap(map, R.id.tv_sure);
        assertEquals("浙江省杭州市上城区示例路 90 号", text(info, R.id.tv_address));
        tap(info, R.id.tv_login);

        // The saved project carries the new name and address; lat and scaleData were not typed
        // here, so they are saved as the form already held them.
        awaitToast("保存成功");
        JsonObject project = store.get("projects", store.projectId());
        assertEquals("城东安置房二期工程（A区）", J.s(project, "projectName"));
        assertEquals("浙江省杭州市上城区示例路 90 号", J.s(project, "address"));
        assertEquals("30.2741", J.s(project, "lat"));
        assertEquals("52000", J.s(project, "scaleData"));
        // Saving finishes the info screen, and the workbench picks up the new name.
        assertTrue(info.isFinishing());
        assertEquals("城东安置房二期工程（A区）", text(workbench(main), R.id.tv_site_name1));
    }

    @Test
    public void openSafetyModule() {
        MainActivity main = start(MainActivity.class, null);
        await(() -> tileGroups(main).equals(ALL_GROUPS));
        tapTile(main, "安全教育");
        AQActivity safety = startNext(AQActivity.class);
        assertEquals(app().getString(R.string.sa_aq_title), text(safety, R.id.tv_title));
    }

    /** A second project of the seeded administrator, whose role offers the given workbench operations. */
    private String addProject(String name, Integer... operations) {
        JsonObject project = store.insert("projects", J.o("projectName", name, "address", "杭州市滨江区"));
        store.insert("roles", J.o("projectId", J.s(project, "id"), "adminUserId", "1", "roleType", 2,
                "permissions", new ArrayList<>(), "operations", Arrays.asList(operations)));
        return J.s(project, "id");
    }

    private static View workbench(MainActivity main) {
        // The workbench is the view of the WorkbenchFragment inside the main activity, and it is
        // null until that fragment has created its view.
        return fragment(main, WorkbenchFragment.class).getView();
    }

    /** The titles of the tile groups the workbench shows. */
    private static List<String> tileGroups(MainActivity main) {
        RecyclerView groups = workbench(main).findViewById(R.id.re_recyclerView);
        List<String> titles = new ArrayList<>();
        // Walks the adapter's item count rather than the child views, so the result lists every
        // group in adapter order.
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            titles.add(text(row(groups, i), R.id.tv_title));
        }
        return titles;
    }

    private static void tapTile(MainActivity main, String name) {
        RecyclerView groups = workbench(main).findViewById(R.id.re_recyclerView);
        // Searches each group's grid in order and clicks the first tile whose tv_name matches,
        // failing the test when none does.
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            GridView tiles = row(groups, i).findViewById(R.id.re_recyclerView);
            for (int j = 0; j < tiles.getAdapter().getCount(); j++) {
                // Each tile view is built fresh from the grid adapter with no view to reuse, so
                // its text can be read even if the grid never laid it out; the click passes j as
                // both position and id.
                View tile = tiles.getAdapter().getView(j, null, tiles);
                if (name.equals(text(tile, R.id.tv_name))) {
                    tiles.performItemClick(tile, j, j);
                    return;
                }
            }
        }
        fail("no tile " + name);
    }
}
