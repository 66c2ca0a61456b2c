/*
 * Shows one day of mood records as a horizontally scrolling 24-hour by 3-stage dashed grid, with
 * one icon button per hour placed in the cell of its stage and hour labels underneath. The view
 * creates its outer container when constructed, but builds the grid and label containers, labels
 * and icons only when onLayout reports a change, while dispatchDraw strokes the grid lines. The
 * icons list, the selected mood record and the single popup are shared by the icon-click, scroll
 * and tip-click paths. Tapping an icon toggles a bubble popup, and tapping that popup for a record
 * from today opens the mood pickers, whose choice reaches OnMoodEditListener as a timestamp and
 * level.
 */
package com.calveza.wearsense.app.ui.view;

import app.util.StringHelpers;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.dao.base.MMEmoDataModel;
import com.calveza.wearsense.app.dao.base.MMMoodAllDayChatModel;
import com.calveza.wearsense.app.ui.fragment.ChooseMoodFragment;
import com.calveza.wearsense.app.ui.fragment.DeferredFloatCall;
import com.calveza.wearsense.app.ui.fragment.RecordMoodBottomSheetFragment;
import com.calveza.wearsense.app.utils.EmotionLevelHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * A horizontal scroll view with one LinearLayout child, contentView, which holds a grid container
 * above a time-label container.
 */
@SuppressLint("ViewConstructor")
public class TimeAxisView extends HorizontalScrollView {
	// 画布和样式实例
	private Context context;
	/**
	 * The only direct child of the scroll view, sized to the full 24 hours so the day can be
	 * scrolled through.
	 */
	private LinearLayout contentView; // 画布容器
	/**
	 * Pixel sizes come from dpToPx, which truncates, so these floats hold whole pixel counts.
	 */
	private final float hourWidth = dpToPx(55); // 每小时的宽度
	private final float stageHeight = dpToPx(55); // 每个阶段高度
	private final float topMargin = dpToPx(1); // 秒、时间引导线与上边距
	private final float leftMargin = dpToPx(1); // 秒、时间引导线与左边距
	private final int visibleHours = 6; // 初始可见6小时
	private final int totalHours = 24; // 24小时
	/**
	 * The grid has this many rows, and placeIcons skips any record whose stage is outside 0 to
	 * stages - 1.
	 */
	private final int stages = 3; // 3个情绪阶段
	// 默认图标列表
	private List<MMMoodAllDayChatModel> icons = new ArrayList<>();
	// 初始化画笔和路径
	private Paint gridPaint;
	/**
	 * Reused by every drawGrid call, which resets it before adding lines.
	 */
	private Path gridPath;

	/**
	 * Set by initColors, which has to run before initGridPaint reads this value.
	 */
	private int gridLineColor;

	// 文本样式
	private int tipTextColor;
	private int viceTextColor;

	// 定义常量
	private static final int GRID_CONTAINER_ID = 10001;
	/**
	 * The IDs let drawTimeLabels and placeIcons find the containers that setupContentView
	 * rebuilds.
	 */
	private static final int TIME_LABEL_CONTAINER_ID = 10002;

	// 添加一个标记，表示是否是今天的数据
	private boolean isToday = false;
	// popup
	private PopupWindow tipView;

	// 添加一个成员变量用于存储当前选中的模型
	private MMEmoDataModel selectMoodModel;

	// 添加成员变量
	private FragmentManager fragmentManager;

	// 添加一个方法来设置 FragmentManager
	public void setFragmentManager(FragmentManager fragmentManager) {
		// Needed by showEditDialog, which only logs and returns while this is null.
		this.fragmentManager = fragmentManager;
	}

	public void setIsToday(boolean isToday) {
		// Read only by autoScrollToRecent, so it takes effect from the next icon placement or
		// layout onward.
		this.isToday = isToday;
	}

	public TimeAxisView(Context context) {
		super(context);
		init(context);
	}

	public TimeAxisView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * setupViews must run first because it creates contentView, and initColors must run before
	 * initGridPaint so the paint gets the theme color.
	 */
	private void init(Context context) {
		this.context = context;
		setupViews();
		initColors();
		initGridPaint();

		setHorizontalScrollBarEnabled(false); // 隐藏滚动条
	}

