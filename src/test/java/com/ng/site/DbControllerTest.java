/*
 * Runs the local database controller against faces, team memberships, site fences and offline
 * clock records, checking what each query returns after inserts, replaces and deletes. Faces are
 * seeded through register, which writes one face row per user plus two membership rows per team:
 * one filed under the project and one under the team itself. As a result, queries by the project
 * id see every member, while queries by a team id see only that team's members. openDb takes the
 * controller before each test, and unordered query results are sorted by user id before they are
 * compared.
 */
package com.ng.site;

import com.ng.site.base.DbController;
import com.ng.site.bean.PlayClockTeamInfo;
import com.ng.site.bean.TeamUsersInfoModel;
import com.ng.site.greenbean.FaceClockVo;
import com.ng.site.greenbean.GenFenceInfo;
import com.ng.site.greenbean.TeamInfo;
import com.ng.site.greenbean.TeamUserVo;
import com.ng.site.greenbean.TeamUsersInfo;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The local face, team, fence and offline clock queries the attendance and face jobs rest on.
 */
public class DbControllerTest extends SiteTestBase {

    /**
     * Project id that every seeded face and clock record belongs to; membership rows filed under
     * it make the project-wide queries return all members.
     */
    private static final String PROJECT = "P1";

    private DbController db;

    @Before
    public void openDb() {
        // Taken fresh before each test from the app the base class supplies.
        db = DbController.getInstance(app());
    }

    @Test
    public void teamSearchesGroupMemberRowsByUser() {
        register(1L, "张三", "T1", "T2");
        register(2L, "李四", "T1");

        // Under the project id each user comes back once, with their feature bytes and the team
        // rows filed under the project; the sort puts user 1 at index 0.
        List<PlayClockTeamInfo> project = sorted(db.searchAllTeamInfoByTeamId(PROJECT));
        assertEquals(2, project.size());
        assertEquals("张三", project.get(0).getUserName());
        // register stores the bytes {1, userId}, so user 1 reads back {1, 1}.
        assertArrayEquals(new byte[]{1, 1}, project.get(0).getFeatureData());
        // teamIds also fails on a repeated team, so user 1's rows filed under T1 and T2 themselves
        // are not attached here as well.
        assertEquals("[T1, T2]", teamIds(project.get(0)));
        assertEquals("李四", project.get(1).getUserName());
        assertEquals("[T1]", teamIds(project.get(1)));
        assertEquals(2, db.searchByTeamIdMainAllNoPic(PROJECT));

        // Under a team id only that team's members match: user 2 is only in T1, so T2 yields user
        // 1 alone.
        List<PlayClockTeamInfo> team = sorted(db.searchAllTeamInfoByTeamId("T2"));
        assertEquals(1, team.size());
        assertEquals(Long.valueOf(1), team.get(0).getUserId());
        assertTrue(db.searchTeamAllUsersByTeamIdCount("T2") > 0);
        // An unknown team gives a count of zero rather than failing.
        assertEquals(0, db.searchTeamAllUsersByTeamIdCount("T9"));

        // Same members and team lists as the project query, but with the feature bytes left out
        // (null) while the phone is kept.
        List<PlayClockTeamInfo> noFeature = sorted(db.selectTeamUserInfo(PROJECT));
        assertEquals(2, noFeature.size());
        assertEquals("张三", noFeature.get(0).getUserName());
        // The phone built in register: "1380000000" followed by user id 1.
        assertEquals("13800000001", noFeature.get(0).getPhone());
        assertNull(noFeature.get(0).getFeatureData());
        assertEquals("[T1, T2]", teamIds(noFeature.get(0)));
        assertEquals("[T1]", teamIds(noFeature.get(1)));
    }

