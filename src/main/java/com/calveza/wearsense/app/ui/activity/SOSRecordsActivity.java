/*
 * Lists SOS records held by SOSRecordsViewModel and lets the user select and delete them. onCreate
 * binds views, subscribes to the ViewModel's record list and starts the load, then builds the
 * adapter and click listeners. Normal mode shows back and edit. Edit mode is entered from edit and
 * left by cancel or a confirmed delete; it shows cancel, delete and the select-all controls. The
 * delete button follows whether the adapter holds a selection, and it is recomputed through
 * updateDeleteButtonState.
 */
package com.calveza.wearsense.app.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.adapter.SOSRecordsAdapter;
import com.calveza.wearsense.app.dao.base.SOSRecordsEntity;
import com.calveza.wearsense.app.ui.dialog.TipsDialog;
import com.calveza.wearsense.app.ui.viewmodel.SOSRecordsViewModel;

import java.util.List;

import statusbar.StatusBarHelper;

public class SOSRecordsActivity extends AppCompatActivity {
    private SOSRecordsViewModel viewModel;
    private LinearLayout lineTotalRecords;
    private ImageView ivBack;
    private TextView tvEdit, tvDelete, tvTotalRecords, btnCancel, tvSelectAll;
    /**
     * After showRecords, exactly one of these is visible: lineSosRecords when there are records,
     * lineNoData when there are none.
     */
    private LinearLayout lineSosRecords, lineNoData;
    private RecyclerView recyclerView;
    private SOSRecordsAdapter adapter;
    /**
     * cbSelectAll and tvSelectAll both drive select all; the text click flips the box itself so
     * the two stay in step.
     */
    private CheckBox cbSelectAll;
    private ImageView imageNoClock;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_sos_records);

        setupStatusBar();
        initViews();
        // setupViewModel runs before setupRecyclerView creates the adapter. LiveData dispatches to
        // an observer only once the activity is started, so the observer registered there does not
        // run while the adapter is still null.
        setupViewModel();
        setupRecyclerView();
        setupClickListeners();
    }

    private void setupStatusBar() {
        // API 30 and newer prepare the window with StatusBarHelper; older versions set the layout
        // flags directly. Both post a runnable to the decor view so it runs on the UI thread after
        // onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 1. Подготавливаем окно
            StatusBarHelper.prepareWindow(getWindow());

            // 2. Получаем корневой View
            View rootView = getWindow().getDecorView();

            rootView.post(new SOSRecordsRunnable(this, 2));
        } else {
            // Fallback для Android 10 и ниже
            getWindow().getDecorView().setSystemUiVisibility(
                    android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            getWindow().getDecorView().post(new SOSRecordsRunnable(this, 1));
        }
    }

    // Делаем статус-бар прозрачным
    private void clearStatusBarColor() {
        // Colour 0 is ARGB 0x00000000; resetStatusBarColor writes the same value.
        getWindow().setStatusBarColor(0);
    }

    private void resetStatusBarColor() {
        getWindow().setStatusBarColor(0);
    }

    private void initViews() {
        // Every id must exist in activity_sos_records. findViewById returns null for a missing
        // one, and the later listener or visibility calls would then throw NullPointerException.
        recyclerView = findViewById(AppResources.id.recycler_view_sos_records);
        lineSosRecords = findViewById(AppResources.id.line_sos_records);
        lineNoData = findViewById(AppResources.id.line_no_data);
        tvTotalRecords = findViewById(AppResources.id.tv_total_records);
        imageNoClock = findViewById(AppResources.id.image_no_clock);
        lineTotalRecords = findViewById(AppResources.id.line_total_records);
        ivBack = findViewById(AppResources.id.iv_back);
        tvEdit = findViewById(AppResources.id.tv_edit);
        tvDelete = findViewById(AppResources.id.tv_delete);
        btnCancel = findViewById(AppResources.id.btn_cancel);
        tvSelectAll = findViewById(AppResources.id.tv_select_all);
        cbSelectAll = findViewById(AppResources.id.cb_select_all);
    }

    @SuppressLint("DefaultLocale")
    private void setupViewModel() {
        // Инициализация ViewModel через ViewModelProvider
        viewModel = new ViewModelProvider(this).get(SOSRecordsViewModel.class);

        // Подписка на список записей
        viewModel.getSOSRecords().observe(this, new ActivityListObserver(this, 1)); // Обновляем адаптер

        viewModel.loadAndInsertSOSRecords();
    }

    private void setupRecyclerView() {
        adapter = new SOSRecordsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Устанавливаем слушатель для обновления состояния кнопки удаления
        adapter.setOnSelectionChangeListener(new MultiCallbackListener(this));
    }

    /**
     * Обновление состояния кнопки удаления.
     */
    public void updateDeleteButtonState() {
        // Can be called from any thread; the delete dialog's cancel path uses it.
        runOnUiThread(new SOSRecordsRunnable(this, 0)); // Обеспечивает выполнение в основном потоке
    }

    private void refreshDeleteButton() {
        // Delete is enabled exactly when the adapter holds a selection. For example, two ticked
        // rows enable it and none disable it.
        boolean hasSelection = !adapter.getSelectedRecords().isEmpty();
        tvDelete.setEnabled(hasSelection);
        Log.d("SOSRecordsActivity", "Delete button enabled: " + hasSelection);
    }

    private void setupClickListeners() {
        ivBack.setOnClickListener(new SOSRecordsClickListener(this, 0));

        // Обработчик для tvEdit
        tvEdit.setOnClickListener(new SOSRecordsClickListener(this, 1));

        // Обработчик для tvDelete
        tvDelete.setOnClickListener(new SOSRecordsClickListener(this, 2));

        // Обработчик для btnCancel
        btnCancel.setOnClickListener(new SOSRecordsClickListener(this, 3));

        // Обработчик для tvSelectAll
        tvSelectAll.setOnClickListener(new SOSRecordsClickListener(this, 4));

        // Обработчик для cb_select_all, чтобы синхронизировать с tvSelectAll
        cbSelectAll.setOnClickListener(new SOSRecordsClickListener(this, 5));
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onEditClicked(View view) {
        // The adapter switches first so rows show their selection controls. Delete starts disabled
        // because nothing is selected yet.
        adapter.setEditMode(true);
        updateEditModeUI(true);
        tvDelete.setEnabled(false);
    }

    private void onDeleteClicked(View view) {
        // Deletion waits for TipsDialog confirmation. Cancel keeps edit mode and the selection and
        // only recomputes the delete button. Confirm passes the adapter's current selection to the
        // ViewModel, then leaves edit mode in both the adapter and the toolbar.
        new TipsDialog(this, getResources().getString(AppResources.string.confirm_delete_tips),
                new TipsDialog.OnActionListener() {
            @Override
            public void onCancel() {
                SOSRecordsActivity.this.updateDeleteButtonState();
            }

            @Override
            public void onConfirm() {
                getViewModel(SOSRecordsActivity.this)
                        .deleteSOSRecords(getAdapter(SOSRecordsActivity.this).getSelectedRecords());
                getAdapter(SOSRecordsActivity.this).setEditMode(false);
                exitEditMode(SOSRecordsActivity.this);
            }
        }).show();
    }

    private void onCancelClicked(View view) {
        // Unlike a confirmed delete, cancel also clears the adapter's selection.
        adapter.setEditMode(false);
        updateEditModeUI(false);
        adapter.clearSelectedRecords();
    }

    // Нажатие на текст переключает флажок "выбрать все"
    private void onSelectAllTextClicked(View view) {
        // The text is not a checkbox, so the new state is the inverse of cbSelectAll, written back
        // to the box before it is applied.
        boolean selectAll = !cbSelectAll.isChecked();
        cbSelectAll.setChecked(selectAll);
        toggleSelectAll(selectAll);
    }

    private void onSelectAllCheckClicked(View view) {
        // A CheckBox toggles itself before its OnClickListener runs, so isChecked already holds
        // the new state here.
        toggleSelectAll(cbSelectAll.isChecked());
    }

    private void toggleSelectAll(boolean selectAll) {
        // A null or empty list changes nothing, not even the delete button. With 3 records, true
        // selects all 3 and enables delete, while false clears the selection and disables it.
        List<SOSRecordsEntity> currentList = adapter.getCurrentList();
        if (currentList != null && !currentList.isEmpty()) {
            if (selectAll) {
                adapter.selectAllRecords(currentList);
            } else {
                adapter.clearSelectedRecords();
            }
            tvDelete.setEnabled(selectAll);
        }
    }

    // Метод для переключения режима редактирования
    private void updateEditModeUI(boolean isEditMode) {
        // Edit mode swaps back and edit for cancel, delete and both select-all controls; leaving
        // edit mode does the reverse.
        if (isEditMode) {
            btnCancel.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            tvSelectAll.setVisibility(View.VISIBLE);
            cbSelectAll.setVisibility(View.VISIBLE);
            cbSelectAll.setChecked(false); // Сбрасываем состояние при входе в режим редактирования
        } else {
            btnCancel.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.VISIBLE);
            tvSelectAll.setVisibility(View.GONE);
            cbSelectAll.setVisibility(View.GONE);
        }
    }

    /**
     * Метод для обновления списка записей с проверкой на пустоту.
     *
     * @param records Список записей SOS.
     */
    private void showRecords(List<SOSRecordsEntity> records) {
        // Null and empty are treated alike: the list and count are hidden and the empty view is
        // shown. Edit is hidden too, so edit mode cannot be entered with nothing to select.
        if (records == null || records.isEmpty()) {
            lineSosRecords.setVisibility(View.GONE);
            lineTotalRecords.setVisibility(View.GONE);
            lineNoData.setVisibility(View.VISIBLE); // Показываем сообщение "Нет данных"
            tvEdit.setVisibility(View.GONE);
        } else {
            adapter.submitList(records);
            // For example, 4 records fills total_records_format with 4.
            tvTotalRecords.setText(getString(AppResources.string.total_records_format, records.size())); // Используем строковый ресурс с параметром
            lineSosRecords.setVisibility(View.VISIBLE);
            lineTotalRecords.setVisibility(View.VISIBLE);
            lineNoData.setVisibility(View.GONE); // Скрываем сообщение "Нет данных"
            tvEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The public static methods from here down let helper listeners, runnables and the delete
     * dialog reach private members; each only forwards a call or returns a field.
     */
    public static void runRefreshDeleteButton(SOSRecordsActivity activity) {
        activity.refreshDeleteButton();
    }

    public static void handleSelectAllCheckClick(SOSRecordsActivity activity, View view) {
        activity.onSelectAllCheckClicked(view);
    }

    @SuppressWarnings("unchecked")
    public static void handleRecordsChanged(SOSRecordsActivity activity, List list) {
        activity.showRecords(list);
    }

    public static void applyTransparentStatusBar(SOSRecordsActivity activity) {
        activity.clearStatusBarColor();
    }

    public static void handleCancelClick(SOSRecordsActivity activity, View view) {
        activity.onCancelClicked(view);
    }

    public static void handleEditClick(SOSRecordsActivity activity, View view) {
        activity.onEditClicked(view);
    }

    public static void handleBackClick(SOSRecordsActivity activity, View view) {
        activity.onBackClicked(view);
    }

    public static void applyStatusBarColor(SOSRecordsActivity activity) {
        activity.resetStatusBarColor();
    }

    public static void handleSelectAllTextClick(SOSRecordsActivity activity, View view) {
        activity.onSelectAllTextClicked(view);
    }

    public static void handleDeleteClick(SOSRecordsActivity activity, View view) {
        activity.onDeleteClicked(view);
    }

    public static SOSRecordsAdapter getAdapter(SOSRecordsActivity activity) {
        return activity.adapter;
    }

    public static SOSRecordsViewModel getViewModel(SOSRecordsActivity activity) {
        return activity.viewModel;
    }

    /**
     * Only updates the toolbar; onConfirm turns off the adapter's edit mode itself before calling
     * this.
     */
    public static void exitEditMode(SOSRecordsActivity activity) {
        activity.updateEditModeUI(false);
    }
}
