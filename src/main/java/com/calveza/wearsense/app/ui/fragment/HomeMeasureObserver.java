package com.calveza.wearsense.app.ui.fragment;

import com.calveza.wearsense.app.dao.base.BodyParamEntity;
import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;

import androidx.lifecycle.Observer;

import java.text.SimpleDateFormat;

/**
 * One observer class serves several LiveData sources. The type picks the HomeFragment handler and
 * the cast applied to each value.
 */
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
        // Types 0 to 3 expect a HealthDataEntity and type 4 expects an EmotionMeasureDataEntity.
        // Any other type is cast to BodyParamEntity, so a type that does not match its source
        // throws ClassCastException on the first update.
        switch (this.type) {
            case 0:
                SimpleDateFormat format = this.format;
                HealthDataEntity healthDataEntity = (HealthDataEntity) value;
                HomeFragment.applyFirstHealthData(this.fragment, format, healthDataEntity);
                break;
            case 1:
                SimpleDateFormat format2 = this.format;
                HealthDataEntity healthDataEntity2 = (HealthDataEntity) value;
                HomeFragment.applySecondHealthData(this.fragment, format2, healthDataEntity2);
                break;
            case 2:
                SimpleDateFormat format3 = this.format;
                HealthDataEntity healthDataEntity3 = (HealthDataEntity) value;
                HomeFragment.applyThirdHealthData(this.fragment, format3, healthDataEntity3);
                break;
            case 3:
                SimpleDateFormat format4 = this.format;
                HealthDataEntity healthDataEntity4 = (HealthDataEntity) value;
                HomeFragment.applyFourthHealthData(this.fragment, format4, healthDataEntity4);
                break;
            case 4:
                SimpleDateFormat format5 = this.format;
                EmotionMeasureDataEntity emotionMeasureDataEntity = (EmotionMeasureDataEntity) value;
                HomeFragment.applyEmotionData(this.fragment, format5, emotionMeasureDataEntity);
                break;
            default:
                SimpleDateFormat format6 = this.format;
                BodyParamEntity bodyParamEntity = (BodyParamEntity) value;
                HomeFragment.applyBodyParam(this.fragment, format6, bodyParamEntity);
                break;
        }
    }
}
