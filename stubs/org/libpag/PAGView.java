// Stand-in for libpag (org.libpag; served, but it needs a native library the JVM cannot load): PAGView.
package org.libpag;

import android.content.Context;
import android.view.View;

/** A plain view that takes its PAG file and repeat count, keeps neither, and plays nothing. */
public class PAGView extends View {
    public PAGView(Context context) {
        super(context);
    }

    /**
     * The file is dropped; libpag's view renders its composition.
     */
    public void setComposition(PAGFile file) {
    }

    /** 0 repeats without end. */
    public void setRepeatCount(int count) {
    }

    /** Nothing to play without the native renderer. */
    public void play() {
    }
}
