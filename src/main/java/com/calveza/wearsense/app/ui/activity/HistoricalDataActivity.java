/*
 * Lists stored body parameter records grouped by calendar month and lets the user select and
 * delete them. Loading and deleting each start a new Thread running a HistoricalDataTask.
 * dispatchLoadGroupedData groups the rows off the main thread and then swaps the new map and month
 * list into the fields on the UI thread, followed by a rebuild of the adapter. The edit button
 * first turns edit mode on; once rows are selected it asks for confirmation before deleting.
 * selectedIds is the shared selection: the adapter callback fills it and it is cleared after a
 * delete.
 */
package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.dao.BodyParamDao;
import com.calveza.wearsense.app.dao.base.BodyParamEntity;
import com.calveza.wearsense.app.databinding.ActivityHistoricalDataBinding;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.adapter.HistoryGroupAdapter;
import com.calveza.wearsense.app.ui.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import androidx.core.content.ContextCompat;
import statusbar.StatusBarHelper;

public class HistoricalDataActivity extends AppCompatActivity {

    private ActivityHistoricalDataBinding binding;
    private BodyParamDao bodyParamDao;
    /**
     * Keys are year-month strings in the order they first appear in the query result.
     * LinkedHashMap keeps that order, so it always matches dateList.
     */
    private Map<String, List<BodyParamEntity>> groupedData = new LinkedHashMap<>();
    private List<String> dateList = new ArrayList<>();
    /**
     * Ids of checked records. The same set is passed to every new adapter, so checks survive a
     * rebuild.
     */
    private Set<Long> selectedIds = new HashSet<>();
    private boolean isEditMode = false;
    private HistoryGroupAdapter groupAdapter;

    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.prepareStatusBar(getWindow());
            getWindow().getDecorView().post(new HistoricalDataTask(this, 3));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            getWindow().getDecorView().post(new HistoricalDataTask(this, 2));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoricalDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bodyParamDao = AppDatabase.getInstance(this).bodyParamDao();
        binding.recyclerGroup.setLayoutManager(new LinearLayoutManager(this));
        // Starts with the list shown and the empty view hidden. updateNoDataVisibility sets the
        // real state once the data arrives.
        binding.lineNoData.setVisibility(View.GONE);
        binding.recyclerGroup.setVisibility(View.VISIBLE);

        loadData();

        binding.tvEdit.setOnClickListener(new HistoricalDataClickDispatcher(this, 0));

