/*
 * Pairs a View and a Presenter for project authority settings: loading roles, reading and saving a
 * project config by type, and removing a manager. Each request has its own callback, and fail is
 * shared.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.AuthorityModel;
import com.ng.site.bean.ProjectConfigModel;

public interface AuthorityContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void Success(AuthorityModel authorityModel);

        void fail(String errorMsg);
        void projectConfigSucess(ProjectConfigModel projectConfigModel);
        void saveSucess(BaseModel baseModel);
        void deleSucess(BaseModel baseModel);
    }

    interface Presenter extends BasePresenter {
        void  projectRoles(String projectId);
        void projectConfig(String projectId, String configType);
        /**
         * Takes the same projectId and configType pair as projectConfig, plus a value and a
         * description as plain strings.
         */
        void projectconfigSave(String projectId, String configType,String configValue,String configDesc);
        void deleteMnage( String projectId, String userId);

    }

}
