/*
 * Lists the team members who have no face record stored locally for one team. initData asks the
 * presenter for the team's members from the server. successface then loads the locally stored
 * records for the same teamId on a worker thread, subtracts them by userId with listrem, and posts
 * message 3 to the handler. On the handler's thread the result fills the adapter and, when a
 * listener is set, reports both counts for tab labels. temp, temSize and registerFaceList are
 * shared between the worker and the handler and are replaced on every reply.
 */
package com.ng.site.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.ng.site.R;
import com.ng.site.api.contract.FaceLocalContract;
import com.ng.site.api.persenter.FaceLocalPresenter;
import com.ng.site.base.BaseNoSuportragment;
import com.ng.site.base.DbController;
import com.ng.site.bean.PlayClockTeamInfo;
import com.ng.site.bean.TeamUserFaceModel;
import com.ng.site.greenbean.TeamInfo;
import com.ng.site.ui.adapter.FaceLocalNoAdapter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FaceManagerNoFragment extends BaseNoSuportragment implements FaceLocalContract.View {
    FaceLocalContract.Presenter presenter;
    FaceLocalNoAdapter daXiaBanKaAdapter;
    String teamId;
    /**
     * Receives the count of members not yet stored locally, followed by the count of members
     * already stored locally.
     */
    public interface ReTabNoeSize{
        void uptab2(int tpsize, int noSuperSize);
    }
    /**
     * teamId travels in the arguments under "teamId" and is read back in initData.
     */
    public static FaceManagerNoFragment newInstance(String teamId) {
        Bundle bundle = new Bundle();
        bundle.putString("teamId",teamId);
        FaceManagerNoFragment noFragment = new FaceManagerNoFragment();
        noFragment.setArguments(bundle);
        return noFragment;
    }
    private ReTabNoeSize beanListener = null;
    public void setReTabNoeSizeListener(ReTabNoeSize beanListener){
        this.beanListener = beanListener;
    }
    @BindView(R.id.recyclerView)
    RecyclerView  recyclerView;
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .transparentNavigationBar()
                .fullScreen(false)
                .statusBarColor(R.color.all_bg)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void setListener() {
        daXiaBanKaAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    @Override
    protected void initData() {
        super.initData();
        teamId = getArguments().getString("teamId");
        // Needs presenter to be set by now; the only assignment shown is setPresenter, which the
        // presenter created in initView is expected to trigger.
        presenter.getTeamList(teamId,"", "" ,true);

    }

    @Override
    protected void initView() {
        super.initView();
        new FaceLocalPresenter(this);
        // Starts with no data; rows appear when handler message 3 calls setNewInstance.
        daXiaBanKaAdapter = new FaceLocalNoAdapter(R.layout.item_facelocal, null, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(daXiaBanKaAdapter);
    }

    @Override
    protected int getLayoutId() {
         return R.layout.layout_fragment_facemanager;
    }

    /**
     * Member count of the last server reply, used with temp's size to derive how many members
     * already have local records.
     */
    int temSize;
    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);

    }

    List<PlayClockTeamInfo> registerFaceList;
    @Override
    public void successface(TeamUserFaceModel bean) {
        // Counted on the calling thread before the worker starts, so the handler sees the total
        // for the same reply.
        temSize = bean .getData().size();
        DbController dbController = DbController.getInstance(getActivity());
        List<TeamInfo> localTeamInfos = bean.getData();
        // The database lookup and the list subtraction run off the calling thread; the result
        // reaches the UI only through the handler message.
        new Thread(() -> {
            registerFaceList = dbController.searchAllTeamInfoByTeamId(teamId);
            //没有录入过本地的人脸
            temp = listrem(localTeamInfos , registerFaceList );
            Message message = new Message();
            message.what = 3;
            handler.sendMessage(message);
        }).start();
    }

    /**
     * Returns a copy of m1 without every member whose userId equals some userId in m2; m1 itself
     * is unchanged because the work happens on a LinkedList copy. Each m1 entry scans m2 until its
     * first match, so cost grows with the product of both sizes. Example: m1 users 1,2,3 and m2
     * users 2,5 give [1,3].
     */
    public static List<TeamInfo> listrem(List<TeamInfo> m1, List<PlayClockTeamInfo> m2){
        LinkedList<TeamInfo> templist = new LinkedList<TeamInfo>(m1);
        Iterator<TeamInfo> it = templist.iterator();
        while(it.hasNext()){
            Long   tempstr1 = it.next().getUserId();
            for (PlayClockTeamInfo str2 : m2) {
                Long tempstr2 = str2.getUserId();
                if (tempstr1.equals(tempstr2)) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking the same list.
                    it.remove();
                    break;
                }
            }
        }
        return templist;
    }

    List<TeamInfo> temp;

    /**
     * Created with no explicit looper, so messages are handled on the thread that constructed the
     * fragment rather than on the worker.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ToastUtils.show("人脸同步成功");
                    presenter.getTeamList(teamId ,"", "" ,true);
                    break;
                case 2:
                    MessageDialog.show((AppCompatActivity) getActivity(),"提示","同步失败,请检查人脸是否模糊，重新录入人脸","是");
                    break;
                // Example: the server returns 10 members and 4 have local records, so temp holds 6
                // and the listener receives (6, 4).
                case 3:
                    if (beanListener!=null){

                        beanListener.uptab2( temp.size() , temSize - temp.size());
                    }
                    hideLodingDialog();
                    daXiaBanKaAdapter.setNewInstance( temp);
                    break;
            }
        }
    };

    @Override
    public void setPresenter(FaceLocalContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Repeats the server request; the list is rebuilt through successface and message 3, as on
     * first load.
     */
    public void updata() {
        presenter.getTeamList(teamId,"", "" ,true);
    }

    /**
     * Returns the adapter's current rows, which are the members last computed as missing locally.
     */
    public List<TeamInfo> getTeamInfo() {
        return daXiaBanKaAdapter.getData();
    }
}
