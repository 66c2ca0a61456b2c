/*
 * Shows one row per body measurement, with its weight and time, and an optional checkbox for
 * selecting in edit mode. Ticked state is read from a shared id set, but the adapter never changes
 * that set. Changes go through ActionCheckedListener to dispatchItemCheckChange and then to the
 * caller's listener, and the next bind shows whatever the caller did to the set.
 */
package com.calveza.wearsense.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.BodyParamEntity;
import com.calveza.wearsense.app.databinding.ItemHistoryDataBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class HistoryItemAdapter extends RecyclerView.Adapter<HistoryItemAdapter.ItemViewHolder> {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(Long id, boolean isChecked);
    }

    private final List<BodyParamEntity> dataList;
    private final boolean isEditMode;
    private final OnCheckedChangeListener checkedChangeListener;
    /**
     * The same set may be shared with every other instance, as HistoryGroupAdapter does.
     */
    private final Set<Long> selectedIds;

    public HistoryItemAdapter(List<BodyParamEntity> dataList, 
                            boolean isEditMode,
                            OnCheckedChangeListener checkedChangeListener,
                            Set<Long> selectedIds) {
        this.dataList = dataList;
        this.isEditMode = isEditMode;
        this.checkedChangeListener = checkedChangeListener;
        this.selectedIds = selectedIds;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHistoryDataBinding binding = ItemHistoryDataBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        BodyParamEntity item = dataList.get(position);
        String kg = holder.itemView.getContext().getString(R.string.kg);
        // Weight is shown with two decimals and the localised kg string. For example, 65.5 shows
        // as "65.50" plus that unit.
        holder.binding.tvData.setText(String.format(Locale.getDefault(), "%.2f %s", item.getWeight(), kg));
        
        // getTime() is taken as epoch milliseconds and shown as month/day hour:minute in the
        // device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
        holder.binding.tvTime.setText(sdf.format(new Date(item.getTime())));
        
        // The checkbox is hidden but still bound outside edit mode, so its checked state stays in
        // step with the set.
        holder.binding.cbTrend.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        // The old listener is detached before setChecked, so a recycled checkbox does not report a
        // change for the previous item.
        holder.binding.cbTrend.setOnCheckedChangeListener(null);
        holder.binding.cbTrend.setChecked(selectedIds.contains(item.getId()));
        holder.binding.cbTrend.setOnCheckedChangeListener(new ActionCheckedListener(this, item, 1));
    }

    static void dispatchItemCheckChange(HistoryItemAdapter adapter, BodyParamEntity item, CompoundButton buttonView, boolean isChecked) {
        // The listener is called without a null check, so one must be supplied whenever checkbox
        // changes can reach here.
        adapter.checkedChangeListener.onCheckedChanged(item.getId(), isChecked);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemHistoryDataBinding binding;

        public ItemViewHolder(@NonNull ItemHistoryDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
