/*
 * Tests for the contacts tab, the contact display settings, search, recent calls, and the screens
 * that add, edit, rename and transfer administrators. Most tests call contacts() first to seed two
 * teams of one contractor, three workers and one departed membership. Tests that open MainActivity
 * reach the tab through contactsTab, which taps the bottom bar as a user would. When a tap only
 * starts another activity, the test checks the started intent through startedIntent without
 * running that screen. The administrator wizards instead go screen by screen with startNext, carry
 * their choices to WorkBenchPermilActivity, and then check the adminUsers and roles rows that were
 * written.
 */
package com.ng.site;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ng.site.ui.AddManagerPerActivity;
import com.ng.site.ui.EditManageActivity;
import com.ng.site.ui.EditSuperManageActivity;
import com.ng.site.ui.LoginActivity;
import com.ng.site.ui.MailPermiActivity;
import com.ng.site.ui.MailSetActivity;
import com.ng.site.ui.RecentContactActivity;
import com.ng.site.ui.SearchAllActivity;
import com.ng.site.ui.TeamPermiActivity;
import com.ng.site.ui.TeamPersionActivity;
import com.ng.site.ui.UserInfoActivity;
import com.ng.site.ui.WorkBenchPermilActivity;
import com.ng.site.ui.ZRManagerActivity;
import com.ng.site.ui.fragment.MailListFragment;
import com.ng.site.ui.fragment.MainFragment;
import com.ng.site.view.BottomBar;
import com.ng.siteapi.J;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactJobsTest extends PeopleTestBase {

    /**
     * These four fields are set by contacts(). Tests that skip it use only the administrator user
     * "1" and the roleType 1 role already in the store.
     */
    private JsonObject teamA;
    private JsonObject teamB;
    private JsonObject zhang;
    private JsonObject li;

    /** 一班 with 张三 and the departed 李四, 二班 with 王五. */
    private void contacts() {
        JsonObject corp = contractor("杭州示例劳务有限公司");
        teamA = team("一班", "0", corp);
        teamB = team("二班", "0", corp);
        zhang = worker("张三", "13900000001", "330102199001010011");
        li = worker("李四", "13900000002", "330102199001010022");
        member(teamA, zhang, false);
        // The last argument true marks this membership as departed. The list shows that row with
        // tv_islz visible, and the hide-departed setting drops it.
        member(teamA, li, true);
        member(teamB, worker("王五", "13900000005", "330102199001010055"), false);
    }

    /** The contacts tab of the main screen, selected as the user does. */
    private MailListFragment contactsTab(MainActivity main) {
        // The contacts fragment is looked up as a child of MainFragment only after bottom-bar item
        // 1 has been tapped.
        MainFragment root = main.findFragment(MainFragment.class);
        BottomBar bar = root.getView().findViewById(R.id.bottomBar);
        tap(bar.getItem(1));
        return root.findChildFragment(MailListFragment.class);
    }

    /**
     * A ListView has child views only after measure and layout, so it is laid out at an exact 1080
     * by 8000 pixel size, large enough for these short lists. Subtracting getFirstVisiblePosition
     * turns an adapter position into a child index; at the top of the list the first visible
     * position is 0, so position 1 is child 1.
     */
    private static View listRow(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void browseContactsByTeamAndByPerson() {
        contacts();
        // The first worker is also added to the second team. The person view below still shows
        // 通讯录(3) and 4 rows, the same counts callContactFromPersonList gets without this second
        // membership.
        member(teamB, zhang, false);
        MainActivity main = start(MainActivity.class, new Intent());
        MailListFragment tab = contactsTab(main);
        View view = tab.getView();
        RecyclerView teams = view.findViewById(R.id.recyclerView);
        await(() -> text(view, R.id.tv_title).equals("通讯录(2)"));
        // The team adapter has one item more than there are teams, and team rows start at position
        // 1: 3 items for 通讯录(2).
        assertEquals(3, teams.getAdapter().getItemCount());
        assertEquals("一班", text(row(teams, 1), R.id.tv_name));
        // With default settings, the team row's contractor name line is hidden.
        assertEquals(View.GONE, row(teams, 1).findViewById(R.id.tv_corpName).getVisibility());
        tap(row(teams, 1));
        Intent team = startedIntent(TeamPersionActivity.class);
        assertEquals(id(teamA), team.getStringExtra("teamId"));
        assertEquals("一班", team.getStringExtra("teamName"));

        // line_qh switches from the team view to the person view, and the title count switches
        // from teams to people.
        tap(view.findViewById(R.id.line_qh));
        await(() -> text(view, R.id.tv_title).equals("通讯录(3)"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.rl_1).getVisibility());
        ListView people = view.findViewById(R.id.list_view);
        // The person list holds one row more than the title's person count: 4 rows for 通讯录(3).
        assertEquals(4, people.getCount());
        View liRow = listRow(people, 1);
        assertEquals("李四", text(liRow, R.id.name));
        assertEquals(View.VISIBLE, liRow.findViewById(R.id.tv_islz).getVisibility());
        // Clicking position 1, the departed worker, starts the profile with that worker's
        // teamUserId, which is looked up from teamUsers for comparison.
        shadowOf(people).performItemClick(1);
        Intent person = startedIntent(UserInfoActivity.class);
        assertEquals(id(store.find("teamUsers", tu -> id(li).equals(J.s(tu, "userId")))), person.getStringExtra("teamUserId"));
    }

    @Test
    public void contactsDisplaySettingsFilterTheLists() {
        contacts();
        // The second team is flagged as exited so the hide-exited setting has a team to drop.
        teamB.addProperty("exitProject", true);
        MailSetActivity settings = start(MailSetActivity.class, new Intent());
        ((SwitchButton) settings.findViewById(R.id.sw_ch_1)).setChecked(true);
        ((SwitchButton) settings.findViewById(R.id.sw_ch_2)).setChecked(true);
        ((SwitchButton) settings.findViewById(R.id.sw_ch_3)).setChecked(true);
        // Only two of the three switches are checked against stored preferences, under the keys
        // hideExit and hideDeparture.
        assertTrue(SPUtils.getInstance().getBoolean("hideExit"));
        assertTrue(SPUtils.getInstance().getBoolean("hideDeparture"));

        MainActivity main = start(MainActivity.class, new Intent());
        View view = contactsTab(main).getView();
        RecyclerView teams = view.findViewById(R.id.recyclerView);
        // Waits until the title has a count appended, which means the team list has loaded.
        await(() -> !text(view, R.id.tv_title).equals("通讯录"));
        // With the exited team hidden, only the first team remains: 2 adapter items, the extra
        // first item plus one team row. Its contractor name is now shown.
        assertEquals(2, teams.getAdapter().getItemCount());
        assertEquals("一班", text(row(teams, 1), R.id.tv_name));
        assertEquals("杭州示例劳务有限公司", text(row(teams, 1), R.id.tv_corpName));
        tap(view.findViewById(R.id.line_qh));
        // With the departed member and the exited team both hidden, one person remains, giving
        // 通讯录(1) and 2 list rows.
        await(() -> text(view, R.id.tv_title).equals("通讯录(1)") && ((ListView) view.findViewById(R.id.list_view)).getCount() == 2);
        assertEquals("张三", text(listRow(view.findViewById(R.id.list_view), 1), R.id.name));
    }

    @Test
    public void callContactFromPersonList() {
        contacts();
        // CALL_PHONE is granted so the call button dials directly, and dialled returns the tel:
        // URI that was started.
        grant(Manifest.permission.CALL_PHONE);
        MainActivity main = start(MainActivity.class, new Intent());
        View view = contactsTab(main).getView();
        tap(view.findViewById(R.id.line_qh));
        ListView people = view.findViewById(R.id.list_view);
        await(() -> people.getCount() == 4);
        // Position 3 of the 4-row person list is the first worker.
        tap(listRow(people, 3).findViewById(R.id.line_call));
        assertEquals("tel:13900000001", dialled());
        // A call also records a recentContacts row for that worker. The row is written
        // asynchronously, so the test waits for it.
        await(() -> store.find("recentContacts", c -> id(zhang).equals(J.s(c, "userId"))) != null);
    }

    @Test
    public void refusedTokenOnContactsLeadsToLogin() {
        contacts();
        MainActivity main = start(MainActivity.class, new Intent());
        // Clearing the server's tokens makes it refuse the saved token. Opening the contacts tab
        // then starts LoginActivity and resets the stored Authorization and projectId to empty
        // strings.
        store.tokens.clear();
        contactsTab(main);
        startedIntent(LoginActivity.class);
        assertEquals("", SPUtils.getInstance().getString("Authorization"));
        assertEquals("", SPUtils.getInstance().getString("projectId"));
    }

    @Test
    public void searchPeopleAndTeams() {
        contacts();
        SearchAllActivity search = start(SearchAllActivity.class, intent("projectId", store.projectId()));
        RecyclerView teams = search.findViewById(R.id.re_recyclerView1);
        RecyclerView users = search.findViewById(R.id.re_recyclerView2);
        EditText key = search.findViewById(R.id.et_user_name);
        // One keyword is searched against both teams and people. A team name matches one team and
        // no people, and tv_nodata stays hidden while there are any hits.
        key.setText("二班");
        await(() -> teams.getAdapter().getItemCount() == 1);
        assertEquals(0, users.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.tv_nodata).getVisibility());

        key.setText("李四");
        // A person's name matches that person only. The hit shows the person's team and the
        // departed marker, and tapping it passes the team id to the profile.
        await(() -> users.getAdapter().getItemCount() == 1 && teams.getAdapter().getItemCount() == 0);
        assertEquals("一班", text(row(users, 0), R.id.tv_teamName));
        assertEquals(View.VISIBLE, row(users, 0).findViewById(R.id.tv_islz).getVisibility());
        tap(row(users, 0));
        Intent person = startedIntent(UserInfoActivity.class);
        assertEquals(id(teamA), person.getStringExtra("teamId"));

        // A keyword with no match in either list shows tv_nodata.
        key.setText("赵");
        await(() -> search.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void recentContacts() {
        contacts();
        grant(Manifest.permission.CALL_PHONE);
        // Both calls are seeded for administrator "1". The list shows the later callTime first, so
        // the second row is the earlier call.
        store.insert("recentContacts", J.o("adminUserId", "1", "userId", id(li), "callTime", "2024-05-01 09:00:00"));
        store.insert("recentContacts", J.o("adminUserId", "1", "userId", id(zhang), "callTime", "2024-05-02 10:30:00"));
        RecentContactActivity recent = start(RecentContactActivity.class, new Intent());
        RecyclerView list = recent.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("张三", text(row(list, 0), R.id.tv_1));
        assertEquals("2024-05-02 10:30:00", text(row(list, 0), R.id.tv_2));
        tap(row(list, 1));
        assertEquals("tel:13900000002", dialled());
        // Tapping the older entry dials that worker, and the test waits until the store's
        // recentContacts table holds that worker in its second slot.
        await(() -> id(li).equals(J.s(store.table("recentContacts").get(1), "userId")));
    }

    /**
     * The outer list holds one row per operation group, and each group row has its own inner list
     * with the same re_recyclerView id, so the inner lookup is made inside the group row. The
     * operation index counts within that group.
     */
    private static void setSwitch(WorkBenchPermilActivity bench, int group, int operation, boolean on) {
        RecyclerView groups = bench.findViewById(R.id.re_recyclerView);
        RecyclerView ops = row(groups, group).findViewById(R.id.re_recyclerView);
        ((SwitchButton) row(ops, operation).findViewById(R.id.sw_ch)).setChecked(on);
    }

    @Test
    public void addProjectAdministrator() {
        contacts();
        AddManagerPerActivity add = start(AddManagerPerActivity.class, intent("projectId", store.projectId()));
        // The name is checked first, so submitting the empty form reports the missing name.
        tap(add, R.id.tv_next);
        assertEquals("请输入管理员名称", toast());
        type(add, R.id.et_user_name, "周管理");
        type(add, R.id.et_user_phone, "13700000001");
        tap(add, R.id.tv_next);
        TeamPermiActivity teams = startNext(TeamPermiActivity.class);
        RecyclerView list = teams.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Going on without choosing any team is refused.
        tap(teams, R.id.tv_next);
        assertEquals("请选择班组权限", toast());
        // Selecting iv_2 on the first team row is saved as a permission of permissionType 1 for
        // that team, as asserted below.
        tap(row(list, 0).findViewById(R.id.iv_2));
        assertTrue(row(list, 0).findViewById(R.id.iv_2).isSelected());
        tap(teams, R.id.tv_next);

        WorkBenchPermilActivity bench = startNext(WorkBenchPermilActivity.class);
        assertEquals("确认添加", text(bench, R.id.tv_login));
        await(() -> ((RecyclerView) bench.findViewById(R.id.re_recyclerView)).getAdapter().getItemCount() == 3);
        // Switching on the first operation of group 0 and off the first operation of group 1 ends
        // up in the saved role as "20" present and "30" absent.
        setSwitch(bench, 0, 0, true);
        setSwitch(bench, 1, 0, false);
        tap(bench, R.id.tv_login);
        awaitToast("添加成功");
        JsonObject admin = store.find("adminUsers", a -> "13700000001".equals(J.s(a, "phone")));
        assertEquals("周管理", J.s(admin, "userName"));
        JsonObject role = store.find("roles", r -> id(admin).equals(J.s(r, "adminUserId")));
        // The default administrator kind is saved as roleType 2. Picking position 1 (班组管理员) in the
        // next test gives roleType 3.
        assertEquals(2, J.i(role, "roleType"));
        JsonObject permission = role.getAsJsonArray("permissions").get(0).getAsJsonObject();
        assertEquals(id(teamA), J.s(permission, "permissionId"));
        assertEquals(1, J.i(permission, "permissionType"));
        assertTrue(J.strs(role, "operations").contains("20"));
        assertFalse(J.strs(role, "operations").contains("30"));
        // After saving, the first screen of the wizard finishes too.
        assertTrue(add.isFinishing());
    }

    @Test
    public void addTeamAdministrator() {
        contacts();
        AddManagerPerActivity add = start(AddManagerPerActivity.class, intent("projectId", store.projectId()));
        type(add, R.id.et_user_name, "吴班管");
        type(add, R.id.et_user_phone, "13700000002");
        // Choosing the team-administrator kind sends the next step to MailPermiActivity instead of
        // TeamPermiActivity.
        pick(add, R.id.line_managerselect, 1);
        assertEquals("班组管理员", text(add, R.id.tv_siteName));
        tap(add, R.id.tv_next);
        MailPermiActivity teams = startNext(MailPermiActivity.class);
        RecyclerView list = teams.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);
        // iv_1 on the second team row is saved as permissionType 2 for that team.
        tap(row(list, 1).findViewById(R.id.iv_1));
        tap(teams, R.id.tv_next);
        WorkBenchPermilActivity bench = startNext(WorkBenchPermilActivity.class);
        await(() -> ((RecyclerView) bench.findViewById(R.id.re_recyclerView)).getAdapter().getItemCount() == 3);
        // Saving without touching any switch still succeeds.
        tap(bench, R.id.tv_login);
        awaitToast("添加成功");
        JsonObject admin = store.find("adminUsers", a -> "13700000002".equals(J.s(a, "phone")));
        JsonObject role = store.find("roles", r -> id(admin).equals(J.s(r, "adminUserId")));
        assertEquals(3, J.i(role, "roleType"));
        JsonObject permission = role.getAsJsonArray("permissions").get(0).getAsJsonObject();
        assertEquals(id(teamB), J.s(permission, "permissionId"));
        assertEquals(2, J.i(permission, "permissionType"));
    }

    @Test
    public void editAdministrator() {
        contacts();
        JsonObject admin = store.insert("adminUsers", J.o("phone", "13700000003", "userName", "钱管理", "faceRegistered", false));
        JsonArray permissions = new JsonArray();
        permissions.add(J.o("permissionId", id(teamB), "permissionType", 1));
        // The seeded role is a roleType 2 administrator with one permission, type 1 on the second
        // team, and operations 20 and 21.
        JsonObject role = store.insert("roles", J.o("projectId", store.projectId(), "adminUserId", id(admin), "roleType", 2,
                "permissions", permissions, "operations", Arrays.asList(20, 21)));
        EditManageActivity edit = start(EditManageActivity.class, intent("userRoleId", id(role)));
        await(() -> text(edit, R.id.et_user_name).equals("钱管理"));
        assertEquals("项目管理员", text(edit, R.id.tv_siteName));
        assertEquals("13700000003", text(edit, R.id.et_user_phone));
        type(edit, R.id.et_user_name, "钱经理");
        tap(edit, R.id.tv_next);

        TeamPermiActivity teams = startNext(TeamPermiActivity.class);
        RecyclerView list = teams.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);
        // The existing permission on the second team shows as iv_2 already selected.
        assertTrue(row(list, 1).findViewById(R.id.iv_2).isSelected());
        // Adding the first team through iv_1 raises the saved permissions to 2.
        tap(row(list, 0).findViewById(R.id.iv_1));
        tap(teams, R.id.tv_next);

        WorkBenchPermilActivity bench = startNext(WorkBenchPermilActivity.class);
        // In edit mode the final button reads 保存, where adding shows 确认添加.
        assertEquals("保存", text(bench, R.id.tv_login));
        RecyclerView groups = bench.findViewById(R.id.re_recyclerView);
        await(() -> groups.getAdapter().getItemCount() == 3);
        RecyclerView attendance = row(groups, 0).findViewById(R.id.re_recyclerView);
        // Operation 21 loads as switched on. Switching off operation 20 leaves only "21"; J.strs
        // reads the seeded integer operations back as strings.
        assertTrue(((SwitchButton) row(attendance, 1).findViewById(R.id.sw_ch)).isChecked());
        ((SwitchButton) row(attendance, 0).findViewById(R.id.sw_ch)).setChecked(false);
        tap(bench, R.id.tv_login);
        awaitToast("编辑成功");
        assertEquals("钱经理", J.s(store.get("adminUsers", id(admin)), "userName"));
        JsonObject saved = store.get("roles", id(role));
        assertEquals(Arrays.asList("21"), J.strs(saved, "operations"));
        assertEquals(2, saved.getAsJsonArray("permissions").size());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void renameMainAdministrator() {
        // This test does not call contacts() and uses the roleType 1 role that already exists,
        // whose administrator user has id "1".
        JsonObject superRole = store.find("roles", r -> J.i(r, "roleType") == 1);
        EditSuperManageActivity edit = start(EditSuperManageActivity.class, intent("userRoleId", id(superRole), "userName", "张建国"));
        EditText name = edit.findViewById(R.id.et_name);
        assertEquals("张建国", name.getText().toString());
        // A name of a single space is refused like an empty one.
        name.setText(" ");
        tap(edit, R.id.tv_change);
        assertEquals("请输入管理员名称", toast());
        name.setText("张建军");
        tap(edit, R.id.tv_change);
        awaitToast("编辑成功");
        assertEquals("张建军", J.s(store.get("adminUsers", "1"), "userName"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void transferMainAdministrator() {
        ZRManagerActivity transfer = start(ZRManagerActivity.class, intent("projectId", store.projectId()));
        // The SMS code is requested for the new phone and read back from the store. The new
        // administrator's name is checked only once the code has been entered.
        type(transfer, R.id.et_user_phone, "13600000001");
        tap(transfer, R.id.tv_code);
        awaitToast("获取验证码成功!");
        type(transfer, R.id.et_code, store.lastSmsCode("13600000001"));
        tap(transfer, R.id.tv_login);
        assertEquals("请输入新管理员名称", toast());
        type(transfer, R.id.et_adminUserName, "孙主管");
        tap(transfer, R.id.tv_login);
        // After the transfer, the roleType 1 role points at the new administrator, the stored
        // Authorization is cleared, and the login screen is started.
        awaitToast("转让成功");
        JsonObject newAdmin = store.find("adminUsers", a -> "13600000001".equals(J.s(a, "phone")));
        assertEquals("孙主管", J.s(newAdmin, "userName"));
        JsonObject superRole = store.find("roles", r -> J.i(r, "roleType") == 1);
        assertEquals(id(newAdmin), J.s(superRole, "adminUserId"));
        assertEquals("", SPUtils.getInstance().getString("Authorization"));
        startedIntent(LoginActivity.class);
    }
}
