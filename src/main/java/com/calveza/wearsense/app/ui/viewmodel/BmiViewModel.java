/*
 * An AndroidViewModel that holds no state or logic beyond passing the Application to its
 * superclass.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class BmiViewModel extends AndroidViewModel {

    public BmiViewModel(Application application) {
        super(application);
    }
}
