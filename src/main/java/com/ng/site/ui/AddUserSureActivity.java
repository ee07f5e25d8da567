/*
 * Confirms adding a user to a team. initData reads the user, team and project ids from the
 * launching intent, asks the presenter for the user's details, and restores a previously chosen
 * position from SPUtils. The user can change the team through TeamSelectActivity, which sends its
 * choice back as a TeamSelectModel EventBus event. ZweiWorkActivity sets the position and returns
 * it in onActivityResult, and a click toggles the leader flag. Confirm sends these fields to
 * presenter.addTeamUser; on Success the activity posts a MailUpdataModel, may open
 * BluReadActivity, and finishes the activities in AddPersionCollector.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.AddUserSureContract;
import com.ng.site.api.persenter.AddUserSurePresenter;
import com.ng.site.base.AddPersionCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.DataTeamCollector;
import com.ng.site.bean.MailUpdataModel;
import com.ng.site.bean.TeamSelectModel;
import com.ng.site.bean.UserDetailModel;
import com.ng.site.bluetooth.BluReadActivity;
import com.ng.site.utils.Check;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:添加人员确认
 */
public class AddUserSureActivity extends BaseActivity implements AddUserSureContract.View {


	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.iv_image)
	ImageView iv_image;
	@BindView(R.id.tv_name)
	TextView tv_name;
	@BindView(R.id.tv_phone)
	TextView tv_phone;
	@BindView(R.id.tv_workType)
	TextView tv_workType;
	@BindView(R.id.tv_corpName)
	TextView tv_corpName;
	@BindView(R.id.iv_right)
	ImageView iv_right;
	@BindView(R.id.line_team_select)
	LinearLayout line_team_select;
	@BindView(R.id.iv_isfzr)
	ImageView iv_isfzr;
	@BindView(R.id.iv_sex)
	ImageView iv_sex;//性别

	/**
	 * Assigned only through setPresenter; it must be set before initData or onViewClicked uses it.
	 */
	AddUserSureContract.Presenter presenter;
	/**
	 * teamId comes from the intent or a TeamSelectModel event; empty or "0" counts as no team
	 * chosen.
	 */
	String userId,teamId,projectId,teamName;
	/**
	 * These start empty so that only the field matching workRole carries a code; onActivityResult
	 * empties the other one.
	 */
	String workType="",jobType="",workRole="";
	/**
	 * Sent to the server as the string "true" or "false" through ""+leaderUser.
	 */
	boolean leaderUser=false;
	/**
	 * Position description; while it is empty the add request is refused.
	 */
	String desc;
	/**
	 * Read from the intent's blueTag extra, default false; when true, Success opens
	 * BluReadActivity.
	 */
	boolean blueTag;

	@OnClick({R.id.line_back,R.id.tv_sure_add,R.id.line_team_select,R.id.line_1,R.id.line_select,R.id.iv_isfzr})
	public void onViewClicked(View view) {
		// Handles the click only when Check.isFastClick() returns true, a second filter on top of
		// the binding's debouncing listener.
		if (!Check.isFastClick()) return;
		switch (view.getId()) {
			case R.id.line_back:
				finish();
				break;
			case R.id.tv_sure_add:
				// The team check comes first, so with neither a team nor a position set only the
				// team toast shows; teamId "0" stops here even when a position is set.
				if (TextUtils.isEmpty(teamId)||teamId.equals("0")){
					ToastUtils.show("请选择班组");
					return;
				} else {
					if (TextUtils.isEmpty(desc)){
						ToastUtils.show("请选择职位");
					} else {
						presenter.addTeamUser(teamId,userId,workRole,workType,jobType,""+leaderUser);
					}
				}
				break;
			case R.id.line_team_select:
				// Clears DataTeamCollector before opening the team picker at its top level
				// (parentId "0"); the picked team arrives as a TeamSelectModel event, not as an
				// activity result.
				DataTeamCollector.clearData();
				Intent intent=new Intent(this,TeamSelectActivity.class);
				intent.putExtra("projectId",projectId);
				intent.putExtra("parentId","0");
				startActivity(intent);
				break;
			case R.id.line_1:
				// Request code 1 matches the check in onActivityResult, which also requires result
				// code 2.
				startActivityForResult(new Intent(this,ZweiWorkActivity.class),1);
				break;
			case R.id.line_select:
			case R.id.iv_isfzr:
				// The row and the icon both flip the same flag, and the icon's selected state
				// mirrors it.
				leaderUser=!leaderUser;//组长取反
				if (leaderUser){
					iv_isfzr.setSelected(true);
				} else {
					iv_isfzr.setSelected(false);
				}
				break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_addusersure;
	}

	/**
	 * Runs on the main thread because it updates tv_corpName; it replaces whatever team came in
	 * the intent.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSiteIdChange(TeamSelectModel model) {
		tv_corpName.setText(String.format("%s",model.getTeamName()));
		teamId=model.getTeamId();
		teamName=model.getTeamName();
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// Registering in AddPersionCollector lets Success close this screen together with the
		// other activities in that collector.
		AddPersionCollector.addActivity(this);
		EventBus.getDefault().register(this);//eventBus注册
		new AddUserSurePresenter(this);//注册p层
		tv_title.setText("确认添加");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request or result code, such as backing out of the picker, leaves the current
		// position unchanged.
		if (requestCode == 1 && resultCode == 2) {
			desc = data.getStringExtra("desc");
			tv_workType.setText(String.format("%s",desc));
			// Each value is also saved in SPUtils so initData can restore the last chosen position
			// the next time this screen opens.
			SPUtils.getInstance().put("workTypeDesc",desc);
			workRole = data.getStringExtra("workRole");
			SPUtils.getInstance().put("workRole",workRole);
			// Role "20" stores the returned code as workType and role "10" stores it as jobType,
			// and the other field is emptied both in memory and in SPUtils so a stale value is not
			// sent; any other role leaves both fields as they were.
			if (workRole.equals("20")){
				workType = data.getStringExtra("code");
				SPUtils.getInstance().put("workType",workType);
				jobType="";
				SPUtils.getInstance().put("jobType","");
			} else if (workRole.equals("10")){
				jobType=data.getStringExtra("code");
				SPUtils.getInstance().put("jobType",jobType);
				workType="";
				SPUtils.getInstance().put("workType","");
			}
 		}
	}

	@Override
	protected void initData() {
		super.initData();
		userId=getIntent().getStringExtra("userId");
		teamId=getIntent().getStringExtra("teamId");
		projectId=getIntent().getStringExtra("projectId");
		teamName=getIntent().getStringExtra("teamName");
		blueTag=getIntent().getBooleanExtra("blueTag",false);
		if (!TextUtils.isEmpty(teamName)){
			tv_corpName.setText(String.format("%s",teamName));
		}

		// A team passed in is locked: the selector row is disabled and its arrow hidden; with no
		// team, or "0", the user must pick one.
		if (TextUtils.isEmpty(teamId)||teamId.equals("0")){
			iv_right.setVisibility(View.VISIBLE);
			line_team_select.setEnabled(true);
		} else {
			line_team_select.setEnabled(false);
			iv_right.setVisibility(View.INVISIBLE);
		}
		presenter.getById(userId);
	    // Restores the last saved position so the user need not pick it again, reloading workType
	    // or jobType by the same role rule as onActivityResult.
	    desc=SPUtils.getInstance().getString("workTypeDesc");
		if (!TextUtils.isEmpty(desc)){
			tv_workType.setText(String.format("%s",desc));
			workRole=SPUtils.getInstance().getString("workRole");
			if (workRole.equals("20")){
				workType= SPUtils.getInstance().getString("workType");
			} else if (workRole.equals("10")){
				jobType=SPUtils.getInstance().getString("jobType");
			}
		}

	}

	@Override
	public void fail(String errMsg) {
		ToastUtils.show(errMsg);
	}

	@Override
	public void Success(BaseModel model) {
		ToastUtils.show("添加成功");
		// Tells subscribers that the team with this teamId has changed.
		EventBus.getDefault().post(new MailUpdataModel(teamId));
		if (blueTag){
			Intent intent=new Intent(this, BluReadActivity.class);
			intent.putExtra("projectId",projectId);
			intent.putExtra("teamId",teamId);
			intent.putExtra("teamName",teamName);
			startActivity(intent);
		}
		// Closes the activities registered in AddPersionCollector, this one included.
		AddPersionCollector.finishAll();
	}

	@Override
	public void userInfo(UserDetailModel model) {
		UserDetailModel.DataBean data = model.getData();
		tv_name.setText(String.format("%s",data.getUserName()));
		tv_phone.setText(String.format("%s",data.getPhone()));
		// Any sex value other than 女 (female) gets the male icon.
		if (data.getSex().equals("女")){
			iv_sex.setBackgroundResource(R.drawable.ic_gory);
		} else {
			iv_sex.setBackgroundResource(R.drawable.ic_boy);
		}
		//设置头像
		if (!TextUtils.isEmpty(data.getHeadImage())){
			// Loads the avatar center-cropped with 15-pixel rounded corners and shows the default
			// head image while loading or on error.
			Glide.with(this)
					.load(data.getHeadImage())
					.placeholder(R.drawable.ic_defult_head)
					.apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(15)).error(R.drawable.ic_defult_head))
					.into(iv_image);
		} else {
			iv_image.setBackgroundResource(R.drawable.ic_defult_head);
		}
	}

	@Override
	public void setPresenter(AddUserSureContract.Presenter presenter) {
		this.presenter=presenter;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaves the collector and EventBus so neither keeps a reference to this destroyed
		// activity.
		AddPersionCollector.removeActivity(this);
		EventBus.getDefault().unregister(this);//eventBus移除
	}
}
