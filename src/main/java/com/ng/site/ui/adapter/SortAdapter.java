/*
 * Backs a ListView of contacts grouped under the first pinyin letter of each name, using
 * BaseAdapter with a cached ViewHolder. getView fills in the name, avatar and departure tag, plus
 * a letter header that shows only on the first row of each letter, found through
 * getPositionForSection. The list is therefore expected to be sorted by that letter. Taps on a
 * row's call area go to the CallListener set through setCallListener.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ng.site.R;
import com.ng.site.bean.UserMailModel;

import java.util.List;

public class SortAdapter extends BaseAdapter {
    private Context mContext;
    private List<UserMailModel.DataBean.UsersBean> list = null;
    private CallListener beanListener = null;

    public SortAdapter(Context mContext, List<UserMailModel.DataBean.UsersBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Scans linearly for the first user whose first pinyin equals sectionIndex, ignoring case, and
     * returns -1 when none does. For letters A, A, B, the input "b" returns 2. Every bound row
     * runs this scan.
     */
    public int getPositionForSection(String sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            if (sectionIndex.equalsIgnoreCase(list.get(i).getFirstPinyin())) {
                return i;
            }
        }
        return -1;
    }

    public void setCallListener(CallListener beanListener) {
        this.beanListener = beanListener;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        final UserMailModel.DataBean.UsersBean mContent = list.get(position);
        // A null view means there is no row to recycle, so one is inflated and its children are
        // found once and kept in the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_persionmail, null);
            viewHolder.name = view
                    .findViewById(R.id.name);
            viewHolder.tv_islz = view
                    .findViewById(R.id.tv_islz);
            viewHolder.catalog = (TextView) view
                    .findViewById(R.id.catalog);
            viewHolder.iv_head = (ImageView) view
                    .findViewById(R.id.iv_head);
            viewHolder.line_call = view
                    .findViewById(R.id.line_call);

            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        int section = getPositionForSection(list.get(position).getFirstPinyin());
        // Only a group's first row gets its own position back, so letters A, A, B show headers A
        // and B at rows 0 and 2.
        if (position == section) {
            viewHolder.catalog.setVisibility(View.VISIBLE);
            viewHolder.catalog.setText(mContent.getFirstPinyin().toUpperCase());
        } else {
            viewHolder.catalog.setVisibility(View.GONE);
        }

        if (list.get(position).isDeparture()) {
            viewHolder.tv_islz.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_islz.setVisibility(View.GONE);
        }


        Glide.with(mContext).load(mContent.getHeadImage())
                .placeholder(R.drawable.ic_defult_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))
                        .error(R.drawable.ic_defult_head))
                .into(viewHolder.iv_head);
        viewHolder.name.setText(list.get(position).getUserName());
        // The listener is reset on every bind so that a recycled row reports its current user. The
        // lambda calls the listener directly, so setCallListener must come before any tap.
        viewHolder.line_call.setOnClickListener(v -> beanListener.call(mContent));
        return view;

    }

    static final class ViewHolder {
        TextView catalog;//分类字母

        TextView name;//姓名

        ImageView iv_head;//头像
        LinearLayout line_call;
        TextView tv_islz;//离组
    }

    public interface CallListener {
        void call(UserMailModel.DataBean.UsersBean bean);
    }

}
