/*
 * Draws an audit log as a timeline with one row per log entry. Each row shows the audit node's
 * description, the auditor's name, position, time and round photo, the entry's picture grid, an
 * optional remark line and an optional handler block. The audit status decides whether the handler
 * block line_3 is shown and how it is labelled, and the audit node value chooses the icon behind
 * iv_aduit. Both head photos are circle-cropped by Glide.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.ng.site.R;
import com.ng.site.bean.ImageModel;
import com.ng.site.bean.QustionDetailModel;

import java.util.ArrayList;
import java.util.List;

public class QuestionLogsAdapter extends BaseQuickAdapter<QustionDetailModel.DataBean.LogsBean, BaseViewHolder> {
    Context mcontext;

    public QuestionLogsAdapter(int layoutResId, List<QustionDetailModel.DataBean.LogsBean> data, Context context) {
        super(layoutResId, data);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QustionDetailModel.DataBean.LogsBean item) {

        NineGridImageView ngl_images = helper.getView(R.id.ngl_images);
        MyNineGridImageViewAdapter adapter = new MyNineGridImageViewAdapter();

        ngl_images.setAdapter(adapter);
        List<ImageModel> list = new ArrayList<>();
        // getAuditPic must return a non-null list; each picture entry is wrapped in an ImageModel
        // for the grid.
        for (int i = 0; i < item.getAuditPic().size(); i++) {
            ImageModel model = new ImageModel(item.getAuditPic().get(i));
            list.add(model);
        }
        ngl_images.setImagesData(list);
        // getAuditNode here and getAuditStatus below are used without null checks, so both must be
        // non-null for every entry.
        helper.setText(R.id.line_tv_1, item.getAuditNode().getDesc());
        helper.setText(R.id.line_tv_2, item.getAuditUserName());
        helper.setText(R.id.line_tv_postion,  "("+item.getPosition()+")");
        helper.setText(R.id.line_tv_3, String.format("%s", item.getCreateTime()));
        ImageView imageView = helper.getView(R.id.iv_img);
        ImageView head_img = helper.getView(R.id.head_img);
        ImageView iv_aduit = helper.getView(R.id.iv_aduit);
        TextView aidot_pos = helper.getView(R.id.tv_aidot_pos);
        // Status 3 and status 2 both show line_3 but put a different role label in tv_aidot_pos.
        // Any other status hides the block, and the label keeps whatever text it already had.
        if (item.getAuditStatus().getValue() == 3) {
            helper.getView(R.id.line_3).setVisibility(View.VISIBLE);
            aidot_pos.setText("复查人员");

        } else if (item.getAuditStatus().getValue() == 2) {

            helper.getView(R.id.line_3).setVisibility(View.VISIBLE);
            aidot_pos.setText("整改人员");
        } else {
            helper.getView(R.id.line_3).setVisibility(View.GONE);
        }


        View iv_line = helper.getView(R.id.iv_line);
        // A null or empty remark hides line_4. Otherwise Html.fromHtml shows a grey #999999 label
        // followed by the remark.
        if (!TextUtils.isEmpty(item.getAuditRemark())) {
            helper.getView(R.id.line_4).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_auditRemark, Html.fromHtml("<font color=\"#999999\">整改说明:    </font>" + item.getAuditRemark()));
        } else {
            helper.getView(R.id.line_4).setVisibility(View.GONE);
        }
        // iv_line's visibility is set in both branches, so a recycled view never keeps a connector
        // state from another position.
        if (helper.getAdapterPosition() == getData().size()) {
            iv_line.setVisibility(View.GONE);
        } else {
            iv_line.setVisibility(View.VISIBLE);
        }


        // Nodes 1 and 4 are separate checks ahead of the else-if chain. A node outside the listed
        // values gets no icon background.
        iv_aduit.setBackgroundResource(0);
        if (item.getAuditNode().getValue() == 1) {
            iv_aduit.setBackgroundResource(R.drawable.ic_audit_3);
        }
        if (item.getAuditNode().getValue() == 4) {
            iv_aduit.setBackgroundResource(R.drawable.ic_audit_2);
        }
        // Node 7 starts its own chain, so values 5, 2, 8 and 10 are tested only when the value is
        // not 7. None of these cases match 1 or 4, so the chain never replaces the icons set
        // above.
        if (item.getAuditNode().getValue() == 7) {
            iv_aduit.setBackgroundResource(R.drawable.ic_audit_6);
        } else if (item.getAuditNode().getValue() == 5) {
            iv_aduit.setBackgroundResource(R.drawable.ic_audit_5);
        } else if (item.getAuditNode().getValue() == 2) {
            iv_aduit.setBackgroundResource(R.drawable.ic_audit_4);
        } else if (item.getAuditNode().getValue() == 8) {
            iv_aduit.setBackgroundResource(R.drawable.ic_audit_1);
        } else if (item.getAuditNode().getValue() == 10) {
            iv_aduit.setBackgroundResource(R.drawable.ic_audit_7);
        }
        // The auditor photo goes into iv_img and the handler photo into head_img. bitmapTransform
        // applies only the circle crop to each.
        Glide.with(mcontext).load(item.getAuditUserHeadImage())

                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);

        Glide.with(mcontext).load(item.getHandleUserHeadImage())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(head_img);

        // The handler name is shown only when the handler head image address is non-empty; the
        // name itself is not checked.
        if (!TextUtils.isEmpty(item.getHandleUserHeadImage())) {
            helper.setText(R.id.tv_line_3_tv_1, String.format("%s", item.getHandleAuditUserName()));
        } else {
            helper.setText(R.id.tv_line_3_tv_1, "");
        }

        // The handler position is wrapped in parentheses even when line_3 is hidden.
        helper.setText(R.id.line_tv_hd_postion, "("+item.getHandlePosition()+")");



    }
}
