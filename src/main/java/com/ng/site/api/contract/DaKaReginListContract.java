/*
 * Contract for a screen that loads team names and a paged, keyword-filtered geofence list for one
 * project. Each Presenter request returns void, and results arrive through teamNameSucess,
 * geofencelistModel or the shared fail callback.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.GenFenceListModel;
import com.ng.site.bean.TeamNameListModel;

public interface DaKaReginListContract {
    interface Presenter extends BasePresenter {
        void teamName(String projectId);
        void geofencelist(String projectId,String keyword, int pageNum, int pageSize);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void teamNameSucess(TeamNameListModel error);
        void geofencelistModel(GenFenceListModel error);
        void fail(String error);

    }
}