	/**
	 * The theme is read once here, so a later theme change only shows in a newly constructed view.
	 */
	private void initColors() {
		if (isDarkTheme()) {
			tipTextColor = Color.parseColor("#AAAAAA"); // 深色主题文本
			viceTextColor = Color.parseColor("#888888"); // 深色主题次要文本
			gridLineColor = Color.parseColor("#FFFFFF"); // 深色主题网格线
		} else {
			tipTextColor = Color.parseColor("#666666"); // 浅色主题文本
			viceTextColor = Color.parseColor("#444444"); // 浅色主题次要文本
			gridLineColor = Color.parseColor("#000000"); // 浅色主题网格线
		}
	}

	private boolean isDarkTheme() {
		// Masking uiMode keeps only the night-mode bits, so other configuration bits do not affect
		// the comparison.
		int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
		return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
	}

	private void setupViews() {
		// 设置根容器背景透明
		setBackgroundColor(Color.TRANSPARENT);

		// 创建内容容器
		contentView = new LinearLayout(context);
		contentView.setOrientation(LinearLayout.VERTICAL);
		// 设置容器宽度为24小时的宽度
		int contentWidth = (int) (hourWidth * totalHours + leftMargin * 2);
		// At density 1.0 this is 24 * 55 + 2 * 1 = 1322 px.
		contentView.setLayoutParams(new LayoutParams(contentWidth, LayoutParams.MATCH_PARENT));

		// 添加到视图层次
		addView(contentView);

		// 延迟创建网格容器和时间标签容器，等待视图布局完成后再设置尺寸
		// 这将在onLayout中进行
	}

	/**
	 * Called from onLayout, and removing every child first keeps repeated layouts from stacking
	 * copies of the containers.
	 */
	private void setupContentView() {
		// 清除现有的所有子视图
		contentView.removeAllViews();

		// 创建主容器
		LinearLayout mainContainer = new LinearLayout(context);
		mainContainer.setOrientation(LinearLayout.VERTICAL);
		mainContainer.setLayoutParams(
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// 创建网格容器（用于绘制网格线和放置图标）
		FrameLayout gridContainer = new FrameLayout(context);
		int gridWidth = (int) (hourWidth * totalHours + leftMargin * 2);
		// Three 55dp rows plus the top margin, e.g. 3 * 55 + 1 = 166 px at density 1.0.
		int gridHeight = (int) (stageHeight * stages + topMargin);
		gridContainer.setLayoutParams(new LinearLayout.LayoutParams(gridWidth, gridHeight));
		// The IDs let drawTimeLabels and placeIcons find these containers with findViewById after
		// each rebuild.
		gridContainer.setId(GRID_CONTAINER_ID); // 设置ID以便后续引用

		// 创建时间标签容器
		FrameLayout timeLabelContainer = new FrameLayout(context);
		int labelWidth = (int) (hourWidth * totalHours + leftMargin * 2);
		timeLabelContainer.setLayoutParams(new LinearLayout.LayoutParams(labelWidth, LayoutParams.WRAP_CONTENT));
		timeLabelContainer.setId(TIME_LABEL_CONTAINER_ID); // 设置ID以便后续引用

		// 添加到主容器
		mainContainer.addView(gridContainer);
		mainContainer.addView(timeLabelContainer);

		// 添加主容器
		contentView.addView(mainContainer);
	}

	private void initGridPaint() {
		gridPaint = new Paint();
		gridPaint.setStyle(Paint.Style.STROKE);
		// dpToPx truncates, so at density 1.0 this width is 0, which Android draws as a one-pixel
		// hairline, and at density 2.0 it is 1 px.
		gridPaint.setStrokeWidth(dpToPx(0.5f)); // 线宽0.5dp
		gridPaint.setColor(gridLineColor);
		// setColor replaces the alpha as well, so the alpha has to be set after the color; 128 of
		// 255 is about half opacity.
		gridPaint.setAlpha(128); // 50% 透明度

		// 设置虚线效果
		float[] intervals = new float[] { dpToPx(4), dpToPx(4) }; // 虚线段与间隔均为4dp
		// Equal 4dp dashes and gaps with phase 0, so each line starts with a dash.
		gridPaint.setPathEffect(new DashPathEffect(intervals, 0));

		// 初始化路径
		gridPath = new Path();
	}

	/**
	 * Adds 25 labels, one for each vertical grid line from hour 0 through hour 24.
	 */
	private void drawTimeLabels() {
		// 获取时间标签容器
		FrameLayout timeLabelContainer = contentView.findViewById(TIME_LABEL_CONTAINER_ID);
		if (timeLabelContainer == null) {
			Log.e("TimeAxisView", "timeLabelContainer not found");
			return;
		}

		// 清除现有的所有子视图
		timeLabelContainer.removeAllViews();

		// 为每个时间创建标签
		for (int hour = 0; hour <= totalHours; hour++) {
			TextView timeText = new TextView(context);
			// 对于24点，显示为"24"而不是"00"
			String displayText = hour < totalHours ? String.format("%02d", hour) : "24";
			timeText.setText(displayText);
			timeText.setTextColor(tipTextColor);
			timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			timeText.setGravity(Gravity.LEFT); // 文本左对齐

			// 设置布局参数
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);

			// 计算位置 - 将时间文本与网格线对齐
			float position;
			// At density 1.0, hour 0 starts at 1 px, hour 3 starts at 3 * 55 + 1 - 6 = 160 px so
			// it sits near its line, and hour 24 starts at 1320 + 1 - 15 = 1306 px so it stays
			// inside the content width.
			if (hour == 0) {
				position = hour * hourWidth + leftMargin; // 0点与左边界对齐
			} else if (hour == totalHours) {
				position = hour * hourWidth + leftMargin - dpToPx(15); // 24点向左偏移15dp
			} else {
				position = hour * hourWidth + leftMargin - dpToPx(6);
			}

			params.leftMargin = (int) position; // 设置左边距
			params.topMargin = dpToPx(8); // 设置顶部边距
			timeLabelContainer.addView(timeText, params);
		}
	}

