// Stand-in for Material's Snackbar: a row (message and action button) shown at the bottom of the
// activity's content frame until its action, a timeout, a dismiss or the next bar ends it.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.prefs.PresetClickListener;

public class Snackbar extends BaseTransientBottomBar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static Snackbar shown;

    private final ViewGroup parent;
    private final int duration;
    private final List<BaseCallback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> dispatchDismiss(BaseCallback.DISMISS_EVENT_TIMEOUT);
    public final LinearLayout view;
    public final TextView text;
    public final Button action;
    private boolean showing;

    private Snackbar(ViewGroup parent, CharSequence message, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(parent.getContext());
        view.setBackgroundColor(0xFF323232);
        text = new TextView(parent.getContext());
        text.setText(message);
        text.setTextColor(Color.WHITE);
        view.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        action = new Button(parent.getContext());
        action.setVisibility(View.GONE);
        view.addView(action);
    }

    /**
     * Unlike Material, which also stops at a CoordinatorLayout, this stub looks only for
     * FrameLayouts: the content frame, or else the outermost FrameLayout it passes.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = null;
        for (ViewParent v = view instanceof ViewGroup ? (ViewGroup) view : view.getParent(); v instanceof ViewGroup; v = v.getParent()) {
            if (v instanceof FrameLayout) {
                parent = (ViewGroup) v;
                if (parent.getId() == android.R.id.content) {
                    break;
                }
            }
        }
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(parent, text, duration);
    }

    /**
     * Material hides the button when the text is empty or the listener is null; this stub always
     * shows it.
     */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        action.setText(text);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(new PresetClickListener(this, 1, listener));
        return this;
    }

    public Snackbar addCallback(BaseCallback callback) {
        callbacks.add(callback);
        return this;
    }

    public void show() {
        if (shown != null && shown != this) {
            shown.dispatchDismiss(BaseCallback.DISMISS_EVENT_CONSECUTIVE);
        }
        shown = this;
        showing = true;
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != LENGTH_INDEFINITE) {
            // Material takes any positive duration as milliseconds; here any value other than
            // LENGTH_SHORT waits 2750 ms.
            handler.postDelayed(timeout, duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }

    /** Dismisses the bar with the given event and tells the callbacks. */
    public void dispatchDismiss(int event) {
        if (!showing) {
            return;
        }
        showing = false;
        if (shown == this) {
            shown = null;
        }
        handler.removeCallbacks(timeout);
        parent.removeView(view);
        for (BaseCallback callback : callbacks) {
            callback.onDismissed(event);
        }
    }
}
