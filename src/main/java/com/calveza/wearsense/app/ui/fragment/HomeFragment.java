/*
 * Drives the Home tab from two sources: LiveData from the Room database, which the observers
 * render as rows change, and a sync with the ring that fills that database. onViewCreated wires
 * the clicks, observers, device-config callback and device receiver, then posts the start check.
 * When the ring is connected, triggerDeviceConnected fetches the health samples, and
 * onSdkDataReady chains sleep, emotion, scores, charts and warnings. A single-thread executor does
 * the database reads that aren't LiveData, and a main-looper handler brings their results back.
 * binding is null outside the view's life, so every UI path checks it first.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.BodyParamEntity;
import com.calveza.wearsense.app.dao.base.DayReadinessScoreEntity;
import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;
import com.calveza.wearsense.app.dao.base.HealthWarningEntity;
import com.calveza.wearsense.app.dao.base.HeartRateData;
import com.calveza.wearsense.app.dao.base.HourAvgHr;
import com.calveza.wearsense.app.dao.base.HourAvgHrv;
import com.calveza.wearsense.app.dao.base.HourAvgSpo2;
import com.calveza.wearsense.app.dao.base.HourAvgStress;
import com.calveza.wearsense.app.dao.base.HourAvgTemp;
import com.calveza.wearsense.app.dao.base.HrvData;
import com.calveza.wearsense.app.dao.base.MenstrualRuleEntity;
import com.calveza.wearsense.app.dao.base.SleepScoreEntity;
import com.calveza.wearsense.app.dao.base.Spo2Data;
import com.calveza.wearsense.app.dao.base.StressData;
import com.calveza.wearsense.app.dao.base.TemperatureData;
import com.calveza.wearsense.app.databinding.FragmentHomeBinding;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.activity.AddDeviceActivity;
import com.calveza.wearsense.app.ui.activity.BodyRecoveryReportActivity;
import com.calveza.wearsense.app.ui.activity.EditHealthCardActivity;
import com.calveza.wearsense.app.ui.activity.EmotionActivity;
import com.calveza.wearsense.app.ui.activity.HeartRateActivity;
import com.calveza.wearsense.app.ui.activity.HrvActivity;
import com.calveza.wearsense.app.ui.activity.MenstrualMainActivity;
import com.calveza.wearsense.app.ui.activity.MenstrualWelcomeActivity;
import com.calveza.wearsense.app.ui.activity.SleepActivity;
import com.calveza.wearsense.app.ui.activity.Spo2Activity;
import com.calveza.wearsense.app.ui.activity.StressActivity;
import com.calveza.wearsense.app.ui.activity.TemperatureActivity;
import com.calveza.wearsense.app.ui.activity.WeightActivity;
import com.calveza.wearsense.app.ui.viewmodel.HomeViewModel;
import com.calveza.wearsense.app.ui.viewmodel.SleepViewModel;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.EmotionLevelHelper;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.obdevex.aizo.ble.util.TimeUtil;
import com.obdevex.ringsdk.Constant;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.be.DeviceConfig;
import com.obdevex.ringsdk.bean.EmotionModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * The Home tab: the health (readiness) score with its last seven days, the body-index cards (latest
 * value and the last five hours, in a list or a compact layout), and the sleep, emotion and period
 * cards, in the order and choice kept by EditHealthCardActivity. While the ring is connected it
 * syncs the ring's data into the database; the cards follow the database. Each card opens its
 * screen.
 */
public class HomeFragment extends Fragment {
    private static final String TAG = "HomeFragment";
    private static final long HOUR = 3_600_000L;
    private static final long DAY = 24 * HOUR;
    /**
     * These names are stored in the order and selection preferences. The index of each name also
     * picks its id in BODY_INDEX_CARD_IDS, so both arrays must change together.
     */
    static final String[] BODY_INDEX_CARDS = {"heart_rate", "spo2", "hrv", "temperature", "weight", "stress"};
    /**
     * Names used by health_order and health_selection. healthCardOf treats any name other than
     * sleep or emotion as the period card.
     */
    static final String[] HEALTH_CARDS = {"sleep", "period_forecast", "emotion"};
    /** The card of each body-index name, in the order of BODY_INDEX_CARDS. */
    private static final int[] BODY_INDEX_CARD_IDS = {R.id.heart_rate_card, R.id.spo2_card, R.id.hrv_card, R.id.temperature_card,
            R.id.weight_card, R.id.stress_card};

    private FragmentHomeBinding binding;
    private HomeViewModel homeViewModel;
    private SleepViewModel sleepViewModel;
    private AppDatabase db;
    /**
     * The switcher's two children: child 0 is the list layout with the _on charts, child 1 the
     * compact one. Every body-index card exists in both, so texts and clicks are set on each.
     */
    private View cardsOn;
    private View cardsOff;
    /**
     * True from triggerDeviceConnected until onSdkDataReady, so a second connect during a sync
     * starts nothing.
     */
    private boolean syncing;
    /**
     * A single thread, so the chart reads, the period read and the warning check run one after
     * another, never at once.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so that onDestroyView removes the same instance that was added.
     */
    private final HomeFragment$6 deviceConfigCallback = new HomeFragment$6(this);

