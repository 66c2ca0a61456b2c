/*
 * Turns a list of home-screen sections into rows, each drawn with one of four item layouts. The
 * section's type picks an integer view type. RecyclerView passes that integer back to
 * onCreateViewHolder, which inflates the matching binding and holder, and onBindViewHolder casts
 * the holder back to that class before binding. The adapter owns its section list, and
 * updateSections refills it in place.
 */
package com.calveza.wearsense.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.databinding.ItemAssessmentActivityBinding;
import com.calveza.wearsense.app.databinding.ItemDailyActivityBinding;
import com.calveza.wearsense.app.databinding.ItemExerciseTypesBinding;
import com.calveza.wearsense.app.databinding.ItemRecordActivityBinding;
import com.calveza.wearsense.app.model.ActivityHomeSectionInfo;
import com.calveza.wearsense.app.ui.viewholder.AssessmentActivityViewHolder;
import com.calveza.wearsense.app.ui.viewholder.DailyActivityViewHolder;
import com.calveza.wearsense.app.ui.viewholder.ExerciseTypesViewHolder;
import com.calveza.wearsense.app.ui.viewholder.RecordActivityViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * View types run 0 to 3 and stay internal. The same integer must select the holder class both when
 * a row is created and when it is bound, or the casts in onBindViewHolder fail.
 */
public class ActivityHomeSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_DAILY = 0;
    private static final int TYPE_EXERCISE = 1;
    private static final int TYPE_RECORD = 2;
    private static final int TYPE_ASSESSMENT = 3;

    /**
     * Only updateSections changes the contents, by clearing and refilling this list, so callers
     * never share it.
     */
    private List<ActivityHomeSectionInfo> sections = new ArrayList<>();
    private final LayoutInflater inflater;

    public ActivityHomeSectionAdapter(@NonNull Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        ActivityHomeSectionInfo section = sections.get(position);
        // Any section type not listed here, the daily type included, falls through to TYPE_DAILY.
        // A new section type therefore shows as a daily row until it gets its own case.
        return switch (section.getType()) {
            case EXERCISE -> TYPE_EXERCISE;
            case RECORD -> TYPE_RECORD;
            case ASSESSMENT -> TYPE_ASSESSMENT;
            default -> TYPE_DAILY;
        };
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The default branch shares the daily layout, so an unknown view type still yields a
        // usable holder and never returns null.
        switch (viewType) {
            case TYPE_EXERCISE: {
                ItemExerciseTypesBinding binding = ItemExerciseTypesBinding.inflate(inflater, parent, false);
                return new ExerciseTypesViewHolder(binding);
            }
            case TYPE_RECORD: {
                ItemRecordActivityBinding binding = ItemRecordActivityBinding.inflate(inflater, parent, false);
                return new RecordActivityViewHolder(binding);
            }
            case TYPE_ASSESSMENT: {
                ItemAssessmentActivityBinding binding = ItemAssessmentActivityBinding.inflate(inflater, parent, false);
                return new AssessmentActivityViewHolder(binding);
            }
            case TYPE_DAILY:
            default: {
                ItemDailyActivityBinding binding = ItemDailyActivityBinding.inflate(inflater, parent, false);
                return new DailyActivityViewHolder(binding);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ActivityHomeSectionInfo section = sections.get(position);
        // The holder's own view type is read here rather than recomputed from the section. This
        // keeps the cast matched to the class that onCreateViewHolder built for this holder.
        int type = holder.getItemViewType();

        switch (type) {
            case TYPE_EXERCISE:
                ((ExerciseTypesViewHolder) holder).bind(section, position);
                break;
            case TYPE_RECORD:
                ((RecordActivityViewHolder) holder).bind(section, position);
                break;
            case TYPE_ASSESSMENT:
                ((AssessmentActivityViewHolder) holder).bind(section, position);
                break;
            case TYPE_DAILY:
                ((DailyActivityViewHolder) holder).bind(section, position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * A null argument empties the list. The elements are copied into the adapter's own list, so
     * later changes to the caller's list have no effect until the next call.
     */
    public void updateSections(List<ActivityHomeSectionInfo> newSections) {
        sections.clear();
        if (newSections != null) {
            sections.addAll(newSections);
        }
        // Every row is rebound, since no per-item difference is worked out.
        notifyDataSetChanged();
    }

}
