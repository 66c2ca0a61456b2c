/*
 * Adapts a BodyRecoveryReportActivity to the Observer interface so one class can serve two data
 * sources. Index 0 passes each value to the readiness-score handler as an Integer. Every other
 * index passes it to the sleep handler as a SleepDataState. The value is cast, not checked.
 */
package com.calveza.wearsense.app.ui.activity;

import androidx.lifecycle.Observer;

import com.calveza.wearsense.app.ui.viewmodel.BodyRecoveryReportViewModel;

public final class BodyRecoveryObserver implements Observer {
  public final int sourceIndex;
  public final BodyRecoveryReportActivity activity;

  public BodyRecoveryObserver(BodyRecoveryReportActivity activity, int sourceIndex) {
    this.sourceIndex = sourceIndex;
    this.activity = activity;
  }

  @Override // androidx.lifecycle.Observer
  public void onChanged(Object value) {
    switch (sourceIndex) {
      case 0:
        BodyRecoveryReportActivity.onReadinessScoreChanged(
            activity, (Integer) value);
        return;
      default:
        BodyRecoveryReportActivity.onSleepDataChanged(
            activity, (BodyRecoveryReportViewModel.SleepDataState) value);
        return;
    }
  }
}
