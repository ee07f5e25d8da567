/*
 * Keeps a static list of team members picked for a move, keyed by team-user id. addData copies
 * only the team-user id and user name into a fresh DataBean, removes any entry with that id, then
 * appends the copy. removeData only removes. Callers read the live list with getData and reset it
 * with clearData.
 */
package com.ng.site.base;

import com.ng.site.bean.TeamUserAllModel;

import java.util.ArrayList;
import java.util.List;

public class DataUserTransCollector {
    private DataUserTransCollector() {
    }

    private static List<TeamUserAllModel.DataBean> actList = new ArrayList<>();


    public static void addData(TeamUserAllModel.DataBean dataBean) {
        // Only these two fields are copied, so other fields of entries read back through getData
        // are unset.
        TeamUserAllModel.DataBean dataBeanTrans = new TeamUserAllModel.DataBean();
        dataBeanTrans.setTeamUserId(dataBean.getTeamUserId());
        dataBeanTrans.setUserName(dataBean.getUserName());
        actList = removBe(actList, dataBeanTrans);
        actList.add(dataBeanTrans);
    }

    public static void removeData(TeamUserAllModel.DataBean dataBean) {
        TeamUserAllModel.DataBean dataBeanTrans = new TeamUserAllModel.DataBean();
        dataBeanTrans.setTeamUserId(dataBean.getTeamUserId());
        dataBeanTrans.setUserName(dataBean.getUserName());
        actList = removBe(actList, dataBeanTrans);
    }

    /**
     * Walks backwards so in-place removal does not skip entries; returns the list it was given.
     */
    public static List<TeamUserAllModel.DataBean> removBe(List<TeamUserAllModel.DataBean> actList, TeamUserAllModel.DataBean dataBean) {
        for (int i = actList.size() - 1; i >= 0; i--) {
            TeamUserAllModel.DataBean zhoushupei = actList.get(i);
            if (dataBean.getTeamUserId().equals(zhoushupei.getTeamUserId())) {
                actList.remove(zhoushupei);
            }
        }
        return actList;
    }

    public static List<TeamUserAllModel.DataBean> getData() {
        return actList;
    }

    public static void clearData() {
        actList.clear();
    }
}
