/*
 * Passes each observed LiveData value to one of HomeFragment's static apply methods, together with
 * the fragment and date format given at construction. The type code, fixed for the observer's
 * lifetime, picks the method. Codes 0 to 3 cast the value to a health data entity, code 4 casts it
 * to an emotion measurement, and any other code casts it to a body parameter entity. A code that
 * does not match the LiveData it observes therefore fails with a ClassCastException on the first
 * update.
 */
package com.calveza.wearsense.app.ui.fragment;

import com.calveza.wearsense.app.dao.base.BodyParamEntity;
import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;

import androidx.lifecycle.Observer;

import java.text.SimpleDateFormat;

public final class HomeMeasureObserver implements Observer {
    public final int type;
    public final HomeFragment fragment;
    public final SimpleDateFormat format;

    public HomeMeasureObserver(HomeFragment homeFragment, SimpleDateFormat format, int type) {
        this.type = type;
        this.fragment = homeFragment;
        this.format = format;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                HomeFragment.applyFirstHealthData(this.fragment, this.format, (HealthDataEntity) value);
                break;
            case 1:
                HomeFragment.applySecondHealthData(this.fragment, this.format, (HealthDataEntity) value);
                break;
            case 2:
                HomeFragment.applyThirdHealthData(this.fragment, this.format, (HealthDataEntity) value);
                break;
            case 3:
                HomeFragment.applyFourthHealthData(this.fragment, this.format, (HealthDataEntity) value);
                break;
            case 4:
                HomeFragment.applyEmotionData(this.fragment, this.format, (EmotionMeasureDataEntity) value);
                break;
            // Any code outside 0 to 4 lands here, including negative codes.
            default:
                HomeFragment.applyBodyParam(this.fragment, this.format, (BodyParamEntity) value);
                break;
        }
    }
}
