package com.calveza.wearsense.app.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * One listener shared by many screens. The mode picks both the handler and the cast of target, so
 * a mismatched pair throws ClassCastException. Mode 6 expects a Dialog rather than an activity.
 * Values above 14 all reach WeightActivity, so a new screen must get its own case instead of
 * renumbering, because callers pass these numbers as literals.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ActivityClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AllowDoneActivity.onGetStartedClick((AllowDoneActivity) this.target, view);
                return;
            case 1:
                ExerciseDetailsActivity.onCompleteClick((ExerciseDetailsActivity) this.target, view);
                return;
            case 2:
                HealthWarningRecordsActivity.finishOnBackClick((HealthWarningRecordsActivity) this.target, view);
                return;
            case 3:
                HeartRateActivity.handleViewClick((HeartRateActivity) this.target, view);
                return;
            case 4:
                MenstrualCycleLengthActivity.handleViewClick((MenstrualCycleLengthActivity) this.target, view);
                return;
            case 5:
                MenstrualPeriodLengthActivity.handleViewClick((MenstrualPeriodLengthActivity) this.target, view);
                return;
            case 6:
                PersonInformationActivity.onDebugInputCancel((Dialog) this.target, view);
                return;
            case 7:
                PhoneRemindActivity.invokeBackClick((PhoneRemindActivity) this.target, view);
                return;
            case 8:
                PrivacyPolicyActivity.handleViewClick((PrivacyPolicyActivity) this.target, view);
                return;
            case 9:
                ProductManualActivity.handleViewClick((ProductManualActivity) this.target, view);
                return;
            case 10:
                Spo2Activity.onMeasureButtonClicked((Spo2Activity) this.target, view);
                return;
            case 11:
                StressWarningSettingActivity.openWarningRecordsFromStress((StressWarningSettingActivity) this.target, view);
                return;
            case 12:
                TemperatureActivity.handleMeasureClick((TemperatureActivity) this.target, view);
                return;
            case 13:
                UserAgreementActivity.handleViewClick((UserAgreementActivity) this.target, view);
                return;
            case 14:
                WebViewActivity.handleViewClick((WebViewActivity) this.target, view);
                return;
            default:
                WeightActivity.handleViewClick((WeightActivity) this.target, view);
                return;
        }
    }
}
