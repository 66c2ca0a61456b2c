/*
 * Shows the activity home screen: a list of section cards from an ActivityHomeViewModel, which is
 * built from three database DAOs, plus a progress bar. onViewCreated builds the view model, wires
 * the RecyclerView and the title, and then subscribes four LiveData streams tied to the view
 * lifecycle. onResume asks the view model to reload its data. The binding exists only between
 * onCreateView and onDestroyView, so the setup code and the handlers that touch it must run inside
 * that window. The latest sport record that arrives is handed back to the view model through
 * updateRecordData.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.dao.GoalSettingDataDao;
import com.calveza.wearsense.app.dao.HealthDataDao;
import com.calveza.wearsense.app.dao.SportRecordDao;
import com.calveza.wearsense.app.dao.base.SportRecordEntity;
import com.calveza.wearsense.app.databinding.FragmentFitnessBinding;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.model.ActivityHomeSectionInfo;
import com.calveza.wearsense.app.model.ActivityHomeViewModel;
import com.calveza.wearsense.app.ui.adapter.ActivityHomeSectionAdapter;
import com.calveza.wearsense.app.ui.decoration.ActivityCardDecoration;

import java.util.List;

public class FitnessFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. The handlers that dereference it rely on
     * view-lifecycle observers being removed once the view is destroyed.
     */
    private FragmentFitnessBinding binding;
    private ActivityHomeViewModel viewModel;
    private ActivityHomeSectionAdapter adapter;


    /**
     * Builds ActivityHomeViewModel with its three DAOs, all taken from the AppDatabase instance
     * for the application context. Requesting any other class throws IllegalArgumentException.
     */
    private static class ViewModelFactory implements ViewModelProvider.Factory {
        private final Fragment fragment;
        
        public ViewModelFactory(@NonNull Fragment fragment) {
            this.fragment = fragment;
        }
        
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            if (modelClass.isAssignableFrom(ActivityHomeViewModel.class)) {
                // requireContext throws if the fragment is detached, so create must run while the
                // fragment is attached. The application context keeps the database from holding
                // onto the fragment's context.
                HealthDataDao healthDataDao = AppDatabase.getInstance(fragment.requireContext().getApplicationContext()).healthDataDao();
                SportRecordDao sportRecordDao = AppDatabase.getInstance(fragment.requireContext().getApplicationContext()).sportRecordDao();
                GoalSettingDataDao goalSettingDataDao = AppDatabase.getInstance(fragment.requireContext().getApplicationContext()).goalSettingDataDao();
                return (T) new ActivityHomeViewModel(healthDataDao, sportRecordDao, goalSettingDataDao);
            }
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFitnessBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // 初始化ViewModel
        initViewModel();
        
        // 初始化RecyclerView
        setupRecyclerView();
        
        // 初始化Toolbar
        setupToolbar();
        
        // 观察数据变化
        observeData();
    }

    private void initViewModel() {
        ViewModelFactory factory = new ViewModelFactory(this);
        // Scoping the provider to this fragment reuses the same view model across configuration
        // changes. The factory is consulted only when no instance exists yet.
        viewModel = new ViewModelProvider(this, factory).get(ActivityHomeViewModel.class);
    }

    private void setupRecyclerView() {
        adapter = new ActivityHomeSectionAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        
        // 添加卡片间距装饰
        int margin = getResources().getDimensionPixelSize(AppResources.dimen.activity_card_margin);
        // The margin is resolved once, as whole pixels, and shared by every card through this
        // single decoration.
        ActivityCardDecoration decoration = new ActivityCardDecoration(margin);
        binding.recyclerView.addItemDecoration(decoration);
    }

    private void setupToolbar() {
        // 设置标题
        binding.titleText.setText(AppResources.string.activity_title);
        
    }

    /**
     * All four subscriptions use the view lifecycle owner, so they are dropped when the view is
     * destroyed and added again on the next onViewCreated. The index passed to each
     * FitnessObserver is the only thing that tells them apart.
     */
    private void observeData() {
        // 观察区块数据
        viewModel.getSectionData().observe(getViewLifecycleOwner(), new FitnessObserver(this, 0));

        // 观察加载状态
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), new FitnessObserver(this, 1));

        // 观察错误信息
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), new FitnessObserver(this, 2));

        // 初始化时获取SportRecordEntity并更新
        viewModel.getLatestRecordLiveData().observe(getViewLifecycleOwner(), new FitnessObserver(this, 3));
    }

    /**
     * A null list is ignored, so the adapter keeps showing its previous sections.
     */
    static void onRecordsChanged(FitnessFragment fragment, List<ActivityHomeSectionInfo> sectionList) {
        if (sectionList != null) {
            fragment.adapter.updateSections(sectionList);
        }
    }

    /**
     * Null counts as not loading. Only Boolean.TRUE shows the bar; anything else removes it from
     * the layout with GONE.
     */
    static void onLoadingChanged(FitnessFragment fragment, Boolean isLoading) {
        fragment.binding.progressBar.setVisibility(Boolean.TRUE.equals(isLoading) ? View.VISIBLE : View.GONE);
    }

    /**
     * Forwards only non-null, non-empty messages, so setting the message to null or an empty
     * string shows nothing.
     */
    static void onSummaryChanged(FitnessFragment fragment, String errorMessage) {
        if (errorMessage != null && !errorMessage.isEmpty()) {
            fragment.showErrorMessage(errorMessage);
        }
    }

    /**
     * The record goes to the view model as received, with no null check here.
     */
    static void onLatestRecordChanged(FitnessFragment fragment, SportRecordEntity record) {
        // 更新VM中的数据
        fragment.viewModel.updateRecordData(record);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance itself lives on.
        binding = null;
    }

    private void showErrorMessage(String message) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, not only on first creation. viewModel is
        // already set, because onViewCreated runs before onResume.
        viewModel.loadActivityData();
    }

    private void navigateToCalendar() {
    }

    private void navigateToEdit() {
    }

    private void navigateToSettings() {
    }
}
