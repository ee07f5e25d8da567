/*
 * A RecyclerView adapter that shows face comparison results, each as the matched person's head
 * image and name taken from the result's register info. Child views are looked up once per holder
 * in onCreateViewHolder. onBindViewHolder only fills them for a position.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ng.site.R;
import com.ng.site.arcface.faceserver.CompareResult;

import java.util.List;

public class FaceSearchResultAdapter extends RecyclerView.Adapter<FaceSearchResultAdapter.CompareResultHolder> {

    /**
     * The caller's list is stored by reference. Changes to it show once the caller notifies the
     * adapter.
     */
    private List<CompareResult> compareResultList;
    private LayoutInflater inflater;


    public FaceSearchResultAdapter(List<CompareResult> compareResultList, Context context) {
        inflater = LayoutInflater.from(context);
        this.compareResultList = compareResultList;
    }

    @Override
    public CompareResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not read.
        View view = inflater.inflate(R.layout.recycler_item_search_result, null, false);
        CompareResultHolder compareResultHolder = new CompareResultHolder(view);
        compareResultHolder.textView = view.findViewById(R.id.tv_item_name);
        compareResultHolder.imageView = view.findViewById(R.id.iv_item_head_img);
        return compareResultHolder;
    }

    @Override
    public void onBindViewHolder(com.ng.site.ui.adapter.FaceSearchResultAdapter.CompareResultHolder holder, int position) {
        // getItemCount also yields zero for a null list, so counting and binding agree when no
        // results are set.
        if (compareResultList == null) {
            return;
        }
        // Glide is started from the ImageView itself, so the request follows that view's
        // lifecycle.
        Glide.with(holder.imageView).load(compareResultList.get(position).getRegisterInfo().getHeadImage()).into(holder.imageView);
        holder.textView.setText(compareResultList.get(position).getRegisterInfo().getUserName());
    }

    @Override
    public int getItemCount() {

        // Zero for a null list, otherwise the list's current size.
        return compareResultList == null ? 0 : compareResultList.size();
    }

    /**
     * Holds the name and head views found at creation, so binding needs no further lookups.
     */
    class CompareResultHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;

        CompareResultHolder(View itemView) {
            super(itemView);
        }
    }

}
