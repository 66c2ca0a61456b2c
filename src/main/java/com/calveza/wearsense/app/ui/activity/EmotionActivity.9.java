package com.calveza.wearsense.app.ui.activity;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.fragment.GenericChartFragment;
import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.ChartViewModel;
import com.calveza.wearsense.app.ui.viewmodel.EmotionActivityViewModel;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;

/**
 * Hosts the emotion chart fragment and serves as its ChartViewModel provider. It also implements
 * ChartViewModel itself, forwarding every call to EmotionActivityViewModel.
 */
public class EmotionActivity extends AppCompatActivity implements
        GenericChartFragment.ChartViewModelProvider, 
        ChartViewModel,
        GenericChartFragment.OnSettingsClickListener,
        GenericChartFragment.OnCalendarClickListener {
    
    /**
     * 自定义情绪柱状图渲染器，支持顶部和底部圆角
     */
    public static class EmotionBarChartRenderer extends LineChartRenderer {
        /**
         * drawData is not overridden, so the base line drawing still runs under these bars.
         * drawHighlighted is also not overridden, so the library's highlight drawing runs
         * alongside the marker line drawn in drawExtras.
         */
        private final float mCornerRadius = 4f; // 圆角半径
        private final float mBarWidth = 8f; // 柱状体宽度
        private EmotionActivity activity;

        public EmotionBarChartRenderer(LineDataProvider chart, ChartAnimator animator,
                                     ViewPortHandler viewPortHandler, EmotionActivity activity) {
            super(chart, animator, viewPortHandler);
            this.activity = activity;
        }

        /**
         * The base chart calls drawExtras after drawData, so bars paint over the line. Overriding
         * without super also drops the base renderer's circle drawing.
         */
        @Override
        public void drawExtras(Canvas c) {
            Log.d("EmotionBarChartRenderer", "=== 开始绘制柱状图 ===");
            
            LineData lineData = mChart.getLineData();
            if (lineData == null || lineData.getDataSetCount() == 0) {
                Log.e("EmotionBarChartRenderer", "数据为空，无法绘制柱状图");
                return;
            }

            ILineDataSet dataSet = lineData.getDataSetByIndex(0);
            if (dataSet == null) {
                Log.e("EmotionBarChartRenderer", "数据集为空，无法绘制柱状图");
                return;
            }

            // The first data set must be a LineDataSet; any other ILineDataSet implementation
            // makes this cast throw.
            LineDataSet entryDataSet = (LineDataSet) dataSet;
            if (entryDataSet.getEntryCount() == 0) {
                Log.e("EmotionBarChartRenderer", "数据集为空，无法绘制柱状图");
                return;
            }
            
            // 添加调试信息
            Log.d("EmotionBarChartRenderer", "需要绘制的数据点数量: " + entryDataSet.getEntryCount());
            
            // The shared mRenderPaint is switched to fill here. Its color is reset for each bar
            // below.
            mRenderPaint.setAntiAlias(true);
            mRenderPaint.setStyle(Paint.Style.FILL);

            // 获取右轴坐标转换器（情绪图表使用右轴）
            Transformer transformer = mChart.getTransformer(YAxis.AxisDependency.RIGHT);

            int drawnCount = 0;
            for (int i = 0; i < entryDataSet.getEntryCount(); i++) {
                Entry entry = entryDataSet.getEntryForIndex(i);
                if (entry == null) continue;

                float x = entry.getX();
                float y = entry.getY();
                
                Log.d("EmotionBarChartRenderer", String.format("处理数据点[%d]: x=%.2f, y=%.2f", i, x, y));

                // 坐标转换：直接计算屏幕位置
                float[] pixels = new float[]{x, y};
                // pointValuesToPixel converts in place. Pixel y grows downward, so on a
                // non-inverted axis y=3 gives a smaller screenY than the zero line.
                transformer.pointValuesToPixel(pixels);
                float screenX = pixels[0];
                float screenY = pixels[1];
                
                // 计算基准线在屏幕上的位置（y=0的位置）
                float[] basePixels = new float[]{x, 0f};
                // Bars start at value 0, not at the axis minimum.
                transformer.pointValuesToPixel(basePixels);
                float baseScreenY = basePixels[1];
                
                Log.d("EmotionBarChartRenderer", String.format("坐标转换: 数据点(%.2f,%.2f) -> 像素(%.2f,%.2f), 基准线像素Y=%.2f", 
                    x, y, screenX, screenY, baseScreenY));

                // 柱状体左右边界
                float left = screenX - (mBarWidth / 2f);
                // The bar is 8 px wide, centred on the point's x, and fixed in pixels regardless
                // of zoom.
                float right = screenX + (mBarWidth / 2f);

                // 确定上下边界
                float top, bottom;
                // Zero values get no bar at all, leaving an empty slot at that x.
                if (y > 0) {
                    // 正值：向上延伸到数据点，底部是基准线
                    top = screenY;
                    bottom = baseScreenY;
                } else if (y < 0) {
                    // 负值：向下延伸到数据点，顶部是基准线
                    top = baseScreenY;
                    bottom = screenY;
                } else {
                    // 零值：不绘制
                    continue;
                }

                // 确保top < bottom
                if (top > bottom) {
                    // This swap is only reached on an inverted axis, where positive values map
                    // below the zero line.
                    float temp = top;
                    top = bottom;
                    bottom = temp;
                    Log.d("EmotionBarChartRenderer", "调整了top和bottom顺序");
                }
                
                // 确保柱状体高度至少为1像素（避免过小的柱状体）
                float height = bottom - top;
                // Bars under 1 px are dropped. This also keeps the radius passed on at 0.5 or more
                // after clamping.
                if (height < 1f) {
                    Log.d("EmotionBarChartRenderer", "柱状体高度太小，跳过绘制");
                    continue;
                }

                // 根据情绪值设置颜色
                mRenderPaint.setColor(getBarColorForValue(y));

                // 绘制柱状体（按正负值只在一端绘制圆角）
                drawTopRoundedRect(c, left, top, right, bottom, mCornerRadius, mRenderPaint, y);
                drawnCount++;
                
                Log.d("EmotionBarChartRenderer", String.format("绘制柱状体[%d]: X轴=%.1f, valence=%.2f, " +
                    "屏幕位置[left=%.1f, right=%.1f, top=%.1f, bottom=%.1f], " +
                    "高度=%.1f", i, x, y, left, right, top, bottom, height));
            }

            // 绘制选中标记线（如果有高亮数据点且标记可见）
            if (activity != null && EmotionActivity.isHighlightVisible(activity) && 
                EmotionActivity.getSelectedEntry(activity) != null) {
                // Drawn after the loop so the marker line sits on top of the bars.
                drawHighlightLine(c, transformer, EmotionActivity.getSelectedEntry(activity));
            }

            Log.d("EmotionBarChartRenderer", "实际绘制的柱状体数量: " + drawnCount);
            Log.d("EmotionBarChartRenderer", "=== 柱状图绘制完成 ===");
        }


        /**
         * Labels are all-or-nothing. One null or NaN entry in the first data set suppresses every
         * value label. Exceptions from the base drawing are logged and swallowed so the frame
         * still completes.
         */
        @Override
        public void drawValues(Canvas c) {
            // 检查数据状态，避免在数据更新期间访问可能的无效数据
            LineData data = mChart.getLineData();
            if (data == null || data.getDataSetCount() == 0) {
                return;
            }
            
            // 检查数据集是否稳定（没有NaN值）
            ILineDataSet dataSet = data.getDataSetByIndex(0);
            if (dataSet != null) {
                LineDataSet entryDataSet = (LineDataSet) dataSet;
                if (entryDataSet.getEntryCount() == 0) {
                    return;
                }
                
                // 快速检查数据是否有效
                for (int i = 0; i < entryDataSet.getEntryCount(); i++) {
                    Entry entry = entryDataSet.getEntryForIndex(i);
                    if (entry == null || Float.isNaN(entry.getX()) || Float.isNaN(entry.getY())) {
                        return;
                    }
                }
                
                // 检查完成后，调用原有逻辑
                try {
                    // Only the first data set is checked, but the base call draws labels for every
                    // data set.
                    super.drawValues(c);
                } catch (Exception e) {
                    Log.e("EmotionBarChartRenderer", "drawValues: 绘制数值时发生错误", e);
                }
            }
        }

        /**
         * 只在一端绘制圆角的矩形
         * @param valence 情绪值，<=0时只绘制底部圆角，>0时只绘制顶部圆角
         */
        private void drawTopRoundedRect(Canvas canvas, float left, float top, 
                                      float right, float bottom, float radius, Paint paint, float valence) {
            // 检查边界有效性
            if (left >= right || top >= bottom) {
                Log.w("EmotionBarChartRenderer", "无效的矩形区域: left=" + left + ", right=" + right
                    + ", top=" + top + ", bottom=" + bottom);
                return;
            }
            
            // 确保圆角半径不超过矩形高度的一半
            float maxRadius = (bottom - top) / 2f;
            // A 6 px bar gets radius 3; any bar 8 px or taller keeps radius 4. At the 8 px width,
            // radius 4 makes the two rounded corners meet with no straight edge between them.
            radius = Math.min(radius, maxRadius);
            
            // Not reached from drawExtras, which only passes heights of 1 px or more.
            if (radius <= 0) {
                // 如果圆角为0，直接绘制矩形
                canvas.drawRect(left, top, right, bottom, paint);
                return;
            }
            
            // A valence of exactly 0 would take the bottom-rounded branch, but drawExtras never
            // passes 0.
            Path path = new Path();
            
            // 根据数据正负值决定绘制方向
            if (valence > 0) {
                // 情绪好（正值）：只绘制顶部圆角，底部直角
                path.moveTo(left, top + radius);
                // quadTo with the corner as control point gives a curved corner, not a true
                // circular arc.
                path.quadTo(left, top, left + radius, top); // 左上角圆角
                path.lineTo(right - radius, top);
                path.quadTo(right, top, right, top + radius); // 右上角圆角
                path.lineTo(right, bottom);
                path.lineTo(left, bottom);
                path.lineTo(left, top + radius);
            } else {
                // 情绪坏（负值）：只绘制底部圆角，顶部直角
                path.moveTo(left, bottom - radius);
                path.lineTo(left, top);   // 直接连接到左上角
                path.lineTo(right, top);  // 到右上角
                path.lineTo(right, bottom - radius);
                path.quadTo(right, bottom, right - radius, bottom); // 右下角圆角
                path.lineTo(left + radius, bottom);
                path.quadTo(left, bottom, left, bottom - radius); // 左下角圆角
            }
            
            path.close();
            canvas.drawPath(path, paint);
        }

        
        /**
         * 绘制高亮标记线
         */
        private void drawHighlightLine(Canvas c, Transformer trans, Entry entry) {
            // 计算高亮线的位置
            float[] pixels = new float[]{entry.getX(), 0f};
            // Only the entry's x is used; the line spans the full content height whatever the
            // value.
            trans.pointValuesToPixel(pixels);
            float screenX = pixels[0];
            
            // 创建画笔
            Paint linePaint = new Paint();
            // A new Paint is built on every frame while the marker is visible.
            linePaint.setColor(Color.parseColor("#BEDF5A")); // 标记线颜色
            linePaint.setStrokeWidth(2f); // 线条宽度
            linePaint.setStyle(Paint.Style.STROKE);
            
            // 绘制竖线，从图表顶部到底部
            c.drawLine(
                screenX, 
                mViewPortHandler.contentTop(), 
                screenX, 
                mViewPortHandler.contentBottom(), 
                linePaint
            );
            
            Log.d("EmotionBarChartRenderer", "绘制高亮线: x=" + screenX);
        }
        
        /**
         * 根据情绪值获取柱状体颜色
         * 规则1（好情绪1.1到5）: C0DB6E
         * 规则2（坏情绪-5到-1.1）: 6A87BC
         * 规则3（中性-1到1）: 5DBDEB
         */
        private int getBarColorForValue(float value) {
            // The ranges leave gaps: 1.05, -1.05 and anything beyond ±5 fall through to the
            // default, which uses the same color as the neutral range.
            if (value >= 1.1f && value <= 5.0f) {
                // 规则1：好情绪（1.1到5）- 使用 C0DB6E
                return Color.parseColor("#C0DB6E");
            } else if (value >= -1.0f && value <= 1.0f) {
                // 规则3：中性（-1到1）
                return Color.parseColor("#5DBDEB");
            } else if (value >= -5.0f && value <= -1.1f) {
                // 规则2：坏情绪（-5到-1.1）- 使用 6A87BC
                return Color.parseColor("#6A87BC");
            } else {
                // 默认颜色（用于无效值） - 使用中性色
                return Color.parseColor("#5DBDEB");
            }
        }
        
    }

    /**
     * 自定义压力柱状图渲染器，仅绘制柱状图
     */
    public static class StressBarChartRenderer extends LineChartRenderer {
        private final float mCornerRadius = 4f; // 圆角半径
        private final float mBarWidth = 8f; // 柱状体宽度
        private EmotionActivity activity;
        
        public StressBarChartRenderer(LineDataProvider chart, ChartAnimator animator,
                                    ViewPortHandler viewPortHandler, EmotionActivity activity) {
            super(chart, animator, viewPortHandler);
            this.activity = activity;
        }
        
        /**
         * Skipping super means no line is drawn for this chart; only the bars from drawExtras
         * appear.
         */
        @Override
        public void drawData(Canvas c) {
            // 不调用super.drawData(c)，不绘制折线，柱状图在drawExtras中绘制
            Log.d("StressBarChartRenderer", "跳过折线绘制，只绘制柱状图");
        }
        
        /**
         * Overriding without super also drops the base renderer's circle drawing.
         */
        @Override
        public void drawExtras(Canvas c) {
            Log.d("StressBarChartRenderer", "=== 开始绘制压力柱状图 ===");
            
            LineData lineData = mChart.getLineData();
            if (lineData == null || lineData.getDataSetCount() == 0) {
                Log.e("StressBarChartRenderer", "数据为空，无法绘制柱状图");
                return;
            }
            
            ILineDataSet dataSet = lineData.getDataSetByIndex(0);
            if (dataSet == null) {
                Log.e("StressBarChartRenderer", "数据集为空，无法绘制柱状图");
                return;
            }

            // The first data set must be a LineDataSet; any other ILineDataSet implementation
            // makes this cast throw.
            LineDataSet entryDataSet = (LineDataSet) dataSet;
            if (entryDataSet.getEntryCount() == 0) {
                Log.e("StressBarChartRenderer", "数据集为空，无法绘制柱状图");
                return;
            }
            
            // 添加调试信息
            Log.d("StressBarChartRenderer", "需要绘制的数据点数量: " + entryDataSet.getEntryCount());
            
            mRenderPaint.setAntiAlias(true);
            mRenderPaint.setStyle(Paint.Style.FILL);
            
            // 获取右轴坐标转换器（压力图表使用右轴）
            Transformer transformer = mChart.getTransformer(YAxis.AxisDependency.RIGHT);
            
            int drawnCount = 0;
            for (int i = 0; i < entryDataSet.getEntryCount(); i++) {
                Entry entry = entryDataSet.getEntryForIndex(i);
                if (entry == null) continue;
                
                float x = entry.getX();
                float y = entry.getY();
                
                Log.d("StressBarChartRenderer", String.format("处理数据点[%d]: x=%.2f, y=%.2f", i, x, y));
                
                // 坐标转换：数据点 -> 屏幕坐标
                float[] pixels = new float[]{x, y};
                transformer.pointValuesToPixel(pixels);
                float screenX = pixels[0];
                float screenY = pixels[1];
                
                // 计算基准线位置（Y=0对应的屏幕坐标）
                float[] baseline = new float[]{x, 0f};
                transformer.pointValuesToPixel(baseline);
                float baselineY = baseline[1];
                
                Log.d("StressBarChartRenderer", String.format("坐标转换: 数据点(%.2f,%.2f) -> 像素(%.2f,%.2f), 基准线像素Y=%.2f", 
                    x, y, screenX, screenY, baselineY));
                
                // 计算柱状图区域
                float left = screenX - mBarWidth / 2f;
                float right = screenX + mBarWidth / 2f;
                
                // 确定上下边界（正值向上，负值向下，零值不绘制）
                float top, bottom;
                if (y > 0) {
                    top = screenY;
                    bottom = baselineY;
                } else if (y < 0) {
                    top = baselineY;
                    bottom = screenY;
                } else {
                    // Zero values get no bar, so a 0 stress reading leaves an empty slot.
                    continue; // 零值不绘制
                }
                
                // 确保top < bottom
                if (top > bottom) {
                    float temp = top;
                    top = bottom;
                    bottom = temp;
                    Log.d("StressBarChartRenderer", "调整了top和bottom顺序");
                }
                
                // 检查柱状图高度
                float height = bottom - top;
                // Bars under 1 px are dropped, so the clamped radius is always at least 0.5.
                if (height < 1f) {
                    Log.d("StressBarChartRenderer", "柱状体高度太小，跳过绘制");
                    continue;
                }
                
                // 根据压力值设置颜色
                int color = getStressBarColorForValue(y);
                mRenderPaint.setColor(color);
                
                // 绘制圆角矩形柱状图
                drawRoundedRect(c, left, top, right, bottom, mCornerRadius, mRenderPaint);
                drawnCount++;
                
                Log.d("StressBarChartRenderer", String.format("绘制柱状体[%d]: X轴=%.1f, stress=%.2f, " +
                    "屏幕位置[left=%.1f, right=%.1f, top=%.1f, bottom=%.1f], " +
                    "高度=%.1f", i, x, y, left, right, top, bottom, height));
            }
            
            // 绘制选中标记线（如果有高亮数据点且标记可见）
            if (activity != null && EmotionActivity.isHighlightVisible(activity) && 
                EmotionActivity.getSelectedEntry(activity) != null) {
                drawHighlightLine(c, transformer, EmotionActivity.getSelectedEntry(activity));
            }
            
            Log.d("StressBarChartRenderer", "实际绘制的柱状体数量: " + drawnCount);
            Log.d("StressBarChartRenderer", "=== 压力柱状图绘制完成 ===");
        }
        
        /**
         * 绘制圆角矩形
         */
        private void drawRoundedRect(Canvas canvas, float left, float top, 
                                   float right, float bottom, float radius, Paint paint) {
            // 检查边界有效性
            if (left >= right || top >= bottom) {
                Log.w("StressBarChartRenderer", "无效的矩形区域: left=" + left + ", right=" + right
                    + ", top=" + top + ", bottom=" + bottom);
                return;
            }
            
            // 确保圆角半径不超过矩形高度的一半
            float maxRadius = (bottom - top) / 2f;
            // A 5 px bar gets radius 2.5; bars 8 px or taller keep 4. With the 8 px width, radius
            // 4 leaves no straight top or bottom edge.
            radius = Math.min(radius, maxRadius);
            
            if (radius <= 0) {
                // 如果圆角为0，直接绘制矩形
                canvas.drawRect(left, top, right, bottom, paint);
                return;
            }
            
            Path path = new Path();
            
            // 绘制所有圆角的圆角矩形
            path.moveTo(left + radius, top);
            path.lineTo(right - radius, top); // 顶部边
            path.quadTo(right, top, right, top + radius); // 右上角圆角
            path.lineTo(right, bottom - radius); // 右边
            path.quadTo(right, bottom, right - radius, bottom); // 右下角圆角
            path.lineTo(left + radius, bottom); // 底部边
            path.quadTo(left, bottom, left, bottom - radius); // 左下角圆角
            path.lineTo(left, top + radius); // 左边
            path.quadTo(left, top, left + radius, top); // 左上角圆角
            
            path.close();
            canvas.drawPath(path, paint);
        }
        
        /**
         * 绘制高亮标记线
         */
        private void drawHighlightLine(Canvas c, Transformer trans, Entry entry) {
            // 计算高亮线的位置
            float[] pixels = new float[]{entry.getX(), 0f};
            trans.pointValuesToPixel(pixels);
            float screenX = pixels[0];
            
            // 创建画笔
            Paint linePaint = new Paint();
            linePaint.setColor(Color.parseColor("#BEDF5A")); // 标记线颜色
            linePaint.setStrokeWidth(2f); // 线条宽度
            linePaint.setStyle(Paint.Style.STROKE);
            
            // 绘制竖线，从图表顶部到底部
            c.drawLine(
                screenX, 
                mViewPortHandler.contentTop(), 
                screenX, 
                mViewPortHandler.contentBottom(), 
                linePaint
            );
            
            Log.d("StressBarChartRenderer", "绘制高亮线: x=" + screenX);
        }
        
        /**
         * 根据压力值获取柱状体颜色
         * 规则1（1-29）: C0DB6E
         * 规则2（30-59）: 5DBDEB
         * 规则3（60-79）: FED53F
         * 规则4（80-99）: ED7E66
         */
        private int getStressBarColorForValue(float value) {
            // Values between ranges such as 29.5 or 59.5, and anything below 1 or above 99, fall
            // to the default, which matches the rule 1 color.
            if (value >= 1.0f && value <= 29.0f) {
                // 规则1：1-29 - C0DB6E
                return Color.parseColor("#C0DB6E");
            } else if (value >= 30.0f && value <= 59.0f) {
                // 规则2：30-59 - 5DBDEB
                return Color.parseColor("#5DBDEB");
            } else if (value >= 60.0f && value <= 79.0f) {
                // 规则3：60-79 - FED53F
                return Color.parseColor("#FED53F");
            } else if (value >= 80.0f && value <= 99.0f) {
                // 规则4：80-99 - ED7E66
                return Color.parseColor("#ED7E66");
            } else {
                // 默认颜色（用于无效值）
                return Color.parseColor("#C0DB6E");
            }
        }
        
        /**
         * Left empty so the library's own highlight lines are not drawn; the marker comes only
         * from drawExtras.
         */
        @Override
        public void drawHighlighted(Canvas c, Highlight[] indices) {
            // 高亮线已在drawExtras中绘制，这里不做处理
        }
    }
    
    private EmotionActivityViewModel viewModel;
    
    private ViewGroup emotion_marker_view;
    
    // 连接状态
    private Boolean isConnected;
    
    // 图表模式管理
    private ChartMode currentMode;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emotion);
        
        setupStatusBar();
        // Connection state is read once here. The settings icon keeps this state until the
        // activity is recreated.
        isConnected = DeviceConnectHelper.checkDeviceConnected();
        // 加载默认图表fragment
        if (savedInstanceState == null) {
            // 设置参数
            Bundle args = new Bundle();
            // Only on first creation: after recreation the FragmentManager restores the existing
            // fragment, and replacing it again would discard it.
            GenericChartFragment fragment = new GenericChartFragment();
            fragment.setArguments(args);
            // 配置fragment
            fragment.setTitleResId(R.string.emotion);
            fragment.setDownVisibility(false);
            fragment.setSettingsVisibility(isConnected, R.drawable.setting);
            // 通过FragmentManager加载fragment
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container_chart, fragment)
                    .commit();
        }
        
        // 初始化ViewModel
        viewModel = new ViewModelProvider(this).get(EmotionActivityViewModel.class);
        // 监听 ViewModel 中的模式变化
        viewModel.getChartMode().observe(this, newMode -> {
        });

        viewModel.getDate().observe(this, newDate -> {
        });
        
        // 初始化标记视图
        emotion_marker_view = findViewById(R.id.emotion_marker_view);
        
        // 初始化所有布局
        initAllLayouts();
        // initAllLayouts runs once directly above, and again from this observer on each mode
        // emission.
        viewModel.getChartMode().observe(this, newMode -> {
            initAllLayouts();
        });
    }
    
    /**
     * 处理情绪图表点击事件
     */
    private static void handleChartTouch(android.view.View chartView) {
        // 情绪图表点击处理逻辑（当前为空）
    }
    
    private static void handleChartTouchAlt(android.view.View chartView) {}
    
    /**
     * 实现ChartViewModelProvider接口
     */
    @Override
    public ChartViewModel getChartViewModel() {
        // Null until onCreate has run.
        return viewModel;
    }
    /**
     * 处理设置点击事件
     */
    @Override
    public void onSettingsClick() {
        startActivity(new Intent(this, EmotionSettingActivity.class));
    }
    /**
     * 处理日历点击事件
     */
    @Override
    public void onCalendarClick() {
        // Daily and weekly both open the day calendar, and monthly opens the month picker. Any
        // other mode, including null, does nothing.
        if (currentMode == ChartMode.DAILY) {
            showCalendarDialog();
        } else if (currentMode == ChartMode.WEEKLY) {
            showCalendarDialog();
        } else if (currentMode == ChartMode.MONTHLY) {
            showMonthCalendarDialog();
        }
    }
    
    @Override
    public void setChartMode(ChartMode mode) {
        // Forwarded to the ViewModel, which outlives configuration changes.
        viewModel.setChartMode(mode);
    }
    
    @Override
    public void setDate(String date) {
        viewModel.setDate(date);
    }
    
    
    /**
     * 保存情绪数据到数据库
     */
    private void saveMoodData(int mood, String notes, long timestamp) {
        // Non-positive timestamps are rejected and nothing is saved.
        if (timestamp > 0) {
            // 通过ViewModel保存数据
            viewModel.updatePersonalEmotionData(timestamp, mood);
            
            Log.d("EmotionActivity", "情绪数据保存成功，时间戳: " + timestamp + ", 情绪等级: " + mood);
        } else {
            Log.e("EmotionActivity", "无法保存情绪数据，时间戳无效");
        }
    }
    
    /**
     * 将情绪等级映射到情绪阶段
     */
    private int mapEmotionLevelToStage(int mood) {
        // Moods 1–3 map to stage 2 and 9–11 to stage 0. Every other value, including 4–8 and
        // out-of-range input, maps to stage 1.
        switch (mood) {
            case 1:
            case 2:
            case 3:
                return 2;
                
            case 9:
            case 10:
            case 11:
                return 0;
                
            default:
                return 1;
        }
    }
}
