/*
 * Shows a summary of one finished workout built from values passed in the launching Intent.
 * onCreate binds the views, sets up the status bar, shows the last stored device name, then reads
 * the sport type, start time, duration, distance, calories, pace and heart rate extras and formats
 * each into its text view. The sport type picks the label and icon and, through
 * adjustUIForSportType, whether the large number shows distance in km or calories. onCompleteClick
 * finishes the screen.
 */
package com.calveza.wearsense.app.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import app.util.StringHelpers;
import statusbar.StatusBarHelper;

public class ExerciseDetailsActivity extends AppCompatActivity {
    private TextView tvTypes;
    private ImageView imageType;
    private TextView tvStartTime;
    private TextView tvActivityNumbers;
    private ImageView imageUnit;
    private TextView tvDuration;
    private TextView tvAveragePace;
    private TextView tvCalories;
    private TextView tvHeartRate;
    private TextView tvDeviceName;
    private TextView tvActivityName;
    private Button btnComplete;
    /**
     * Whole pace and calorie rows; each use is null-checked, so a layout without them still works.
     */
    private LinearLayout lineAveragePace;
    private LinearLayout lineRealKcal;


    // 调整UI状态以适应运动类型
    private void adjustUIForSportType(int sportType, double distanceKm, int calories) {
        // Cycling types put calories in the large number, other types put distance there.
        boolean isCyclingSport = isCyclingSport(sportType);
        Log.d("adjustUIForSportType", "isCyclingSport: " + isCyclingSport);
        // In the cycling branch the calorie value moves to the large number, so the separate pace
        // and calorie rows are hidden with GONE and take no space.
        if (isCyclingSport) {
            // 配速和热量行 - 只隐藏，不移除
            if (lineAveragePace != null) {
                lineAveragePace.setVisibility(View.GONE);
            }
            if (lineRealKcal != null) {
                lineRealKcal.setVisibility(View.GONE);
            }
            
            // 显示热量数值
            tvActivityNumbers.setText(String.valueOf(calories));
            
            // 直接设置图标为千卡，无动画
            imageUnit.setImageResource(AppResources.drawable.image_kcal);
            
            // 修改imageUnit的marginEnd为-140dp
            if (imageUnit.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageUnit.getLayoutParams();
                // The negative end margin is converted from dp to pixels, e.g. 140 dp at density
                // 2.0 gives -280 px.
                params.setMarginEnd(-dp(140));
                // The params are set back so the view is laid out again with the new margin.
                imageUnit.setLayoutParams(params);
            }
        } else {
            // 距离运动
            // 显示配速和热量行
            if (lineAveragePace != null) {
                lineAveragePace.setVisibility(View.VISIBLE);
            }
            if (lineRealKcal != null) {
                lineRealKcal.setVisibility(View.VISIBLE);
            }
            // 直接设置图标为公里，无动画
            imageUnit.setImageResource(AppResources.drawable.icon_km);
            
            // 显示距离数值
            tvActivityNumbers.setText(formatDistance(distanceKm));
            
            // 设置imageUnit的marginEnd为-80dp
            if (imageUnit.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageUnit.getLayoutParams();
                // Same margin change as the cycling branch but 80 dp, matching the narrower km
                // icon.
                params.setMarginEnd(-dp(80));
                imageUnit.setLayoutParams(params);
            }
        }
    }
    
