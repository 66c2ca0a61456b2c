/*
 * Lists body-measurement history grouped by date string. Each date row holds a nested vertical
 * list that a new HistoryItemAdapter fills from groupedData. Every child adapter gets the same
 * edit-mode flag, listener and selectedIds set, so a selection made in one group is visible to
 * every other group and to the caller that owns the set.
 */
package com.calveza.wearsense.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.dao.base.BodyParamEntity;
import com.calveza.wearsense.app.databinding.ItemHistoryGroupBinding;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class HistoryGroupAdapter extends RecyclerView.Adapter<HistoryGroupAdapter.GroupViewHolder> {

    /**
     * The order of this list sets the group order. Each entry must have a list in groupedData,
     * because the child adapter calls size() on it.
     */
    private final List<String> dateList;
    private final Map<String, List<BodyParamEntity>> groupedData;
    /**
     * All fields are final, so switching edit mode means building a new adapter.
     */
    private final boolean isEditMode;
    private final HistoryItemAdapter.OnCheckedChangeListener checkedChangeListener;
    private final Set<Long> selectedIds;

    public HistoryGroupAdapter(List<String> dateList, 
                             Map<String, List<BodyParamEntity>> groupedData,
                             boolean isEditMode,
                             HistoryItemAdapter.OnCheckedChangeListener checkedChangeListener,
                             Set<Long> selectedIds) {
        this.dateList = dateList;
        this.groupedData = groupedData;
        this.isEditMode = isEditMode;
        this.checkedChangeListener = checkedChangeListener;
        this.selectedIds = selectedIds;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHistoryGroupBinding binding = ItemHistoryGroupBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false);
        return new GroupViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        String date = dateList.get(position);
        holder.binding.tvHistoryTime.setText(date);
        
        // The list is looked up by exact string match of the date, so the keys must use the same
        // text as dateList.
        List<BodyParamEntity> items = groupedData.get(date);
        // A new child adapter and layout manager are created on each bind. A recycled group row
        // therefore drops all state from its previous date.
        HistoryItemAdapter adapter = new HistoryItemAdapter(
            items, isEditMode, checkedChangeListener, selectedIds);
        
        holder.binding.lineTrend.setLayoutManager(
            new LinearLayoutManager(holder.itemView.getContext()));
        holder.binding.lineTrend.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return dateList.size();
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        ItemHistoryGroupBinding binding;

        public GroupViewHolder(@NonNull ItemHistoryGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
