/*
 * Manages one shared ArcSoft face engine and uses it to enrol people, match live faces and record
 * clock-ins. Enrolment downloads a head image, converts it to BGR24, detects the first face and
 * extracts its feature, then writes the feature and its team links to the local database through
 * DbController. Matching compares a live feature against an in-memory list that initFaceList loads
 * from that database. Clock-in crops the face out of an NV21 frame, shrinks and base64-encodes it,
 * and uploads it or stores it offline. The engine and the list are static, so init must succeed
 * and initFaceList must run before matching returns anything, and unInit resets both.
 */
package com.ng.site.arcface.faceserver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.FaceInfo;
import com.arcsoft.face.FaceSimilar;
import com.arcsoft.face.enums.DetectFaceOrientPriority;
import com.arcsoft.face.enums.DetectMode;
import com.arcsoft.imageutil.ArcSoftImageFormat;
import com.arcsoft.imageutil.ArcSoftImageUtil;
import com.arcsoft.imageutil.ArcSoftRotateDegree;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.MyApp;
import com.ng.site.base.DbController;
import com.ng.site.bean.FaceClockModel;
import com.ng.site.bean.PlayClockTeamInfo;
import com.ng.site.bean.TeamUserClockModel;
import com.ng.site.bean.TeamUsersInfoModel;
import com.ng.site.greenbean.FaceClockVo;
import com.ng.site.greenbean.FaceRegisterInfo;
import com.ng.site.greenbean.TeamInfo;
import com.ng.site.greenbean.TeamUserVo;
import com.ng.site.greenbean.TeamUsersInfo;
import com.ng.site.utils.DownloadUtil;
import com.ng.site.utils.HttpUtil;
import com.ng.site.utils.NV21Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class FaceServer {
    private static final String TAG = "FaceServer";

    /**
     * Base directory for the feature and image folders; if it is still null, getFaceNumber sets it
     * to the app's internal files directory on its first call with a context.
     */
    public static String ROOT_PATH;

    public static final String IMG_SUFFIX = ".jpg";
    /**
     * Busy flag for getTopOfFaceLib: a call that arrives while a comparison loop is running
     * returns null at once rather than waiting.
     */
    private boolean isProcessing = false;
    /**
     * Relative to ROOT_PATH; getFaceNumber counts the entries in this folder.
     */
    public static final String SAVE_IMG_DIR = "register" + File.separator + "imgs";

    private static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + "download";
    /**
     * Relative to ROOT_PATH; getFaceNumber counts the entries here and caps the total by the image
     * folder's count.
     */
    private static final String SAVE_FEATURE_DIR = "register" + File.separator + "features";
    private static final String SAVE_MYDATA_DIR = "register" + File.separator + "mydata";
    /**
     * Null means not initialised: init creates it, unInit releases it, and every method that needs
     * it returns false, null or nothing while it is null.
     */
    private static FaceEngine faceEngine = null;
    private static FaceServer faceServer = null;
    /**
     * Candidates for getTopOfFaceLib; initFaceList replaces it and unInit clears it, and a match
     * result refers back to an entry of this list.
     */
    private static List<PlayClockTeamInfo> faceRegisterInfoList;

    private static List<FaceRegisterInfo> myfaceRegisterInfoList;

    /**
     * The first call creates the instance; later calls return the same one. The synchronized
     * re-check stops two threads from each creating an instance on the first call.
     */
    public static FaceServer getInstance() {
        if (faceServer == null) {
            synchronized (FaceServer.class) {
                if (faceServer == null) {
                    faceServer = new FaceServer();
                }
            }
        }
        return faceServer;
    }

    /**
     * Widens a detected face box into a head crop that stays inside a width x height image. A null
     * box gives null. Example in 640x480: (100,100,200,200) grows by half its height on every side
     * to (50,50,250,250). Example (-10,20,100,120) sticks out by 10 on the left, so every side
     * shrinks by 10 to (0,30,90,110). Example (20,100,120,200) has too little room for 50 on the
     * left, so it grows by the smallest margin, 20, to (0,80,140,220).
     */
    private static Rect getBestRect(int width, int height, Rect rect) {
        if (rect == null) {
            return null;
        }
        Rect bestRect = new Rect(rect);
        // maxOverFlow ends up as the largest distance by which any edge lies outside the image; a
        // negative value means the box is fully inside.
        int maxOverFlow = -bestRect.left;
        maxOverFlow = Math.max(-bestRect.top, maxOverFlow);
        maxOverFlow = Math.max(bestRect.right - width, maxOverFlow);
        maxOverFlow = Math.max(bestRect.bottom - height, maxOverFlow);

        // Shrinking every side by the overflow pulls the worst edge back onto the border; the
        // other edges move inward by the same amount, which keeps the box centred.
        if (maxOverFlow >= 0) {
            bestRect.inset(maxOverFlow, maxOverFlow);
            return bestRect;
        } else if (bestRect.left - rect.height() / 2 > 0
                && bestRect.right + rect.height() / 2 < width
                && bestRect.top - rect.height() / 2 > 0
                && bestRect.bottom + rect.height() / 2 < height) {

            bestRect.inset(-rect.height() / 2, -rect.height() / 2);
            return bestRect;
        } else {
            // The smallest free margin on any side, used so the crop grows evenly and stays inside
            // the image.
            int min = Math.min(Math.min(Math.min(bestRect.left, width - bestRect.right), height - bestRect.bottom), bestRect.top);
            bestRect.inset(-min, -min);
            return bestRect;
        }

    }

    /**
     * 初始化人脸引擎
     *
     * @param context 上下文对象
     * @return 是否初始化成功
     */
    public boolean init(Context context) {
        // Returns true only when this call created the engine. If the engine already exists or the
        // context is null, it returns false even though an existing engine stays usable.
        synchronized (this) {
            if (faceEngine == null && context != null) {
                faceEngine = new FaceEngine();
                // 16: 检测比例, 1: 最大人脸数, 5: 人脸检测 + 人脸识别
                int errorCode = faceEngine.init(context, DetectMode.ASF_DETECT_MODE_IMAGE, DetectFaceOrientPriority.ASF_OP_0_ONLY,
                        16, 1, 5);
                // On a failed init the engine reference is cleared, so later calls see an
                // uninitialised engine and init can be retried.
                if (errorCode != 0) {
                    faceEngine = null;
                    Log.e(TAG, "init: failed! code = " + errorCode);
                    return false;
                } else {

                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 销毁
     */
    public void unInit() {
        // After this call, matching returns null and registration returns false until init and
        // initFaceList run again. The lock is taken on the singleton, so this cannot overlap a
        // registration.
        synchronized (this) {
            if (faceRegisterInfoList != null) {
                faceRegisterInfoList.clear();
                faceRegisterInfoList = null;
            }

            if (faceEngine != null) {
                faceEngine.unInit();
                faceEngine = null;
            }

        }

    }

    /**
     * Reloads the match candidates from the database records stored under the given id and
     * replaces the previous list. A null result from the database leaves an empty list, which
     * makes getTopOfFaceLib return null.
     */
    public void initFaceList(Context context, String userId) {
        List<PlayClockTeamInfo> allTeamUser = DbController.getInstance(context).searchAllTeamInfoByTeamId(userId);
        faceRegisterInfoList = new ArrayList<>();
        if (allTeamUser != null) {
            for (int i = 0; i < allTeamUser.size(); i++) {
                faceRegisterInfoList.add(allTeamUser.get(i));
            }
        }

    }

    /**
     * Downloads the person's head image to "/download/<userId>.png" and registers it through
     * processImage once the download succeeds. The outcome of that registration is discarded, and
     * download failures and progress are ignored.
     */
    public void dowload(Context context, TeamInfo faceRegisterInfo, String selectTeamId) {
        DownloadUtil.get().download(context, faceRegisterInfo.getHeadImage(), "/download/", faceRegisterInfo.getUserId() + ".png", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                processImage(context, ImageUtils.getBitmap(file.getPath()), faceRegisterInfo, selectTeamId);
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {


            }
        });
    }

    /**
     * Works like dowload but downloads through the application instance from MyApp and passes
     * mContext on to the registration. It always returns false straight away, because the
     * registration only happens later in the callback, so the return value says nothing about the
     * outcome.
     */
    public boolean dowloadupdate(TeamInfo faceRegisterInfo, String selectTeamId, Context mContext) {
        Log.e("bbbbb", mContext + "------");

        DownloadUtil.get().download(MyApp.getInstance(), faceRegisterInfo.getHeadImage(), "/download/", faceRegisterInfo.getUserId() + ".png", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                processImageNoContent(ImageUtils.getBitmap(file.getPath()), faceRegisterInfo, selectTeamId, mContext);
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {


            }
        });
        return false;
    }

    /**
     * Batch variant that counts outcomes across calls in the SharedPreferences keys "numSucess"
     * and "numError"; num is the expected total. Each finished download reports to the handler:
     * what 0x01 is a progress update and 0x02 is the final summary, with arg1 holding the success
     * count and arg2 the failure count. Nothing here resets the two keys, so they carry over from
     * earlier batches unless they are cleared elsewhere.
     */
    public void dowload(Context context, TeamInfo faceRegisterInfo, int num, String selectTeamId, Handler handler) {
        DownloadUtil.get().download(context, faceRegisterInfo.getHeadImage(), "/download/", faceRegisterInfo.getUserId() + ".png", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // The counters are read after the registration finishes, so each callback adds its
                // own outcome to the totals saved by earlier callbacks.
                boolean isSuccess = processImageTV(context, ImageUtils.getBitmap(file.getPath()), faceRegisterInfo, selectTeamId);
                int getNumSucess = SPUtils.getInstance().getInt("numSucess", 0);
                int getNumError = SPUtils.getInstance().getInt("numError", 0);
                if (isSuccess) {
                    getNumSucess = getNumSucess + 1;
                    SPUtils.getInstance().put("numSucess", getNumSucess);
                } else {
                    getNumError = getNumError + 1;
                    SPUtils.getInstance().put("numError", getNumError);
                }
                // Example: with num 3, after two successes the counters are 2/0; a third success
                // makes the sum 3, which sends the 0x02 summary "sync finished: 3 succeeded, 0
                // failed".
                if (getNumSucess + getNumError == num) {
                    String result = "同步结束:成功" + getNumSucess + "人 " + "失败" + getNumError + "人";
                    Message msg = new Message();
                    msg.what = 0x02;
                    msg.arg1 = getNumSucess;
                    msg.arg2 = getNumError;
                    msg.obj = result;
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                } else {
                    String result = "同步成功:" + getNumSucess + "/" + num;
                    Message msg = new Message();
                    msg.what = 0x01;
                    msg.arg1 = getNumSucess;
                    msg.arg2 = getNumError;
                    msg.obj = result;
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onDownloading(int progress) {
                Log.e("progress", progress + "");
            }

            @Override
            public void onDownloadFailed() {
                int getNumSucess = SPUtils.getInstance().getInt("numSucess", 0);
                int getNumError = SPUtils.getInstance().getInt("numError", 0);
                // A failed download counts as one more error. The +1 is added before the
                // comparison because the stored key has not been incremented yet.
                if (getNumSucess + getNumError + 1 == num) {
                    String result = "同步结束:成功" + getNumSucess + "人  " + "失败" + (getNumError + 1) + "人";
                    Message msg = new Message();
                    msg.what = 0x02;
                    msg.arg1 = getNumSucess;
                    msg.arg2 = getNumError + 1;
                    msg.obj = result;
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                } else {
                    SPUtils.getInstance().put("numError", getNumError + 1);
                    String result = "同步成功:" + getNumSucess + "/" + num;
                    Message msg = new Message();
                    msg.what = 0x01;
                    msg.arg1 = getNumSucess;
                    msg.arg2 = getNumError + 1;
                    msg.obj = result;
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                }

            }
        });
    }

    /**
     * Converts the bitmap to BGR24 and registers it, returning false if the bitmap is null,
     * alignment fails, conversion fails or registerBgr24 rejects it.
     */
    public boolean processImageTV(Context context, Bitmap bitmap, TeamInfo faceRegisterInfo, String selectTeamId) {
        if (bitmap == null) {
            return false;
        }
        // Aligns the bitmap so its width passes the multiple-of-4 check in registerBgr24.
        bitmap = ArcSoftImageUtil.getAlignedBitmap(bitmap, true);
        if (bitmap == null) {
            return false;
        }
        // A BGR24 buffer takes 3 bytes per pixel, which matches the length check in registerBgr24;
        // for example, 640x480 gives 921600 bytes.
        byte[] bgr24 = ArcSoftImageUtil.createImageData(bitmap.getWidth(), bitmap.getHeight(), ArcSoftImageFormat.BGR24);
        int transformCode = ArcSoftImageUtil.bitmapToImageData(bitmap, bgr24, ArcSoftImageFormat.BGR24);
        if (transformCode != 0) {
            return false;
        }

        return registerBgr24(context, bgr24, bitmap.getWidth(), bitmap
                .getHeight(), faceRegisterInfo, selectTeamId);


    }

    /**
     * Same conversion as processImageTV, except that the registration result is dropped, so
     * callers cannot tell whether enrolment succeeded.
     */
    public void processImage(Context context, Bitmap bitmap, TeamInfo faceRegisterInfo, String selectTeamId) {
        if (bitmap == null) {
            return;
        }
        bitmap = ArcSoftImageUtil.getAlignedBitmap(bitmap, true);
        if (bitmap == null) {
            return;
        }
        byte[] bgr24 = ArcSoftImageUtil.createImageData(bitmap.getWidth(), bitmap.getHeight(), ArcSoftImageFormat.BGR24);
        int transformCode = ArcSoftImageUtil.bitmapToImageData(bitmap, bgr24, ArcSoftImageFormat.BGR24);
        if (transformCode != 0) {
            return;
        }
        registerBgr24(context, bgr24, bitmap.getWidth(), bitmap
                .getHeight(), faceRegisterInfo, selectTeamId);
    }

    /**
     * Same conversion as processImageTV, but it finishes through registerBgr24Nocontent, which
     * takes the context as its last argument.
     */
    public boolean processImageNoContent(Bitmap bitmap, TeamInfo faceRegisterInfo, String selectTeamId, Context context) {
        Log.e("cccccc", context + "------");
        if (bitmap == null) {
            return false;
        }
        bitmap = ArcSoftImageUtil.getAlignedBitmap(bitmap, true);
        if (bitmap == null) {
            return false;
        }
        byte[] bgr24 = ArcSoftImageUtil.createImageData(bitmap.getWidth(), bitmap.getHeight(), ArcSoftImageFormat.BGR24);
        int transformCode = ArcSoftImageUtil.bitmapToImageData(bitmap, bgr24, ArcSoftImageFormat.BGR24);
        if (transformCode != 0) {
            return false;
        }
        return registerBgr24Nocontent(bgr24, bitmap.getWidth(), bitmap
                .getHeight(), faceRegisterInfo, selectTeamId, context);
    }

    /**
     * Counts the entries in the feature folder and the image folder and returns the smaller count;
     * for example, 5 features and 3 images give 3. A missing folder counts as 0, and a null
     * context returns 0 without setting ROOT_PATH.
     */
    public int getFaceNumber(Context context) {
        synchronized (this) {
            if (context == null) {
                return 0;
            }
            if (ROOT_PATH == null) {
                ROOT_PATH = context.getFilesDir().getAbsolutePath();
            }
            int result = 0;
            File featureDir = new File(ROOT_PATH + File.separator + SAVE_FEATURE_DIR);
            if (featureDir.exists() && featureDir.isDirectory()) {
                String[] featureFileList = featureDir.list();
                if (featureFileList != null) {
                    result = featureFileList.length;
                }
            }

            File imgDir = new File(ROOT_PATH + File.separator + SAVE_IMG_DIR);
            int imgFileCount = 0;
            if (imgDir.exists() && imgDir.isDirectory()) {
                String[] imgFileList = imgDir.list();
                if (imgFileList != null) {
                    imgFileCount = imgFileList.length;
                }
            }
            if (result > imgFileCount) {
                return imgFileCount;
            }
            return result;
        }
    }

    /**
     * Enrols one person from a BGR24 image: it detects faces, extracts the feature of the first
     * face, saves the feature on the TeamInfo record and writes two TeamUsersInfo rows for each
     * team membership. The lock on the singleton makes registrations run one at a time, and also
     * keeps them from overlapping init, unInit and getFaceNumber.
     */
    public boolean registerBgr24(Context context, byte[] bgr24, int width, int height, TeamInfo faceRegisterInfo, String selectTeamId) {
        Log.e("faceEngine", faceEngine + "context" + context + "bgr24" + bgr24);
        synchronized (this) {
            // The length must be exactly width*height*3; for example, 640x480 needs 921600 bytes.
            // A width that is not a multiple of 4 is rejected before the engine is called.
            if (faceEngine == null || context == null || bgr24 == null || width % 4 != 0 || bgr24.length != width * height * 3) {
                Log.e(TAG, "registerBgr24:  invalid params");
                return false;
            }
            List<FaceInfo> faceInfoList = new ArrayList<>();
            int code = faceEngine.detectFaces(bgr24, width, height, FaceEngine.CP_PAF_BGR24, faceInfoList);
            // A nonzero detection code and an empty face list both end as "no face". Only the
            // first detected face is used after this point.
            if (code == ErrorInfo.MOK && faceInfoList.size() > 0) {
                FaceFeature faceFeature = new FaceFeature();
                code = faceEngine.extractFaceFeature(bgr24, width, height, FaceEngine.CP_PAF_BGR24, faceInfoList.get(0), faceFeature);
                try {
                    if (code == ErrorInfo.MOK) {
                        // getBestRect returns null only for a null face box. The aligned box is
                        // not used after this block.
                        Rect bestRect = getBestRect(width, height, faceInfoList.get(0).getRect());
                        if (bestRect == null) {
                            Log.e(TAG, "registerBgr24: cropRect is null");
                            return false;
                        } else {
                            // Clearing the two low bits rounds each edge down to a multiple of 4;
                            // for example, 103 becomes 100.
                            bestRect.left = bestRect.left & ~3;
                            bestRect.top = bestRect.top & ~3;
                            bestRect.right = bestRect.right & ~3;
                            bestRect.bottom = bestRect.bottom & ~3;
                        }
                        //保存注册结果
                        faceRegisterInfo.setFeatureData(faceFeature.getFeatureData());
                        // Setting the id to the userId makes the insert-or-replace below overwrite
                        // an earlier enrolment of the same user instead of adding a second record.
                        faceRegisterInfo.setId(faceRegisterInfo.getUserId());
                        DbController controller = DbController.getInstance(context);
                        controller.insertOrReplaceTeamUserInfo(faceRegisterInfo);

                        List<TeamUsersInfo> listData = new ArrayList<>();

                        for (int i = 0; i < faceRegisterInfo.getTeamUsers().size(); i++) {
                            TeamUsersInfo teamUser = new TeamUsersInfo();
                            TeamUsersInfo teamUser2 = new TeamUsersInfo();

                            // Example: selectTeamId "P1" equal to projectId "P1" with memberships
                            // T1 and T2 gives the rows (P1,T1), (T1,T1), (P1,T2) and (T2,T2). With
                            // selectTeamId "T1" and projectId "P1", the rows are (T1,T1), (P1,T1),
                            // (T1,T2) and (P1,T2).
                            String projectId = SPUtils.getInstance().getString("projectId");


                            // A null selectTeamId throws here and lands in the catch block. The
                            // user record with its feature has already been saved by then, but the
                            // team rows are not.
                            if (selectTeamId.equals(projectId)) {

                                teamUser.setUserId(faceRegisterInfo.getUserId());
                                teamUser.setSelectTeamId(selectTeamId);
                                teamUser.setTeamId(faceRegisterInfo.getTeamUsers().get(i).getTeamId());
                                teamUser.setTeamUserId(faceRegisterInfo.getTeamUsers().get(i).getTeamUserId());

                                teamUser2.setUserId(faceRegisterInfo.getUserId());
                                teamUser2.setSelectTeamId(faceRegisterInfo.getTeamUsers().get(i).getTeamId());
                                teamUser2.setTeamId(faceRegisterInfo.getTeamUsers().get(i).getTeamId());
                                teamUser2.setTeamUserId(faceRegisterInfo.getTeamUsers().get(i).getTeamUserId());
                            } else {
                                teamUser.setUserId(faceRegisterInfo.getUserId());
                                teamUser.setSelectTeamId(selectTeamId);
                                teamUser.setTeamId(faceRegisterInfo.getTeamUsers().get(i).getTeamId());
                                teamUser.setTeamUserId(faceRegisterInfo.getTeamUsers().get(i).getTeamUserId());

                                teamUser2.setUserId(faceRegisterInfo.getUserId());
                                teamUser2.setSelectTeamId(projectId);
                                teamUser2.setTeamId(faceRegisterInfo.getTeamUsers().get(i).getTeamId());
                                teamUser2.setTeamUserId(faceRegisterInfo.getTeamUsers().get(i).getTeamUserId());
                            }
                            listData.add(teamUser);
                            listData.add(teamUser2);
                        }
                        // All link rows are written in one call, after the loop has built them.
                        controller.insertOrReplaceTeamUsersInfo(listData);
                        return true;
                    } else {
                        Log.e(TAG, "registerBgr24: extract face feature failed, code is " + code);
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                Log.e(TAG, "registerBgr24: no face detected, code is " + code);
                return false;
            }
        }
    }

    /**
     * Mirrors registerBgr24 step for step, with the context passed last; a change to either method
     * should be checked against the other.
     */
    public boolean registerBgr24Nocontent(byte[] bgr24, int width, int height, TeamInfo faceRegisterInfo, String selectTeamId, Context mContext) {
        Log.e("ddddddd", mContext + "------");

        Log.e("faceEngine", faceEngine + "context" + mContext + "bgr24" + bgr24);
        synchronized (this) {
            // Same checks as registerBgr24: a missing engine, context or buffer, a width that is
            // not a multiple of 4, or a length other than width*height*3 returns false.
            if (faceEngine == null || mContext == null || bgr24 == null || width % 4 != 0 || bgr24.length != width * height * 3) {
                Log.e(TAG, "registerBgr24:  invalid params");
                return false;
            }
            List<FaceInfo> faceInfoList = new ArrayList<>();
            int code = faceEngine.detectFaces(bgr24, width, height, FaceEngine.CP_PAF_BGR24, faceInfoList);
            if (code == ErrorInfo.MOK && faceInfoList.size() > 0) {
                FaceFeature faceFeature = new FaceFeature();
                code = faceEngine.extractFaceFeature(bgr24, width, height, FaceEngine.CP_PAF_BGR24, faceInfoList.get(0), faceFeature);
                try {
                    if (code == ErrorInfo.MOK) {
                        Rect bestRect = getBestRect(width, height, faceInfoList.get(0).getRect());
                        if (bestRect == null) {
                            Log.e(TAG, "registerBgr24: cropRect is null");
                            return false;
                        } else {
                            bestRect.left = bestRect.left & ~3;
                            bestRect.top = bestRect.top & ~3;
                            bestRect.right = bestRect.right & ~3;
                            bestRect.bottom = bestRect.bottom & ~3;
                        }
                        //保存注册结果
                        faceRegisterInfo.setFeatureData(faceFeature.getFeatureData());
                        // The id equals the userId, so re-enrolling a person replaces their
                        // previous feature record.
                        faceRegisterInfo.setId(faceRegisterInfo.getUserId());
                        DbController controller = DbController.getInstance(mContext);
                        controller.insertOrReplaceTeamUserInfo(faceRegisterInfo);

                        List<TeamUsersInfo> listData = new ArrayList<>();

                        for (int i = 0; i < faceRegisterInfo.getTeamUsers().size(); i++) {
                            TeamUsersInfo teamUser = new TeamUsersInfo();
                            TeamUsersInfo teamUser2 = new TeamUsersInfo();

                            String projectId = SPUtils.getInstance().getString("projectId");


                            // The second row is keyed by the membership's own team when the
                            // selected id equals the stored projectId, and by projectId otherwise.
                            if (selectTeamId.equals(projectId)) {

                                teamUser.setUserId(faceRegisterInfo.getUserId());
                                teamUser.setSelectTeamId(selectTeamId);
                                teamUser.setTeamId(faceRegisterInfo.getTeamUsers().get(i).getTeamId());
                                teamUser.setTeamUserId(faceRegisterInfo.getTeamUsers().get(i).getTeamUserId());

                                teamUser2.setUserId(faceRegisterInfo.getUserId());
                                teamUser2.setSelectTeamId(faceRegisterInfo.getTeamUsers().get(i).getTeamId());
                                teamUser2.setTeamId(faceRegisterInfo.getTeamUsers().get(i).getTeamId());
                                teamUser2.setTeamUserId(faceRegisterInfo.getTeamUsers().get(i).getTeamUserId());
                            } else {
                                teamUser.setUserId(faceRegisterInfo.getUserId());
                                teamUser.setSelectTeamId(selectTeamId);
                                teamUser.setTeamId(faceRegisterInfo.getTeamUsers().get(i).getTeamId());
                                teamUser.setTeamUserId(faceRegisterInfo.getTeamUsers().get(i).getTeamUserId());

                                teamUser2.setUserId(faceRegisterInfo.getUserId());
                                teamUser2.setSelectTeamId(projectId);
                                teamUser2.setTeamId(faceRegisterInfo.getTeamUsers().get(i).getTeamId());
                                teamUser2.setTeamUserId(faceRegisterInfo.getTeamUsers().get(i).getTeamUserId());
                            }
                            listData.add(teamUser);
                            listData.add(teamUser2);
                        }
                        controller.insertOrReplaceTeamUsersInfo(listData);
                        return true;
                    } else {
                        Log.e(TAG, "registerBgr24: extract face feature failed, code is " + code);
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                Log.e(TAG, "registerBgr24: no face detected, code is " + code);
                return false;
            }
        }
    }

    /**
     * Cuts the face crop out of an NV21 frame, turns it upright and returns it as an RGB_565
     * bitmap. Failures in cropping, rotating or converting throw RuntimeException, and palyClock
     * does not catch it.
     */
    private Bitmap getHeadImage(byte[] nv21, int width, int height, int orient, Rect cropRect, ArcSoftImageFormat imageFormat) {

        //需要保证宽、高为4的倍数
        int cropImageWidth = width / 4 * 4;
        int cropImageHeight = height / 4 * 4;
        byte[] finallyNV21 = null;
        // A frame whose width or height is not a multiple of 4 goes through NV21Utils.clipNV212
        // with the rounded-down size, for example 642x481 to 640x480. cropRect must then fit
        // inside that rounded frame.
        if (cropImageWidth != width || cropImageHeight != height) {
            finallyNV21 = NV21Utils.clipNV212(nv21, width, height, width - cropImageWidth, height - cropImageHeight, cropImageWidth, cropImageHeight);
        } else {
            cropImageWidth = width;
            cropImageHeight = height;
            finallyNV21 = nv21;
        }
        byte[] faceHeadImageData = ArcSoftImageUtil.createImageData(cropRect.width(), cropRect.height(), imageFormat);
        int transformCode = ArcSoftImageUtil.cropImage(finallyNV21, faceHeadImageData, cropImageWidth, cropImageHeight, cropRect, imageFormat);
        if (transformCode != 0) {
            throw new RuntimeException("crop image failed, code is " + transformCode);
        }

        ArcSoftRotateDegree rotateDegree = null;
        int outWidth;
        int outHeight;
        // 按人脸朝向旋转头像
        switch (orient) {
            case 2:
                rotateDegree = ArcSoftRotateDegree.DEGREE_270;
                outWidth = cropRect.height();
                outHeight = cropRect.width();
                break;
            case 3:
                rotateDegree = ArcSoftRotateDegree.DEGREE_90;
                outWidth = cropRect.height();
                outHeight = cropRect.width();
                break;
            case 4:
                rotateDegree = ArcSoftRotateDegree.DEGREE_180;
                outWidth = cropRect.width();
                outHeight = cropRect.height();
                break;
            default:
                outWidth = cropRect.width();
                outHeight = cropRect.height();
                break;
        }

        if (rotateDegree != null) {
            // Rotating does not change the pixel count, so the output buffer has the same length
            // as the input.
            byte[] rotateHeadImageData = new byte[faceHeadImageData.length];
            transformCode = ArcSoftImageUtil.rotateImage(faceHeadImageData, rotateHeadImageData, cropRect.width(), cropRect.height(), rotateDegree, imageFormat);
            if (transformCode != 0) {
                throw new RuntimeException("rotate image failed, code is " + transformCode);
            }
            faceHeadImageData = rotateHeadImageData;
        }

        Bitmap bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.RGB_565);
        int transformResult = ArcSoftImageUtil.imageDataToBitmap(faceHeadImageData, bitmap, imageFormat);
        if (transformResult != 0) {
            throw new RuntimeException("failed to transform image data to bitmap");
        }

        return bitmap;
    }


    /**
     * Scans every candidate and returns the one with the highest score above 0, with that score.
     * Ties keep the earlier entry because the comparison is strict. It returns null when the
     * engine or the feature is missing, another scan is running, the list is empty, or no score is
     * above 0. No minimum score is applied here, so the caller decides whether the best match is
     * good enough.
     */
    public CompareResult getTopOfFaceLib(FaceFeature faceFeature) {
        if (faceEngine == null) {
            return null;
        }
        if (isProcessing) {
            return null;
        }
        if (faceFeature == null) {
            return null;
        }
        if (faceRegisterInfoList == null || faceRegisterInfoList.size() == 0) {
            return null;
        }

        // One feature holder and one score holder are reused for every candidate, so each
        // comparison overwrites the previous one.
        FaceFeature tempFaceFeature = new FaceFeature();
        FaceSimilar faceSimilar = new FaceSimilar();
        float maxSimilar = 0;
        int maxSimilarIndex = -1;
        isProcessing = true;
        for (int i = 0; i < faceRegisterInfoList.size(); i++) {
            tempFaceFeature.setFeatureData(faceRegisterInfoList.get(i).getFeatureData());
            faceEngine.compareFaceFeature(faceFeature, tempFaceFeature, faceSimilar);
            if (faceSimilar.getScore() > maxSimilar) {
                maxSimilar = faceSimilar.getScore();
                maxSimilarIndex = i;
            }
        }
        isProcessing = false;

        if (maxSimilarIndex != -1) {
            return new CompareResult(faceRegisterInfoList.get(maxSimilarIndex), maxSimilar);
        }
        return null;
    }

    /**
     * Records a clock-in from a live NV21 frame: it crops and rotates the face, scales it to 20%,
     * base64-encodes it, and then uploads the record or stores it locally. faceInfo must come from
     * the same frame, because its box and orientation drive the crop.
     */
    public void palyClock(Context context, byte[] nv21, int width, int height, FaceInfo faceInfo, PlayClockTeamInfo playClockTeamInfo, String playAddress, int type, String lat, String lng, DbController controller) {
        // An NV21 frame holds 1.5 bytes per pixel; for example, 640x480 must be exactly 460800
        // bytes.
        if (faceEngine == null || context == null || nv21 == null || width % 4 != 0 || nv21.length != width * height * 3 / 2) {
            Log.e(TAG, "registerNv21: invalid params");
            return;
        }
        Rect bestRect = getBestRect(width, height, faceInfo.getRect());
        if (bestRect == null) {
            Log.e(TAG, "registerNv21: cropRect is null!");
            return;
        } else {
            // Edges are rounded down to multiples of 4, which keeps the crop within the alignment
            // that the ArcSoft crop call requires.
            bestRect.left = bestRect.left & ~3;
            bestRect.top = bestRect.top & ~3;
            bestRect.right = bestRect.right & ~3;
            bestRect.bottom = bestRect.bottom & ~3;
        }
        Bitmap headImage = getHeadImage(nv21, width, height, faceInfo.getOrient(), bestRect, ArcSoftImageFormat.NV21);
        // The scaled-down head image keeps the upload small; for example, a 200x250 crop is sent
        // as 40x50.
        String playImageBase64 = com.ng.site.arcface.util.ImageUtils.bitmapToBase64(compressMatrix(headImage));
        FaceClockModel faceClockModel = new FaceClockModel();
        faceClockModel.setUserId(playClockTeamInfo.getUserId());
        faceClockModel.setType(type);
        faceClockModel.setPlayImageBase64(playImageBase64);
        faceClockModel.setLat(lat);
        faceClockModel.setLng(lng);
        // The time is taken once and used for both the upload and the offline record, so a record
        // saved after a failed upload keeps the original clock time.
        String playTime = TimeUtils.getNowString();
        faceClockModel.setPlayTime(playTime);
        faceClockModel.setProjectId(playClockTeamInfo.getProjectId());
        faceClockModel.setIdCard(playClockTeamInfo.getIdCard());
        faceClockModel.setPlayType(2);
        faceClockModel.setPlayAddress(playAddress);
        List<TeamUserClockModel> listData = new ArrayList<>();

        // Memberships that share a teamUserId are sent only once, sorted by that id.
        List<TeamUsersInfoModel> listData2 = removeDuplicated(playClockTeamInfo.getTeamUsers());
        for (int i = 0; i < listData2.size(); i++) {
            TeamUserClockModel teamUserClockModel = new TeamUserClockModel();
            teamUserClockModel.setTeamId(listData2.get(i).getTeamId());
            teamUserClockModel.setTeamUserId(listData2.get(i).getTeamUserId());
            teamUserClockModel.setUserId(listData2.get(i).getUserId());
            listData.add(teamUserClockModel);
        }
        faceClockModel.setTeamUsers(listData);
        // The online path is chosen only by the connection state at call time. A failed upload,
        // including one refused for an expired login, is stored locally like an offline one.
        if (NetworkUtils.isConnected()) {
            HttpUtil.postJson("iot/api/clock/faceAttendance/v1", GsonUtils.toJson(faceClockModel), new DisposeDataListener() {
                @Override
                public void onSuccess(Object reasonObj, BaseModel baseModel) {
                }

                @Override
                public void onFailure(String reasonObj) {
                    saveClockOffline(playClockTeamInfo, type, playImageBase64, lat, lng, playTime, playAddress, listData2, controller);
                }

                @Override
                public void FailReLogin() {
                    saveClockOffline(playClockTeamInfo, type, playImageBase64, lat, lng, playTime, playAddress, listData2, controller);
                }
            });
        } else {
            // 无网络时保存到本地
            saveClockOffline(playClockTeamInfo, type, playImageBase64, lat, lng, playTime, playAddress, listData2, controller);
        }
    }

    /**
     * Stores the clock-in as a FaceClockVo and links each membership to it through a TeamUserVo.
     * The current time in milliseconds is both the record id and each link's fId, so two saves
     * within the same millisecond get the same id.
     */
    private void saveClockOffline(PlayClockTeamInfo playClockTeamInfo, int type, String playImageBase64, String lat, String lng, String playTime, String playAddress, List<TeamUsersInfoModel> listData2, DbController controller) {
        Long id = System.currentTimeMillis();
        FaceClockVo faceClockVo = new FaceClockVo();
        faceClockVo.setUserId(playClockTeamInfo.getUserId());
        faceClockVo.setType(type);
        faceClockVo.setPlayImageBase64(playImageBase64);
        faceClockVo.setLat(lat);
        faceClockVo.setId(id);
        faceClockVo.setLng(lng);
        faceClockVo.setPlayTime(playTime);
        faceClockVo.setProjectId(playClockTeamInfo.getProjectId());
        faceClockVo.setIdCard(playClockTeamInfo.getIdCard());
        faceClockVo.setPlayType(2);
        faceClockVo.setPlayAddress(playAddress);
        // The parent record is inserted before its link rows, which refer to it by id.
        controller.insertFaceClockVo(faceClockVo);

        List<TeamUserVo> listDatas = new ArrayList<>();

        for (int i = 0; i < listData2.size(); i++) {
            TeamUserVo teamUserVo = new TeamUserVo();
            teamUserVo.setTeamId(listData2.get(i).getTeamId());
            teamUserVo.setFId(id);

            teamUserVo.setTeamUserId(listData2.get(i).getTeamUserId());
            listDatas.add(teamUserVo);
        }
        controller.insertOrReplaceTeamUsersVo(listDatas);
    }

    /**
     * Keeps the first entry for each teamUserId and returns the result sorted by that id; for
     * example, ids b, a, b become a, b. A null list or a null teamUserId throws
     * NullPointerException.
     */
    public ArrayList<TeamUsersInfoModel> removeDuplicated(List<TeamUsersInfoModel> list) {
        Set<TeamUsersInfoModel> set = new TreeSet<>(new Comparator<TeamUsersInfoModel>() {
            @Override
            public int compare(TeamUsersInfoModel o1, TeamUsersInfoModel o2) {
                return o1.getTeamUserId().compareTo(o2.getTeamUserId());
            }
        });
        set.addAll(list);
        return new ArrayList<>(set);
    }

    /**
     * Scales both sides to 20% with filtering; for example, 160x200 becomes 32x40. The source
     * bitmap is left as it is.
     */
    private Bitmap compressMatrix(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.setScale(0.2f, 0.2f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
