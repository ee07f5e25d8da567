/*
 * Loads and saves a site's base information. projectCategory, projectState and scaleUnit fetch
 * dictionary lists, siteDetail fetches one project, updaetSite posts the edited project as a raw
 * JSON body, and batchUploadFile sends files as a multipart upload. Each method shows the loading
 * dialog, sends one request through HttpUtil, and hides the dialog in every callback. Success goes
 * to a per-method view call, with the body parsed by Gson except for the update. Failure goes to
 * view.fail. Only siteDetail and scaleUnit also call view.relogin on the re-login path.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.SiteBaseInforContract;
import com.ng.site.bean.CategoryModel;
import com.ng.site.bean.FilesModel;
import com.ng.site.bean.ProjectStateModel;
import com.ng.site.bean.SiteBaseInfoModel;
import com.ng.site.bean.UniteModel;
import com.ng.site.utils.HttpUtil;

import java.io.File;
import java.util.List;

/**
 * 描述：工地基本信息
 */

public class SiteBaseInfoPresenter implements SiteBaseInforContract.Presenter {

    private SiteBaseInforContract.View view;

    /**
     * Passing this presenter to the view links the two before any request is made.
     */
    public SiteBaseInfoPresenter(SiteBaseInforContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void projectCategory() {
        view.showLodingDialog();
        // No parameters are sent; null is passed in place of a RequestParams.
        HttpUtil.get("wisdom/open/dic/projectCategory", null, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                    view.hideLodingDialog();
                    // The body is read back as JSON text through toString, and Gson parses it into
                    // CategoryModel.
                    CategoryModel categoryModel= GsonUtils.fromJson(responseObj.toString(),CategoryModel.class);
                    view.CategorySuccess(categoryModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void projectState() {
        view.showLodingDialog();
        HttpUtil.get("wisdom/open/dic/projectState", null, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                ProjectStateModel stateModel= GsonUtils.fromJson(responseObj.toString(),ProjectStateModel.class);
                view.StateSuccess(stateModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void siteDetail(String projectId) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        params.put("projectId",projectId);
        HttpUtil.get("wisdom/app/project/projectInfo/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                 view.hideLodingDialog();
                 SiteBaseInfoModel infoModel= GsonUtils.fromJson(responseObj.toString(),SiteBaseInfoModel.class);
                 view.siteDetailSucess(infoModel);
            }

            @Override
            public void onFailure(String reasonObj) {
               view.hideLodingDialog();
               view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                // As in scaleUnit, the re-login path closes the dialog first and then asks the
                // view to re-login.
                view.hideLodingDialog();
                view.relogin();
            }
        });
    }



    @Override
    public void updaetSite(String json) {
        view.showLodingDialog();
         // The json string is sent as the request body through postJson, not as key-value params,
         // so the caller must supply the project already serialized.
         HttpUtil.postJson("wisdom/app/project/updateProject/v1", json, new DisposeDataListener() {
             @Override
             public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // The update result reaches the view unparsed, as a BaseModel.
                view.updataSucess(baseModel);
             }

             @Override
             public void onFailure(String reasonObj) {
              view.hideLodingDialog();
              view.fail(reasonObj);
             }

             @Override
             public void FailReLogin() {
                view.hideLodingDialog();
             }
         });
    }

    /**
     * Each file gets its own part named by its index. For example, three files are sent as file0,
     * file1 and file2. An empty list sends no file parts at all. A failure is passed to the
     * view.
     */
    @Override
    public void batchUploadFile(List<File> file) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        // file must not be null, because size() is read here after the dialog is already showing.
        for(int i=0;i<file.size();i++){
            // Files go into fileParams directly rather than through put, which the text parameters
            // elsewhere use.
            params.fileParams.put("file"+i,file.get(i));
        }
        HttpUtil.postFile("wisdom/open/file/batchUploadFile", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                FilesModel filesModel=GsonUtils.fromJson(responseObj.toString(),FilesModel.class);
                view.filesSucess(filesModel);

            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        },"files");
    }


    @Override
    public void scaleUnit() {
        view.showLodingDialog();
        // Unlike the two dictionary lookups above, which pass null, this one passes an empty
        // RequestParams.
        HttpUtil.get("wisdom/open/dic/scaleUnit", new RequestParams(), new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
              view.hideLodingDialog();
              // Parsed from the body text into UniteModel before the view is told.
              UniteModel uniteModel=GsonUtils.fromJson(responseObj.toString(),UniteModel.class);
              view.uniteSucess(uniteModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
                view.relogin();
            }
        });
    }
}