	/**
	 * If this runs before the first layout, placeIcons finds no grid container and returns, and
	 * the stored list is placed when onLayout builds the containers.
	 */
	public void updateIcons(List<MMMoodAllDayChatModel> icons) {
		// 过滤同一小时的重复数据，只保留时间戳较新的记录
		this.icons = filterLatestDataPerHour(icons);
		placeIcons();
	}

	/**
	 * 过滤每个小时只保留最新的数据
	 * 
	 * 用于处理时间轴中的数据，确保每个小时只显示一个数据点，
	 * 如果同一小时内有多条记录，则只保留时间戳最新的那条
	 * 
	 * @param data 原始数据列表
	 * @return 每个小时只保留最新数据的过滤后列表
	 */
	private List<MMMoodAllDayChatModel> filterLatestDataPerHour(List<MMMoodAllDayChatModel> data) {
		// Gives one record per hour, in HashMap iteration order rather than hour order, and
		// emoEvent relies on that uniqueness when it looks an icon up by hour.
		if (data == null || data.isEmpty()) {
			return new ArrayList<>();
		}

		// 使用Map记录每个小时的最新数据
		HashMap<Integer, MMMoodAllDayChatModel> hourDataMap = new HashMap<>();

		// 遍历原始数据
		for (MMMoodAllDayChatModel item : data) {
			// Records are grouped by hour only, so two records in one hour but different stages
			// still collapse to one.
			int hour = item.getHour();

			// 如果这个小时还没有数据，直接添加
			if (!hourDataMap.containsKey(hour)) {
				hourDataMap.put(hour, item);
			} else {
				// 如果已经有同小时数据，比较时间戳保留较新的
				MMMoodAllDayChatModel existingItem = hourDataMap.get(hour);
				// 获取时间戳进行比较
				if (item.getMoodModel() != null && existingItem.getMoodModel() != null) {
					// Only a strictly newer timestamp replaces the kept record, e.g. timestamps
					// 200 then 100 keep 200, and on a tie the earlier record in the list stays.
					if (item.getMoodModel().getTimestamp() > existingItem.getMoodModel().getTimestamp()) {
						hourDataMap.put(hour, item);
					}
				} else if (item.getMoodModel() != null) {
					// 如果新条目有数据而现有条目没有，使用新条目
					hourDataMap.put(hour, item);
				}
				// 如果两个都没有数据，保持现有条目不变
			}
		}

		// 将Map的值转换回List返回
		return new ArrayList<>(hourDataMap.values());
	}

