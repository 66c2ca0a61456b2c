/*
 * Forwards a compound button's checked change to HealthCardAdapter or HistoryItemAdapter, chosen
 * by the kind given at construction, passing along the stored payload.
 */
package com.calveza.wearsense.app.ui.adapter;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.dao.base.BodyParamEntity;

public final class ActionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    // 0: HealthCardAdapter with a String payload, otherwise HistoryItemAdapter with a BodyParamEntity payload
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object payload;

    /**
     * Owner and payload are cast only when the button changes, so a mismatched pair fails then
     * with a ClassCastException.
     */
    public ActionCheckedListener(RecyclerView.Adapter owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                HealthCardAdapter.dispatchCardCheckChange((HealthCardAdapter) this.owner, (String) this.payload, compoundButton, isChecked);
                break;
            // Any kind other than 0 lands here, not only 1.
            default:
                HistoryItemAdapter.dispatchItemCheckChange((HistoryItemAdapter) this.owner, (BodyParamEntity) this.payload, compoundButton, isChecked);
                break;
        }
    }
}
