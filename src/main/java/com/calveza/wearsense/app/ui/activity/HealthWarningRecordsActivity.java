/*
 * Lists stored health warnings newest first, grouped under date headers. onCreate binds the
 * layout, sets up the status bar, attaches an empty HealthWarningAdapter to the RecyclerView and
 * then observes all warnings from AppDatabase. Each emission is grouped by its date field, with
 * times sorted descending inside each group, and handed to the adapter. The adapter flattens the
 * groups into one mixed list of Long headers, warning entities and a trailing end marker. An empty
 * or null result shows the no-records layout instead of the list.
 */
package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.HealthWarningEntity;
import com.calveza.wearsense.app.databinding.ActivityHealthWarningRecordsBinding;
import com.calveza.wearsense.app.databinding.ItemHealthWarningRecordsBinding;
import com.calveza.wearsense.app.db.AppDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.util.StringHelpers;
import statusbar.StatusBarHelper;

public class HealthWarningRecordsActivity extends AppCompatActivity {

    private ActivityHealthWarningRecordsBinding binding;
    /**
     * Created once in initViews; the observer only replaces its contents, never the adapter
     * itself.
     */
    private HealthWarningAdapter adapter;
    // Entry points of HealthWarningRunnable and ActivityClickListener (2).
    static void applyStatusBarColor(HealthWarningRecordsActivity a) { a.clearStatusBar(a); }
    static void resetStatusBarColor(HealthWarningRecordsActivity a) { a.clearStatusBarAlt(a); }
    static void finishOnBackClick(HealthWarningRecordsActivity a, View v) { a.finishActivity(v); }

    /**
     * initViews must run before loadWarningRecords, because the observer callback calls
     * adapter.updateData and needs the adapter to exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHealthWarningRecordsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupStatusBar();
        initViews();
        setupBackButton();
        loadWarningRecords();
    }

    /**
     * Same status bar handling as the other screens here: StatusBarHelper on API 30 and later,
     * stable fullscreen layout flags below that. A HealthWarningRunnable tagged 0 or 1 is then
     * posted to the decor view.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyTransparentStatusBar(getWindow());
            getWindow().getDecorView().post(new HealthWarningRunnable(this, 0));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().getDecorView().post(new HealthWarningRunnable(this, 1));
        }
    }

    private void clearStatusBar(HealthWarningRecordsActivity context) {
        context.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void clearStatusBarAlt(HealthWarningRecordsActivity context) {
        context.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The adapter starts with this empty ArrayList and later clears and refills it in place, so
     * the list passed here must be mutable.
     */
    private void initViews() {
        binding.recyclerViewWarnings.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HealthWarningAdapter(new ArrayList<>());
        binding.recyclerViewWarnings.setAdapter(adapter);
    }

    private void setupBackButton() {
        binding.backButton.setOnClickListener(new ActivityClickListener(2, this));
    }

    private void finishActivity(View v) {
        finish();
    }

    /**
     * The observer is tied to this activity's lifecycle and runs again each time the observed data
     * changes, so every emission rebuilds the whole list.
     */
    private void loadWarningRecords() {
        AppDatabase db = AppDatabase.getInstance(this);
        db.healthWarningDao().getAllWarnings().observe(this, warnings -> {
            // Null or empty data hides both the list and the bottom container and shows the
            // no-records layout in their place.
            if (warnings == null || warnings.isEmpty()) {
                binding.layoutNoRecords.setVisibility(View.VISIBLE);
                binding.recyclerViewWarnings.setVisibility(View.GONE);
                binding.bottomContainer.setVisibility(View.GONE);
            } else {
                binding.layoutNoRecords.setVisibility(View.GONE);
                binding.recyclerViewWarnings.setVisibility(View.VISIBLE);
                Map<Long, List<HealthWarningEntity>> groupedData = groupWarningsByDate(warnings);
                adapter.updateData(groupedData);
                // Posting to the RecyclerView defers the check until the layout pass queued for
                // the new data has had its turn.
                binding.recyclerViewWarnings.post(() -> checkAndShowNoMoreRecords());
            }
        });
    }

    /**
     * Maps each warning's date value to its warnings, newest time first. For example, warnings
     * (date A, time 5), (A, 9) and (B, 3) give {A: [time 9, time 5], B: [time 3]}. The HashMap
     * keeps no key order; updateData sorts the dates.
     */
    private Map<Long, List<HealthWarningEntity>> groupWarningsByDate(List<HealthWarningEntity> warnings) {
        Map<Long, List<HealthWarningEntity>> map = new HashMap<>();
        for (HealthWarningEntity warning : warnings) {
            Long date = warning.date;
            // The first warning for a date creates that date's list, so every key maps to a
            // non-empty list.
            if (!map.containsKey(date)) {
                map.put(date, new ArrayList<>());
            }
            map.get(date).add(warning);
        }
        for (List<HealthWarningEntity> list : map.values()) {
            Collections.sort(list, new Comparator<HealthWarningEntity>() {
                @Override
                public int compare(HealthWarningEntity w1, HealthWarningEntity w2) {
                    // The arguments are swapped to sort descending, so a later time comes first.
                    return Long.compare(w2.time, w1.time);
                }
            });
        }
        return map;
    }