	/**
	 * Called from dispatchDraw, and the null checks let an early draw pass through before the
	 * paint exists.
	 */
	private void drawGrid(Canvas canvas) {

		if (canvas == null || gridPaint == null || gridPath == null)
			return;
		// 重置路径
		gridPath.reset();

		// 垂直网格线（时间分隔）
		for (int i = 0; i <= totalHours; i++) {
			// 25 vertical lines, each spanning all three rows, e.g. at density 1.0 the line for
			// hour 2 is at x = 1 + 110 = 111 px.
			float x = leftMargin + i * hourWidth;
			gridPath.moveTo(x, topMargin);
			gridPath.lineTo(x, topMargin + stageHeight * 3);
		}

		// 水平网格线（情绪阶段分隔）
		for (int i = 0; i <= stages; i++) {
			// 4 horizontal lines mark the top and bottom edges and the two row boundaries.
			float y = topMargin + i * stageHeight;
			gridPath.moveTo(leftMargin, y);
			gridPath.lineTo(leftMargin + totalHours * hourWidth, y);
		}

		// 绘制网格线
		canvas.drawPath(gridPath, gridPaint);
	}

	// 滚动到指定位置
	public static void applyValue(TimeAxisView view, float position) {
		// Scrolls smoothly to a horizontal pixel offset in the content.
		view.scrollToPosition(position);
	}

	private void scrollToPosition(float position) {
		// Vertical scroll is always 0, and the scroll fires onScrollChanged, which closes any open
		// popup.
		smoothScrollTo((int) position, 0);
	}

