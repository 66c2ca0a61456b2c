/*
 * Holds a one-way reset signal: resetDropdown sets true on a LiveData that observers react to, and
 * this class never sets it back to false or to any other value.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DropdownViewModel extends ViewModel {
    private final MutableLiveData<Boolean> dropdownReset = new MutableLiveData<>();

    public LiveData<Boolean> getDropdownReset() {
        return dropdownReset;
    }

    public void resetDropdown() {
        dropdownReset.setValue(true);
    }
}