    @Test
    public void leavingTeamsRemovesMembershipsThenTheFace() {
        register(1L, "张三", "T1", "T2");
        register(2L, "李四", "T1");

        // Removing user 1 from T1 drops the T1 rows under both the team and the project, so T1
        // then holds only user 2 and user 1's project view keeps just T2.
        db.deleteTeamFaceInfo("1", "T1");
        assertEquals(1, db.searchAllTeamInfoByTeamId("T1").size());
        List<PlayClockTeamInfo> project = sorted(db.searchAllTeamInfoByTeamId(PROJECT));
        assertEquals("[T2]", teamIds(project.get(0)));
        // The face row stays while user 1 is still in T2, so both faces remain.
        assertEquals(2, db.searchAllTeamInfo().size());

        // Leaving the last team also deletes the user's face row, leaving only user 2.
        db.deleteTeamFaceInfo("1", "T2");
        assertEquals(1, db.searchAllTeamInfo().size());
        assertEquals(Long.valueOf(2), db.searchAllTeamInfo().get(0).getUserId());
        assertEquals(1, db.searchByTeamIdMainAllNoPic(PROJECT));

        // Clearing T1 also removes the rows filed under the project for T1, so the project count
        // drops to zero along with the team's.
        db.deleteTeamUserInfo("T1");
        assertEquals(0, db.searchTeamAllUsersByTeamIdCount("T1"));
        assertEquals(0, db.searchTeamAllUsersByTeamIdCount(PROJECT));
    }

    @Test
    public void fencesMatchBothSiteAndTeam() {
        // Three fences, two at site S1 and two for team T1, so only one matches both S1 and T1.
        db.batchInsertGenFence(Arrays.asList(fence(1L, "S1", "T1", "东门"), fence(2L, "S1", "T2", "西门"), fence(3L, "S2", "T1", "南门")));

        List<GenFenceInfo> found = db.searchByTimeIdAllGenFence("S1", "T1");
        assertEquals(1, found.size());
        assertEquals("东门", found.get(0).getGname());
        // The empty check returns a Long count; S2 with T2 matches none of the fences.
        assertEquals(Long.valueOf(0), db.searchByTimeIdAllGenFenceIsEmpty("S2", "T2"));

        // Inserting id 2 again replaces the stored fence, so the lookup still finds one row, now
        // with the new name.
        db.batchInsertGenFence(Arrays.asList(fence(2L, "S1", "T2", "西门二")));
        found = db.searchByTimeIdAllGenFence("S1", "T2");
        assertEquals(1, found.size());
        assertEquals("西门二", found.get(0).getGname());

        // Deletes fence id 1 only; the S2/T1 fence, which shares its team, is kept.
        db.deleteGenFence("1");
        assertEquals(Long.valueOf(0), db.searchByTimeIdAllGenFenceIsEmpty("S1", "T1"));
        assertEquals(Long.valueOf(1), db.searchByTimeIdAllGenFenceIsEmpty("S2", "T1"));

        // The no-argument delete clears every remaining fence.
        db.deleteGenFence();
        assertEquals(Long.valueOf(0), db.searchByTimeIdAllGenFenceIsEmpty("S2", "T1"));
    }

    @Test
    public void offlineClockRecordsPageByTimeAndKeepTheirTeams() {
        // Stored out of time order: 200 is earliest at 07:30, then 100, then 300 at 18:00.
        db.insertFaceClockVo(clock(100L, "2024-05-01 08:00:00"));
        db.insertFaceClockVo(clock(200L, "2024-05-01 07:30:00"));
        db.insertFaceClockVo(clock(300L, "2024-05-01 18:00:00"));
        // Team rows point at a clock record through its id: record 100 has two teams, 200 has one
        // and 300 has none.
        db.insertOrReplaceTeamUsersVo(Arrays.asList(teamUser(100L, "T1"), teamUser(100L, "T2"), teamUser(200L, "T1")));

        // Pages start at 1 and are ordered by play time, so page 1 of size 2 is 200 then 100, and
        // page 2 holds the remaining 300.
        assertEquals("[200, 100]", ids(db.searchAllFaceClockVo(1, 2)));
        assertEquals("[300]", ids(db.searchAllFaceClockVo(2, 2)));
        assertEquals(Long.valueOf(3), db.searchAllFaceClockVoCount());

        // Finds a clock record's team rows by its id given as a string; they come back as
        // inserted, T1 then T2.
        List<TeamUserVo> teams = db.searchAllTeamUserVo("100");
        assertEquals(2, teams.size());
        assertEquals("T1", teams.get(0).getTeamId());
        assertEquals("T2", teams.get(1).getTeamId());
        assertEquals(1, db.searchAllTeamUserVo("200").size());

        // Deleting by id removes record 200 only; a page of 20 then lists the other two in time
        // order.
        db.deleteFaceClockVo(200L);
        assertEquals("[100, 300]", ids(db.searchAllFaceClockVo(1, 20)));
    }

