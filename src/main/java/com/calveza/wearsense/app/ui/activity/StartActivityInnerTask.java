package com.calveza.wearsense.app.ui.activity;

/**
 * {@link Runnable} bound to a {@code StartActivityActivity$1};
 * {@link #selector} picks which of its methods runs.
 */
public final class StartActivityInnerTask implements Runnable {
    /**
     * Despite its name, this field holds the StartActivityActivity$1 instance, not the activity.
     */
    public final StartActivityActivity$1 activity;
    public final int selector;

    public StartActivityInnerTask(StartActivityActivity$1 activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Selector 0 runs the posted action and any other value runs the follow-up.
        switch (selector) {
            case 0:
                StartActivityActivity$1.runPostedAction(activity);
                break;
            default:
                StartActivityActivity$1.runPostedFollowUp(activity);
                break;
        }
    }
}
