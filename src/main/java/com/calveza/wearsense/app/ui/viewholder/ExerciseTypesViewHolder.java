/*
 * Shows a horizontal strip of exercise types in the order ExerciseOrderManager loads, and each
 * item opens a start-exercise bottom sheet. bind rebuilds the layout manager and adapter on every
 * call, adds the spacing decoration only once, and wires the edit and enter buttons to the
 * order-editing screen. The adapter's click callback turns the item's SportType into a title
 * string resource and an integer code through two switch mappings. It then passes both to
 * StartExerciseBottomSheetFragment.
 */
package com.calveza.wearsense.app.ui.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.ItemExerciseTypesBinding;
import com.calveza.wearsense.app.model.ActivityHomeSectionInfo;
import com.calveza.wearsense.app.model.ExerciseTypeModel;
import com.calveza.wearsense.app.model.SportActivityModel;
import com.calveza.wearsense.app.ui.activity.ExerciseOrderEditActivity;
import com.calveza.wearsense.app.ui.adapter.ExerciseGridAdapter;
import com.calveza.wearsense.app.ui.fragment.StartExerciseBottomSheetFragment;
import com.calveza.wearsense.app.util.ExerciseOrderManager;

import java.util.List;

/**
 * 运动项目展示ViewHolder
 * 负责显示各种运动项目的图标和名称，支持水平滚动
 */
public class ExerciseTypesViewHolder extends RecyclerView.ViewHolder {
    
    // 核心组件
    private final ItemExerciseTypesBinding binding;
    
    /**
     * 构造函数
     * 
     * @param binding ItemExerciseTypesBinding实例
     */
    public ExerciseTypesViewHolder(ItemExerciseTypesBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    
    /**
     * 绑定数据到ViewHolder
     * 
     * @param sectionInfo 首页区块信息
     * @param position 数据位置
     */
    public void bind(ActivityHomeSectionInfo sectionInfo, int position) {
        // 设置标题
        binding.exerciseTitle.setText(AppResources.string.exercise_title);
        
        // 水平滚动的图标数据
        List<ExerciseTypeModel> exerciseData = ExerciseOrderManager.loadOrderedTypes(binding.getRoot().getContext());

        // 设置 RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.exerciseGridView.setLayoutManager(layoutManager);
        // Decorations accumulate on a RecyclerView, so without this count check each rebind would
        // add another 12dp gap between items.
        if (binding.exerciseGridView.getItemDecorationCount() == 0) {
            binding.exerciseGridView.addItemDecoration(new HorizontalSpaceDecoration(dpToPx(12)));
        }
        // The types are reloaded and a new adapter is built on every bind, so a rebind shows the
        // order as loaded at that moment.
        ExerciseGridAdapter adapter = getExerciseGridAdapter(exerciseData);
        binding.exerciseGridView.setAdapter(adapter);

        // 绑定点击事件（若布局中存在对应 ID）
        View editBtn = binding.getRoot().findViewById(AppResources.id.btn_edit);
        // findViewById returns null when the layout lacks the ID, which the null checks below
        // handle; both views share one listener.
        View enterBtn = binding.getRoot().findViewById(AppResources.id.image_enter_exercise);
        View.OnClickListener l = v -> {
            Context ctx = binding.getRoot().getContext();
            Intent intent = new Intent(ctx, ExerciseOrderEditActivity.class);
            // NEW_TASK lets startActivity succeed even when the view's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        };
        if (editBtn != null) editBtn.setOnClickListener(l);
        if (enterBtn != null) enterBtn.setOnClickListener(l);
    }
    
    // 简单的水平间距装饰
    public static class HorizontalSpaceDecoration extends RecyclerView.ItemDecoration {
        private final int space;
        public HorizontalSpaceDecoration(int spacePx) { this.space = spacePx; }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item except the last gets the gap on its right. With an empty adapter last is
            // -1 and no item qualifies; a view with no adapter position (-1) still gets the gap
            // whenever at least one item exists.
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            if (adapter == null) return;
            int last = adapter.getItemCount() - 1;
            if (position < last) {
                outRect.right = space;
            }
        }
    }
    
    // DP 转 PX
    private int dpToPx(int dp) {
        float density = binding.getRoot().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 12dp at density 2.75 gives 33 + 0.5, cast to 33, and at
        // density 1.5 gives 18 + 0.5, cast to 18.
        return (int) (dp * density + 0.5f);
    }

    private ExerciseGridAdapter getExerciseGridAdapter(List<ExerciseTypeModel> exerciseData) {
        ExerciseGridAdapter adapter = new ExerciseGridAdapter(exerciseData);
        adapter.setOnExerciseClickListener(exerciseItem -> {
            // 弹出 BottomSheet，标题按类型获取，并传递类型标识
            Context ctx = binding.getRoot().getContext();
            SportActivityModel.SportType type = exerciseItem.getType();
            int titleRes = getTitleResByType(type);
            String title = ctx.getString(titleRes);
            int sdkType = mapTypeToSdk(type);
            // The sheet is shown only from a FragmentActivity context; otherwise the title and
            // code are computed but the click has no visible effect.
            if (ctx instanceof androidx.fragment.app.FragmentActivity) {
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) ctx;
                StartExerciseBottomSheetFragment sheet = StartExerciseBottomSheetFragment.newInstance(title, sdkType);
                sheet.show(activity.getSupportFragmentManager(), "start_exercise");
            }
        });
        return adapter;
    }

    // 通过类型获取标题资源
    private int getTitleResByType(SportActivityModel.SportType type) {
        // Null, OUTDOOR_RUNNING and any SportType not listed all resolve to the outdoor running
        // title.
        if (type == null) return AppResources.string.exercise_outdoor_running;
        switch (type) {
            case OUTDOOR_RUNNING: return AppResources.string.exercise_outdoor_running;
            case INDOOR_RUNNING: return AppResources.string.exercise_indoor_running;
            case OUTDOOR_CYCLING: return AppResources.string.exercise_outdoor_cycling;
            case INDOOR_CYCLING: return AppResources.string.exercise_indoor_cycling;
            case OUTDOOR_WALKING: return AppResources.string.exercise_outdoor_walking;
            case INDOOR_WALKING: return AppResources.string.exercise_indoor_walking;
        }
        return AppResources.string.exercise_outdoor_running;
    }

    // SportActivityModel.SportType -> SDK 运动类型
    private int mapTypeToSdk(SportActivityModel.SportType type) {
        // Mirrors getTitleResByType: null, OUTDOOR_RUNNING and any unlisted type return 10, and
        // each of the other five listed types has its own code.
        if (type == null) return 10; // 默认值，与户外跑步相同
        switch (type) {
            case INDOOR_RUNNING: return 8; // 室内跑步
            case OUTDOOR_CYCLING: return 11; // 户外骑行
            case INDOOR_CYCLING: return 7; // 室内骑行
            case OUTDOOR_WALKING: return 9; // 户外走路
            case INDOOR_WALKING: return 5; // 室内走路
        }
        return 10;
    }

    /**
     * Pairs the enabled state with opacity, 1 when enabled and 0.5 when disabled, so appearance
     * and clickability change together.
     */
    private void setEnabled(TextView b, boolean enabled) {
        b.setEnabled(enabled);
        b.setAlpha(enabled ? 1f : 0.5f); // 状态变化
    }
}
