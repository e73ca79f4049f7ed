// Stand-in for Material's Snackbar: a row (message and action button) shown at the bottom of the
// activity's content frame until its action, a timeout, a dismiss or the next bar ends it.
package messages;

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

public class MessageBar {
    /** Snackbar button style attrs. */
    public static final int[] D = {android.R.attr.buttonStyle};
    private static MessageBar shown;

    private final ViewGroup parent;
    private final int duration;
    private final List<w3.j_2> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> b(2);
    public final LinearLayout view;
    public final TextView text;
    public final Button action;
    private boolean showing;

    private MessageBar(ViewGroup parent, CharSequence message, int duration) {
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

    /** Duration: 0 long, -1 short, -2 until dismissed. */
    public static MessageBar make(View view, CharSequence text, int duration) {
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
        return new MessageBar(parent, text, duration);
    }

    public MessageBar setAction(CharSequence text, View.OnClickListener listener) {
        action.setText(text);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(new PresetClickListener(this, 1, listener));
        return this;
    }

    public MessageBar addCallback(w3.j_2 callback) {
        callbacks.add(callback);
        return this;
    }

    public void show() {
        if (shown != null && shown != this) {
            shown.b(4);
        }
        shown = this;
        showing = true;
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != -2) {
            handler.postDelayed(timeout, duration == -1 ? 1500 : 2750);
        }
    }

    /** Dismisses the bar with the given event and tells the callbacks. */
    public void b(int event) {
        if (!showing) {
            return;
        }
        showing = false;
        if (shown == this) {
            shown = null;
        }
        handler.removeCallbacks(timeout);
        parent.removeView(view);
        for (w3.j_2 callback : callbacks) {
            callback.a(event);
        }
    }
}
