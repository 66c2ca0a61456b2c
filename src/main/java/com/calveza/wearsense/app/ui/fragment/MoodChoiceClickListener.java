/*
 * Routes the mood chooser's three buttons to ChooseMoodFragment handlers, with each listener
 * instance bound to one button by kind.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

public final class MoodChoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final ChooseMoodFragment fragment;

    public MoodChoiceClickListener(ChooseMoodFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 is none and 1 is record. Any other value goes to the close handler, so an
        // unexpected kind closes rather than records.
        switch (kind) {
            case 0:
                ChooseMoodFragment.onNoneClicked(fragment, view);
                return;
            case 1:
                ChooseMoodFragment.onRecordClicked(fragment, view);
                return;
            default:
                ChooseMoodFragment.onCloseClicked(fragment, view);
                return;
        }
    }
}
