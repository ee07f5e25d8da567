/*
 * Declares siteDetail by userId, three requests with no arguments (scaleUnit, projectCategory and
 * projectState), a batch file upload, and an update. The View has a callback for each result type:
 * SiteBaseInfoModel, UniteModel, CategoryModel, ProjectStateModel, FilesModel, and a plain
 * BaseModel for the update. relogin takes no arguments.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.CategoryModel;
import com.ng.site.bean.FilesModel;
import com.ng.site.bean.ProjectStateModel;
import com.ng.site.bean.SiteBaseInfoModel;
import com.ng.site.bean.UniteModel;

import java.io.File;
import java.util.List;

public interface SiteBaseInforContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void siteDetailSucess(SiteBaseInfoModel siteBaseInfoModel);
        void uniteSucess(UniteModel unitemode);
        void filesSucess(FilesModel fileuploadModel);
        void CategorySuccess(CategoryModel categoryModel);
        void StateSuccess(ProjectStateModel projectStateModel);
        void updataSucess(BaseModel baseModel);
        void hideLodingDialog();
        void showLodingDialog();
        void relogin();
    }
    interface Presenter extends BasePresenter {
        void scaleUnit();
        void siteDetail(String userId);
        /**
         * The files come in as a List of java.io.File objects, not as paths or URLs.
         */
        void batchUploadFile(List<File> userId1);
        void projectCategory();
        void projectState();
        /**
         * Every site field travels in the one jsonStr string instead of as separate parameters.
         */
        void updaetSite(String jsonStr);

    }


}
