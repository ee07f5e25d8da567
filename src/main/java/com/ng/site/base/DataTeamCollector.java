/*
 * Holds the static list of teams chosen so far. addData and removeData copy the record's id and
 * team name into a TeamSelectModel and strip any entry with that team id through removBe. addData
 * then appends the copy, so each team id added this way appears once. The list stays until
 * clearData runs.
 */
package com.ng.site.base;

import com.ng.site.bean.MailPermiModel;
import com.ng.site.bean.TeamSelectModel;

import java.util.ArrayList;
import java.util.List;

/*所有已经选中的数据合集 汇总*/
public class DataTeamCollector {
    private DataTeamCollector() {
    }

    /**
     * Shared by every caller; getData returns this list itself rather than a copy.
     */
    private static List<TeamSelectModel> actList = new ArrayList<>();


    public static void addDataItem(TeamSelectModel teamSelectModel) {
        // Appends as given, so a team id already present can end up listed twice.
        actList.add(teamSelectModel);
    }

    public static void addData(MailPermiModel.DataBean.RecordsBean permissionsBeanParent) {
        TeamSelectModel teamSelectModel = new TeamSelectModel();
        teamSelectModel.setTeamId(permissionsBeanParent.getId());
        teamSelectModel.setTeamName(permissionsBeanParent.getTeamName());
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
     * Removes matches in place, walking from the last index down so each one is visited, and
     * returns the same list.
     */
    public static List<TeamSelectModel> removBe(List<TeamSelectModel> actList, TeamSelectModel teamSelectModel) {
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
