// Stand-in for Material's BaseTransientBottomBar: only its callback of dismissal and the events it gives.
package com.google.android.material.snackbar;

public abstract class BaseTransientBottomBar {
    public abstract static class BaseCallback {
        public static final int DISMISS_EVENT_SWIPE = 0;
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_MANUAL = 3;
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        public void onDismissed(int event) {
        }
    }
}