        binding.btnCancel.setOnClickListener(new HistoricalDataClickDispatcher(this, 1));
        setupStatusBar();
    }

    /**
     * Turns a millisecond time into year-month text in the default time zone. Calendar.MONTH is
     * 0-based, so month index 2 becomes 3 and prints as 03 after a four-digit year. A null time
     * throws when it is unboxed for setTimeInMillis.
     */
    private String formatMonth(Long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // 0-based
        return String.format(Locale.getDefault(), "%04d-%02d", year, month);
    }

    private void loadData() {
        // Each call starts a fresh thread, so the query never runs on the main thread.
        new Thread(new HistoricalDataTask(this, 0)).start();
    }

    private void refreshAdapter() {
        // Builds a new adapter each time instead of updating the old one, so the current edit-mode
        // flag and lists are read fresh. The lambda sends every check change to
        // dispatchSelectionChanged.
        groupAdapter = new HistoryGroupAdapter(dateList, groupedData, isEditMode, (id, isSelected) -> dispatchSelectionChanged(this, id, isSelected),selectedIds);
        binding.recyclerGroup.setAdapter(groupAdapter);
        updateEditButtonState();
        updateNoDataVisibility();
    }

    /**
     * In edit mode the button acts as delete. It stays disabled, in the same green with 0x80
     * alpha, until at least one row is selected. Outside edit mode it is always enabled and uses
     * the main text color.
     */
    private void updateEditButtonState() {
        if (isEditMode) {
            if (selectedIds.isEmpty()) {
                binding.tvEdit.setTextColor(Color.parseColor("#80BEDF5A"));
                binding.tvEdit.setEnabled(false);
            } else {
                binding.tvEdit.setTextColor(Color.parseColor("#BEDF5A"));
                binding.tvEdit.setEnabled(true);
            }
        } else {
            binding.tvEdit.setTextColor(ContextCompat.getColor(this, AppResources.color.text_main));
            binding.tvEdit.setEnabled(true);
        }
    }

    /**
     * An empty map hides both the list and the edit button, so an empty history cannot enter edit
     * mode.
     */
    private void updateNoDataVisibility() {
        if (groupedData.isEmpty()) {
            binding.lineNoData.setVisibility(View.VISIBLE);
            binding.recyclerGroup.setVisibility(View.GONE);
            binding.tvEdit.setVisibility(View.GONE);
        } else {
            binding.lineNoData.setVisibility(View.GONE);
            binding.recyclerGroup.setVisibility(View.VISIBLE);
            binding.tvEdit.setVisibility(View.VISIBLE);
        }
    }

    private void performDelete() {
        new Thread(new HistoricalDataTask(this, 1)).start();
    }

    static void clearStatusBarColorPostA(HistoricalDataActivity activity) { activity.getWindow().setStatusBarColor(Color.TRANSPARENT); }
    static void clearStatusBarColorPostB(HistoricalDataActivity activity) { activity.getWindow().setStatusBarColor(Color.TRANSPARENT); }
    static void dispatchCancelClick(HistoricalDataActivity activity, View v) { activity.finish(); }

    /**
     * With edit mode on and at least one selection, a click asks to confirm the delete. Otherwise
     * it flips edit mode, relabels the button as Delete or edit, and rebuilds the adapter so the
     * rows pick up the new mode.
     */
    static void dispatchEditClick(HistoricalDataActivity activity, View v) {
        if (activity.isEditMode && !activity.selectedIds.isEmpty()) {
            new TipsDialog(activity, activity.getString(AppResources.string.confirm_dele_weight_record), new TipsDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                    activity.performDelete();
                }

                @Override
                public void onCancel() {

                }
            }).show();

        } else {
            activity.isEditMode = !activity.isEditMode;
            activity.binding.tvEdit.setText(activity.getString(activity.isEditMode ? AppResources.string.Delete : AppResources.string.edit));
            activity.updateEditButtonState();
            activity.refreshAdapter();
        }
    }

    /**
     * Runs off the UI thread. It reads every row and puts each one into the bucket for its
     * formatMonth key, adding the key to dates only the first time it is seen. For example, rows
     * in months A, A, B give dates [A, B], with two rows under A. The fields are replaced only on
     * the UI thread, and only after both collections are fully built.
     */
    static void dispatchLoadGroupedData(HistoricalDataActivity activity) {
        List<BodyParamEntity> list = activity.bodyParamDao.getAllGroupedData();

        Map<String, List<BodyParamEntity>> grouped = new LinkedHashMap<>();
        List<String> dates = new ArrayList<>();

        for (BodyParamEntity e : list) {
            String date = activity.formatMonth(e.getTime());
            if (!grouped.containsKey(date)) {
                grouped.put(date, new ArrayList<>());
                dates.add(date);
            }
            grouped.get(date).add(e);
        }

        activity.runOnUiThread(() -> {
            activity.groupedData = grouped;
            activity.dateList = dates;
            // Already on the UI thread here, so the task runs inline rather than being posted.
            new HistoricalDataTask(activity, 4).run();
        });
    }

    static void dispatchRefresh(HistoricalDataActivity activity) {
        activity.refreshAdapter();
        activity.updateNoDataVisibility();
    }

    /**
     * The ids are copied into a new list before the DAO call, and the clear is queued to the UI
     * thread. The reload then starts its own thread.
     */
    static void dispatchDeleteSelected(HistoricalDataActivity activity) {
        activity.bodyParamDao.deleteByIds(new ArrayList<>(activity.selectedIds));
        activity.runOnUiThread(activity.selectedIds::clear);
        activity.loadData();
    }

    /**
     * Adapter callback. Adding an id twice or removing an absent one has no effect on a HashSet.
     * The button is refreshed afterwards, so it turns on with the first check and off again after
     * the last one is unchecked.
     */
    static void dispatchSelectionChanged(HistoricalDataActivity activity, Long id, boolean isSelected) {
        if (isSelected) {
            activity.selectedIds.add(id);
        } else {
            activity.selectedIds.remove(id);
        }
        activity.updateEditButtonState();
    }
}
