/*
 * Shows SOS records in a RecyclerView as a date line and a time line, and keeps a multi-select
 * state for edit mode. ListAdapter diffs each submitted list with the callback built in the
 * constructor. Every bind reads the edit-mode flag and the shared selectedRecords list, so
 * setEditMode, selectAllRecords and clearSelectedRecords rebind all rows with
 * notifyDataSetChanged. Selection changes from row taps or from the bulk methods go to an optional
 * listener, posted to the main thread.
 */
package com.calveza.wearsense.app.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.SOSRecordsEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SOSRecordsAdapter extends ListAdapter<SOSRecordsEntity, SOSRecordsAdapter.SOSRecordViewHolder> {

    /**
     * When false, rows hide the checkbox and ignore taps. Turning it off also empties the
     * selection.
     */
    private boolean isEditMode = false;
    /**
     * The adapter and every view holder share this list. Membership is tested with contains, so it
     * follows the entity's equals. getSelectedRecords hands out a copy, so callers cannot change
     * this list through it.
     */
    private final List<SOSRecordsEntity> selectedRecords = new ArrayList<>();
    /**
     * Both formatters render epoch-millisecond fields in the device locale and default time zone,
     * one as the day and one as the clock time.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    private OnSelectionChangeListener selectionChangeListener;

    public interface OnSelectionChangeListener {
        void onSelectionChanged();
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.selectionChangeListener = listener;
    }

    /**
     * Does nothing when no listener is set. Otherwise each call posts a new message to the main
     * looper, so the listener runs after the current call returns, even when already on the main
     * thread.
     */
    private void notifySelectionChanged() {
        if (selectionChangeListener != null) {
            // 分发到主线程执行，确保 UI 安全执行
            new Handler(Looper.getMainLooper()).post(this::notifyListener);
        }
    }

    private void notifyListener() {
        selectionChangeListener.onSelectionChanged();
    }

    public SOSRecordsAdapter() {
        super(new DiffUtil.ItemCallback<SOSRecordsEntity>() {
            @Override
            public boolean areItemsTheSame(@NonNull SOSRecordsEntity oldItem, @NonNull SOSRecordsEntity newItem) {
                // Rows count as the same item only when the old id is non-null and equals the new
                // id. A record without an id is never matched, so it is redrawn as a remove plus
                // an insert rather than as a change.
                return oldItem.getId() != null && oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull SOSRecordsEntity oldItem, @NonNull SOSRecordsEntity newItem) {
                // Compares date, time and sos, treating null as equal to null. Other fields are
                // not compared, so a change only there does not rebind the row.
                return (oldItem.getDate() == null ? newItem.getDate() == null : oldItem.getDate().equals(newItem.getDate())) &&
                        (oldItem.getTime() == null ? newItem.getTime() == null : oldItem.getTime().equals(newItem.getTime())) &&
                        oldItem.getSos() == newItem.getSos();
            }
        });
    }

    @NonNull
    @Override
    public SOSRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sos_record, parent, false);
        return new SOSRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SOSRecordViewHolder holder, int position) {
        SOSRecordsEntity record = getItem(position);
        if (record != null) {
            holder.bind(record, isEditMode);
        }
    }

    public void setEditMode(boolean editMode) {
        // Leaving edit mode drops the selection without calling the listener. The full rebind then
        // hides every checkbox.
        this.isEditMode = editMode;
        if (!editMode) {
            selectedRecords.clear();
        }
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public List<SOSRecordsEntity> getSelectedRecords() {
        return new ArrayList<>(selectedRecords);
    }

    /**
     * Replaces the selection with the list exactly as passed, and that list need not match
     * getCurrentList. Duplicates in it are kept.
     */
    public void selectAllRecords(List<SOSRecordsEntity> allRecords) {
        selectedRecords.clear();
        selectedRecords.addAll(allRecords);
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void clearSelectedRecords() {
        selectedRecords.clear();
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    @Override
    public List<SOSRecordsEntity> getCurrentList() {
        return super.getCurrentList(); // 使用 ListAdapter 的内置方法
    }

    public class SOSRecordViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvDate;
        private final TextView tvTime;
        private final CheckBox checkBox;

        public SOSRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTime = itemView.findViewById(R.id.tv_time);
            checkBox = itemView.findViewById(R.id.cb_select_record);
        }

        /**
         * A null date or time field shows as empty text. In edit mode both the whole row and the
         * checkbox toggle selection. Outside edit mode both click listeners are removed, so a
         * recycled view keeps no stale handler.
         */
        public void bind(SOSRecordsEntity record, boolean isEditMode) {
            // 设置日期和时间
            Long dateTimestamp = record.getDate();
            Long timeTimestamp = record.getTime();
            if (dateTimestamp != null) {
                Date date = new Date(dateTimestamp);
                tvDate.setText(dateFormat.format(date));
            } else {
                tvDate.setText("");
            }

            if (timeTimestamp != null) {
                Date time = new Date(timeTimestamp);
                tvTime.setText(timeFormat.format(time));
            } else {
                tvTime.setText("");
            }

            // 设置编辑模式
            if (isEditMode) {
                checkBox.setVisibility(View.VISIBLE);
                // Recycled holders must take their checked state from selectedRecords on each
                // bind, otherwise a tick from an earlier row would stay visible.
                checkBox.setChecked(selectedRecords.contains(record));

                // 设置点击事件
                itemView.setOnClickListener(v -> toggleSelection(record));
                checkBox.setOnClickListener(v -> toggleSelection(record));
            } else {
                checkBox.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
                checkBox.setOnClickListener(null);
            }
        }

        /**
         * Flips the record's membership, then sets the checkbox to match. When the checkbox itself
         * was tapped it has already toggled, and setChecked brings it to the same value.
         */
        private void toggleSelection(SOSRecordsEntity record) {
            if (selectedRecords.contains(record)) {
                selectedRecords.remove(record);
            } else {
                selectedRecords.add(record);
            }
            checkBox.setChecked(selectedRecords.contains(record));

            // 通知选择变化
            notifySelectionChanged();
        }
    }
}
