/*
 * Shows a centered, focusable popup listing team entries in a RecyclerView, and dims the host
 * window while it is open. Each initPopWindow call builds a new PopupWindow into the popupWindow
 * field. It wires the adapter's item clicks to the listener field and adds a dismiss hook that
 * restores the window alpha, then shows the popup.
 */
package com.ng.site.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ng.site.R;
import com.ng.site.bean.UserMailModel;
import com.ng.site.ui.adapter.TeamListAdapter;

import java.util.List;

/**
 * 选择班组弹窗：lists the teams a person belongs to. A tap on a team hands it to the listener and
 * closes the popup. The popup is shown by initPopWindow itself.
 */
public class TeamListPopu {

    private PopupWindow popupWindow;
    private popItemListener listener;

    public void initPopWindow(List<UserMailModel.DataBean.UsersBean.TeamUsersBean> list, Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popu_team_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_team_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        TeamListAdapter adapter = new TeamListAdapter(R.layout.item_team_list, list, activity);
        recyclerView.setAdapter(adapter);

        // This is an integer width of four fifths of the screen; for example, 1080 px gives 864.
        // Multiplying first keeps the fraction from being lost.
        int width = activity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With this background drawable and outside-touchable set, a touch outside the popup
        // dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        // The listener is read at tap time, because the caller sets it after this method.
        adapter.setOnItemClickListener((a, v, position) -> {
            if (listener != null) {
                // position indexes the same list that was given to the adapter.
                listener.popItemClick(list.get(position));
            }
            popupWindow.dismiss();
        });

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha 0.6 dims the whole activity window behind the popup.
        lp.alpha = 0.6f;
        activity.getWindow().setAttributes(lp);
        // This runs on each dismissal, whether from an item tap, an outside touch or back, so the
        // window returns to full opacity.
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = 1f;
            activity.getWindow().setAttributes(params);
        });
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void setPopItemListener(popItemListener listener) {
        this.listener = listener;
    }

    public interface popItemListener {
        void popItemClick(UserMailModel.DataBean.UsersBean.TeamUsersBean bean);
    }
}
