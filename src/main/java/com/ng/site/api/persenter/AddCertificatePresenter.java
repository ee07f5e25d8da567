/*
 * Drives the certificate form through AddCertificateContract. Every method shows the loading
 * dialog, makes one HttpUtil call with a DisposeDataListener, and hides the dialog on success and
 * on failure before passing the outcome to the view. Saving sends the certificate as a JSON body,
 * batch upload sends files, and deletion posts an id. The type, level and detail lookups parse the
 * response payload with GsonUtils into typed models.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.AddCertificateContract;
import com.ng.site.bean.AddCertificatModel;
import com.ng.site.bean.CertificateDetailModel;
import com.ng.site.bean.CertificateTypeModel;
import com.ng.site.bean.FilesModel;
import com.ng.site.bean.KillModel;
import com.ng.site.utils.HttpUtil;

import java.io.File;
import java.util.List;

public class AddCertificatePresenter  implements AddCertificateContract.Presenter {
    private AddCertificateContract.View view;
    public AddCertificatePresenter(AddCertificateContract.View view){
        this.view = view;
        // Registers this presenter with the view during construction, so the view can start any of
        // these calls once the presenter exists.
        this.view.setPresenter(this);
    }

    //提交证书
    @Override
    public void AddCertificat(String id, String certName, String userId, String certCode, String certType, String certLevel,
                              String starttime, String endtime, String remark, List<String> pictures) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("id",id);
        params.put("certName",certName);
        params.put("userId",userId);
        params.put("certCode",certCode);
        params.put("certType",certType);
        params.put("certLevel",certLevel);
        params.put("startDate",starttime);
        params.put("endDate",endtime);
        params.put("remark",remark);
        params.put("certPicture",pictures.toString());
        // The body sent is this model serialised by GsonUtils.toJson, so its JSON keys follow
        // AddCertificatModel's fields rather than this method's parameter names.
        AddCertificatModel model = new AddCertificatModel();
        model.setId(id);
        model.setCertName(certName);
        model.setUserId(userId);
        model.setCertCode(certCode);
        model.setCertType(certType);
        model.setCertLevel(certLevel);
        model.setStartDate(starttime);
        model.setEndDate(endtime);
        model.setRemark(remark);
        model.setCertPicture(pictures);
        HttpUtil.postJson("wisdom/app/user-certificate/save",
                GsonUtils.toJson(model),new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object o, BaseModel model) {
                        view.hideLodingDialog();
                        // Here model is the listener's BaseModel parameter, which shadows the
                        // AddCertificatModel local of the same name, so the view receives the
                        // server reply, not the certificate that was built.
                        view.success(model);
                    }

                    @Override
                    public void onFailure(String message) {
                        view.hideLodingDialog();
                        view.fail(message);
                    }

                    @Override
                    public void FailReLogin() {
                        // A re-login failure only hides the dialog; the view gets neither success
                        // nor fail.
                        view.hideLodingDialog();
                    }
                });
    }

    /**
     *上传图片
     */
    @Override
    public void batchUploadFile(List<File> files) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // Each file gets its own key built from its index, so three files go in as file0, file1
        // and file2. An empty list adds no keys, but the upload call below is still made.
        for (int i = 0; i < files.size(); i++) {
            params.fileParams.put("file" + i, files.get(i));
        }
        HttpUtil.postFile("wisdom/open/file/batchUploadFile",
                params, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object o, BaseModel model) {
                        view.hideLodingDialog();
                        // The payload's toString text is parsed into FilesModel, so the upload
                        // reply must be JSON matching that model's fields.
                        FilesModel model1 = GsonUtils.fromJson(o.toString(), FilesModel.class);
                        view.filesSucess(model1);

                    }
                    @Override
                    public void onFailure(String message) {
                        // Every upload failure shows the message passed to this callback.
                        view.fail(message);
                        // Here fail runs before the dialog is hidden, the reverse of every other
                        // failure callback in this class.
                        view.hideLodingDialog();

                    }

                    @Override
                    public void FailReLogin() {
                        view.hideLodingDialog();
                    }
                }, "files");


    }

    @Override
    public void getCertificatType() {
        view.showLodingDialog();
        // No parameters are added, so this lookup sends an empty RequestParams; getCertificatLeve
        // passes null instead.
        RequestParams params = new RequestParams();
        HttpUtil.get("wisdom/open/dic/certificateType",params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel model) {
                view.hideLodingDialog();
                // The certificateType response text is parsed into CertificateTypeModel and handed
                // to certificatTypeSuccess.
                CertificateTypeModel model1 = GsonUtils.fromJson(o.toString(), CertificateTypeModel.class);
                view.certificatTypeSuccess(model1);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            @Override
            public void FailReLogin() {

            }
        });
    }

    @Override
    public void getCertificatLeve() {
        view.showLodingDialog();
        // No RequestParams is built for this lookup; null is passed in its place.
        HttpUtil.get("wisdom/open/dic/personneVocationalSkills",null, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel model) {
                view.hideLodingDialog();
                // The skills response is parsed into KillModel and handed to killSuccess.
                KillModel model1 = GsonUtils.fromJson(o.toString(), KillModel.class);
                view.killSuccess(model1);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            @Override
            public void FailReLogin() {

            }
        });
    }

    @Override
    public void getCertificatOne(String id) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // The certificate id is the only parameter of this GET, and the reply is parsed into
        // CertificateDetailModel for certificateSucess.
        params.put("id",id);
        HttpUtil.get("wisdom/app/user-certificate/one",params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel model) {
                view.hideLodingDialog();
                CertificateDetailModel model1 = GsonUtils.fromJson(o.toString(), CertificateDetailModel.class);
                view.certificateSucess(model1);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void del(String id) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // Deletion sends only the certificate id, and on success the raw BaseModel goes to
        // delSuccess.
        params.put("id",id);
        HttpUtil.post("wisdom/app/user-certificate/del",
                params, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object o, BaseModel model) {
                        view.hideLodingDialog();
                        view.delSuccess(model);
                    }

                    @Override
                    public void onFailure(String message) {
                        view.hideLodingDialog();
                        view.fail(message);
                    }

                    @Override
                    public void FailReLogin() {
                        view.hideLodingDialog();
                    }
                });
    }
}
