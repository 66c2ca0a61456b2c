/*
 * Shows a row of date strings, one text cell each, and marks one index as selected by drawing it
 * in the main text colour and all others in the disabled colour. The selection is stored as an
 * index, not a date. setSelectedPosition rebinds only the old and new cells, while updateDates
 * swaps the whole list but keeps the selected index.
 */
package com.calveza.wearsense.app.ui.adapter;

import androidx.core.content.ContextCompat;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.R;

import java.util.List;

public class DatePagerAdapter extends RecyclerView.Adapter<DatePagerAdapter.DateViewHolder> {

    /**
     * The list is held by reference, so changes the caller makes to it appear at the next bind.
     */
    private List<String> dates;
    private int selectedPosition = -1; // 记录选中的位置，初始为 -1，表示未选中

    public DatePagerAdapter(List<String> dates) {
        this.dates = dates;
    }

    /**
     * Returns null for any index outside the list, so callers can pass an unchecked index.
     */
    public String getDateAt(int position) {
        if (position < 0 || position >= dates.size()) {
            return null; // 如果位置无效，返回 null
        }
        return dates.get(position);
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, parent, false);
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        holder.textView.setText(dates.get(position));
        holder.textView.setGravity(Gravity.CENTER);
        holder.textView.setMaxLines(1); // 限制最大行数为1
        holder.textView.setSingleLine(true); // 确保单行显示
        holder.textView.setEllipsize(TextUtils.TruncateAt.END); // 超出部分用省略号表示

        // 根据选中状态设置字体颜色
        int textColor = position == selectedPosition ? R.color.text_main : R.color.text_disabled;
        holder.textView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), textColor));
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    // 设置选中的位置
    public void setSelectedPosition(int position) {
        // Example: moving the selection from 2 to 5 rebinds cells 2 and 5 only. Passing -1 clears
        // the selection and repaints only the old cell.
        int previousSelectedPosition = selectedPosition;
        selectedPosition = position;

        // 通知旧位置和新位置需要重新绑定，以更新字体颜色
        if (previousSelectedPosition != -1 && previousSelectedPosition >= 0 && previousSelectedPosition < getItemCount()) {
            notifyItemChanged(previousSelectedPosition);
        }
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            notifyItemChanged(selectedPosition);
        }
    }

    public void updateDates(List<String> dates) {
        // selectedPosition is not reset here, so the same index stays highlighted even though it
        // now points at a different date.
        this.dates = dates;
        notifyDataSetChanged(); // 通知适配器数据已更新
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public DateViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textViewDate);
        }
    }

}