    /**
     * A connect broadcast runs HomeTaskRunner case 4 at once. Any other registered action, here
     * the status change, sets the battery bar.
     */
    private final BroadcastReceiver deviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.calveza.wearsense.ACTION_DEVICE_CONNECTED".equals(intent.getAction())) {
                new HomeTaskRunner(HomeFragment.this, 4).run();
            } else if (binding != null) {
                // A missing extra reads as -1 and hides the bar. Example: 72 shows the bar at 72.
                int level = intent.getIntExtra("extra_battery_level", -1);
                binding.batteryProgress.setVisibility(level >= 0 ? View.VISIBLE : View.GONE);
                binding.batteryProgress.setProgress(level);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity-scoped, so this HomeViewModel outlives the view and is the same instance for
        // other fragments of that activity. SleepViewModel belongs to this fragment.
        db = AppDatabase.getInstance(requireContext());
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        sleepViewModel = new ViewModelProvider(this).get(SleepViewModel.class);
        // handleViewSwitcherClick treats displayed child 0 as the list layout, so the children
        // must stay in this order.
        cardsOn = binding.viewSwitcher.getChildAt(0);
        cardsOff = binding.viewSwitcher.getChildAt(1);

        binding.healthScoreCard.setOnClickListener(new HomeClickListener(this, 8));
        binding.editCard.setOnClickListener(new HomeClickListener(this, 9));
        binding.addButton.setOnClickListener(new HomeClickListener(this, 10));
        binding.emotionCard.setOnClickListener(new HomeClickListener(this, 0));
        binding.sleepCard.setOnClickListener(new HomeClickListener(this, 4));
        binding.periodForecastsCard.setOnClickListener(new HomeClickListener(this, 6));
        binding.relMeasurementProgress.setOnClickListener(new HomeClickListener2());
        // HomeClickListener cases in BODY_INDEX_CARDS order: heart_rate 3, spo2 5, hrv 11,
        // temperature 7, weight 2, stress 1. Reordering one array without the other wires a card
        // to the wrong screen.
        int[] listeners = {3, 5, 11, 7, 2, 1};
        // Each layout's copy of a card is a separate view and needs its own listener.
        for (View cards : new View[] {cardsOn, cardsOff}) {
            for (int i = 0; i < BODY_INDEX_CARD_IDS.length; i++) {
                cards.findViewById(BODY_INDEX_CARD_IDS[i]).setOnClickListener(new HomeClickListener(this, listeners[i]));
            }
        }
        // Both toggles use the same FragmentClickListener2 case, so either one flips the layout.
        binding.bottomSwitch.setOnClickListener(new FragmentClickListener2(this, binding.viewSwitcher, 3));
        binding.splitScreenButton.setOnClickListener(new FragmentClickListener2(this, binding.viewSwitcher, 3));

        // Latest values of the body-index cards
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // One formatter serves all the observers; LiveData calls them on the main thread, so it
        // never formats two values at once.
        db.healthDataDao().getLatestHr().observe(getViewLifecycleOwner(), new HomeMeasureObserver(this, time, 0));
        db.healthDataDao().getLatestBo().observe(getViewLifecycleOwner(), new HomeMeasureObserver(this, time, 1));
        db.healthDataDao().getLatestHrv().observe(getViewLifecycleOwner(), new HomeMeasureObserver(this, time, 2));
        db.healthDataDao().getLatestTemp().observe(getViewLifecycleOwner(), new HomeMeasureObserver(this, time, 3));
        // Held in a variable because it is observed twice, here and again by HomeSleepObserver
        // case 4 below.
        LiveData<EmotionMeasureDataEntity> latestEmotion = db.emotionMeasureDataDao().getLatestEmotionData();
        latestEmotion.observe(getViewLifecycleOwner(), new HomeMeasureObserver(this, time, 4));
        // The last row of the whole range is taken as the latest, which holds only while the DAO
        // returns rows oldest first. An empty or null list maps to null, which the card shows as
        // "--".
        LiveData<BodyParamEntity> latestWeight = Transformations.map(db.bodyParamDao().getWeightsByRangeLive(0, Long.MAX_VALUE),
                list -> list == null || list.isEmpty() ? null : list.get(list.size() - 1));
        latestWeight.observe(getViewLifecycleOwner(), new HomeMeasureObserver(this, time, 5));

        // The last five hours, drawn in the list layout as the rows arrive
        long now = System.currentTimeMillis();
        // The window is fixed here. These observed queries keep the same from and now until the
        // view is rebuilt.
        long from = now - 5 * HOUR;
        db.healthDataDao().getHeartRateDataBetween(from, now).observe(getViewLifecycleOwner(), new HomeFragmentChartObserver(this, cardsOn.findViewById(R.id.heart_line_chart_on), 0));
        db.healthDataDao().getHrvDataBetween(from, now).observe(getViewLifecycleOwner(), new HomeFragmentChartObserver(this, cardsOn.findViewById(R.id.hrv_line_chart_on), 1));
        db.healthDataDao().getSpo2DataBetween(from, now).observe(getViewLifecycleOwner(), new HomeFragmentChartObserver(this, cardsOff.findViewById(R.id.spo2_bar_chart), 2));
        db.healthDataDao().getTempDataBetween(from, now).observe(getViewLifecycleOwner(), new HomeFragmentChartObserver(this, cardsOn.findViewById(R.id.temp_line_chart_on), 3));
        db.healthDataDao().getStressDataBetween(from, now).observe(getViewLifecycleOwner(), new HomeChartObserver(this, cardsOn.findViewById(R.id.stress_line_chart_on), 1));
        homeViewModel.getLast5HourAvgSpo2(from, now).observe(getViewLifecycleOwner(), new HomeChartObserver(this, cardsOn.findViewById(R.id.spo2_bar_chart_on), 0));

        // The health score: today's and the last seven days'
        long today = TimeUtil.INSTANCE.cleanDay(now);
        db.dayReadinessScoreDao().getByDate(today).observe(getViewLifecycleOwner(), new HomeSleepObserver(this, 1));
        // today + DAY - 1 stops one millisecond before the next day's start, so the range covers
        // seven day starts, from today - 6 days to today.
        homeViewModel.loadReadinessScores(today - 6 * DAY, today + DAY - 1).observe(getViewLifecycleOwner(), new HomeSleepObserver(this, 0));
        // The health cards
        sleepViewModel.getSleepDataState().observe(getViewLifecycleOwner(), new HomeSleepObserver(this, 2));
        db.sleepScoreDao().getLatestSleepScore().observe(getViewLifecycleOwner(), new HomeSleepObserver(this, 3));
        latestEmotion.observe(getViewLifecycleOwner(), new HomeSleepObserver(this, 4));
        // Starts the load whose result reaches the sleep-state observer registered above.
        sleepViewModel.loadLatestSleepDate();

        // Removed in onDestroyView through Constant's callback list; the add and the remove must
        // stay paired.
        ServiceSdkCommandV2.INSTANCE.addDeviceConfigCallback(deviceConfigCallback);
        IntentFilter filter = new IntentFilter("com.calveza.wearsense.ACTION_DEVICE_CONNECTED");
        filter.addAction("com.calveza.wearsense.ACTION_DEVICE_STATUS_CHANGED");
        // Android 13 added the export flag. RECEIVER_NOT_EXPORTED lets only this app's broadcasts
        // reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(deviceReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(deviceReceiver, filter);
        }
        // Posted, so the start check runs after this method returns and the view is attached.
        view.post(new HomeTaskRunner(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs straight away, through the same HomeTaskRunner case that refreshCardDisplayOrder
        // posts. The order and visibility are therefore refreshed each time the tab comes back,
        // for example after EditHealthCardActivity.
        new HomeTaskRunner(this, 5).run();
        refreshPeriodForecast();
    }

    @Override
    public void onDestroyView() {
        // Undoes the registrations from onViewCreated. binding is cleared last, so posted tasks
        // that run later find null and return.
        requireContext().unregisterReceiver(deviceReceiver);
        Constant.INSTANCE.getDeviceConfigCallback().remove(deviceConfigCallback);
        binding = null;
        super.onDestroyView();
    }

    // ---------------------------------------------------------------- card clicks

    private void open(Class<?> screen) {
        startActivity(new Intent(requireContext(), screen));
    }

    static void onEmotionClick(HomeFragment fragment, View view) {
        fragment.open(EmotionActivity.class);
    }

    static void handleStressCardClick(HomeFragment fragment, View view) {
        fragment.open(StressActivity.class);
    }

    static void onWeightCardClick(HomeFragment fragment, View view) {
        fragment.open(WeightActivity.class);
    }

    static void handleHeartRateCardClick(HomeFragment fragment, View view) {
        fragment.open(HeartRateActivity.class);
    }

    static void handleSleepCardClick(HomeFragment fragment, View view) {
        fragment.open(SleepActivity.class);
    }

    static void invokeSpo2CardClick(HomeFragment fragment, View view) {
        fragment.open(Spo2Activity.class);
    }

    static void handleTempCardClick(HomeFragment fragment, View view) {
        fragment.open(TemperatureActivity.class);
    }

    static void handleHrvCardClick(HomeFragment fragment, View view) {
        fragment.open(HrvActivity.class);
    }

    /** With a cycle set up the period screen opens, otherwise its set-up starts. */
    static void invokeMenstrualClick(HomeFragment fragment, View view) {
        // The state is read from the view: the no-forecast text shows when no rule was found or
        // its start date failed to parse.
        boolean hasCycle = fragment.binding.tvNoForecastsData.getVisibility() != View.VISIBLE;
        fragment.open(hasCycle ? MenstrualMainActivity.class : MenstrualWelcomeActivity.class);
    }

    /** The health score opens the recovery report. */
    static void invokeTopClick(HomeFragment fragment, View view) {
        fragment.open(BodyRecoveryReportActivity.class);
    }

    static void invokeCardClick(HomeFragment fragment, View view) {
        fragment.open(EditHealthCardActivity.class);
    }

    /** The add button (shown while no ring is bound). */
    static void onViewCreatedClick(HomeFragment fragment, View view) {
        fragment.open(AddDeviceActivity.class);
    }

    /** The sync overlay takes taps so that nothing under it opens while it shows. */
    static void invokeDefaultClick(View view) {
    }

    /** The list and the compact layout of the body-index cards swap; each button shows the other layout. */
    static void handleViewSwitcherClick(HomeFragment fragment, ViewSwitcher switcher, View view) {
        // With two children showNext toggles. The height pass (case 11) is posted so that it
        // measures after the switch has taken effect.
        switcher.showNext();
        boolean list = switcher.getDisplayedChild() == 0;
        fragment.binding.splitScreenButton.setVisibility(list ? View.VISIBLE : View.GONE);
        fragment.binding.bottomSwitch.setVisibility(list ? View.GONE : View.VISIBLE);
        switcher.post(new HomeTaskRunner(fragment, 11));
    }

    // ---------------------------------------------------------------- start and sync

    static void runOnViewCreatedTask(HomeFragment fragment) {
        // The task was posted, so the view may already be gone when it runs.
        if (fragment.binding == null) return;
        // An empty saved MAC means no ring was ever bound; only then does the add button show.
        String mac = SharedPreferencesUtil.getString(fragment.requireContext(), "last_device_mac", "");
        fragment.binding.addButton.setVisibility(mac.isEmpty() ? View.VISIBLE : View.GONE);
        // The check is made once at start. Later connections arrive through the
        // ACTION_DEVICE_CONNECTED broadcast.
        if (DeviceConnectHelper.checkDeviceConnected()) {
            triggerDeviceConnected(fragment);
        }
    }

    /** The ring is connected: its health samples of the last days go to the database first. */
    static void triggerDeviceConnected(HomeFragment fragment) {
        // One sync at a time, and none without a view. syncing stays true until onSdkDataReady
        // runs.
        if (fragment.syncing || fragment.binding == null) return;
        fragment.syncing = true;
        fragment.binding.addButton.setVisibility(View.GONE);
        // The overlay covers the cards during the fetch, and its empty click listener swallows
        // taps.
        fragment.binding.relMeasurementProgress.setVisibility(View.VISIBLE);
        // The result is posted to the handler as case 0, so the next step runs on the main thread;
        // the list passed in is not used here.
        DeviceConnectHelper.getHealthDataWithCurrentTimestamp(fragment.requireContext().getApplicationContext(),
                list -> fragment.handler.post(new HomeTaskRunner(fragment, 0)));
    }

    /** The health samples are in: then the nights and the emotions, the scores, the charts and the warnings. */
    static void onSdkDataReady(HomeFragment fragment) {
        // syncing is cleared before the binding check, so a sync that ends after the view is gone
        // still frees the flag.
        fragment.syncing = false;
        if (fragment.binding == null) return;
        fragment.binding.relMeasurementProgress.setVisibility(View.GONE);
        Context context = fragment.requireContext().getApplicationContext();
        // Starts at offset 0 over SYNC_DAYS with empty accumulators. When the callback fires, the
        // assessment and the latest sleep date are refreshed on the main thread.
        DeviceConnectHelper.fetchSleepDataSequentially(context, 0, DeviceConnectHelper.SYNC_DAYS, new HashMap<>(), new ArrayList<>(),
                records -> fragment.handler.post(() -> {
                    fragment.homeViewModel.fetchTodaySleepAndHealthAssessment();
                    fragment.sleepViewModel.loadLatestSleepDate();
                }));
        // With no saved time the default is now, so the first sync asks for emotions from today's
        // cleanDay on.
        long since = SharedPreferencesUtil.getLong(context, "last_emotion_data_fetch_time", System.currentTimeMillis());
        ServiceSdkCommandV2.INSTANCE.getEmotion(TimeUtil.INSTANCE.cleanDay(since), 0, list -> fragment.saveEmotions(list));
        // Called without waiting for sleep; the sleep callback above calls it again once the
        // nights are stored.
        fragment.homeViewModel.fetchTodaySleepAndHealthAssessment();
        fragment.homeViewModel.requestPendingHealthScores();
        fragment.refreshCharts();
        // The warning check (case 8) queues on the executor behind the four chart reads that
        // refreshCharts has just queued.
        fragment.executor.execute(new HomeTaskRunner(fragment, 8));
    }

    /**
     * Copies each EmotionModel field by field into an entity for the view model to insert. An
     * empty list still moves the fetch time forward.
     */
    private void saveEmotions(List<EmotionModel> list) {
        List<EmotionMeasureDataEntity> entities = new ArrayList<>();
        for (EmotionModel m : list) {
            EmotionMeasureDataEntity e = new EmotionMeasureDataEntity();
            e.setDevice(m.getDevice());
            e.setDatetime(m.getDatetime());
            e.setDate(m.getDate());
            e.setStress(m.getStress());
            e.setValence(m.getValence());
            e.setEmotionLevel(m.getEmotionLevel());
            e.setRpe(m.getRpe());
            entities.add(e);
        }
        homeViewModel.insertEmotionMeasures(entities);
        // The time is taken after the copy and handed to the main thread through TimestampRunnable
        // case 1.
        handler.post(new TimestampRunnable(this, System.currentTimeMillis(), 1));
    }

    /** The emotions are stored up to time; the next sync asks from that day on. */
    static void applyTimestamp(HomeFragment fragment, long time) {
        // With no context the time isn't saved, so the next sync asks again from the older day.
        if (fragment.getContext() != null) {
            SharedPreferencesUtil.putLong(fragment.getContext(), "last_emotion_data_fetch_time", time);
        }
    }

    // ---------------------------------------------------------------- device config and card order

    /** Keeps the ring's monitoring switches; the emotion and stress cards follow them. */
    static void saveDeviceConfig(HomeFragment fragment, DeviceConfig config) {
        // Missing keys read as 0, which runCardVisibilityUpdate takes as off: pressure needs a
        // value above 0, mood any value other than 0.
        Context context = fragment.getContext();
        if (context == null) return;
        SharedPreferencesUtil.putInt(context, "device_config_heart_rate_monitoring", config.getHeartRateMonitoring());
        SharedPreferencesUtil.putInt(context, "device_config_blood_oxygen_monitoring", config.getBloodOxygenMonitoring());
        SharedPreferencesUtil.putInt(context, "device_config_temperature_monitoring", config.getTemperatureMonitoring());
        SharedPreferencesUtil.putInt(context, "device_config_sleep_monitoring", config.getSleepMonitoring());
        SharedPreferencesUtil.putInt(context, "device_config_pressure_monitoring", config.getPressureMonitoring());
        SharedPreferencesUtil.putInt(context, "device_config_mood_monitoring", config.getMoodMonitoring());
    }

    static void refreshCardDisplayOrder(HomeFragment fragment) {
        // Posted onto the root view as case 5, so the reorder runs on the main thread once the
        // view is still there.
        if (fragment.binding != null) fragment.binding.getRoot().post(new HomeTaskRunner(fragment, 5));
    }

    static void runUpdateCardDisplayOrder(HomeFragment fragment) {
        // Order first, then visibility, then the posted height pass, because moved or hidden cards
        // change the shown layout's height.
        if (fragment.binding == null) return;
        runExecuteCardOrderUpdate(fragment);
        runCardVisibilityUpdate(fragment);
        fragment.binding.viewSwitcher.post(new HomeTaskRunner(fragment, 11));
    }

    /** Puts the cards in the kept order (EditHealthCardActivity); cards missing from it keep their place after. */
    static void runExecuteCardOrderUpdate(HomeFragment fragment) {
        List<String> bodyOrder = fragment.savedList("body_index_order", BODY_INDEX_CARDS);
        for (View cards : new View[] {fragment.cardsOn, fragment.cardsOff}) {
            // The heart-rate card's parent is taken as the container, so all six cards must share
            // that LinearLayout in each layout.
            LinearLayout container = (LinearLayout) fragment.cardOf(cards, BODY_INDEX_CARDS[0]).getParent();
            // Walking the saved order backwards and inserting each card at index 0 leaves the
            // cards in saved order at the top. Example: "stress,hrv" inserts hrv, then stress,
            // giving stress, hrv, then the unlisted cards in their old order.
            for (int i = bodyOrder.size() - 1; i >= 0; i--) {
                View card = fragment.cardOf(cards, bodyOrder.get(i));
                container.removeView(card);
                container.addView(card, 0);
            }
        }
        // The health cards sit in a RelativeLayout chained by BELOW rules. The first in the order
        // has none, and each next card goes below the previous card's id.
        int above = 0;
        for (String name : fragment.savedList("health_order", HEALTH_CARDS)) {
            View card = fragment.healthCardOf(name);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) card.getLayoutParams();
            params.removeRule(RelativeLayout.BELOW);
            if (above != 0) params.addRule(RelativeLayout.BELOW, above);
            card.setLayoutParams(params);
            above = card.getId();
        }
    }

    /** Shows the chosen cards that the ring and the profile allow (stress and emotion need the ring's monitoring, the period card a woman's profile). */
    static void runCardVisibilityUpdate(HomeFragment fragment) {
        Context context = fragment.requireContext();
        List<String> body = fragment.savedList("body_index_selection", BODY_INDEX_CARDS);
        List<String> health = fragment.savedList("health_selection", HEALTH_CARDS);
        // Both switches default to 0 (off) until saveDeviceConfig has stored the ring's config.
        boolean stressOn = SharedPreferencesUtil.getInt(context, "device_config_pressure_monitoring", 0) > 0;
        boolean moodOn = SharedPreferencesUtil.getInt(context, "device_config_mood_monitoring", 0) != 0;
        // A missing gender counts as Male, which hides the period card; Female and Other show it.
        String gender = SharedPreferencesUtil.getString(context, "user_gender", "Male");
        boolean female = "Female".equals(gender) || "Other".equals(gender);
        for (View cards : new View[] {fragment.cardsOn, fragment.cardsOff}) {
            for (String name : BODY_INDEX_CARDS) {
                // Example: selection "heart_rate,stress" with pressure monitoring 0 shows the
                // heart-rate card alone, on both layouts.
                boolean shown = body.contains(name) && (stressOn || !"stress".equals(name));
                fragment.cardOf(cards, name).setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        }
        fragment.binding.sleepCard.setVisibility(health.contains("sleep") ? View.VISIBLE : View.GONE);
        fragment.binding.emotionCard.setVisibility(health.contains("emotion") && moodOn ? View.VISIBLE : View.GONE);
        fragment.binding.periodForecastsCard.setVisibility(health.contains("period_forecast") && female ? View.VISIBLE : View.GONE);
    }

    /** The switcher is as tall as the layout it shows, not as the taller of the two. */
    static void runAdjustViewSwitcherHeight(HomeFragment fragment) {
        if (fragment.binding == null) return;
        ViewSwitcher switcher = fragment.binding.viewSwitcher;
        View shown = switcher.getCurrentView();
        // Measured at the switcher's exact width with no height limit, then that height is pinned
        // on the switcher.
        shown.measure(View.MeasureSpec.makeMeasureSpec(switcher.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams params = switcher.getLayoutParams();
        params.height = shown.getMeasuredHeight();
        switcher.setLayoutParams(params);
    }

    /**
     * Keeps the known names from a comma-separated preference in saved order; duplicates are kept.
     * Example: "hrv,foo,spo2" gives [hrv, spo2]. An empty value splits to [""], matches nothing
     * and so gives every name.
     */
    private List<String> savedList(String key, String[] all) {
        String saved = SharedPreferencesUtil.getString(requireContext(), key, "");
        List<String> list = new ArrayList<>();
        for (String name : saved.split(",")) {
            if (Arrays.asList(all).contains(name)) list.add(name);
        }
        return list.isEmpty() ? new ArrayList<>(Arrays.asList(all)) : list;
    }

    private View cardOf(View cards, String name) {
        // indexOf gives -1 for an unknown name, and the array read would then throw. Callers pass
        // only names from savedList or BODY_INDEX_CARDS.
        return cards.findViewById(BODY_INDEX_CARD_IDS[Arrays.asList(BODY_INDEX_CARDS).indexOf(name)]);
    }

    private View healthCardOf(String name) {
        return "sleep".equals(name) ? binding.sleepCard : "emotion".equals(name) ? binding.emotionCard : binding.periodForecastsCard;
    }

    // ---------------------------------------------------------------- latest values

    /** Sets a text on both layouts (the compact one has no time line). */
    private void setText(int id, CharSequence text) {
        for (View cards : new View[] {cardsOn, cardsOff}) {
            TextView view = cards.findViewById(id);
            if (view != null) view.setText(text);
        }
    }

    private void showLatest(int numberId, int timeId, String value, long time, SimpleDateFormat format) {
        if (binding == null) return;
        setText(numberId, value);
        // The callers pass 0 for a null row, and any time of 0 or less clears the time text.
        setText(timeId, time > 0 ? format.format(new Date(time)) : "");
    }

    static void applyFirstHealthData(HomeFragment fragment, SimpleDateFormat format, HealthDataEntity e) {
        // A null row, meaning no measurement yet, shows "--" without a time. Each new latest value
        // also reloads the compact chart, and kind 0 is heart rate.
        fragment.showLatest(R.id.tv_heart_rate_number, R.id.tv_heart_rate_time, e == null ? "--" : String.valueOf(e.hr), e == null ? 0 : e.time, format);
        fragment.reloadChart(R.id.heart_line_chart, 0);
    }

    static void applySecondHealthData(HomeFragment fragment, SimpleDateFormat format, HealthDataEntity e) {
        // SpO2 has no compact-chart reload here; its compact bar chart follows the observed SpO2
        // rows instead.
        fragment.showLatest(R.id.tv_spo2_number, R.id.tv_spo2_time, e == null ? "--" : String.valueOf(e.bo), e == null ? 0 : e.time, format);
    }

    static void applyThirdHealthData(HomeFragment fragment, SimpleDateFormat format, HealthDataEntity e) {
        fragment.showLatest(R.id.tv_hrv_number, R.id.tv_hrv_time, e == null ? "--" : String.valueOf(e.hrv), e == null ? 0 : e.time, format);
        fragment.reloadChart(R.id.hrv_line_chart, 2);
    }

    static void applyFourthHealthData(HomeFragment fragment, SimpleDateFormat format, HealthDataEntity e) {
        // One decimal in US locale, so the separator is always a point: 36.64 shows "36.6".
        fragment.showLatest(R.id.tv_temp_number, R.id.tv_temp_time, e == null ? "--" : String.format(Locale.US, "%.1f", e.temp), e == null ? 0 : e.time, format);
        fragment.reloadChart(R.id.temp_line_chart, 3);
    }

    static void applyEmotionData(HomeFragment fragment, SimpleDateFormat format, EmotionMeasureDataEntity e) {
        // The stress card shows the latest emotion record's stress value at that record's
        // datetime.
        fragment.showLatest(R.id.tv_stress_number, R.id.tv_stress_time, e == null ? "--" : String.valueOf(e.getStress()), e == null ? 0 : e.getDatetime(), format);
        fragment.reloadChart(R.id.stress_line_chart, 1);
    }

    static void applyBodyParam(HomeFragment fragment, SimpleDateFormat format, BodyParamEntity e) {
        fragment.showLatest(R.id.tv_weight_number, R.id.tv_weight_time, e == null ? "--" : String.format(Locale.US, "%.1f", e.weight), e == null ? 0 : e.time, format);
        // The weight line is not drawn from this row. The view model's last five dated weights go
        // to showWeights.
        fragment.homeViewModel.getLast5DateWeight(weights -> fragment.showWeights(weights));
    }

    // ---------------------------------------------------------------- charts: the compact layout, hourly averages read off the main thread

    private void reloadChart(int chartId, int kind) {
        // Skipped without a view. Otherwise queued on the single executor, which reads the hourly
        // averages off the main thread.
        if (binding != null) executor.execute(new HomeFragmentChartRunnable(this, cardsOff.findViewById(chartId), kind));
    }

    private void refreshCharts() {
        int[] charts = {R.id.heart_line_chart, R.id.stress_line_chart, R.id.hrv_line_chart, R.id.temp_line_chart};
        // The kind is the array index, so the order heart, stress, hrv, temp must match kinds 0 to
        // 3 used by reloadChart callers.
        for (int kind = 0; kind < charts.length; kind++) reloadChart(charts[kind], kind);
    }

    private static long[] last5Hours() {
        // Recomputed on every call, so each read uses a fresh window ending now.
        long now = System.currentTimeMillis();
        return new long[] {now - 5 * HOUR, now};
    }

    private void postLine(LineChart chart, List<Entry> entries, int kind) {
        // Copied into a new ArrayList, so the posted task holds its own list.
        ArrayList<Entry> list = new ArrayList<>(entries);
        // ChartUpdateTask carries a has-data flag; its receivers need none, as drawLine shows an empty list as no data.
        handler.post(new ChartUpdateTask(this, list, new boolean[] {!list.isEmpty()}, chart, kind));
    }

    static void runLast5HourHeartRateChart(HomeFragment fragment, LineChart chart) {
        long[] range = last5Hours();
        List<Entry> entries = new ArrayList<>();
        // Each hourly average is placed at hourIndex of its hour start, so x runs from 0 to 4.
        for (HourAvgHr h : fragment.db.healthDataDao().getAvgHrByHour(range[0], range[1])) entries.add(new Entry(hourIndex(h.hourStart), h.avgHr));
        fragment.postLine(chart, entries, 1);
    }

    static void applyLast5HourStressChart(HomeFragment fragment, LineChart chart) {
        long[] range = last5Hours();
        List<Entry> entries = new ArrayList<>();
        // The emotion table is queried in seconds (millis / 1000). Points go at 0, 1, 2 in result
        // order rather than by hour, so a missing hour shifts later points left.
        for (HourAvgStress h : fragment.db.emotionMeasureDataDao().getAvgStressByHour(range[0] / 1000, range[1] / 1000)) entries.add(new Entry(entries.size(), h.avgStress));
        fragment.postLine(chart, entries, 0);
    }

    static void populateLast5HourHrv(HomeFragment fragment, LineChart chart) {
        long[] range = last5Hours();
        List<Entry> entries = new ArrayList<>();
        for (HourAvgHrv h : fragment.db.healthDataDao().getAvgHrvByHour(range[0], range[1])) entries.add(new Entry(hourIndex(h.hourStart), h.avgHrv));
        fragment.postLine(chart, entries, 2);
    }

    static void invokeLoadLast5HourTempChart(HomeFragment fragment, LineChart chart) {
        long[] range = last5Hours();
        List<Entry> entries = new ArrayList<>();
        for (HourAvgTemp h : fragment.db.healthDataDao().getAvgTempByHour(range[0], range[1])) entries.add(new Entry(hourIndex(h.hourStart), h.avgTemp));
        fragment.postLine(chart, entries, 3);
    }

    static void runLast5HourStressChart(HomeFragment fragment, ArrayList<Entry> entries, boolean[] hasData, LineChart chart) {
        fragment.drawLine(chart, entries);
    }

    static void populateLast5HourHeartRate(HomeFragment fragment, ArrayList<Entry> entries, boolean[] hasData, LineChart chart) {
        fragment.drawLine(chart, entries);
    }

    static void forwardLoadLast5HourHrv(HomeFragment fragment, ArrayList<Entry> entries, boolean[] hasData, LineChart chart) {
        fragment.drawLine(chart, entries);
    }

    static void applyLast5HourTempChart(HomeFragment fragment, ArrayList<Entry> entries, boolean[] hasData, LineChart chart) {
        fragment.drawLine(chart, entries);
    }

    // ---------------------------------------------------------------- charts: the list layout, hourly averages of the observed rows

    /** Averages the values of each of the last five hours (hour 0 is the oldest). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<Entry> hourlyAverages(List<long[]> samples, Function newBucket, java.util.function.ToIntFunction toInt) {
        // TreeMap keeps the hours ascending, so points run left to right, and each value is cast
        // to int. Example: 70 taken 2.2 h ago and 80 taken 2.7 h ago both fall in hour 2, giving
        // Entry(2, 75).
        Map<Integer, List<Integer>> byHour = new TreeMap<>();
        for (long[] s : samples) ((List<Integer>) byHour.computeIfAbsent(hourIndex(s[0]), newBucket)).add((int) s[1]);
        List<Entry> entries = new ArrayList<>();
        for (Map.Entry<Integer, List<Integer>> e : byHour.entrySet()) {
            // orElse(0) never applies, because computeIfAbsent creates a bucket only to add a
            // value to it.
            entries.add(new Entry(e.getKey(), (float) e.getValue().stream().mapToInt(toInt).average().orElse(0)));
        }
        return entries;
    }

    static void runTodayHourlyHeartRateChart(HomeFragment fragment, LineChart chart, List<HeartRateData> list) {
        List<long[]> samples = new ArrayList<>();
        for (HeartRateData d : list) samples.add(new long[] {d.getTime(), d.getHeartrate()});
        fragment.drawLine(chart, hourlyAverages(samples, new HomeIntegerFunction(5), new HomeFragmentIntMapper(0)));
    }

    static void applyHourlyHrvChart(HomeFragment fragment, LineChart chart, List<HrvData> list) {
        List<long[]> samples = new ArrayList<>();
        for (HrvData d : list) samples.add(new long[] {d.getTime(), d.getHrv()});
        fragment.drawLine(chart, hourlyAverages(samples, new HomeIntegerFunction(3), new HomeFragmentIntMapper(1)));
    }

    static void applyHourlySpo2Chart(HomeFragment fragment, LineChart chart, List<Spo2Data> list) {
        List<long[]> samples = new ArrayList<>();
        for (Spo2Data d : list) samples.add(new long[] {d.getTime(), d.getBo()});
        fragment.drawLine(chart, hourlyAverages(samples, new HomeIntegerFunction(1), new HomeFragmentIntMapper(3)));
    }

    static void onHourlyStressLoaded(HomeFragment fragment, BarChart chart, List<StressData> list) {
        List<long[]> samples = new ArrayList<>();
        for (StressData d : list) samples.add(new long[] {d.getTime(), d.getStress()});
        fragment.drawBars(chart, hourlyAverages(samples, new HomeIntegerFunction(2), new HomeFragmentIntMapper(2)));
    }

    /**
     * Rows here are already hourly averages, so only the hour start is mapped to x.
     */
    static void applyHourlySpo2Chart(HomeFragment fragment, BarChart chart, List<HourAvgSpo2> list) {
        List<Entry> entries = new ArrayList<>();
        for (HourAvgSpo2 h : list) entries.add(new Entry(hourIndex(h.hourStart), h.avgSpo2));
        fragment.drawBars(chart, entries);
    }

    @SuppressWarnings("unchecked")
    static void applyHourlyTempChart(HomeFragment fragment, LineChart chart, List<TemperatureData> list) {
        // Same bucketing as hourlyAverages, but the float temperatures are averaged as doubles
        // without the int cast.
        Map<Integer, List<Float>> byHour = new TreeMap<>();
        for (TemperatureData d : list) ((List<Float>) byHour.computeIfAbsent(hourIndex(d.getTime()), new HomeIntegerFunction(0))).add(d.getTemp());
        List<Entry> entries = new ArrayList<>();
        for (Map.Entry<Integer, List<Float>> e : byHour.entrySet()) {
            entries.add(new Entry(e.getKey(), (float) e.getValue().stream().mapToDouble(new HomeFloatToDoubleFunction(0)).average().orElse(0)));
        }
        fragment.drawLine(chart, entries);
    }

    /** The weights of the last five days that have one, on both layouts, one point each in order. */
    private void showWeights(List<BodyParamEntity> weights) {
        if (binding == null) return;
        List<Entry> entries = new ArrayList<>();
        // x is the position in the list, not a date, so gaps between weigh-in days don't show;
        // three weights give points at 0, 1 and 2.
        for (BodyParamEntity w : weights) entries.add(new Entry(entries.size(), w.weight));
        drawLine(cardsOn.findViewById(R.id.weight_line_chart_on), entries);
        drawLine(cardsOff.findViewById(R.id.weight_line_chart), entries);
    }

    /**
     * Each call returns a new empty list, so every new key gets its own bucket.
     */
    static List<Integer> mapHourlyHeartRate(Integer hour) {
        return new ArrayList<>();
    }

    static List<Integer> getTodayHourlyHrvList(Integer hour) {
        return new ArrayList<>();
    }

    static List<Integer> mapHourlyStress(Integer hour) {
        return new ArrayList<>();
    }

    static List<Integer> mapHourlySpo2(Integer hour) {
        return new ArrayList<>();
    }

    static List<Float> mapHourlyTempEntries(Integer hour) {
        return new ArrayList<>();
    }

    static List<Float> mapHourlyWeightEntries(Integer day) {
        return new ArrayList<>();
    }

    static int mapHourlyHeartRate2(Integer value) {
        return value;
    }

    static int mapHourlyHrv(Integer value) {
        return value;
    }

    static int mapHourlyStress2(Integer value) {
        return value;
    }

    static int mapHourlySpo22(Integer value) {
        return value;
    }

    static double mapHourlyTemp(Float value) {
        return value;
    }

    static double mapHourlyWeight(Float value) {
        return value;
    }

    /** Hours since five hours ago: 0 is the oldest hour shown, 4 the current one. */
    private static int hourIndex(long time) {
        // Clamped to 0..4: a row more than five hours old counts as 0, and one at or after now as
        // 4. Example: 90 minutes ago gives (5 h - 1.5 h) / 1 h = 3 after long division. It reads
        // the clock on every call, so the hour edges shift slightly between calls.
        return (int) Math.max(0, Math.min(4, (time - (System.currentTimeMillis() - 5 * HOUR)) / HOUR));
    }

    private void drawLine(LineChart chart, List<Entry> entries) {
        if (binding == null || chart == null) return;
        if (entries == null || entries.isEmpty()) {
            // Clearing drops the old data, so an empty result shows the no-data text instead of
            // stale lines.
            chart.clear();
            chart.setNoDataText(getString(R.string.no_data));
            return;
        }
        plain(chart);
        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(requireContext().getColor(R.color.select_color));
        set.setDrawValues(false);
        chart.setData(new LineData(set));
        chart.invalidate();
    }

    /** A card's small chart: no description, legend or right axis. */
    private static void plain(com.github.mikephil.charting.charts.BarLineChartBase<?> chart) {
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
    }

    private void drawBars(BarChart chart, List<Entry> entries) {
        if (binding == null || chart == null) return;
        if (entries.isEmpty()) {
            chart.clear();
            chart.setNoDataText(getString(R.string.no_data));
            return;
        }
        List<BarEntry> bars = new ArrayList<>();
        // Each bar keeps its entry's x, the hour index, and its y.
        for (Entry e : entries) bars.add(new BarEntry(e.getX(), e.getY()));
        plain(chart);
        BarDataSet set = new BarDataSet(bars, "");
        set.setColor(requireContext().getColor(R.color.select_color));
        set.setDrawValues(false);
        chart.setData(new BarData(set));
        chart.invalidate();
    }

    // ---------------------------------------------------------------- health score, sleep, emotion

    static int compareReadinessScoreEntities(DayReadinessScoreEntity first, DayReadinessScoreEntity second) {
        // Oldest date first; Long.compare avoids the overflow that subtracting two longs could
        // give.
        return Long.compare(first.date, second.date);
    }

    /** The last seven days' scores, oldest first. */
    static void applyInitialData(HomeFragment fragment, List<DayReadinessScoreEntity> list) {
        if (fragment.binding == null) return;
        // Sorts a copy, so the LiveData's own list keeps its order; null reads as empty.
        List<DayReadinessScoreEntity> sorted = new ArrayList<>(list == null ? new ArrayList<>() : list);
        sorted.sort(new DateOrScoreComparator(1));
        List<Float> scores = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.getDefault());
        for (DayReadinessScoreEntity e : sorted) {
            scores.add((float) e.getReadinessScore());
            dates.add(format.format(new Date(e.date)));
        }
        fragment.binding.lineChartView.setHealthScores(scores, dates);
        // Days without a row are left out, not drawn as zero, so the text shows only when none of
        // the seven days has a score.
        fragment.binding.tvNoSevenDaysData.setVisibility(scores.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Today's score, its grade and its tip. */
    static void applyLatestList(HomeFragment fragment, List<DayReadinessScoreEntity> list) {
        if (fragment.binding == null) return;
        FragmentHomeBinding b = fragment.binding;
        if (list == null || list.isEmpty()) {
            b.tvHealthScore.setText(R.string.no_data_);
            b.tvHealthScoreLabel.setText(R.string.no_data);
            b.healthTipCard.setVisibility(View.GONE);
            b.healthScoreProgress.setScore(0);
            return;
        }
        // The query returns a list, and its last row is used as today's score.
        int score = list.get(list.size() - 1).getReadinessScore();
        b.tvHealthScore.setText(String.valueOf(score));
        b.healthScoreProgress.setScore(score);
        // Bands: 85 and up Optimal, 70–84 good, 60–69 Fair, below 60 pay attention. The tip has
        // only three bands, so Fair scores get the pay-attention tip. Example: 72 shows good with
        // the Good tip, and 65 shows Fair with the pay-attention tip.
        b.tvHealthScoreLabel.setText(score >= 85 ? R.string.Optimal : score >= 70 ? R.string.good : score >= 60 ? R.string.Fair : R.string.pay_attention);
        b.healthTipText.setText(score >= 85 ? R.string.health_Optimal_tips : score >= 70 ? R.string.health_Good_tips : R.string.health_Pay_attention_tips);
        b.healthTipCard.setVisibility(View.VISIBLE);
    }

    static void onSleepDataStateChanged(HomeFragment fragment, SleepViewModel.SleepDataState state) {
        if (fragment.binding == null) return;
        FragmentHomeBinding b = fragment.binding;
        boolean has = state != null && state.hasData;
        b.imageNoDataSleep.setVisibility(has ? View.GONE : View.VISIBLE);
        b.tvNoData.setVisibility(has ? View.GONE : View.VISIBLE);
        b.homeSleepChartView.setVisibility(has ? View.VISIBLE : View.GONE);
        // Built by plain string concatenation, for example hours 7 and minutes 5 read "7h 5m".
        b.tvSleepTime.setText(has ? state.sleepHours + "h " + state.sleepMinutes + "m" : "--");
        b.tvSleepBegins.setText(has ? state.startTime + " - " + state.endTime : "");
        // Without data the chart is only hidden and keeps its last data.
        if (has) {
            b.homeSleepChartView.setData(state.chartData);
            b.homeSleepChartView.setTotalTime(state.totalTime);
        }
    }

    static void onSleepScoreChanged(HomeFragment fragment, SleepScoreEntity score) {
        if (fragment.binding != null) {
            // A missing row and a row with a null score both show "--".
            fragment.binding.tvSleepScoreNumber.setText(score == null || score.sleepScore == null ? "--" : String.valueOf(score.sleepScore));
        }
    }

    static void forwardEmotionEntityUpdate(HomeFragment fragment, EmotionMeasureDataEntity e) {
        if (fragment.binding == null) return;
        FragmentHomeBinding b = fragment.binding;
        b.tvNoEmotionData.setVisibility(e == null ? View.VISIBLE : View.GONE);
        b.relEmotion3.setVisibility(e == null ? View.GONE : View.VISIBLE);
        if (e == null) return;
        // The text and the icon both come from EmotionLevelHelper for the same level, so they
        // always agree.
        b.tvEmotionType.setText(EmotionLevelHelper.getEmotionStringResId(e.getEmotionLevel()));
        b.imageEmotionType.setImageResource(EmotionLevelHelper.getEmotionIconResId(e.getEmotionLevel()));
        b.tvEmotionTimeBetween.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(e.getDatetime())));
    }

    // ---------------------------------------------------------------- period forecast

    private void refreshPeriodForecast() {
        // The rule is read on the executor and the result posted back. No rule posts the empty
        // card (case 6); otherwise showPeriodForecast runs on the main thread.
        executor.execute(() -> {
            MenstrualRuleEntity rule = db.menstrualRuleDao().getLatestRule();
            handler.post(rule == null ? new HomeTaskRunner(this, 6) : () -> showPeriodForecast(rule));
        });
    }

    static void runNoMenstrualDataDisplay(HomeFragment fragment) {
        if (fragment.binding == null) return;
        fragment.binding.tvNoForecastsData.setVisibility(View.VISIBLE);
        fragment.binding.imageNoForecastsData.setVisibility(View.VISIBLE);
        fragment.binding.relPeriodForecasts2.setVisibility(View.GONE);
        fragment.binding.linePeriodForecasts.setVisibility(View.GONE);
    }

    /** The next period start after today, from the kept cycle; the ring shows where today is in the cycle. */
    private void showPeriodForecast(MenstrualRuleEntity rule) {
        if (binding == null) return;
        Calendar start = Calendar.getInstance();
        try {
            // A start date that isn't yyyy-MM-dd shows the empty card instead.
            start.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(rule.startDate));
        } catch (Exception e) {
            runNoMenstrualDataDisplay(this);
            return;
        }
        // The cycle is floored at 1 day, so the loop below always moves forward.
        int cycle = Math.max(rule.cycleLength, 1);
        long today = TimeUtil.INSTANCE.cleanDay(System.currentTimeMillis());
        // The loop steps whole cycles from the first start until the date passes today. Example:
        // start at day 0, cycle 28, today day 20 gives next day 28, daysLeft 8, dayOfCycle 20. A
        // start after today skips the loop, so daysLeft can exceed the cycle and dayOfCycle goes
        // negative, which leaves every fill at 0.
        long next = TimeUtil.INSTANCE.cleanDay(start.getTimeInMillis());
        while (next <= today) next += cycle * DAY;
        int daysLeft = (int) Math.round((next - today) / (double) DAY);
        int dayOfCycle = cycle - daysLeft;
        binding.tvNoForecastsData.setVisibility(View.GONE);
        binding.imageNoForecastsData.setVisibility(View.GONE);
        binding.relPeriodForecasts2.setVisibility(View.VISIBLE);
        binding.linePeriodForecasts.setVisibility(View.VISIBLE);
        binding.tvPeriodForecastsDay.setText(String.valueOf(daysLeft));
        binding.tvPeriodForecastsDate.setText(new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date(next)));
        binding.tvPeriodForecastsTips.setText(R.string.Predicted_period);
        binding.tvPeriodForecastsTips2.setText(R.string.days);
        // Parts as fractions of the cycle. Period and follicular together fill the first cycle-16
        // days, then ovulation takes up to 4 days and luteal the rest. Example: cycle 28, period 5
        // gives period 0.179, follicular 12/28 - 0.179 = 0.25, ovulation 0.143, luteal 0.429.
        float period = Math.min(rule.periodLength, cycle) / (float) cycle;
        float ovulation = Math.min(4f / cycle, 1 - period);
        float follicular = Math.max(0, (cycle - 14 - 2) / (float) cycle - period);
        float luteal = Math.max(0, 1 - period - ovulation - follicular);
        float[] parts = {period, follicular, ovulation, luteal};
        float[] fill = new float[4];
        // Each part in order takes as much of the elapsed fraction as it can hold. Example: day 8
        // of 28 is 0.286 done, so period is full at 0.179, follicular gets 0.107 and the rest 0.
        float done = dayOfCycle / (float) cycle;
        for (int i = 0; i < 4; i++) {
            fill[i] = Math.max(0, Math.min(parts[i], done));
            done -= parts[i];
        }
        binding.periodCycleView.setProportions(parts);
        binding.periodCycleView.setFillProportions(fill);
    }

    // ---------------------------------------------------------------- health warnings

    /**
     * Runs off the main thread after each sync: each switched-on warning (HeartRateRingSetting, Spo2WarningSetting,
     * TemperatureWarningSetting, StressWarningSetting) records the readings past its threshold since it was switched
     * on, once each; new records light the unread mark.
     */
    static void runWarningHealthDataUpdate(HomeFragment fragment) {
        Context context = fragment.getContext();
        if (context == null) return;
        // Reset before the checks; recordWarning adds one per new row, and the final post picks
        // case 3 when any were added, else case 2.
        fragment.newWarnings = 0;
        // Each check reads its switch, the time it was turned on and its threshold. Unset
        // defaults: high heart rate 120, low 50, low SpO2 90, temperature 37.5, stress 80.
        if (SharedPreferencesUtil.getBoolean(context, "heart_rate_high_switch", false)) {
            long since = SharedPreferencesUtil.getLong(context, "heart_rate_high_switch_timestamp", 0);
            int threshold = SharedPreferencesUtil.getInt(context, "heart_rate_high_threshold", 120);
            for (HealthDataEntity e : fragment.db.healthDataDao().getHrDataExceedingThreshold(threshold, since)) {
                // Run inline, not posted, so each record is made on this executor thread; the
                // three checks use cases 0, 1 and 2.
                new HomeFragmentAction(fragment, e.hr, e.time, 0).run();
            }
        }
        if (SharedPreferencesUtil.getBoolean(context, "heart_rate_low_switch", false)) {
            long since = SharedPreferencesUtil.getLong(context, "heart_rate_low_switch_timestamp", 0);
            int threshold = SharedPreferencesUtil.getInt(context, "heart_rate_low_threshold", 50);
            for (HealthDataEntity e : fragment.db.healthDataDao().getHrDataBelowThreshold(threshold, since)) {
                new HomeFragmentAction(fragment, e.hr, e.time, 1).run();
            }
        }
        if (SharedPreferencesUtil.getBoolean(context, "Spo2_low_switch", false)) {
            long since = SharedPreferencesUtil.getLong(context, "Spo2_low_switch_timestamp", 0);
            int threshold = SharedPreferencesUtil.getInt(context, "Spo2_low_threshold", 90);
            for (HealthDataEntity e : fragment.db.healthDataDao().getBoDataBelowThreshold(threshold, since)) {
                new HomeFragmentAction(fragment, e.bo, e.time, 2).run();
            }
        }
        runWarningHealthCheck64(fragment);
        runWarningHealthCheck66(fragment);
        // The unread mark and tip are UI, so they are posted. The choice is made after every check
        // has run on this thread.
        fragment.handler.post(new HomeTaskRunner(fragment, fragment.newWarnings > 0 ? 3 : 2));
    }

    /**
     * Written and read only during a warning check, which runs on the single executor, so two
     * checks never share it at once.
     */
    private int newWarnings;

    /** High heart rate. */
    static void runWarningHealthCallback(HomeFragment fragment, int value, long time) {
        fragment.recordWarning("1", String.valueOf(value), time);
    }

    /** Low heart rate. */
    static void onWarningHealthSampled(HomeFragment fragment, int value, long time) {
        fragment.recordWarning("2", String.valueOf(value), time);
    }

    /** Low SpO2. */
    static void runWarningHealthCheck63(HomeFragment fragment, int value, long time) {
        fragment.recordWarning("3", String.valueOf(value), time);
    }

    /** High body temperature. */
    static void runWarningHealthCheck64(HomeFragment fragment) {
        Context context = fragment.getContext();
        if (context == null || !SharedPreferencesUtil.getBoolean(context, "Temperature_high_switch", false)) return;
        long since = SharedPreferencesUtil.getLong(context, "Temperature_high_switch_timestamp", 0);
        float threshold = SharedPreferencesUtil.getFloat(context, "Temperature_high_threshold", 37.5f);
        for (HealthDataEntity e : fragment.db.healthDataDao().getTempDataExceedingThreshold(threshold, since)) {
            fragment.recordWarning("4", String.format(Locale.US, "%.1f", e.temp), e.time);
        }
    }

    /** High stress. */
    static void runWarningHealthCheck66(HomeFragment fragment) {
        Context context = fragment.getContext();
        if (context == null || !SharedPreferencesUtil.getBoolean(context, "Stress_high_switch", false)) return;
        long since = SharedPreferencesUtil.getLong(context, "Stress_high_switch_timestamp", 0);
        int threshold = SharedPreferencesUtil.getInt(context, "stress_threshold", 80);
        for (HealthDataEntity e : fragment.db.healthDataDao().getStressDataExceedingThreshold(threshold, since)) {
            fragment.recordWarning("5", String.valueOf(e.stress), e.time);
        }
    }

    private void recordWarning(String type, String value, long time) {
        // A reading is recorded once. An existing row with the same type, value, time and day
        // makes this a no-op, so checks that look back to the switch-on time each sync add no
        // duplicates. Type codes: 1 high heart rate, 2 low heart rate, 3 low SpO2, 4 high
        // temperature, 5 high stress.
        long date = TimeUtil.INSTANCE.cleanDay(time);
        if (db.healthWarningDao().getWarningByTypeValueTimeDate(type, value, time, date) != null) return;
        HealthWarningEntity warning = new HealthWarningEntity();
        warning.type = type;
        warning.value = value;
        warning.time = time;
        warning.date = date;
        db.healthWarningDao().insert(warning);
        newWarnings++;
    }

    /** New warnings: the Message entry shows its unread mark, and Home's tip says so. */
    static void onWarningHealthReady(HomeFragment fragment) {
        if (fragment.getContext() == null) return;
        // The preference is only ever set here. The tip text stays until applyLatestList next
        // rewrites it with the score's tip.
        SharedPreferencesUtil.putBoolean(fragment.getContext(), "has_unread_health_warnings", true);
        if (fragment.binding != null) {
            fragment.binding.healthTipText.setText(R.string.health_waring_tips);
            fragment.binding.healthTipCard.setVisibility(View.VISIBLE);
        }
        onWarningHealthDone(fragment);
    }

    static void onWarningHealthDone(HomeFragment fragment) {
        // Logs only; the count is the one left by the last check.
        Log.d(TAG, "health warnings checked: " + fragment.newWarnings + " new");
    }
}