	// 滚动监听
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		// 滚动时关闭提示框和重置选中状态
		dismissTipView();
		// Clearing the selection means the next tap on the same icon opens the popup again instead
		// of treating it as a second tap.
		selectMoodModel = null;
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// 初始化时设置内容视图
		if (changed) {
			// A changed layout discards and rebuilds the containers, labels and icons from the
			// stored icons list, which also triggers the auto-scroll again.
			setupContentView();
			drawTimeLabels();
			placeIcons();
		}
	}

	// 时间轴图标点击
	private void onIconClicked(ImageButton button, View tipContainer) {
		// 处理图标点击业务
		emoEvent(button);
	}

	// ****************************选择情绪处理**************************************

	private void emoEvent(ImageButton button) {
		// 获取图标对应的小时
		int tag = (Integer) button.getTag();
		// placeIcons stores hour + 1000 as the tag, so hour 0 is stored as 1000 and decoded back
		// here.
		int hour = tag - 1000;

		// 查找对应的图标数据
		MMMoodAllDayChatModel targetIcon = null;
		// The filtered list holds at most one record per hour, so the first match is the only one.
		for (MMMoodAllDayChatModel item : icons) {
			if (item.getHour() == hour) {
				targetIcon = item;
				break;
			}
		}
		if (targetIcon == null) {
			return;
		}
		// The record may have no mood data, and then the else branch still shows the popup,
		// without the edit icon.
		MMEmoDataModel moodData = targetIcon.getMoodModel();
		// 如果点击的是当前已选中的图标，则取消选中状态
		if (selectMoodModel != null && moodData != null && selectMoodModel.getId().equals(moodData.getId())) {
			// 关闭弹框并取消选中状态
			dismissTipView();
			// A second tap on the selected icon closes the popup, but only when both records have
			// mood data and their ids match.
			selectMoodModel = null;
		} else {

			// 选中当前图标
			selectMoodModel = moodData;
			// Checks the record's own timestamp, not the isToday field set from outside, to decide
			// whether the edit icon is shown.
			boolean isToday = (selectMoodModel != null) && isToday(new Date(moodData.getTimestamp()));

			// 显示提示框和相关信息
			String timeRange = String.format("%02d:00-%02d:00", hour, hour + 1);
			// Hour 23 gives "23:00-24:00".
			showPopView(button, targetIcon.getTitle(), timeRange, isToday);
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	private void showPopView(View button, String status, String hour, boolean isToday) {
		// Only one popup is kept, so any earlier one is closed before its reference is replaced.
		if (tipView != null && tipView.isShowing()) {
			tipView.dismiss();
		}

		// 创建 PopupWindow 的内容视图
		View contentView = createTipContentView(status, hour, isToday);

		// 创建 PopupWindow
		tipView = new PopupWindow(contentView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				true);

		// 设置 PopupWindow 的背景
		tipView.setBackgroundDrawable(createTipBackground());

		// 设置 PopupWindow 的点击外部关闭
		tipView.setTouchable(true);
		tipView.setFocusable(true);
		// A focusable popup with outside touch enabled is closed by a tap outside it.
		tipView.setOutsideTouchable(true);

		// 测量内容视图的大小
		contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		// The popup is not shown yet, so its content is measured here to get the size used for
		// positioning.
		int popupWidth = contentView.getMeasuredWidth();
		int popupHeight = contentView.getMeasuredHeight();

		// 获取按钮的位置
		int[] location = new int[2];
		button.getLocationOnScreen(location);
		// Screen x of the button's horizontal centre and screen y of its top edge.
		int buttonX = location[0] + button.getWidth() / 2;
		int buttonY = location[1];

		// 计算弹出窗口的位置，确保水平居中但避免超出屏幕边界
		int x = buttonX - (popupWidth / 2);
		// Places the popup's bottom 2dp above the button, with its tail pointing down.
		int y = buttonY - popupHeight - dpToPx(2); // 向上
		// 获取屏幕宽度
		int screenWidth = getResources().getDisplayMetrics().widthPixels;

		// 确保提示框不会超出屏幕左边界
		if (x < 0) {
			// e.g. a button centre at x = 20 with a 100 px popup gives x = -30, which is moved to
			// 8dp from the left edge.
			x = dpToPx(8);
		}

		// 确保提示框不会超出屏幕右边界
		if (x + popupWidth > screenWidth) {
			// A popup that would cross the right edge is placed 8dp inside it, and this check runs
			// after the left check, so it wins on a screen narrower than the popup.
			x = screenWidth - popupWidth - dpToPx(8);
		}
		// 最终显示 PopupWindow
		tipView.showAtLocation(this, Gravity.NO_GRAVITY, x, y);

		// 添加点击事件，进行回调监听
		contentView.setOnClickListener(view -> onTipClicked(view));
	}

	// 提示框关闭方法
	private void dismissTipView() {
		// 关闭旧的 PopupWindow（如果存在）
		if (tipView != null && tipView.isShowing()) {
			tipView.dismiss();
		}
	}

	// ****************************public方法**************************************

	// 添加一个接口来处理情绪编辑
	public interface OnMoodEditListener {
		/**
		 * Receives the edited record's timestamp and the chosen mood level, and is the only way an
		 * edit leaves this view.
		 */
		void onMoodEdited(long timestamp, int moodLevel);
	}

	// 在类中添加成员变量
	private OnMoodEditListener moodEditListener;

	// 添加设置监听器的方法
	public void setOnMoodEditListener(OnMoodEditListener listener) {
		this.moodEditListener = listener;
	}

	// ****************************private方法**************************************
	private Drawable createTipBackground() {
		// Each popup gets a new drawable, which picks its fill color from the current theme.
		return new BubbleBackgroundDrawable();
	}

	/**
	 * 提示框点击事件处理
	 * 
	 * 当用户点击情绪图标弹出的提示框时：
	 * 1. 首先验证是否存在选中的情绪数据
	 * 2. 只允许编辑今天的数据，历史数据不可编辑
	 * 3. 显示情绪选择对话框，包含该数据所在的时间段
	 * 4. 关闭提示框并清除选中状态
	 * 
	 * @param view 被点击的视图组件
	 */
	private void onTipClicked(View view) {
		// 检查是否有情绪数据
		if (selectMoodModel != null) {
			// selectMoodModel is set by emoEvent for the icon whose popup is showing, and is null
			// if that record had no mood data.
			Date date = new Date(selectMoodModel.getTimestamp());
			// 只处理今天的数据
			if (isToday(date)) {

				// 将数据所在时间格式化为 yyyy-MM-dd HH:00-HH:00 的格式

				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				// The hour comes from the record's timestamp in the default time zone, not from
				// the icon's hour.
				int hour = calendar.get(Calendar.HOUR_OF_DAY);

				// The plain %02d takes the second argument while the %< parts reuse the date, so
				// hour 9 gives "<year>-<month>-<day> 09:00-10:00".
				String currentTime = String.format("%tY-%<tm-%<td %02d", date, hour)
						+ ":00-" + String.format("%02d", hour + 1) + ":00";
				// The record is passed as an argument because selectMoodModel is cleared just
				// below, before any choice is made.
				showEditDialog(selectMoodModel, currentTime);
			}
		}
		// 关闭弹框
		dismissTipView();
		// Runs whether or not an editor was opened, so a tap on a popup for a past record only
		// closes it.
		selectMoodModel = null;
	}

	private void showEditDialog(MMEmoDataModel moodModel, String currentTime) {
		// Without a FragmentManager no dialog can be shown, so the edit is dropped.
		if (fragmentManager == null) {
			Log.e("TimeAxisView", "FragmentManager is null, cannot show edit dialog");
			return;
		}

		// 创建新的ChooseMoodFragment
		ChooseMoodFragment moodFragment = new ChooseMoodFragment();

		// 设置当前时间
		moodFragment.setCurrentTime(currentTime);

		// 设置回调监听器
		moodFragment.setOnMoodSelectedListener(new ChooseMoodFragment.OnMoodSelectedListener() {
			@Override
			public void onMoodSelected(int level, String moodDescription) {
				// 使用EmotionLevelHelper获取情绪信息
				Log.d("TimeAxisView_MoodSelection", "选择的情绪等级: " + level);
				Log.d("TimeAxisView_MoodSelection", "情绪描述: " + moodDescription);

				EmotionLevelHelper.getEmotionDescriptionEn(level);
				EmotionLevelHelper.getEmotionIconResId(level);
				EmotionLevelHelper.isPositiveEmotion(level);

				// 保存情绪数据
				saveMoodData(level, moodDescription, moodModel);

			}

			@Override
			public void onSelectionNone() {
				Log.d("TimeAxisView_onSelectionNone", "onSelectionNone");

				// When nothing is chosen in the first picker, a bottom sheet for the same time
				// slot is offered instead.
				RecordMoodBottomSheetFragment recordMoodBottomSheetFragment = new RecordMoodBottomSheetFragment();
				recordMoodBottomSheetFragment.setCurrentTime(currentTime);
				// A level from the bottom sheet is saved with an empty description.
				recordMoodBottomSheetFragment.setOnMoodSelectedListener(new RecordMoodBottomSheetFragment.OnMoodSelectedListener() {
					@Override
					public void onMoodSelected(int level) {
						StringHelpers.logDebugInt("选择的情绪等级: ", level, "TimeAxisView_recordMoodBottomSheetFragment_MoodSelection");
						// 保存情绪数据
						saveMoodData(level, "", moodModel);
					}
				});
				recordMoodBottomSheetFragment.show(fragmentManager, "RecordMoodBottomSheetFragment");
			}
		});

		// 显示fragment
		moodFragment.show(fragmentManager, "mood_dialog");
	}

	// 保存情绪数据：通知外部监听器
	private void saveMoodData(int level, String moodDescription, MMEmoDataModel moodModel) {
		// 检查时间戳有效性
		if (moodModel != null && moodModel.getTimestamp() > 0) {
			// 打印调试信息
			Log.d("TimeAxisView", "保存情绪数据，时间戳: " + moodModel.getTimestamp() + ", 情绪等级: " + level);

			// 通过回调接口通知外部监听器更新UI
			if (moodEditListener != null) {
				// The description is not forwarded, so the listener only gets the timestamp and
				// level.
				moodEditListener.onMoodEdited(moodModel.getTimestamp(), level);
			}

		} else {
			// A null record or a timestamp of 0 or less leads here and no listener is called.
			Log.e("TimeAxisView", "无法保存情绪数据，时间戳无效或模型为空");
		}
	}

	// 检查是否是当天数据
	private boolean isToday(Date date) {
		// Compares year and day of year in the default time zone, so times just before and just
		// after local midnight count as different days.
		Calendar today = Calendar.getInstance();
		Calendar target = Calendar.getInstance();
		target.setTime(date);

		// 使用年和日期来判断是否是同一天
		return today.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
				today.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR);
	}

	// 创建时，传入状态
	private View createTipContentView(String status, String hour, boolean isTChecked) {
		// 创建主容器
		LinearLayout container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		// The 16dp bottom padding leaves room for the 8dp tail that BubbleBackgroundDrawable draws
		// below the body.
		container.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(16)); // 底部内边距留出尖角空间

		// 创建状态文本
		TextView statusText = new TextView(context);
		statusText.setText(status);
		statusText.setTextColor(viceTextColor);
		statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		statusText.setTypeface(Typeface.DEFAULT_BOLD);
		statusText.setGravity(Gravity.CENTER);

		// Set only for records from today, which are the only ones onTipClicked lets the user
		// edit.
		if (isTChecked) {
			// 右侧显示编辑图标
			Drawable leftDrawable = ContextCompat.getDrawable(context,
					AppResources.drawable.icon_eidt_small);
			// The icon goes in the end (right) slot of the compound drawables.
			statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, leftDrawable, null);
			statusText.setCompoundDrawablePadding(dpToPx(4));
		}

		// 创建时间文本
		TextView timeText = new TextView(context);
		timeText.setText(hour);
		timeText.setTextColor(tipTextColor);
		timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		timeText.setGravity(Gravity.CENTER);

		// 计算两个文本中较长的一个的宽度
		float statusWidth = statusText.getPaint().measureText(status);
		float timeWidth = timeText.getPaint().measureText(hour);
		float maxTextWidth = Math.max(statusWidth, timeWidth);

		// 计算容器所需的最小宽度
		int minContainerWidth = (int) (maxTextWidth + dpToPx(8));

		// 文本水平居中
		LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Both lines are centred across the width of the wider one.
		statusParams.gravity = Gravity.CENTER_HORIZONTAL;
		container.addView(statusText, statusParams);

		LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		timeParams.gravity = Gravity.CENTER_HORIZONTAL;
		container.addView(timeText, timeParams);

		return container;
	}

	// 带尖角的气泡背景
	public class BubbleBackgroundDrawable extends Drawable {
		/**
		 * Both paints get the same theme fill, so the tail and the body look like one shape.
		 */
		private Paint backgroundPaint;
		private Paint trianglePaint;
		private Path trianglePath;

		public BubbleBackgroundDrawable() {
			backgroundPaint = new Paint();
			backgroundPaint.setStyle(Paint.Style.FILL);
			backgroundPaint.setAntiAlias(true);
			// The theme is checked when the drawable is created, so each new popup matches the
			// theme at that moment.
			backgroundPaint.setColor(isDarkTheme() ? Color.parseColor("#303335") : Color.parseColor("#EFF2ED"));

			trianglePaint = new Paint();
			trianglePaint.setStyle(Paint.Style.FILL);
			trianglePaint.setAntiAlias(true);
			trianglePaint.setColor(isDarkTheme() ? Color.parseColor("#303335") : Color.parseColor("#EFF2ED"));

			trianglePath = new Path();
		}

		@Override
		public void draw(Canvas canvas) {
			Rect bounds = getBounds();
			int width = bounds.width();
			int height = bounds.height();
			// The body ends 8dp above the bottom, and that strip is left for the tail.
			float cornerRadius = dpToPx(4);

			// 绘制主体矩形（留出尖角空间）
			RectF rectF = new RectF(0, 0, width, height - dpToPx(8)); // 减去尖角高度
			canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, backgroundPaint);

			// 绘制尖角，使其与主体连接
			trianglePath.reset();
			// For 100 x 60 px bounds at density 1.0, the tail is a triangle from (44,52) and
			// (56,52) down to (50,60).
			int triangleTop = height - dpToPx(8);
			trianglePath.moveTo(width / 2 - dpToPx(6), triangleTop); // 左起点
			trianglePath.lineTo(width / 2 + dpToPx(6), triangleTop); // 右起点
			trianglePath.lineTo(width / 2, height); // 底部中心点
			trianglePath.close();
			canvas.drawPath(trianglePath, trianglePaint);
		}

		@Override
		public void setAlpha(int alpha) {
			// Alpha is applied to both paints so the body and the tail fade together.
			backgroundPaint.setAlpha(alpha);
			trianglePaint.setAlpha(alpha);
		}

		@Override
		public void setColorFilter(android.graphics.ColorFilter colorFilter) {
			backgroundPaint.setColorFilter(colorFilter);
			trianglePaint.setColorFilter(colorFilter);
		}

		@Override
		public int getOpacity() {
			// Reported as translucent because the rounded corners and the area beside the tail are
			// left undrawn.
			return PixelFormat.TRANSLUCENT;
		}
	}

	// 尖角三角形
	public class TriangleDrawable extends Drawable {
		/**
		 * The same 12dp-wide, 8dp-tall tail as the bubble, drawn alone, with its color set through
		 * setColor and the Paint default of black until then.
		 */
		private Paint paint;
		private Path trianglePath;

		public TriangleDrawable() {
			paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setAntiAlias(true);
			trianglePath = new Path();
		}

		@Override
		public void draw(Canvas canvas) {
			int width = getBounds().width();
			int height = getBounds().height();

			trianglePath.reset();
			// The base is 8dp above the bottom and the point is at the bottom centre.
			trianglePath.moveTo(width / 2 - dpToPx(6), height - dpToPx(8)); // 左起点
			trianglePath.lineTo(width / 2 + dpToPx(6), height - dpToPx(8)); // 右起点
			trianglePath.lineTo(width / 2, height); // 底部中心点
			trianglePath.close();

			canvas.drawPath(trianglePath, paint);
		}

		@Override
		public void setAlpha(int alpha) {
			paint.setAlpha(alpha);
		}

		/**
		 * The only way to change the fill, since the constructor sets none.
		 */
		public void setColor(int color) {
			paint.setColor(color);
		}

		@Override
		public void setColorFilter(android.graphics.ColorFilter colorFilter) {
			paint.setColorFilter(colorFilter);
		}

		@Override
		public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}
	}

	// ****************************dp转px**************************************
	private int dpToPx(float dp) {
		// Multiplies by the display density and truncates, e.g. 55dp at density 2.75 is 151.25,
		// which becomes 151 px.
		return (int) (dp * getResources().getDisplayMetrics().density);
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		// The grid is drawn after the children, so the dashed lines appear on top of the icons.
		super.dispatchDraw(canvas);

		drawGrid(canvas);
	}

	/**
	 * Rebuilds every icon button in the grid container from the icons list and ends with an
	 * auto-scroll, even when the list is empty.
	 */
	private void placeIcons() {
		// 获取网格容器
		FrameLayout gridContainer = contentView.findViewById(GRID_CONTAINER_ID);
		// The container only exists after setupContentView has run in onLayout.
		if (gridContainer == null)
			return;

		// 清除现有的图标视图
		gridContainer.removeAllViews();

		// 检查数据源是否为空
		if (icons == null || icons.isEmpty()) {
			// An empty list still scrolls to the recent hours, so the view shows the current time
			// even before any records arrive.
			autoScrollToRecent();
			return;
		}

		for (MMMoodAllDayChatModel icon : icons) {
			// Records outside hour 0 to 23 or stage 0 to 2 are skipped instead of being placed
			// outside the grid.
			if (icon.getHour() < 0 || icon.getHour() >= totalHours)
				continue;
			if (icon.getStage() < 0 || icon.getStage() >= stages)
				continue;

			ImageButton imageButton = new ImageButton(context);

			// 获取drawable资源ID
			int resId = getResources().getIdentifier(
					icon.getImageRes(),
					"drawable",
					context.getPackageName());

			// getIdentifier returns 0 for an unknown name, and the button then gets no image.
			imageButton.setImageResource(resId);
			imageButton.setBackgroundColor(0);
			// 设置缩放类型为居中
			imageButton.setScaleType(ImageView.ScaleType.FIT_CENTER);

			// emoEvent subtracts the 1000 again to find the record.
			imageButton.setTag(icon.getHour() + 1000); // 存储小时数据

			imageButton.setOnClickListener(view -> onIconClicked(imageButton, view));

			// 计算图标中心坐标
			float centerX = leftMargin + icon.getHour() * hourWidth + hourWidth / 2;
			// At density 1.0, hour 2 and stage 1 give a centre of (1 + 110 + 27.5, 1 + 55 + 27.5)
			// = (138.5, 83.5).
			float centerY = topMargin + icon.getStage() * stageHeight + stageHeight / 2;

			// 设置布局参数
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					dpToPx(58),
					dpToPx(58));
			// The 58dp button is centred on a 55dp cell, so it spills 1.5dp over each side, e.g.
			// the left margin from the example above is (int)(138.5 - 29) = 109.
			params.leftMargin = (int) (centerX - dpToPx(58 / 2));
			params.topMargin = (int) (centerY - dpToPx(58 / 2));

			// 添加到容器
			gridContainer.addView(imageButton, params);
		}

		// Also runs after each icon update, so a new list can move the scroll position.
		autoScrollToRecent();
	}

	// 自动滚动到合适位置：今天的数据滚动到当前时间前3小时，最多滚动到18点
	private void autoScrollToRecent() {
		// Today's view starts three hours before the current hour, e.g. at 14:xx it starts at 11 *
		// hourWidth, and before 04:00 it stays at 0. Other days always start at 0.
		float targetScrollPosition = 0;
		if (isToday) {
			int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			if (currentHour > 3) {
				targetScrollPosition = hourWidth * (currentHour - 3);
			}
			// The 18-hour cap leaves the last six hours showing, so at 23:xx the target 20 *
			// hourWidth is cut to 18 * hourWidth.
			targetScrollPosition = Math.min(targetScrollPosition, hourWidth * 18);
		}
		final float scrollPosition = targetScrollPosition;
		// Posted to the view's message queue so the scroll runs later on the UI thread, after the
		// current layout pass.
		post(new DeferredFloatCall(this, scrollPosition, 1));
	}

}