    private void checkAndShowNoMoreRecords() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerViewWarnings.getLayoutManager();
        if (layoutManager == null) return;

        int totalItems = layoutManager.getItemCount();
        if (totalItems == 0) return;

        // 已经通过 adapter 添加了这个项目，不需要单独处理
        binding.recyclerViewWarnings.canScrollVertically(1);
        layoutManager.findLastVisibleItemPosition();
    }

    /**
     * Flattens grouped warnings into one list in which each element's class decides its row type.
     * A Long is a date header, the exact string NO_MORE_RECORDS is the end marker, and any other
     * object is treated as a HealthWarningEntity.
     */
    public class HealthWarningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Mixed list of Long headers, HealthWarningEntity rows and the marker string; it is owned
         * by the adapter and rebuilt only by updateData.
         */
        private List<Object> items;
        private static final int TYPE_DATE_HEADER = 0;
        private static final int TYPE_WARNING_ITEM = 1;
        private static final int TYPE_NO_MORE_RECORDS = 2;

        public HealthWarningAdapter(List<Object> items) {
            this.items = items;
        }

        /**
         * The type is read from the element itself, so headers and warnings need no wrapper class.
         */
        @Override
        public int getItemViewType(int position) {
            Object item = items.get(position);
            if (item instanceof Long) {
                return TYPE_DATE_HEADER;
            } else if (item instanceof String && "NO_MORE_RECORDS".equals(item)) {
                return TYPE_NO_MORE_RECORDS;
            } else {
                return TYPE_WARNING_ITEM;
            }
        }

        /**
         * Headers and the end marker inflate plain layouts, while warning rows use view binding so
         * their holder reaches its views without lookups.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_DATE_HEADER) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_date_header, parent, false);
                return new DateHeaderViewHolder(view);
            } else if (viewType == TYPE_NO_MORE_RECORDS) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_no_more_records, parent, false);
                return new NoMoreRecordsViewHolder(view);
            } else {
                ItemHealthWarningRecordsBinding binding = ItemHealthWarningRecordsBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new WarningItemViewHolder(binding);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each cast matches the element class that getItemViewType used to choose this
            // holder's type, so a date header holder always receives a Long.
            if (holder instanceof DateHeaderViewHolder) {
                ((DateHeaderViewHolder) holder).bind((Long) items.get(position));
            } else if (holder instanceof WarningItemViewHolder) {
                ((WarningItemViewHolder) holder).bind((HealthWarningEntity) items.get(position));
            }
            // NoMoreRecordsViewHolder 不需要绑定数据
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Rebuilds the flat list in place: dates in descending order, each followed by its already
         * sorted warnings, then one end marker. With dates A < B the result is [B, B's warnings,
         * A, A's warnings, NO_MORE_RECORDS]. The marker is appended even for an empty map, though
         * the activity calls this only with data.
         */
        public void updateData(Map<Long, List<HealthWarningEntity>> groupedData) {
            items.clear();
            List<Long> dates = new ArrayList<>(groupedData.keySet());
            Collections.sort(dates, Collections.reverseOrder());
            for (Long date : dates) {
                items.add(date);
                items.addAll(groupedData.get(date));
            }
            // 添加最后一个"没有更多记录"项目
            items.add("NO_MORE_RECORDS");
            // A full refresh, because the whole list has been replaced and no per-item change
            // events are computed.
            notifyDataSetChanged();
        }
    }

    public class NoMoreRecordsViewHolder extends RecyclerView.ViewHolder {
        public NoMoreRecordsViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class DateHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDate;

        public DateHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
        }

        /**
         * Shows the date as month and day in the default locale, and adds " Today" through
         * AppUtils.concatTwo when the date falls on the current day. For the comparison, the
         * target calendar has its hour and minute zeroed here and its second and millisecond
         * passed to StringHelpers.setCalendarFieldsMillis. That helper's result is then compared
         * with today's millisecond value.
         */
        public void bind(Long date) {
            SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
            String formattedDate = monthDayFormat.format(new Date(date));

            Calendar today = StringHelpers.calendarWithFields(
                    Calendar.HOUR_OF_DAY, 0, Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);

            // Calendar.getInstance uses the default time zone, so the day boundary follows the
            // device's zone.
            Calendar targetDate = Calendar.getInstance();
            targetDate.setTimeInMillis(date);
            targetDate.set(Calendar.HOUR_OF_DAY, 0);
            targetDate.set(Calendar.MINUTE, 0);

            boolean isToday = StringHelpers.setCalendarFieldsMillis(targetDate,
                    Calendar.SECOND, 0, Calendar.MILLISECOND, 0) == today.getTimeInMillis();

            if (isToday) {
                formattedDate = AppUtils.concatTwo(formattedDate, " Today");
            }
            tvDate.setText(formattedDate);
        }

    }

    public class WarningItemViewHolder extends RecyclerView.ViewHolder {
        private ItemHealthWarningRecordsBinding binding;

        public WarningItemViewHolder(ItemHealthWarningRecordsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(HealthWarningEntity warning) {
            setWarningIconAndTitle(warning.type);

            String content = formatWarningContent(warning);
            binding.tvTextWarningContent.setText(content);
        }

        /**
         * Type codes 1 and 2 share the heart icon, for high and low heart rate; 3 is SpO2, 4 is
         * body temperature and 5 is stress. A null, empty or other code leaves the icon and title
         * as they were.
         */
        private void setWarningIconAndTitle(String type) {
            if (TextUtils.isEmpty(type)) return;

            switch (type) {
                case "1":
                    binding.ivImageWarning.setImageResource(R.drawable.image_waring_heart);
                    binding.tvTextWarning.setText(R.string.High_heart_rate_alert);
                    break;
                case "2":
                    binding.ivImageWarning.setImageResource(R.drawable.image_waring_heart);
                    binding.tvTextWarning.setText(R.string.Low_heart_rate_alert);
                    break;
                case "3":
                    binding.ivImageWarning.setImageResource(R.drawable.image_waring_spo2);
                    binding.tvTextWarning.setText(R.string.Spo2_Low_level_warning);
                    break;
                case "4":
                    binding.ivImageWarning.setImageResource(R.drawable.image_waring_temp);
                    binding.tvTextWarning.setText(R.string.High_body_temperature_alert);
                    break;
                case "5":
                    binding.ivImageWarning.setImageResource(R.drawable.image_waring_stress);
                    binding.tvTextWarning.setText(R.string.High_stress_alert);
                    break;
            }
        }

        /**
         * Builds the body from the formatted time, the lower-cased alert title and the value,
         * joined by full-width comma and colon characters. It then passes one more comma and the
         * Please_pay_attention text to AppUtils.appendTwoStrings. Types 1 and 2 add a bpm unit to
         * the value, 3 a percent sign and 4 a degrees Celsius sign, while 5 uses the raw value
         * with no unit.
         */
        private String formatWarningContent(HealthWarningEntity warning) {
            // 格式化时间
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
            // Date reads warning.time as epoch milliseconds, which are shown as year/month/day and
            // 24-hour time in the default locale.
            String formattedTime = timeFormat.format(new Date(warning.time));

            // 根据类型格式化预警内容
            String warningName = "";
            String value = "";

            // A null type is treated as an unknown code. An unknown code leaves both
            // name and value empty.
            switch (warning.type == null ? "" : warning.type) {
                case "1":
                    // toLowerCase() without a locale argument follows the default locale's case
                    // rules.
                    warningName = getString(R.string.High_heart_rate_alert).toLowerCase();
                    value = AppUtils.appendTwoStrings(new StringBuilder(), warning.value, " bpm");
                    break;
                case "2":
                    warningName = getString(R.string.Low_heart_rate_alert).toLowerCase();
                    value = AppUtils.appendTwoStrings(new StringBuilder(), warning.value, " bpm");
                    break;
                case "3":
                    warningName = getString(R.string.Spo2_Low_level_warning).toLowerCase();
                    value = AppUtils.appendTwoStrings(new StringBuilder(), warning.value, "%");
                    break;
                case "4":
                    warningName = getString(R.string.High_body_temperature_alert).toLowerCase();
                    value = AppUtils.appendTwoStrings(new StringBuilder(), warning.value, " \u2103");
                    break;
                case "5":
                    warningName = getString(R.string.High_stress_alert).toLowerCase();
                    value = warning.value;
                    break;
            }

            Locale locale = Locale.ENGLISH;
            String tip = getString(R.string.Please_pay_attention);
            return AppUtils.appendTwoStrings(new StringBuilder().append(formattedTime).append("\uff0c")
                    .append(warningName).append("\uff1a").append(value), "\uff0c", tip);
        }
    }
}