    private int dp(int dp) {
        // Rounds to the nearest pixel, e.g. 80 dp at density 2.75 is 220 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
    
    // 判断是否为骑行运动
    private boolean isCyclingSport(int sportType) {
        // Types 7 and 11 are the ones labelled indoor and outdoor cycling below.
        return sportType == 11 ||
               sportType == 7;
    }
    
    // 判断是否为计算距离的运动类型
    private boolean isDistanceSport(int sportType) {
        return sportType == 10 ||
               sportType == 9 ||
               sportType == 11 ||
               sportType == 8 ||
               sportType == 5 ||
               sportType == 7;
    }

    // 获取运动类型图标资源ID
    private int getSportTypeIconRes(int sportType) {
        switch (sportType) {
            case 5:
                return AppResources.drawable.sport_indoor_walk;
            case 9:
                return AppResources.drawable.sport_outdoor_walk;
            case 7:
                return AppResources.drawable.sport_indoor_biking;
            case 11:
                return AppResources.drawable.sport_outdoor_biking;
            case 8:
                return AppResources.drawable.sport_indoor_running;
            // Type 10 falls through to default, so any unknown type also gets the outdoor running
            // icon.
            case 10:
            default:
                return AppResources.drawable.sport_outdoor_running;
        }
    }

    // 获取运动类型标签
    private String getSportTypeLabel(int sportType) {
        switch (sportType) {
            case 5:
                return getString(AppResources.string.exercise_indoor_walking1);
            case 9:
                return getString(AppResources.string.exercise_outdoor_walking1);
            case 7:
                return getString(AppResources.string.exercise_indoor_cycling1);
            case 11:
                return getString(AppResources.string.exercise_outdoor_cycling1);
            case 8:
                return getString(AppResources.string.exercise_indoor_running1);
            case 10:
                return getString(AppResources.string.exercise_outdoor_running1);
            // Unknown types get this fixed English text rather than a string resource.
            default:
                return "Other";
        }
    }

    // 格式化开始时间
    private String formatStartTime(long startTimeMillis) {
        try {
            // A new formatter is built on each call, using the device locale and time zone with a
            // 24-hour clock.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm", java.util.Locale.getDefault());
            return sdf.format(new java.util.Date(startTimeMillis));
        } catch (Exception e) {
            // Any formatting failure leaves the start time blank instead of crashing onCreate.
            return "";
        }
    }

    // 格式化距离数值：始终显示两位小数
    private String formatDistance(double km) {
        // The decimal separator follows the device locale, e.g. 3.456 becomes "3.46" or "3,46".
        return String.format(java.util.Locale.getDefault(), "%.2f", km);
    }

    // 格式化时长：HH:MM:SS
    private String formatDuration(long durationSec) {
        // Example: 3725 s gives h=1, m=2, s=5, shown as "01:02:05"; more than 99 hours just widens
        // the first field.
        long h = durationSec / 3600;
        long m = (durationSec % 3600) / 60;
        long s = durationSec % 60;
        if (h > 0) {
            return String.format(java.util.Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
        } else {
            // Under an hour the hours field is always "00", e.g. 95 s gives "00:01:35".
            return String.format(java.util.Locale.getDefault(), "%02d:%02d:%02d", 0, m, s);
        }
    }
    
    // 格式化配速：自定义格式 "5′36″"（5分36秒）
    private String formatPace(int paceSeconds) {
        // Seconds per km split into minutes and seconds, e.g. 336 gives "5′36″".
        int minutes = paceSeconds / 60;
        int seconds = paceSeconds % 60;
        return String.format(java.util.Locale.getDefault(), "%d′%02d″", minutes, seconds);
    }


    /**
     * Static wrapper so other classes can close this screen; the view argument is not used.
     */
    public static void onCompleteClick(ExerciseDetailsActivity activity, View view) {
        activity.exitScreen(view);
    }

    private void exitScreen(View view) {
        finish();
    }

    /**
     * Both static wrappers end in the same call, which sets the status bar colour to 0, fully
     * transparent.
     */
    public static void setStatusBarTransparent(ExerciseDetailsActivity activity) {
        activity.transparentStatusBar();
    }

    public static void setStatusBarTransparentLate(ExerciseDetailsActivity activity) {
        activity.lateTransparentStatusBar();
    }
    

    private void transparentStatusBar() {
        getWindow().setStatusBarColor(0);
    }


    private void lateTransparentStatusBar() {
        getWindow().setStatusBarColor(0);
    }

    private void setupStatusBar() {
        // On API 30 and above StatusBarHelper configures the window; older versions instead use
        // layout flags that let content draw under the status bar. Each path posts an
        // ExerciseDetailsRunnable with a different code, 0 or 1, which runs on the UI thread after
        // the current message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.configureStatusBar(getWindow());

            getWindow().getDecorView().post(new ExerciseDetailsRunnable(this, 0));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            getWindow().getDecorView().post(new ExerciseDetailsRunnable(this, 1));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.actvitiy_exercise_details);

        tvTypes = findViewById(AppResources.id.tv_types);
        tvStartTime = findViewById(AppResources.id.exercise_start_time);
        tvActivityNumbers = findViewById(AppResources.id.tv_Activity_numbers);
        imageUnit = findViewById(AppResources.id.image_unit);
        tvDuration = findViewById(AppResources.id.tv_duration);
        tvAveragePace = findViewById(AppResources.id.tv_average_pace);
        tvCalories = findViewById(AppResources.id.tv_calories);
        tvHeartRate = findViewById(AppResources.id.tv_heart_rate);
        imageType = findViewById(AppResources.id.image_type);
        tvDeviceName = findViewById(AppResources.id.tv_device_name);
        tvActivityName = findViewById(AppResources.id.tv_activity_name);
        btnComplete = findViewById(AppResources.id.btn_Complete);
        lineAveragePace=findViewById(AppResources.id.line_average_pace);
        lineRealKcal=findViewById(AppResources.id.line_real_kcal);
        // Called after setContentView so the window's decor view and content exist.
        setupStatusBar();
        // 取不到就使用默认设备名
        String lastDeviceName = SharedPreferencesUtil.getString(this, "last_device_name", "1-Sense");
        // The data_source string resource takes the device name as its format argument.
        String dataSource = getResources().getString(AppResources.string.data_source, lastDeviceName != null ? lastDeviceName : "");
        tvDeviceName.setText(dataSource);
        //完成按钮
        if (btnComplete != null) {
            // The listener is created with code 1 and this activity.
            btnComplete.setOnClickListener(new ActivityClickListener(1, this));
        }

        // 读取Intent参数：运动类型、开始时间、时长、距离(km)、热量、平均配速(秒/公里)、平均心率
        int sportType = getIntent().getIntExtra("extra_sport_type", 10);
        long startTimeMillis = getIntent().getLongExtra("extra_start_time", System.currentTimeMillis());
        long durationSec = getIntent().getLongExtra("extra_duration", 0L);
        double distanceKm = getIntent().getDoubleExtra("extra_distance_km", 0.0);
        int calories = getIntent().getIntExtra("extra_calories", 0);
        int avgPaceSec = getIntent().getIntExtra("extra_avg_pace_sec", 0);
        int avgHeartRate = getIntent().getIntExtra("extra_avg_hr", 0);
        StringHelpers.logDebugInt("运动类型: ", sportType,"ExerciseDetailsActivity" );

        // 设置所有UI元素
        String typeText = getSportTypeLabel(sportType);
        tvTypes.setText(typeText);
        imageType.setImageResource(getSportTypeIconRes(sportType));
        tvStartTime.setText(formatStartTime(startTimeMillis));
        // 调整UI状态
        adjustUIForSportType(sportType, distanceKm, calories);
        tvDuration.setText(formatDuration(durationSec));
        // Zero or negative pace shows the fixed "0′00″" instead of going through formatPace.
        if (avgPaceSec > 0) {
            tvAveragePace.setText(formatPace(avgPaceSec));
        } else {
            tvAveragePace.setText("0′00″"); 
        }
        // Calories are also written here for cycling, though that row is hidden then.
        tvCalories.setText(String.valueOf(calories));
        tvHeartRate.setText(String.valueOf(avgHeartRate));
    }


}
