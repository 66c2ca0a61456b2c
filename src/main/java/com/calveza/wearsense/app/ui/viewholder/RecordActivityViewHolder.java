/*
 * Shows the first record of a section's record list as one RecyclerView row. For a filled list,
 * bind sets an icon, background, title and formatted distance, duration, calories and start time;
 * for an empty list it shows a no-data layout. The sport-type code drives three lookup tables and
 * the cycling check, and the cycling check hides the distance column. resetViewState runs at the
 * top of every bind with a non-null list, so a recycled row never keeps values from its last item.
 * Tapping the row opens AllExercisesActivity whatever the row shows.
 */
package com.calveza.wearsense.app.ui.viewholder;

import android.content.Intent;
import android.graphics.Outline;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.ItemRecordActivityBinding;
import com.calveza.wearsense.app.model.ActivityHomeSectionInfo;
import com.calveza.wearsense.app.model.RecordItemModel;
import com.calveza.wearsense.app.ui.activity.AllExercisesActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecordActivityViewHolder extends RecyclerView.ViewHolder {

    private final ItemRecordActivityBinding binding;
    /**
     * Set on the first bind with a non-null list and never cleared, so from then on a null list
     * leaves the row showing what it last displayed.
     */
    private boolean isInitialized = false;

    public RecordActivityViewHolder(ItemRecordActivityBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        // 添加点击事件监听器，跳转到AllExercisesActivity
        binding.getRoot().setOnClickListener(view -> handleItemClick(view));
    }

    /**
     * 点击运动记录时，跳转到运动页面（AllExercisesActivity）
     */
    private void handleItemClick(View view) {
        navigateToActivityAll();
    }

    /**
     * 跳转到运动页面 AllExercisesActivity
     */
    private void navigateToActivityAll() {
        // The intent carries no extras, so the opened screen is not told which record was tapped.
        Intent intent = new Intent(binding.getRoot().getContext(), AllExercisesActivity.class);
        binding.getRoot().getContext().startActivity(intent);
    }

    /**
     * Puts every view that bind touches back to its default: texts emptied, the no-data label
     * hidden and the rest visible. Holders are reused, so without this an empty-list row that hid
     * the stats would stay hidden when rebound to a filled list.
     */
    private void resetViewState() {
        binding.imageRecordData.setVisibility(View.VISIBLE);
        binding.noExerciseData.setVisibility(View.GONE);
        binding.idTitleData.setText("");
        binding.exerciseData.setText("");
        binding.exerciseData1.setText("");
        binding.exerciseData2.setText("");
        binding.exerciseData3.setText("");

        // 确保所有相关视图在初始状态下都可见
        binding.idTitleData.setVisibility(View.VISIBLE);
        binding.relActivityData.setVisibility(View.VISIBLE);
        binding.exerciseData.setVisibility(View.VISIBLE);
        binding.exerciseData1.setVisibility(View.VISIBLE);
        binding.exerciseData2.setVisibility(View.VISIBLE);
        binding.exerciseData3.setVisibility(View.VISIBLE);
        binding.view1.setVisibility(View.VISIBLE);
        binding.view2.setVisibility(View.VISIBLE);
    }

    /**
     * Only the item's record list is read; the outcome depends on whether it is null, empty or
     * filled.
     */
    public void bind(ActivityHomeSectionInfo item, int position) {
        List<RecordItemModel> recordList = item.getRecordList();
        if (recordList != null) {
            isInitialized = true;
            resetViewState();

            // Only index 0 is shown; later records in the list are not read here.
            if (!recordList.isEmpty()) {
                Log.d("RecordActivityViewHolder", "List size: " + recordList.size());
                RecordItemModel todayRecord = recordList.get(0);

                binding.imageRecordData.setVisibility(View.VISIBLE);
                binding.idTitleData.setVisibility(View.VISIBLE);
                binding.relActivityData.setVisibility(View.VISIBLE);
                binding.noExerciseData.setVisibility(View.GONE);

                // 从资源中获取运动名称，如果没有则使用"室外跑步"作为默认值
                String sportName = getSportTypeNameFromResources(todayRecord.getSportType());
                binding.idTitleData.setText(sportName);

                // Computed once and used below to decide which slots get which text.
                boolean isCycling = isCyclingType(todayRecord.getSportType());

                String distanceText = "";
                if (todayRecord.getDistance() != null) {
                    // Distance is divided by 1000 and shown with one decimal, so 5230 becomes 5.2
                    // followed by the km string; a null distance leaves the text empty.
                    float distanceKm = todayRecord.getDistance() / 1000f;
                    distanceText = String.format(Locale.getDefault(), "%.1f %s", distanceKm, itemView.getContext().getString(AppResources.string.km));
                }

                String durationText = "";
                if (todayRecord.getDuration() != null) {
                    long duration = todayRecord.getDuration();
                    // Duration is split as seconds: 125 gives 2 min 5 sec, while 120 has zero
                    // seconds and shows only 2 min.
                    long minutes = duration / 60;
                    long seconds = duration % 60;

                    if (seconds == 0) {
                        durationText = String.format(Locale.getDefault(), "%d %s", minutes, itemView.getContext().getString(AppResources.string.time_min));
                    } else {
                        durationText = String.format(Locale.getDefault(), "%d %s %d %s", minutes, itemView.getContext().getString(AppResources.string.time_min), seconds, itemView.getContext().getString(AppResources.string.time_sec));
                    }
                }

                String caloriesText = "";
                if (todayRecord.getCalorie() != null) {
                    // %.0f rounds to a whole number, so 123.6 shows as 124.
                    caloriesText = String.format(Locale.getDefault(), "%.0f %s", todayRecord.getCalorie(),itemView.getContext().getString(AppResources.string.kcal));
                }

                String timeText = "";
                if (todayRecord.getStartTime() != null) {
                    // The start time is read as epoch milliseconds and printed as month/day
                    // hour:minute in the device's default locale and time zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
                    timeText = sdf.format(new Date(todayRecord.getStartTime()));
                }

                Integer sportType = todayRecord.getSportType();
                int iconResId = getIconResByType(sportType);
                int backgroundResId = getBackgroundResByType(sportType);

                binding.imageRecordData.setImageResource(iconResId);
                binding.imageRecordData.setBackgroundResource(backgroundResId);

                // 确保圆形裁剪生效
                ViewGroup.LayoutParams layoutParams = binding.imageRecordData.getLayoutParams();
                // The icon is forced to a 52dp square and padded so the drawable fits a 24dp
                // centre. At density 2 that is 104px minus 48px, leaving 56px, or 28px on each
                // side.
                int imageSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, binding.getRoot().getResources().getDisplayMetrics()));
                layoutParams.width = imageSize;
                layoutParams.height = imageSize;
                binding.imageRecordData.setLayoutParams(layoutParams);
                float innerPaddingDp = 24f;
                int innerPaddingPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, innerPaddingDp, binding.getRoot().getResources().getDisplayMetrics()));
                // Taking the max with 0 keeps the padding non-negative if the inner size ever
                // exceeds the image size.
                int clampedPadding = Math.max(0, (imageSize - innerPaddingPx) / 2);
                binding.imageRecordData.setPadding(clampedPadding, clampedPadding, clampedPadding, clampedPadding);
                binding.imageRecordData.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Clipping is applied on each bind, after the size is set, so the oval follows the
                // 52dp square.
                applyCircularClip(binding.imageRecordData);

                // 骑行类型时仅隐藏 distance 区域（exerciseData 与 view1）
                if (isCycling) {
                    binding.exerciseData.setVisibility(View.GONE);
                    binding.view1.setVisibility(View.GONE);
                    // Duration, calories and time use the same slots as in the non-cycling branch,
                    // so only the distance text and its divider disappear.
                    binding.exerciseData1.setText(durationText);
                    binding.exerciseData2.setText(caloriesText);
                    binding.exerciseData3.setText(timeText);
                } else {
                    binding.exerciseData.setVisibility(View.VISIBLE);
                    binding.view1.setVisibility(View.VISIBLE);
                    binding.exerciseData.setText(distanceText);
                    binding.exerciseData1.setText(durationText);
                    binding.exerciseData2.setText(caloriesText);
                    binding.exerciseData3.setText(timeText);
                }
            } else {
                // For an empty list the no-data image and label are shown, and the title, stats
                // and both dividers are hidden.
                Log.d("RecordActivityViewHolder", "No data");
                binding.imageRecordData.setImageResource(AppResources.drawable.exercise_record_nodata);
                binding.noExerciseData.setVisibility(View.VISIBLE);
                binding.idTitleData.setVisibility(View.GONE);
                binding.relActivityData.setVisibility(View.GONE);
                binding.exerciseData.setVisibility(View.GONE);
                binding.exerciseData1.setVisibility(View.GONE);
                binding.exerciseData2.setVisibility(View.GONE);
                binding.exerciseData3.setVisibility(View.GONE);
                binding.view1.setVisibility(View.GONE);
                binding.view2.setVisibility(View.GONE);
            }
        } else {
            // A null list before any real data hides the title, the stats container and the
            // no-data label, which leaves a blank row until a list arrives.
            if (!isInitialized) {
                binding.noExerciseData.setVisibility(View.GONE);
                binding.idTitleData.setVisibility(View.GONE);
                binding.relActivityData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Codes 5 and 8 get blue, 7 gets yellow and 11 gets orange; 9, 10, null and any other code get
     * green.
     */
    private int getBackgroundResByType(Integer sportType) {
        if (sportType == null) return AppResources.drawable.fitness_green_background;

        switch (sportType) {
            case 5:
                return AppResources.drawable.fitness_blue_background;
            case 9:
                return AppResources.drawable.fitness_green_background;
            case 8:
                return AppResources.drawable.fitness_blue_background;
            case 10:
                return AppResources.drawable.fitness_green_background;
            case 7:
                return AppResources.drawable.fitness_yellow_background;
            case 11:
                return AppResources.drawable.fitness_orange_background;
            default:
                return AppResources.drawable.fitness_green_background;
        }
    }

    /**
     * The outline provider draws an oval from the view's current size, which is zero before the
     * first layout. The one-shot layout listener therefore invalidates the outline once real
     * bounds exist and then removes itself, so repeated binds do not stack listeners.
     */
    private void applyCircularClip(View view) {
        view.setClipToOutline(true);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.setClipToOutline(true);
                v.invalidateOutline();
                v.removeOnLayoutChangeListener(this);
            }
        });
    }

    /**
     * Uses the same codes as the background table; null and unknown codes fall back to the outdoor
     * running icon, as code 10 does.
     */
    private int getIconResByType(Integer sportType) {
        if (sportType == null) return AppResources.drawable.sport_outdoor_running;

        switch (sportType) {
            case 5:
                return AppResources.drawable.sport_indoor_walk;
            case 9:
                return AppResources.drawable.sport_outdoor_walk;
            case 8:
                return AppResources.drawable.sport_indoor_running;
            case 10:
                return AppResources.drawable.sport_outdoor_running;
            case 7:
                return AppResources.drawable.sport_indoor_biking;
            case 11:
                return AppResources.drawable.sport_outdoor_biking;
            default:
                return AppResources.drawable.sport_outdoor_running;
        }
    }

    /**
     * Null returns exercise_outdoor_running, while unknown codes return exercise_outdoor_running1,
     * the same string as code 10.
     */
    private String getSportTypeNameFromResources(Integer sportType) {
        if (sportType == null) return itemView.getContext().getString(AppResources.string.exercise_outdoor_running);

        switch (sportType) {
            case 5:
                return itemView.getContext().getString(AppResources.string.exercise_indoor_walking1);
            case 9:
                return itemView.getContext().getString(AppResources.string.exercise_outdoor_walking1);
            case 8:
                return itemView.getContext().getString(AppResources.string.exercise_indoor_running1);
            case 10:
                return itemView.getContext().getString(AppResources.string.exercise_outdoor_running1);
            case 7:
                return itemView.getContext().getString(AppResources.string.exercise_indoor_cycling1);
            case 11:
                return itemView.getContext().getString(AppResources.string.exercise_outdoor_cycling1);
            default:
                return itemView.getContext().getString(AppResources.string.exercise_outdoor_running1);
        }
    }

    /**
     * 7 and 11 are the codes the icon table maps to biking drawables; a new cycling code only
     * hides distance if it is added here as well as in the tables.
     */
    private boolean isCyclingType(Integer sportType) {
        if (sportType == null) return false;
        return sportType == 11 || sportType == 7;
    }
}
