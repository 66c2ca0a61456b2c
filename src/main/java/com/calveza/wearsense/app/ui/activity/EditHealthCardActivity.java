/*
 * Lets the user reorder the body-index and health cards in two drag-sortable lists and choose
 * which are selected, then stores both order and selection as comma-joined strings in
 * SharedPreferences. onCreate binds the views, builds each list from the cards currently offered,
 * merges in any saved order, and wires up drag, tap interception and the click helpers. Pressure
 * monitoring, mood monitoring and the stored gender decide which cards are offered. Drag moves and
 * the selection callbacks set hasChanges, and save rechecks the minimums (four body-index cards,
 * one health card) before writing and finishing with RESULT_OK. The workouts title and the
 * body-index list are shown or hidden by device connection, checked in onResume and on a
 * connection broadcast.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.adapter.HealthCardAdapter;
import com.calveza.wearsense.app.ui.dialog.TipsDialog;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import statusbar.StatusBarHelper;

public class EditHealthCardActivity extends AppCompatActivity {

    private RecyclerView recyclerBodyIndex, recyclerHealth;
    private TextView tvMyWorkouts;
    private Button btnSave;
    private ImageView imageBack;
    private HealthCardAdapter bodyIndexAdapter, healthAdapter;
    /**
     * Set by drags and the selection and order callbacks, and never reset in this class;
     * handleBackPress reads it to decide whether leaving needs confirmation.
     */
    private boolean hasChanges = false;

    // 身体指数卡片列表
    private static final String[] BODY_INDEX_CARDS = {
            "heart_rate", "spo2", "hrv",
            "temperature", "weight", "stress"
    };

    // 健康卡片列表
    private static final String[] HEALTH_CARDS = {
            "sleep", "period_forecast", "emotion"
    };

    // 设备连接状态广播接收器
    private BroadcastReceiver deviceStatusReceiver = new BroadcastReceiver() {
        // Only the connected case is handled, by showing the title and body-index list; hiding
        // them on disconnect happens only in checkDeviceConnectionAndUpdateUI. The state is
        // queried again from DeviceConnectHelper instead of being trusted from the broadcast, so a
        // broadcast that arrives after a disconnect changes nothing.
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.calveza.wearsense.ACTION_DEVICE_CONNECTED".equals(intent.getAction())) {
                Log.d("EditHealthCardActivity", "收到设备连接广播");
                
                boolean connected = DeviceConnectHelper.checkDeviceConnected();
                if (connected) {
                    // 设备连接成功，显示原来的组件
                    if (tvMyWorkouts != null) {
                        tvMyWorkouts.setVisibility(View.VISIBLE);
                    }
                    if (recyclerBodyIndex != null) {
                        recyclerBodyIndex.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    /**
     * The UI is refreshed before registering so that connection changes made while paused are
     * shown at once. Registering here and unregistering in onPause limits the receiver to the
     * foreground. From Android 13 (TIRAMISU) a receiver may be given an export flag, and
     * RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkDeviceConnectionAndUpdateUI();
        IntentFilter filter = new IntentFilter("com.calveza.wearsense.ACTION_DEVICE_CONNECTED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(deviceStatusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(deviceStatusReceiver, filter);
        }
    }

    /**
     * Must stay balanced with the registration in onResume, because unregistering a receiver that
     * is not registered throws IllegalArgumentException.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(deviceStatusReceiver);
    }
    
    /**
     * 检测设备连接状态并更新UI
     */
    private void checkDeviceConnectionAndUpdateUI() {
        // Only the workouts title and the body-index list depend on the connection; the health
        // list stays visible either way. The null checks cover a call made before initViews has
        // assigned the views.
        boolean connected = DeviceConnectHelper.checkDeviceConnected();
        
        if (connected) {
            // 设备已连接，显示原来的组件
            Log.d("EditHealthCardActivity", "设备已连接，更新UI");
            if (tvMyWorkouts != null) {
                tvMyWorkouts.setVisibility(View.VISIBLE);
            }
            if (recyclerBodyIndex != null) {
                recyclerBodyIndex.setVisibility(View.VISIBLE);
            }
        } else {
            // 设备未连接，隐藏原来的组件
            Log.d("EditHealthCardActivity", "设备未连接");
            if (tvMyWorkouts != null) {
                tvMyWorkouts.setVisibility(View.GONE);
            }
            if (recyclerBodyIndex != null) {
                recyclerBodyIndex.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The order is required: initViews must run first because setupRecyclerViews and
     * setupClickListeners dereference the view fields. btnSave then starts disabled until an edit
     * enables it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_edit_health_card);

        initViews();
        setupRecyclerViews();
        setupClickListeners();

        // 初始化保存按钮状态
        btnSave.setEnabled(false);
    }

    /**
     * If an id is absent from activity_edit_health_card, findViewById returns null and the first
     * setup call on that field throws NullPointerException.
     */
    private void initViews() {
        tvMyWorkouts = findViewById(AppResources.id.tv_my_workouts);
        recyclerBodyIndex = findViewById(AppResources.id.recycler);
        recyclerHealth = findViewById(AppResources.id.recycler_health);
        btnSave = findViewById(AppResources.id.btn_exercise_save);
        imageBack = findViewById(AppResources.id.image_back_exercise_order_edit);
    }

    /**
     * The available lists are built before the saved order is read, so getSavedCardOrder can drop
     * saved cards that are no longer offered, such as stress after pressure monitoring is switched
     * off.
     */
    private void setupRecyclerViews() {
        recyclerBodyIndex.setLayoutManager(new LinearLayoutManager(this));
        recyclerHealth.setLayoutManager(new LinearLayoutManager(this));

        // 加载保存的卡片顺序（如果有），否则使用默认顺序
        List<String> bodyIndexOrder = getAvailableBodyIndexCards();
        List<String> healthOrder = getAvailableHealthCards();

        // 从SharedPreferences加载之前保存的顺序
        bodyIndexOrder = getSavedCardOrder("body_index_order", bodyIndexOrder);
        healthOrder = getSavedCardOrder("health_order", healthOrder);

        bodyIndexAdapter = new HealthCardAdapter(this, bodyIndexOrder, true);
        healthAdapter = new HealthCardAdapter(this, healthOrder, false);

        recyclerBodyIndex.setAdapter(bodyIndexAdapter);
        recyclerHealth.setAdapter(healthAdapter);

        // 设置拖拽排序
        setupDragAndDrop(recyclerBodyIndex, bodyIndexAdapter);
        setupDragAndDrop(recyclerHealth, healthAdapter);

        // 设置选择监听器
        bodyIndexAdapter.setOnSelectionChangeListener(new EditHealthCardSelectionListener(this, 0));
        healthAdapter.setOnSelectionChangeListener(new EditHealthCardSelectionListener(this, 1));

        // 设置状态栏
        setupStatusBar();

        // 拦截 bodyIndex 卡片点击事件
        recyclerBodyIndex.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Holds the item found under ACTION_DOWN so that the matching ACTION_UP acts on the
            // same card. It is cleared on every ACTION_UP so a stale view never carries into the
            // next gesture.
            private View childView = null;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    childView = rv.findChildViewUnder(e.getX(), e.getY());
                } else if (e.getAction() == MotionEvent.ACTION_UP) {
                    if (childView != null) {
                        int position = rv.getChildAdapterPosition(childView);
                        if (position != RecyclerView.NO_POSITION) {
                            List<String> currentOrder = bodyIndexAdapter.getCardOrder();
                            if (position < currentOrder.size()) {
                                String cardType = currentOrder.get(position);
                                List<String> selectedCards = bodyIndexAdapter.getSelectedCards();
                                int selectedCount = bodyIndexAdapter.getSelectedCount();
                                // Blocks deselecting a card when that would leave fewer than four.
                                // With 4 selected, tapping a selected card gives contains true and
                                // 4 <= 4, so the tip is shown and the tap is swallowed. With 5
                                // selected, or when tapping an unselected card, the tap passes
                                // through to the adapter.
                                if (selectedCards.contains(cardType) && selectedCount <= 4) {
                                    // 弹窗并拦截
                                    new TipsDialog(EditHealthCardActivity.this,
                                            getString(AppResources.string.tips_least_4_body_index),
                                            new TipsDialog.OnActionListener() {
                                                @Override
                                                public void onConfirm() {}
                                                @Override
                                                public void onCancel() {}
                                            })
                                            .singleButtonMode(getString(AppResources.string.OK), AppResources.color.select_color)
                                            .show();
                                    childView = null;
                                    // Returning true makes this listener take the rest of the
                                    // gesture, and its onTouchEvent is empty, so the item view
                                    // never receives the up event and its click handler does not
                                    // run.
                                    return true; // 拦截事件
                                }
                            }
                        }
                    }
                    childView = null;
                }
                // Returning false lets the event reach the items and the ItemTouchHelper drag.
                return false; // 其他情况允许拖拽
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
        });

        // 拦截 health 卡片点击事件
        healthAdapter.setOnSelectionChangeListener(new EditHealthCardSelectionListener(this, 2));
        recyclerHealth.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private View childView = null;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    childView = rv.findChildViewUnder(e.getX(), e.getY());
                } else if (e.getAction() == MotionEvent.ACTION_UP) {
                    if (childView != null) {
                        int position = rv.getChildAdapterPosition(childView);
                        if (position != RecyclerView.NO_POSITION) {
                            List<String> currentOrder = healthAdapter.getCardOrder();
                            if (position < currentOrder.size()) {
                                String cardType = currentOrder.get(position);
                                List<String> selectedCards = healthAdapter.getSelectedCards();
                                int selectedCount = healthAdapter.getSelectedCount();
                                // The same guard with a minimum of one: with a single selected
                                // health card, tapping it is blocked, while with two the tap
                                // proceeds.
                                if (selectedCards.contains(cardType) && selectedCount <= 1) {
                                    // 弹窗并拦截
                                    new TipsDialog(EditHealthCardActivity.this,
                                            getString(AppResources.string.tips_least_1_health),
                                            new TipsDialog.OnActionListener() {
                                                @Override
                                                public void onConfirm() {}
                                                @Override
                                                public void onCancel() {}
                                            })
                                            .singleButtonMode(getString(AppResources.string.OK), AppResources.color.select_color)
                                            .show();
                                    childView = null;
                                    return true; // 拦截事件
                                }
                            }
                        }
                    }
                    childView = null;
                }
                return false; // 其他情况允许拖拽
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
        });
    }
    // 从SharedPreferences获取保存的卡片顺序
    private List<String> getSavedCardOrder(String key, List<String> defaultOrder) {
        // A missing or empty stored value returns a copy of defaultOrder, so the caller can change
        // the result without touching the available list.
        String savedOrder = SharedPreferencesUtil.getString(this, key, "");
        if (savedOrder.isEmpty()) {
            return new ArrayList<>(defaultOrder);
        }

        // Card names must not contain commas. With saved "hrv,stress,spo2" and stress monitoring
        // off, the result is [hrv, spo2, heart_rate, temperature, weight]: available cards missing
        // from the saved order follow it in default order. Duplicate names in the saved string are
        // kept.
        String[] cardArray = savedOrder.split(",");
        List<String> savedCardList = Arrays.asList(cardArray);
        List<String> validOrder = new ArrayList<>();

        // 只添加当前可用的卡片
        for (String card : savedCardList) {
            // This drops stored names that are not offered now, as well as any unknown text in the
            // stored string.
            if (defaultOrder.contains(card)) {
                validOrder.add(card);
            }
        }
        for (String card : defaultOrder) {
            if (!validOrder.contains(card)) {
                validOrder.add(card);
            }
        }

        // 如果保存的顺序为空，返回默认顺序
        return validOrder.isEmpty() ? new ArrayList<>(defaultOrder) : validOrder;
    }

    /**
     * Only vertical drags are allowed; the swipe flags are 0, so no swipe starts and onSwiped does
     * nothing. A drag starts on long press.
     */
    private void setupDragAndDrop(RecyclerView recyclerView, HealthCardAdapter adapter) {
        ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@androidx.annotation.NonNull RecyclerView recyclerView,
                                  @androidx.annotation.NonNull RecyclerView.ViewHolder viewHolder,
                                  @androidx.annotation.NonNull RecyclerView.ViewHolder target) {
                // ItemTouchHelper can call onMove several times during one drag, once for each
                // target the card passes, and each call moves the item by a single step in the
                // adapter.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                adapter.moveItem(fromPosition, toPosition);

                // 标记有更改并启用保存按钮
                hasChanges = true;
                // Enabling save here ignores the selection minimums, so saveCardOrder checks them
                // again before writing.
                btnSave.setEnabled(true);

                return true;
            }

            @Override
            public void onSwiped(@androidx.annotation.NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // 不处理滑动删除
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }


    /**
     * Each helper gets the activity and a selector, 0 for the back image and 1 for the save
     * button.
     */
    private void setupClickListeners() {
        imageBack.setOnClickListener(new EditHealthCardClickListener(this, 0));

        btnSave.setOnClickListener(new EditHealthCardClickListener(this, 1));
    }

    /**
     * These static forwarders give code that holds only an activity reference a way into the
     * private handlers; the View argument is not used.
     */
    static void onBackClicked(EditHealthCardActivity activity, View view) {
        activity.handleBackPress();
    }

    static void onSaveClicked(EditHealthCardActivity activity, View view) {
        activity.saveCardOrder();
    }

    /**
     * Used by both the back image and the system back key. With unsaved changes, confirm finishes
     * without saving and cancel keeps the screen open; with no changes the activity finishes at
     * once.
     */
    private void handleBackPress() {
        if (hasChanges) {
            new TipsDialog(this, getString(AppResources.string.dialog_tips), new TipsDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {
                    // 取消返回，继续编辑
                }
            }).show();
        } else {
            finish();
        }
    }

    /**
     * Because super is not called, the system back key never finishes the activity directly and
     * always goes through handleBackPress.
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    static void validateBodyIndexSelection(EditHealthCardActivity activity) {
        activity.onBodyIndexSelectionChanged();
    }

    /**
     * Any selection change marks hasChanges even when the result is invalid. Below four selected,
     * save is disabled and a single-button tip is shown; at four or more, save is enabled again.
     * For example, dropping from 4 to 3 disables save, and going back to 4 enables it.
     */
    private void onBodyIndexSelectionChanged() {
        hasChanges = true;

        // 验证至少保留4个身体指数卡片
        if (bodyIndexAdapter.getSelectedCount() < 4) {
            btnSave.setEnabled(false);

            // 显示提示信息
            new TipsDialog(this, getString(AppResources.string.tips_least_4_body_index), new TipsDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {
                }
            }).singleButtonMode(getString(AppResources.string.OK), AppResources.color.select_color).show();

        } else {
            // 至少4个身体指数，启用保存按钮
            btnSave.setEnabled(true);
        }
    }

    /**
     * No minimum is checked here; saveCardOrder enforces at least one selected health card.
     */
    static void onHealthCardOrderChanged(EditHealthCardActivity activity) {
        activity.hasChanges = true;
        activity.btnSave.setEnabled(true);
    }

    /**
     * Like the order change, this enables save without checking the count, and saveCardOrder
     * catches a selection that is empty.
     */
    static void onHealthCardSelectionChanged(EditHealthCardActivity activity) {
        activity.hasChanges = true;
        activity.btnSave.setEnabled(true);
    }

    /**
     * On Android 11 (R) and above the helper applies the bar style. Below that, LAYOUT_FULLSCREEN
     * together with LAYOUT_STABLE lets content draw under the status bar. Each branch posts a
     * runnable to the decor view, so the colour work runs after this setup pass, and the selector
     * passed with it tells the two branches apart.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 设置状态栏样式
            StatusBarHelper.applyStatusBarStyle(getWindow());

            // 清除状态栏颜色，确保透明
            getWindow().getDecorView().post(new EditHealthCardRunnable(this, 1));
        } else {
            // Android 11以下：布局延伸到状态栏
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // 清除状态栏颜色，确保透明
            getWindow().getDecorView().post(new EditHealthCardRunnable(this, 0));
        }
    }

    // 清除状态栏颜色
    static void clearStatusBarColor(EditHealthCardActivity activity) {
        // A transparent status bar shows the content that is laid out underneath it.
        activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    // 延迟清除状态栏颜色
    static void clearStatusBarColorDeferred(EditHealthCardActivity activity) {
        activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    // 获取可用的身体指数卡片
    private List<String> getAvailableBodyIndexCards() {
        // A copy into a new ArrayList is needed because Arrays.asList returns a fixed-size list,
        // and calling remove on it would throw UnsupportedOperationException.
        List<String> availableCards = new ArrayList<>(Arrays.asList(BODY_INDEX_CARDS));

        // 根据压力监测开关决定是否显示压力卡片
        if (!isStressMonitoringEnabled()) {
            availableCards.remove("stress");
        }

        return availableCards;
    }

    // 获取可用的健康卡片
    private List<String> getAvailableHealthCards() {
        // A missing gender defaults to Male, which hides period_forecast. Only an exact,
        // case-sensitive "Female" or "Other" keeps it.
        String userGender = SharedPreferencesUtil.getString(this, "user_gender", "Male");
        boolean isFemale = "Female".equals(userGender) || "Other".equals(userGender);

        // 获取情绪监测开关状态
        int moodMonitoring = SharedPreferencesUtil.getInt(this, "device_config_mood_monitoring", 0);

        // 输出moodMonitoring状态
        android.util.Log.d("EditHealthCardActivity", "moodMonitoring: " + moodMonitoring);

        // "sleep" is never removed, so the list is never empty. With mood monitoring at 0 and
        // gender Male, the result is [sleep].
        List<String> availableCards = new ArrayList<>(Arrays.asList(HEALTH_CARDS));

        // 根据情绪监测开关状态：如果关闭则移除emotion卡片
        if (moodMonitoring == 0) {
            availableCards.remove("emotion");
        }

        // 根据性别决定是否显示经期卡片
        if (!isFemale) {
            availableCards.remove("period_forecast");
            android.util.Log.d("EditHealthCardActivity", "Gender is " + userGender + ", removing period_forecast from available cards");
        }

        return availableCards;
    }

    // 判断压力监测是否开启
    private boolean isStressMonitoringEnabled() {
        // A missing value defaults to 0, which means off; any positive stored value means on.
        int pressureMonitoring = SharedPreferencesUtil.getInt(this, "device_config_pressure_monitoring", 0);
        return pressureMonitoring > 0;
    }

    // 过滤健康卡片，性别不是 Female/Other 时排除经期卡片
    private List<String> filterHealthCardsByGender(List<String> cardList) {
        // Used at save time on both the order and the selection, so period_forecast is never
        // stored for a gender other than Female or Other, whatever the adapter holds.
        String userGender = SharedPreferencesUtil.getString(this, "user_gender", "Male");
        boolean isFemale = "Female".equals(userGender) || "Other".equals(userGender);
        
        List<String> filteredList = new ArrayList<>(cardList);
        
        if (!isFemale) {
            // 移除经期卡片
            filteredList.remove("period_forecast");
            android.util.Log.d("EditHealthCardActivity", "Gender is " + userGender + ", filtering out period_forecast from saved cards");
        }
        
        return filteredList;
    }

    /**
     * The minimums are checked again because order changes alone can enable btnSave. The
     * body-index count is checked first, so when both are short only its tip is shown. On success
     * four keys are written, an order and a selection for each group, and then the caller receives
     * RESULT_OK.
     */
    private void saveCardOrder() {
        // 保险校验
        int bodyIndexCount = bodyIndexAdapter.getSelectedCount();
        int healthCount = healthAdapter.getSelectedCount();
        if (bodyIndexCount < 4) {
            new TipsDialog(this, getString(AppResources.string.tips_least_4_body_index), new TipsDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {
                }
            }).singleButtonMode(getString(AppResources.string.OK), AppResources.color.select_color).show();
            return;
        }
        if (healthCount < 1) {
            new TipsDialog(this, getString(AppResources.string.tips_least_1_health), new TipsDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {
                }
            }).singleButtonMode(getString(AppResources.string.OK), AppResources.color.select_color).show();
            return;
        }

        // 保存当前卡片顺序到SharedPreferences
        saveCardOrder("body_index_order", bodyIndexAdapter.getCardOrder());
        // 过滤健康卡片，按性别过滤掉经期卡片
        List<String> healthCardOrder = filterHealthCardsByGender(healthAdapter.getCardOrder());
        saveCardOrder("health_order", healthCardOrder);

        // 保存选中的卡片状态
        saveCardSelection("body_index_selection", bodyIndexAdapter.getSelectedCards());
        List<String> healthSelectedCards = filterHealthCardsByGender(healthAdapter.getSelectedCards());
        saveCardSelection("health_selection", healthSelectedCards);

        Log.d("EditHealthCardActivity", "卡片顺序已保存");

        // 返回结果并关闭页面
        setResult(RESULT_OK);
        finish();
    }

    // 辅助方法：保存卡片顺序到SharedPreferences
    private void saveCardOrder(String key, List<String> cardOrder) {
        // Joins names with commas and no spaces, which is the format getSavedCardOrder splits. An
        // empty list is stored as an empty string, which reads back as nothing saved.
        StringBuilder orderString = new StringBuilder();
        for (int i = 0; i < cardOrder.size(); i++) {
            if (i > 0) {
                orderString.append(",");
            }
            orderString.append(cardOrder.get(i));
        }
        SharedPreferencesUtil.putString(this, key, orderString.toString());
    }

    // 辅助方法：保存卡片选择状态到SharedPreferences
    private void saveCardSelection(String key, List<String> selectedCards) {
        // Uses the same comma format as the order strings, with no spaces, so a name containing a
        // comma would split into two.
        StringBuilder selectionString = new StringBuilder();
        for (int i = 0; i < selectedCards.size(); i++) {
            if (i > 0) {
                selectionString.append(",");
            }
            selectionString.append(selectedCards.get(i));
        }
        SharedPreferencesUtil.putString(this, key, selectionString.toString());
    }

}
