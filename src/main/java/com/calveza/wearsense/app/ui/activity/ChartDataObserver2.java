package com.calveza.wearsense.app.ui.activity;

import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.SleepViewModel;

import java.util.List;

/**
 * {@link androidx.lifecycle.Observer} 实现：
 * selector 0 将数据列表转发给 {@link HrvActivity}，selector 1 转发给 {@link SleepViewModel}。
 */
public final class ChartDataObserver2 implements androidx.lifecycle.Observer {
    /**
     * This is set by the constructor that was used, never passed in: 0 for the HRV constructor and
     * 1 for the sleep one.
     */
    public final int selector;
    /** HrvActivity (mode 0) 或 {@link SleepViewModel} (mode 1)。 */
    public final Object viewModel;
    /** mode 0: {@link ChartMode} / mode 1: String。 */
    public final Object argument;
    public final long startTime;
    public final long endTime;

    /** HRV mode (mode 0)：构造参数 (startTime, endTime, HrvActivity, ChartMode)。 */
    public ChartDataObserver2(long startTime, long endTime, HrvActivity activity, ChartMode mode) {
        this.selector = 0;
        this.viewModel = activity;
        this.argument = mode;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /** Sleep mode (mode 1)：构造参数 (SleepViewModel, startTime, endTime, String)。 */
    public ChartDataObserver2(SleepViewModel viewModel, long startTime, long endTime, String monthStr) {
        this.selector = 1;
        this.viewModel = viewModel;
        this.startTime = startTime;
        this.endTime = endTime;
        this.argument = monthStr;
    }

    /**
     * The casts hold only because each constructor pairs the selector with matching types. The
     * incoming value must be a List or the cast throws ClassCastException. A null value is passed
     * on as null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object value) {
        switch (selector) {
            case 0:
                HrvActivity.forwardObserveHrvRange((HrvActivity) viewModel, (ChartMode) argument, startTime, endTime, (List) value);
                break;
            default:
                SleepViewModel.onMonthlyEntitiesLoaded((SleepViewModel) viewModel, startTime, endTime, (String) argument, (List) value);
                break;
        }
    }
}
