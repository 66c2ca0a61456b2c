/*
 * Fills a grid of exercise-type cells. Each cell gets a title, background and icon, all looked up
 * from the model's English title string, which acts as the key for three parallel if-chains.
 * Tapping a cell hands its model to an optional listener, which is read at tap time, so the
 * listener may be set before or after rows are bound.
 */
package com.calveza.wearsense.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringHelpers;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.model.ExerciseTypeModel;

import java.util.List;

public class ExerciseGridAdapter extends RecyclerView.Adapter<ExerciseGridAdapter.VH> {
    /**
     * May be null, which getItemCount treats as an empty grid. Any other list is read by
     * reference.
     */
    private final List<ExerciseTypeModel> data;

    public ExerciseGridAdapter(List<ExerciseTypeModel> data) {
        this.data = data;
    }

    public interface OnExerciseClickListener {
        void onClick(ExerciseTypeModel model);
    }

    private OnExerciseClickListener onExerciseClickListener;
    public void setOnExerciseClickListener(OnExerciseClickListener listener) {
        this.onExerciseClickListener = listener;
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exercise_type_cell, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ExerciseTypeModel model = data.get(position);
        // The untranslated title is kept as the lookup key. The localised text is used only for
        // display.
        String titleEn = model.getTitle();
        StringHelpers.logDebugConcat("onBindViewHolder: ", titleEn, "ExerciseGridAdapter");
        Context ctx = holder.itemView.getContext();
        String localizedTitle = getLocalizedTitle(ctx, titleEn);
        holder.title.setText(localizedTitle);

        int bgRes = getBackgroundRes(titleEn);
        holder.bgImage.setImageResource(bgRes);

        int iconRes = getIconRes(titleEn);
        holder.icon.setImageResource(iconRes);

        // A new click listener is installed on every bind, so a recycled cell always reports the
        // model it currently shows.
        holder.itemView.setOnClickListener(v -> notifyExerciseClick(model, v));
    }

    /**
     * Running and walking share colours: outdoor uses green, indoor uses blue, and cycling uses
     * orange or yellow. Any unknown title also gets green.
     */
    private int getBackgroundRes(String title) {
        if ("Outdoor Running".equals(title)) {
            return R.drawable.fitness_green_background;
        } else if ("Indoor Running".equals(title)) {
            return R.drawable.fitness_blue_background;
        } else if ("Outdoor Cycling".equals(title)) {
            return R.drawable.fitness_orange_background;
        } else if ("Indoor Cycling".equals(title)) {
            return R.drawable.fitness_yellow_background;
        } else if ("Outdoor Walking".equals(title)) {
            return R.drawable.fitness_green_background;
        } else if ("Indoor Walking".equals(title)) {
            return R.drawable.fitness_blue_background;
        }
        return R.drawable.fitness_green_background; // 默认背景
    }

    /**
     * An unknown title falls back to the outdoor running icon.
     */
    private int getIconRes(String title) {
        if ("Outdoor Running".equals(title)) {
            return R.drawable.sport_outdoor_running;
        } else if ("Indoor Running".equals(title)) {
            return R.drawable.sport_indoor_running;
        } else if ("Outdoor Cycling".equals(title)) {
            return R.drawable.sport_outdoor_biking;
        } else if ("Indoor Cycling".equals(title)) {
            return R.drawable.sport_indoor_biking;
        } else if ("Outdoor Walking".equals(title)) {
            return R.drawable.sport_outdoor_walk;
        } else if ("Indoor Walking".equals(title)) {
            return R.drawable.sport_indoor_walk;
        }
        return R.drawable.sport_outdoor_running; // 默认图标
    }

    /**
     * An unknown title is shown as is, so a new exercise type still displays its English text.
     */
    private String getLocalizedTitle(Context ctx, String titleEn) {
        if ("Outdoor Running".equals(titleEn)) {
            return ctx.getString(R.string.exercise_outdoor_running);
        } else if ("Indoor Running".equals(titleEn)) {
            return ctx.getString(R.string.exercise_indoor_running);
        } else if ("Outdoor Cycling".equals(titleEn)) {
            return ctx.getString(R.string.exercise_outdoor_cycling);
        } else if ("Indoor Cycling".equals(titleEn)) {
            return ctx.getString(R.string.exercise_indoor_cycling);
        } else if ("Outdoor Walking".equals(titleEn)) {
            return ctx.getString(R.string.exercise_outdoor_walking);
        } else if ("Indoor Walking".equals(titleEn)) {
            return ctx.getString(R.string.exercise_indoor_walking);
        }
        return titleEn;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Views are looked up once per holder and reused across binds.
     */
    public static class VH extends RecyclerView.ViewHolder {
        ImageView bgImage;
        ImageView icon;
        TextView title;
        public VH(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
            bgImage = itemView.findViewById(R.id.bg_image);
            // set a rounded background on the ImageView so the view can clip to it
            bgImage.setBackgroundResource(R.drawable.rounded_clip_16);
            // enable clipping to background's outline
            bgImage.setClipToOutline(true);
            bgImage.setOutlineProvider(android.view.ViewOutlineProvider.BACKGROUND);
        }
    }

    private void notifyExerciseClick(ExerciseTypeModel model, View v) {
        // With no listener set, a tap does nothing.
        if (onExerciseClickListener != null) {
            onExerciseClickListener.onClick(model);
        }
    }

}
