/*
 * Drives the team, contractor and team-member screens end to end against the in-memory store from
 * PeopleTestBase. Each test seeds contractors, teams and workers, starts an activity, and taps and
 * types through the UI. It then checks both what the screens show and what was written to the
 * store. Screens opened by a tap are picked up with startNext, and the tests wait with await or
 * awaitToast until lists fill or a toast appears. Top-level teams are reached with teamId "0" and
 * stored with parentId "0"; sub-teams carry their parent's id.
 */
package com.ng.site;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ng.site.ui.AddCjUniteActivity;
import com.ng.site.ui.AddPerSionActivity;
import com.ng.site.ui.AddTeamTopActivity;
import com.ng.site.ui.CJUniteLIstActivity;
import com.ng.site.ui.DeleteSureActivity;
import com.ng.site.ui.EditCjUniteActivity;
import com.ng.site.ui.EditQyActivity;
import com.ng.site.ui.EditQyPersionActivity;
import com.ng.site.ui.EditTeamActivity;
import com.ng.site.ui.EditTeamNameActivity;
import com.ng.site.ui.ExitSureActivity;
import com.ng.site.ui.PrincipalListActivity;
import com.ng.site.ui.SearchQyActivity;
import com.ng.site.ui.SetTeamActivity;
import com.ng.site.ui.SuoSuQYActivity;
import com.ng.site.ui.TeamPersionActivity;
import com.ng.site.ui.TeamSelectTransferActivity;
import com.ng.site.ui.UserInfoActivity;
import com.ng.siteapi.J;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TeamJobsTest extends PeopleTestBase {

    /**
     * Contractor and first team, seeded by oneTeam or by a test itself; tests read their ids to
     * match stored records.
     */
    private JsonObject corp;
    private JsonObject teamA;

    /** Team 一班 with a sub-team, one active and one departed member. */
    private void oneTeam() {
        corp = contractor("杭州示例劳务有限公司");
        // Parent "0" makes this a top-level team.
        teamA = team("一班", "0", corp);
        // A sub-team under teamA with the same contractor, so teamA has a child team, which later
        // blocks its deletion.
        team("一班甲组", id(teamA), corp);
        // The last argument false keeps this worker active, while true on the next line marks a
        // departure. This gives two members, one of them on the job.
        member(teamA, worker("张三", "13900000001", "330102199001010011"), false);
        member(teamA, worker("李四", "13900000002", "330102199001010022"), true);
    }

    @Test
    public void browseAndSearchTeamTree() {
        oneTeam();
        // With this team added, the root level lists two teams; the sub-team stays out because its
        // parent is teamA, not "0".
        team("二班", "0", corp);
        EditTeamActivity top = start(EditTeamActivity.class, intent("projectId", store.projectId(), "teamId", "0"));
        await(() -> count(top, R.id.recyclerView1) == 2);
        assertEquals("通讯录", text(top, R.id.tv_title));

        // Row 0 is teamA; opening it starts a new EditTeamActivity one level down.
        tap(row(top.findViewById(R.id.recyclerView1), 0));
        EditTeamActivity level = startNext(EditTeamActivity.class);
        await(() -> text(level, R.id.tv_title).equals("一班(1)"));
        assertEquals(1, count(level, R.id.recyclerView1));
        RecyclerView members = level.findViewById(R.id.recyclerView2);
        // The member adapter reports one item more than there are members: two members give 3
        // here, and the search below, which leaves one match, gives 2.
        assertEquals(3, members.getAdapter().getItemCount());
        // The footer counts the departed member too: two in total, one on the job.
        assertEquals("共2人，在职 1人", text(level, R.id.tv_botom_usernum));

        // Typing filters the members by name on this same screen.
        type(level, R.id.et_input, "李");
        await(() -> members.getAdapter().getItemCount() == 2);
        assertEquals("李四", text(row(members, 0), R.id.tv_name));
    }

    @Test
    public void addTopLevelTeamWithCompany() {
        corp = contractor("杭州示例劳务有限公司");
        EditTeamActivity top = start(EditTeamActivity.class, intent("projectId", store.projectId(), "teamId", "0"));
        // The add row appears only once the screen has loaded, so the tap waits for it.
        await(() -> top.findViewById(R.id.line_2).getVisibility() == View.VISIBLE);
        tap(top, R.id.line_2);
        AddTeamTopActivity add = startNext(AddTeamTopActivity.class);
        type(add, R.id.et_teamName, "木工班");
        tap(add, R.id.line_add);
        // Submitting a name with no company is refused with a toast, and nothing is stored.
        assertEquals("请选择所属企业", toast());

        tap(add, R.id.line_ssqy);
        SuoSuQYActivity companies = startNext(SuoSuQYActivity.class);
        // One contractor yields two rows in this picker, and row 0 is that contractor. Picking it
        // finishes the picker and fills the company on the add screen.
        await(() -> count(companies, R.id.recyclerView) == 2);
        tap(row(companies.findViewById(R.id.recyclerView), 0));
        assertTrue(companies.isFinishing());
        assertEquals("杭州示例劳务有限公司", text(add, R.id.tv_corpName));

        tap(add, R.id.line_add);
        awaitToast("添加成功");
        JsonObject stored = store.find("teams", t -> "木工班".equals(J.s(t, "teamName")));
        // A team added from the root is stored with parentId "0" and the chosen contractor's id.
        assertEquals("0", J.s(stored, "parentId"));
        assertEquals(id(corp), J.s(stored, "contractorId"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void addSubTeamInheritsCompany() {
        corp = contractor("杭州示例劳务有限公司");
        teamA = team("一班", "0", corp);
        // On a team's own level, rather than "0", line_2 adds a sub-team through a dialog instead
        // of opening AddTeamTopActivity.
        EditTeamActivity level = start(EditTeamActivity.class, intent("projectId", store.projectId(), "teamId", id(teamA), "teamName", "一班"));
        await(() -> text(level, R.id.tv_title).equals("一班(0)"));
        tap(level, R.id.line_2);
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("一班乙组");
        tap(dialog.findViewById(R.id.tv_2));
        awaitToast("添加成功");
        await(() -> count(level, R.id.recyclerView1) == 1);
        JsonObject stored = store.find("teams", t -> "一班乙组".equals(J.s(t, "teamName")));
        assertEquals(id(teamA), J.s(stored, "parentId"));
        // No company is chosen in the dialog; the sub-team takes the parent's contractorId.
        assertEquals(id(corp), J.s(stored, "contractorId"));
    }

    /**
     * Opens the settings screen of the given team through its level screen and returns it once the
     * name field shows the team name. The title check uses startsWith because the title adds a
     * count in parentheses after the name. Waiting for line_3 makes sure the settings entry is
     * shown before it is tapped.
     */
    private SetTeamActivity settingsOf(JsonObject team) {
        EditTeamActivity level = start(EditTeamActivity.class, intent("projectId", store.projectId(), "teamId", id(team), "teamName", J.s(team, "teamName")));
        await(() -> level.findViewById(R.id.line_3).getVisibility() == View.VISIBLE
                && text(level, R.id.tv_title).startsWith(J.s(team, "teamName")));
        tap(level, R.id.line_3);
        SetTeamActivity settings = startNext(SetTeamActivity.class);
        await(() -> text(settings, R.id.et_user_name).equals(J.s(team, "teamName")));
        return settings;
    }

    @Test
    public void renameTeamAndSetLeader() {
        oneTeam();
        SetTeamActivity settings = settingsOf(teamA);
        assertEquals("杭州示例劳务有限公司", text(settings, R.id.tv_corpName));
        // A team with no leader chosen shows 未设置.
        assertEquals("未设置", text(settings, R.id.tv_leaderUserName));

        tap(settings, R.id.line_3);
        EditTeamNameActivity rename = startNext(EditTeamNameActivity.class);
        type(rename, R.id.et_name, "钢筋一班");
        tap(rename, R.id.tv_change);
        awaitToast("编辑成功");
        assertEquals("钢筋一班", J.s(store.get("teams", id(teamA)), "teamName"));
        assertTrue(rename.isFinishing());
        // With the settings screen brought back to the front, it reloads and shows the new name.
        returnTo(settings);
        await(() -> text(settings, R.id.et_user_name).equals("钢筋一班"));

        tap(settings, R.id.line_managerselect);
        // The leader picker is started for a result. The test launches it from the recorded intent
        // and hands its result back with receiveResult, since Robolectric does not carry results
        // between activities by itself.
        Intent request = startedIntent(PrincipalListActivity.class);
        PrincipalListActivity leaders = start(PrincipalListActivity.class, request);
        // Only the active worker is offered as leader; the departed one is left out, so the list
        // has one row.
        await(() -> count(leaders, R.id.recyclerView) == 1);
        assertEquals("张三", text(row(leaders.findViewById(R.id.recyclerView), 0), R.id.tv_1));
        tap(row(leaders.findViewById(R.id.recyclerView), 0));
        assertTrue(leaders.isFinishing());
        shadowOf(settings).receiveResult(request, shadowOf(leaders).getResultCode(), shadowOf(leaders).getResultIntent());
        await(() -> text(settings, R.id.tv_leaderUserName).equals("张三"));
        JsonObject zhang = store.find("users", u -> "张三".equals(J.s(u, "userName")));
        assertEquals(id(zhang), J.s(store.get("teams", id(teamA)), "leaderUserId"));
        // The name is checked again to make sure setting the leader did not write back the old
        // name.
        assertEquals("钢筋一班", J.s(store.get("teams", id(teamA)), "teamName"));
    }

    @Test
    public void exitTeamThenReenter() {
        oneTeam();
        SetTeamActivity settings = settingsOf(teamA);
        tap(settings, R.id.tv_exit);
        ExitSureActivity sure = startNext(ExitSureActivity.class);
        EditText name = sure.findViewById(R.id.et_teamName);
        // The confirm button stays disabled until the typed text equals the team name exactly: "一"
        // is not enough, "一班" is.
        name.setText("一");
        assertFalse(sure.findViewById(R.id.tv_sure).isEnabled());
        name.setText("一班");
        assertTrue(sure.findViewById(R.id.tv_sure).isEnabled());
        tap(sure, R.id.tv_sure);
        awaitToast("退场成功");
        // Exiting flags both the team and its sub-team with exitProject, and closes the settings
        // screen.
        assertTrue(J.b(store.get("teams", id(teamA)), "exitProject"));
        JsonObject sub = store.find("teams", t -> id(teamA).equals(J.s(t, "parentId")));
        assertTrue(J.b(sub, "exitProject"));
        assertTrue(settings.isFinishing());

        // Reopened for an exited team, settings hides exit, shows re-entry and disables the rename
        // row line_3.
        SetTeamActivity again = start(SetTeamActivity.class, intent("projectId", store.projectId(), "teamId", id(teamA)));
        await(() -> again.findViewById(R.id.tv_exit).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_canEntryProject).getVisibility());
        assertFalse(again.findViewById(R.id.line_3).isEnabled());
        tap(again, R.id.tv_canEntryProject);
        awaitToast("重新进场成功");
        // Re-entry clears the flag and brings the exit button back.
        assertFalse(J.b(store.get("teams", id(teamA)), "exitProject"));
        await(() -> again.findViewById(R.id.tv_exit).getVisibility() == View.VISIBLE);
    }

    @Test
    public void deleteTeam() {
        corp = contractor("杭州示例劳务有限公司");
        // This team has no sub-team and no members, so deletion is allowed.
        JsonObject empty = team("二班", "0", corp);
        SetTeamActivity settings = settingsOf(empty);
        tap(settings, R.id.tv_delete);
        DeleteSureActivity sure = startNext(DeleteSureActivity.class);
        // The team name must be typed to confirm, as with exit.
        type(sure, R.id.et_teamName, "二班");
        tap(sure, R.id.tv_sure);
        awaitToast("删除成功");
        assertNull(store.get("teams", id(empty)));
        assertTrue(settings.isFinishing());
        // A successful delete closes both the confirm screen and the settings screen behind it.
        assertTrue(sure.isFinishing());
    }

    @Test
    public void deletingTeamWithMembersIsRefused() {
        oneTeam();
        // DeleteSureActivity is started directly with the team id and name, skipping the settings
        // screen.
        DeleteSureActivity sure = start(DeleteSureActivity.class, intent("teamId", id(teamA), "teamName", "一班"));
        type(sure, R.id.et_teamName, "一班");
        tap(sure, R.id.tv_sure);
        // Sub-teams are checked before members. With both present, only the sub-team message shows
        // and the screen stays open.
        awaitToast("请先删除下级班组");
        assertFalse(sure.isFinishing());
        // Removing the sub-team from the store lets the next tap reach the member check.
        store.delete("teams", id(store.find("teams", t -> id(teamA).equals(J.s(t, "parentId")))));
        tap(sure, R.id.tv_sure);
        awaitToast("班组内还有人员，不能删除");
        // The team still has its members, so it is kept.
        assertTrue(store.get("teams", id(teamA)) != null);
    }

    @Test
    public void addParticipatingCompanyFromSearch() {
        SuoSuQYActivity companies = start(SuoSuQYActivity.class, intent("projectId", store.projectId()));
        RecyclerView list = companies.findViewById(R.id.recyclerView);
        // With no contractor on the project, the list holds a single row, whose line_tosearch
        // control opens the company search.
        await(() -> list.getAdapter().getItemCount() == 1);
        tap(row(list, 0).findViewById(R.id.line_tosearch));
        SearchQyActivity search = startNext(SearchQyActivity.class);
        // A partial name is enough to find the registered company.
        type(search, R.id.et_user_name, "示例劳务");
        await(() -> count(search, R.id.recyclerView) == 1);
        tap(row(search.findViewById(R.id.recyclerView), 0));
        AddCjUniteActivity add = startNext(AddCjUniteActivity.class);
        // Choosing a registry result prefills the form and locks the code field.
        await(() -> text(add, R.id.et_corpCode).equals("91330100MA27X0002B"));
        assertFalse(add.findViewById(R.id.et_corpCode).isEnabled());
        assertEquals("李春生", text(add, R.id.et_legalPerson));
        assertEquals("私营企业", text(add, R.id.tv_registerType));

        tap(add, R.id.tv_login);
        assertEquals("请选择项目参建类型", toast());
        // Saving is refused until a participation type is chosen. Option 3 shows 劳务分包 and is
        // stored as corpType "4".
        pick(add, R.id.tv_corpType, 3);
        assertEquals("劳务分包", text(add, R.id.tv_corpType));
        tap(add, R.id.tv_login);
        awaitToast("创建成功");
        JsonObject saved = store.find("contractors", c -> "杭州示例劳务有限公司".equals(J.s(c, "corpName")));
        assertEquals(store.projectId(), J.s(saved, "projectId"));
        assertEquals("91330100MA27X0002B", J.s(saved, "corpCode"));
        assertEquals("李春生", J.s(saved, "legalPerson"));
        // registerType is stored as a code, while the form shows its label.
        assertEquals("170", J.s(saved, "registerType"));
        assertEquals("4", J.s(saved, "corpType"));
    }

    @Test
    public void companyOutsideTheRegistryIsEnteredByHand() {
        // Started with a name the registry does not hold, the form reports that nothing was found
        // and leaves every field to be typed.
        AddCjUniteActivity add = start(AddCjUniteActivity.class, intent("projectId", store.projectId(), "corpName", "杭州未登记建材有限公司"));
        awaitToast("未查询到该企业信息");
        type(add, R.id.et_corpName, "杭州未登记建材有限公司");
        type(add, R.id.et_corpCode, "91330100MA27X0009Z");
        type(add, R.id.et_legalPerson, "王建");
        // The register type must also be chosen by hand here; option 0 is taken.
        pick(add, R.id.tv_registerType, 0);
        pick(add, R.id.tv_corpType, 3);
        submit(add, R.id.tv_login, "创建成功");
        JsonObject saved = store.find("contractors", c -> "杭州未登记建材有限公司".equals(J.s(c, "corpName")));
        assertEquals("91330100MA27X0009Z", J.s(saved, "corpCode"));
        assertEquals("4", J.s(saved, "corpType"));
    }

    @Test
    public void editAndDeleteParticipatingCompany() {
        corp = contractor("杭州示例劳务有限公司");
        SuoSuQYActivity companies = start(SuoSuQYActivity.class, intent("projectId", store.projectId()));
        RecyclerView list = companies.findViewById(R.id.recyclerView);
        // One contractor gives two rows; row 0 is the contractor, and its line_edit control opens
        // the edit form.
        await(() -> list.getAdapter().getItemCount() == 2);
        tap(row(list, 0).findViewById(R.id.line_edit));
        EditCjUniteActivity edit = startNext(EditCjUniteActivity.class);
        // The form loads its fields from the stored contractor, including the type label.
        await(() -> text(edit, R.id.et_corpName).equals("杭州示例劳务有限公司"));
        assertEquals("陈法人", text(edit, R.id.et_legalPerson));
        assertEquals("劳务分包", text(edit, R.id.tv_corpType));

        tap(edit, R.id.line_corpName);
        EditQyActivity name = startNext(EditQyActivity.class);
        type(name, R.id.et_teamName, "杭州新示例劳务有限公司");
        tap(name, R.id.line_add);
        awaitToast("修改成功");
        // Each field screen saves at once, so the new name is in the store before the test returns
        // to the form.
        assertEquals("杭州新示例劳务有限公司", J.s(store.get("contractors", id(corp)), "corpName"));
        returnTo(edit);
        await(() -> text(edit, R.id.et_corpName).equals("杭州新示例劳务有限公司"));

        tap(edit, R.id.line_qyname);
        EditQyPersionActivity legal = startNext(EditQyPersionActivity.class);
        type(legal, R.id.et_teamName, "周新");
        tap(legal, R.id.line_add);
        // No toast is awaited for the legal-person screen, so the test waits on the store. The
        // name check after it shows this edit keeps the earlier rename.
        await(() -> "周新".equals(J.s(store.get("contractors", id(corp)), "legalPerson")));
        assertEquals("杭州新示例劳务有限公司", J.s(store.get("contractors", id(corp)), "corpName"));
        returnTo(edit);

        // On this form, tv_login deletes the contractor after a confirmation dialog and closes the
        // form.
        tap(edit, R.id.tv_login);
        confirm();
        awaitToast("删除成功");
        assertNull(store.get("contractors", id(corp)));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void teamMembersFromContacts() {
        oneTeam();
        // CALL_PHONE is granted first so that the call control can dial.
        grant(Manifest.permission.CALL_PHONE);
        TeamPersionActivity screen = start(TeamPersionActivity.class,
                intent("projectId", store.projectId(), "teamId", id(teamA), "teamName", "一班"));
        await(() -> text(screen, R.id.tv_title).equals("一班(1)"));
        assertEquals(1, count(screen, R.id.recyclerView1));
        RecyclerView members = screen.findViewById(R.id.recyclerView2);
        // Unlike EditTeamActivity's list, this adapter holds exactly the two members, with no
        // extra item.
        assertEquals(2, members.getAdapter().getItemCount());

        // Row 0 is the active worker; tapping it opens the profile keyed by that worker's
        // teamUserId.
        tap(row(members, 0));
        Intent profile = startedIntent(UserInfoActivity.class);
        JsonObject zhang = store.find("teamUsers", tu -> !J.b(tu, "departure"));
        assertEquals(id(zhang), profile.getStringExtra("teamUserId"));

        // Calling dials the worker's phone and also records a recentContacts entry for the user,
        // which the await checks.
        tap(row(members, 0).findViewById(R.id.line_call));
        assertEquals("tel:13900000001", dialled());
        await(() -> store.find("recentContacts", c -> J.s(zhang, "userId").equals(J.s(c, "userId"))) != null);

        // Tapping a sub-team opens this same screen for it; with no members, its empty view is
        // shown.
        tap(row(screen.findViewById(R.id.recyclerView1), 0));
        TeamPersionActivity sub = startNext(TeamPersionActivity.class);
        await(() -> text(sub, R.id.tv_title).equals("一班甲组(0)"));
        assertEquals(View.VISIBLE, sub.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void moveMembersFromAnotherContractorsTeam() {
        corp = contractor("杭州示例劳务有限公司");
        teamA = team("一班", "0", corp);
        // The second contractor's team holds both workers that are to be moved into teamA.
        JsonObject other = contractor("浙江示例建设集团有限公司");
        JsonObject teamX = team("外协班", "0", other);
        member(teamX, worker("王五", "13900000005", "330102199001010055"), false);
        member(teamX, worker("赵六", "13900000006", "330102199001010066"), false);

        AddPerSionActivity entry = start(AddPerSionActivity.class,
                intent("teamId", id(teamA), "projectId", store.projectId(), "teamName", "一班"));
        tap(entry, R.id.line_3);
        // The contractor list shows both contractors; row 1 is the second one created.
        CJUniteLIstActivity units = startNext(CJUniteLIstActivity.class);
        await(() -> count(units, R.id.recyclerView) == 2);
        tap(row(units.findViewById(R.id.recyclerView), 1));
        TeamSelectTransferActivity teams = startNext(TeamSelectTransferActivity.class);
        // Only the other contractor's team is listed.
        await(() -> count(teams, R.id.recyclerView) == 1);
        tap(teams, R.id.tv_next);
        // Next with nothing selected is refused.
        assertEquals("请选择班组或用户", toast());
        // Selecting the team's line_item selects the whole team, so both of its members move.
        tap(row(teams.findViewById(R.id.recyclerView), 0).findViewById(R.id.line_item));
        tap(teams, R.id.tv_next);
        awaitToast("迁移成功");
        // After the move, both members sit in teamA and teamX is empty. Both the transfer screen
        // and the entry screen close.
        assertEquals(2, store.where("teamUsers", tu -> id(teamA).equals(J.s(tu, "teamId"))).size());
        assertTrue(store.where("teamUsers", tu -> id(teamX).equals(J.s(tu, "teamId"))).isEmpty());
        assertTrue(teams.isFinishing());
        assertTrue(entry.isFinishing());
    }
}
