/*
 * Tracks a second, separate static list of picked teams, keyed by team id. addData replaces any
 * entry for the record's id with a fresh TeamSelectModel holding the id and team name, and
 * removeData only removes. getData exposes the live list, and clearData resets it.
 */
package com.ng.site.base;

import com.ng.site.bean.MailPermiModel;
import com.ng.site.bean.TeamSelectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择转移班组的集合
 */
public class DataTeamTransCollector {
    private DataTeamTransCollector() {
    }

    /**
     * Static, so picks made on one screen stay visible to the others until clearData.
     */
    private static List<TeamSelectModel> actList = new ArrayList<>();


    public static void addDataItem(TeamSelectModel permissionsBean) {
        // No duplicate check here, unlike addData.
        actList.add(permissionsBean);
    }

    public static void addData(MailPermiModel.DataBean.RecordsBean permissionsBeanParent) {
        TeamSelectModel teamSelectModel = new TeamSelectModel();
        teamSelectModel.setTeamId(permissionsBeanParent.getId());
        teamSelectModel.setTeamName(permissionsBeanParent.getTeamName());
        // Dropping the old entry first means re-adding a team moves it to the end instead of
        // listing it twice.
        actList = removBe(actList, teamSelectModel);
        actList.add(teamSelectModel);
    }

    public static void removeData(MailPermiModel.DataBean.RecordsBean permissionsBeanParent) {
        TeamSelectModel teamSelectModel = new TeamSelectModel();
        teamSelectModel.setTeamName(permissionsBeanParent.getTeamName());
        teamSelectModel.setTeamId(permissionsBeanParent.getId());
        actList = removBe(actList, teamSelectModel);
    }

    /**
     * Mutates and returns the same list; iterating backwards keeps removals from skipping entries.
     */
    public static List<TeamSelectModel> removBe(List<TeamSelectModel> actList, TeamSelectModel teamSelectModel) {
        //遍历所有，如果有一样的，移除
        for (int i = actList.size() - 1; i >= 0; i--) {
            TeamSelectModel permissionsBean = actList.get(i);
            if (teamSelectModel.getTeamId().equals(permissionsBean.getTeamId())) {
                actList.remove(permissionsBean);
            }
        }
        return actList;
    }

    public static List<TeamSelectModel> getData() {
        return actList;
    }

    public static void clearData() {
        actList.clear();
    }
}
