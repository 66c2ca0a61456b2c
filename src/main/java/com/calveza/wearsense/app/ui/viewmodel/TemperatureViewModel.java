/*
 * Holds the temperature chart's mode, date and selected point as LiveData for the screen to
 * observe. Unlike the sibling chart view models, its selection setters can be called from any
 * thread: they check for the main looper and choose setValue or postValue accordingly. setDate
 * logs the incoming string before storing it.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.util.StringHelpers;
import com.calveza.wearsense.app.utils.LogUtil;

public class TemperatureViewModel extends ViewModel implements ChartViewModel{
    private final MutableLiveData<ChartMode> _chartMode = new MutableLiveData<>(ChartMode.DAILY); // 默认为DAILY
    public LiveData<ChartMode> chartMode = _chartMode;

    private final MutableLiveData<String> _date = new MutableLiveData<>();
    public LiveData<String> date = _date;

    private final MutableLiveData<Triple<Float, Float, Float>> _selectedEntry = new MutableLiveData<>();
    public LiveData<Triple<Float, Float, Float>> selectedEntry = _selectedEntry;

    public LiveData<ChartMode> getChartMode() {
        return chartMode;
    }

    public LiveData<String> getDate() {
        return _date;
    }
    @Override
    public void setChartMode(ChartMode mode) {
        _chartMode.setValue(mode);
    }

    @Override
    public void setDate(String dateString) {
        // Passes the date and two label strings to StringHelpers.logDebugConcat. The date is then
        // stored even if it equals the current value, so observers fire again.
        StringHelpers.logDebugConcat("setDate: ", dateString, "HeartRateViewModel setDate:");
        _date.setValue(dateString);
    }

    public void setSelectedEntry(float x, float y, float timestamp) {
        // setValue works only on the main thread, so background callers go through postValue,
        // which delivers later. A getValue right after a background call may still return the
        // previous point.
        if (Looper.getMainLooper().isCurrentThread()) {
            _selectedEntry.setValue(new Triple<>(x, y, timestamp));

            LogUtil.d("HeartRateViewModel setSelectedEntry:", "setSelectedEntry2: " + x + " " + y + " " + timestamp);
        }else{
            LogUtil.d("HeartRateViewModel setSelectedEntry:", "setSelectedEntry: " + x + " " + y + " " + timestamp);
            _selectedEntry.postValue(new Triple<>(x, y, timestamp));
        }
    }

    /**
     * Null marks that nothing is selected; the same thread rule as in setSelectedEntry decides
     * between setValue and postValue.
     */
    public void clearSelectedEntry() {
        if (Looper.getMainLooper().isCurrentThread()) {
            _selectedEntry.setValue(null);
        }else{
            _selectedEntry.postValue(null);
        }
    }

    public LiveData<Triple<Float, Float, Float>> getSelectedEntry() {
        return selectedEntry;
    }

    /**
     * Separate nested type, not assignable to or from the other view models' Triple.
     */
    public static class Triple<X, Y, Z> {
        public final X first;
        public final Y second;
        public final Z third;
        public Triple(X first, Y second, Z third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }
}
