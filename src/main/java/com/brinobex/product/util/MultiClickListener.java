/*
 * Routes one click to one of five static handlers chosen by kind, passing the stored target, the
 * two extra objects and the clicked view. The objects are kept as Object and cast only in onClick,
 * so a kind paired with objects of the wrong types throws ClassCastException on the first click
 * rather than at construction.
 */
package com.brinobex.product.util;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.calveza.wearsense.app.ui.activity.FaqActivity;
import com.calveza.wearsense.app.ui.activity.PersonInformationActivity;
import com.calveza.wearsense.app.ui.fragment.ProfileFragment;
import com.calveza.wearsense.app.ui.fragment.Spo2LowValueWarningFragment;

import java.util.concurrent.atomic.AtomicInteger;

public final class MultiClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        if(kind == 0){
            BackgroundOpen.handleOpenClick((Function0<Unit>) target, (BackgroundOpen) first, (WindowManager) second, v);
            return;
        }else if(kind == 1){
            FaqActivity.toggleFaqContentOnClick((FaqActivity) target, (ImageView) first, (TextView) second, v);
            return;
        }else if(kind == 2){
            PersonInformationActivity.onDebugInputConfirm((PersonInformationActivity) target, (EditText) first, (Dialog) second, v);
            return;
        }else if(kind == 3){
            ProfileFragment.verifyDebugInput((ProfileFragment) target, (EditText) first, (Dialog) second, v);
            return;
        }else{
            Spo2LowValueWarningFragment.handleConfirmClick((Spo2LowValueWarningFragment) target, (View) first, (AtomicInteger) second, v);
            return;
        }
    }

    public final int kind;

    public final Object target;

    public final Object first;

    public final Object second;

    /**
     * Arguments come in the order target, first, kind, second, which differs from the field order;
     * swapping the object arguments still compiles but fails at click time.
     */
    public MultiClickListener(Object target, Object first, int kind, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

}