    /** Stores a face as the face download leaves it: one row keyed by user, member rows under the project and each team. */
    private void register(Long userId, String name, String... teamIds) {
        // Row id and user id are both set to userId, so insert-or-replace keeps one face row per
        // user.
        TeamInfo info = new TeamInfo();
        info.setId(userId);
        info.setUserId(userId);
        info.setUserName(name);
        info.setPhone("1380000000" + userId);
        info.setProjectId(PROJECT);
        info.setFeatureData(new byte[]{1, userId.byteValue()});
        db.insertOrReplaceTeamUserInfo(info);
        List<TeamUsersInfo> rows = new ArrayList<>();
        // For team T1 and user 1 this adds two rows, both with team user id "T1-1": one filed
        // under P1 and one under T1.
        for (String teamId : teamIds) {
            rows.add(member(userId, PROJECT, teamId));
            rows.add(member(userId, teamId, teamId));
        }
        db.insertOrReplaceTeamUsersInfo(rows);
    }

    private static TeamUsersInfo member(Long userId, String selectTeamId, String teamId) {
        TeamUsersInfo row = new TeamUsersInfo();
        row.setUserId(userId);
        row.setSelectTeamId(selectTeamId);
        row.setTeamId(teamId);
        row.setTeamUserId(teamId + "-" + userId);
        return row;
    }

    private static GenFenceInfo fence(Long id, String siteId, String teamId, String name) {
        GenFenceInfo fence = new GenFenceInfo();
        fence.setId(id);
        fence.setSiteId(siteId);
        fence.setTeamId(teamId);
        fence.setGname(name);
        fence.setRadius(100);
        return fence;
    }

    private static FaceClockVo clock(Long id, String playTime) {
        FaceClockVo clock = new FaceClockVo();
        clock.setId(id);
        clock.setUserId(1L);
        clock.setType(1);
        clock.setPlayTime(playTime);
        clock.setProjectId(PROJECT);
        return clock;
    }

    private static TeamUserVo teamUser(Long clockId, String teamId) {
        TeamUserVo row = new TeamUserVo();
        row.setFId(clockId);
        row.setTeamId(teamId);
        row.setTeamUserId(teamId + "-1");
        return row;
    }

    private static List<PlayClockTeamInfo> sorted(List<PlayClockTeamInfo> list) {
        // The queries' own order is not asserted, so lists are sorted by user id before indexing.
        list.sort(Comparator.comparing(PlayClockTeamInfo::getUserId));
        return list;
    }

    private static String teamIds(PlayClockTeamInfo info) {
        // A TreeSet prints the team ids sorted, as in "[T1, T2]".
        TreeSet<String> ids = new TreeSet<>();
        for (TeamUsersInfoModel row : info.getTeamUsers()) {
            ids.add(row.getTeamId());
        }
        // Fails when a user carries the same team twice, since the set would then be smaller than
        // the list.
        assertEquals(ids.size(), info.getTeamUsers().size());
        return ids.toString();
    }

    /**
     * Keeps the list's order, so the string shows the query's ordering.
     */
    private static String ids(List<FaceClockVo> clocks) {
        List<Long> ids = new ArrayList<>();
        for (FaceClockVo clock : clocks) {
            ids.add(clock.getId());
        }
        return ids.toString();
    }
}
