/*
 * Shows the warning records of one measurement type as a single RecyclerView row that holds one
 * child view per record. updateData copies or filters the incoming list into filteredDataList and
 * triggers a rebind. onBindViewHolder then grows, reuses or hides the children of the row's
 * container to match that list, formatting each value by recordType. For heart-rate records, only
 * entries whose high/low flag equals the adapter's filter are kept.
 */
package com.calveza.wearsense.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 预警记录Adapter
 */
public class WarningRecordAdapter extends RecyclerView.Adapter<WarningRecordAdapter.WarningRecordViewHolder> {
    
    /**
     * Record types select the value format in onBindViewHolder; heart rate also turns on the
     * high/low filter in updateData.
     */
    public static final int TYPE_HEART_RATE = 1;
    public static final int TYPE_SPO2 = 2;
    public static final int TYPE_TEMPERATURE = 3;
    public static final int TYPE_STRESS = 4;
    
    /**
     * 预警记录数据项
     */
    public static class WarningRecordItem {
        public long timestamp;
        public double value;
        public boolean isHighHeartRate; // 心率是否过高，true为心率过高，false为心率过低
        
        public WarningRecordItem(long timestamp, double value) {
            this.timestamp = timestamp;
            this.value = value;
        }
        
        public WarningRecordItem(long timestamp, double value, boolean isHighHeartRate) {
            this.timestamp = timestamp;
            this.value = value;
            this.isHighHeartRate = isHighHeartRate;
        }
    }
    
    private int recordType;
    private List<WarningRecordItem> filteredDataList = new ArrayList<>();
    private boolean isHighHeartRate = false; // 心率过高/过低筛选
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
    
    /**
     * With this constructor the heart-rate filter stays false, so a heart-rate adapter shows only
     * records flagged as low.
     */
    public WarningRecordAdapter(int type) {
        this.recordType = type;
        setHasStableIds(true);
    }
    
    public WarningRecordAdapter(int type, boolean isHighHeartRate) {
        this.recordType = type;
        this.isHighHeartRate = isHighHeartRate;
        setHasStableIds(true);
    }
    
    /**
     * A constant ID is valid under stable IDs because getItemCount never exceeds one row.
     */
    @Override
    public long getItemId(int position) {
        return 0; // 只有一行，ID为0
    }
    
    @Override
    public WarningRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_warning_record, parent, false);
        return new WarningRecordViewHolder(view);
    }
    
    /**
     * The single row's container keeps its children across binds. The first loop rebinds existing
     * children and inflates more only when the list outgrows them, so shrinking the list hides
     * views instead of removing them.
     */
    @Override
    public void onBindViewHolder(@NonNull WarningRecordViewHolder holder, int position) {
        int childCount = holder.containerData.getChildCount();
        int size = filteredDataList.size();
        
        // 根据数据量显示数据项
        for (int dataIndex = 0; dataIndex < size; dataIndex++) {
            View dataItem;
            if (dataIndex < childCount) {
                // 复用现有布局
                dataItem = holder.containerData.getChildAt(dataIndex);
            } else {
                // 需要新建布局
                dataItem = LayoutInflater.from(holder.containerData.getContext())
                        .inflate(R.layout.item_warning_data, holder.containerData, false);
                holder.containerData.addView(dataItem);
            }
            
            WarningRecordItem item = filteredDataList.get(dataIndex);
            
            // 绑定数据
            TextView tvValue = dataItem.findViewById(R.id.text_value);
            TextView tvTime = dataItem.findViewById(R.id.text_time);
            
            // 根据类型显示不同的数值
            switch (recordType) {
                case TYPE_HEART_RATE:
                    // The cast truncates, so 72.9 shows as "72 bpm".
                    tvValue.setText(String.format(Locale.getDefault(), "%d bpm", (int)item.value));
                    break;
                case TYPE_SPO2:
                    tvValue.setText(String.format(Locale.getDefault(), "%d %%", (int)item.value));
                    break;
                case TYPE_TEMPERATURE:
                    // Formats to one decimal in the default locale, e.g. 36.54 shows as "36.5 °C".
                    tvValue.setText(String.format(Locale.getDefault(), "%.1f °C", item.value));
                    break;
                case TYPE_STRESS:
                    tvValue.setText(String.format(Locale.getDefault(), "%d", (int)item.value));
                    break;
                default:
                    // Unknown types show the raw double, e.g. 5 as "5.0".
                    tvValue.setText(String.valueOf(item.value));
                    break;
            }
            tvTime.setText(timeFormat.format(item.timestamp));
            
            // Needed because a reused child may have been hidden as surplus by an earlier bind.
            dataItem.setVisibility(View.VISIBLE);
        }
        
        // 隐藏多余的数据项
        for (int i = size; i < childCount; i++) {
            // E.g. 5 existing children and 3 records leave children 3 and 4 GONE, ready to be
            // reused if the list grows again.
            holder.containerData.getChildAt(i).setVisibility(View.GONE);
        }
    }
    
    /**
     * An empty list yields no row at all; any number of records goes into one row.
     */
    @Override
    public int getItemCount() {
        // 只有一行
        return filteredDataList.isEmpty() ? 0 : 1;
    }
    
    /**
     * 更新数据
     */
    public void updateData(List<WarningRecordItem> dataList) {
        // Null is treated as an empty list. The result is always a new list, so later changes to
        // the caller's list do not reach the adapter, though the item objects are shared.
        if (dataList == null) {
            this.filteredDataList = new ArrayList<>();
        } else {
            // 如果是预警记录且需要筛选心率过高/过低
            if (recordType == TYPE_HEART_RATE) {
                // E.g. with the filter false, items flagged true are dropped and the rest are kept
                // in their original order.
                filteredDataList = new ArrayList<>();
                for (WarningRecordItem item : dataList) {
                    if (item.isHighHeartRate == isHighHeartRate) {
                        filteredDataList.add(item);
                    }
                }
            } else {
                this.filteredDataList = new ArrayList<>(dataList);
            }
        }
        notifyDataSetChanged();
    }
    
    /**
     * ViewHolder
     */
    public static class WarningRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout containerData;
        
        public WarningRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            containerData = itemView.findViewById(R.id.container_data);
        }
    }
}
