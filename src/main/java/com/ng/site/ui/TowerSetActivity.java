/*
 * Settings menu for tower cranes in one project. It reads the project id from the launching intent
 * and forwards it to AddTowerActivity or DriverListActivity, depending on which row is tapped.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ng.site.R;
import com.ng.site.base.BaseActivity;

public class TowerSetActivity extends BaseActivity {
  @BindView(R.id.tv_title)
  TextView tv_title;

  String projectId;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_tower_set;
  }

  @Override
  protected void initData() {
    super.initData();
    tv_title.setText("塔吊设置");
    projectId = getIntent().getStringExtra("projectId");
  }

  /**
   * Branches on the tapped view's id, and both navigation rows pass on the projectId read in
   * initData.
   */
  @OnClick({R.id.line_back, R.id.line_2, R.id.line_1})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.line_back:
        finish();
        break;
      case R.id.line_1:
        Intent intent = new Intent(TowerSetActivity.this, AddTowerActivity.class);
        intent.putExtra("projectId", projectId);
        startActivity(intent);
        break;
      case R.id.line_2:
        Intent intent1 = new Intent(TowerSetActivity.this, DriverListActivity.class);
        intent1.putExtra("projectId", projectId);
        startActivity(intent1);
        break;
    }
  }
}
