package com.ng.site.base;

import com.ng.site.bean.MailPermiModel;
import com.ng.site.bean.TeamMoreSelectModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Process-wide store of the teams picked in the multi-select team screen, at most one entry per
 * team id. Lives until clearData.
 */
public class TeamModreDataController {
    private TeamModreDataController() {
    }

    private static final List<TeamMoreSelectModel> actList = new ArrayList<>();

    public static void addData(MailPermiModel.DataBean.RecordsBean item) {
        TeamMoreSelectModel team = new TeamMoreSelectModel();
        team.setTeamId(item.getId());
        team.setTeamName(item.getTeamName());
        removeTeam(team.getTeamId());
        actList.add(team);
    }

    public static void removeData(MailPermiModel.DataBean.RecordsBean item) {
        removeTeam(item.getId());
    }

    /**
     * Adds teams already attached to a record being edited; a null list adds nothing.
     */
    public static void addAll(List<TeamMoreSelectModel> teams) {
        if (teams == null) {
            return;
        }
        for (TeamMoreSelectModel team : teams) {
            removeTeam(team.getTeamId());
            actList.add(team);
        }
    }

    private static void removeTeam(String teamId) {
        for (int i = actList.size() - 1; i >= 0; i--) {
            if (Objects.equals(actList.get(i).getTeamId(), teamId)) {
                actList.remove(i);
            }
        }
    }

    public static List<TeamMoreSelectModel> getData() {
        return actList;
    }

    public static void clearData() {
        actList.clear();
    }
}
