// Stand-in for androidx.preference.Preference, on plain views: a keyed setting shown as one row of a
// PreferenceGroupAdapter, persisted in the app's default SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.state.AbsSavedState;

public class Preference {
    /** Click listener; when set it replaces the preference's own click action. */
    private OnPreferenceClickListener mOnClickListener;
    /** Change listener, asked before a new value is saved. */
    private OnPreferenceChangeListener mOnChangeListener;
    /** Visible: only visible preferences get a row. */
    boolean mVisible = true;
    /** The adapter showing this preference. */
    PreferenceGroupAdapter mListener;

    private final Context context;
    private final String key;
    private final CharSequence title;
    private CharSequence summary;
    private final int layoutResource;
    private final int widgetLayoutResource;
    private final Object defaultValue;
    /** The shown row, or null. */
    private View row;

    public Preference(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Preference, defStyleAttr, defStyleRes);
        key = a.getString(R.styleable.Preference_android_key);
        title = a.getText(R.styleable.Preference_android_title);
        summary = a.getText(R.styleable.Preference_android_summary);
        layoutResource = a.getResourceId(R.styleable.Preference_android_layout, com.belvonor.viper4android.R.layout.preference);
        widgetLayoutResource = a.getResourceId(R.styleable.Preference_android_widgetLayout, 0);
        defaultValue = a.hasValue(R.styleable.Preference_android_defaultValue) ? onGetDefaultValue(a, R.styleable.Preference_android_defaultValue) : null;
        a.recycle();
    }

    public Context getContext() {
        return context;
    }

    public String getKey() {
        return key;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getSummary() {
        return summary;
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
        if (row != null) {
            bindSummary(row.findViewById(android.R.id.summary));
        }
    }

    public final int getLayoutResource() {
        return layoutResource;
    }

    public final int getWidgetLayoutResource() {
        return widgetLayoutResource;
    }

    /** Gives the initial value once the preference is in its fragment's tree. */
    public final void attach() {
        if (key != null && getSharedPreferences().contains(key)) {
            onSetInitialValue(null);
        } else if (defaultValue != null) {
            onSetInitialValue(defaultValue);
        }
    }

    /** Binds the row the adapter made for this preference; null when it has none. */
    public final void bind(View row) {
        this.row = row;
        if (row != null) {
            onBindViewHolder(new PreferenceViewHolder(row));
        }
    }

    /** Re-binds the shown row. */
    public void notifyChanged() {
        bind(row);
    }

    public void onBindViewHolder(PreferenceViewHolder holder) {
        TextView titleView = (TextView) holder.findViewById(android.R.id.title);
        if (titleView != null) {
            titleView.setText(title);
        }
        bindSummary(holder.findViewById(android.R.id.summary));
        holder.itemView.setOnClickListener(v -> performClick());
    }

    private void bindSummary(View view) {
        if (view != null) {
            ((TextView) view).setText(summary);
            view.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
        }
    }

    public final boolean isVisible() {
        return mVisible;
    }

    /**
     * Shows or hides the preference's row; the adapter showing it re-syncs once. Removing before
     * posting keeps at most one pending sync, however many preferences change.
     */
    public final void setVisible(boolean visible) {
        if (mVisible != visible) {
            mVisible = visible;
            if (mListener != null) {
                mListener.mHandler.removeCallbacks(mListener.mSyncRunnable);
                mListener.mHandler.post(mListener.mSyncRunnable);
            }
        }
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener onPreferenceClickListener) {
        mOnClickListener = onPreferenceClickListener;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener onPreferenceChangeListener) {
        mOnChangeListener = onPreferenceChangeListener;
    }

    public void performClick() {
        if (mOnClickListener != null) {
            mOnClickListener.onPreferenceClick(this);
        } else {
            onClick();
        }
    }

    /** The preference's own click action. */
    protected void onClick() {
    }

    /** Asks the change listener; true when the new value may be saved. */
    public boolean callChangeListener(Object newValue) {
        return mOnChangeListener == null || mOnChangeListener.onPreferenceChange(this, newValue);
    }

    public Object onGetDefaultValue(TypedArray a, int index) {
        return null;
    }

    /** Null when the key is already saved, else the default value. */
    public void onSetInitialValue(Object defaultValue) {
    }

    public Parcelable onSaveInstanceState() {
        return AbsSavedState.EMPTY_STATE;
    }

    public void onRestoreInstanceState(Parcelable state) {
        if (state != AbsSavedState.EMPTY_STATE) {
            throw new IllegalArgumentException("Wrong state class -- expecting Preference State");
        }
    }

    public SharedPreferences getSharedPreferences() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getPersistedString(String defaultReturnValue) {
        return getSharedPreferences().getString(key, defaultReturnValue);
    }

    public boolean getPersistedBoolean(boolean defaultReturnValue) {
        return getSharedPreferences().getBoolean(key, defaultReturnValue);
    }

    public int getPersistedInt(int defaultReturnValue) {
        return getSharedPreferences().getInt(key, defaultReturnValue);
    }

    public final void persistString(String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public final void persistBoolean(boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    public final void persistInt(int value) {
        getSharedPreferences().edit().putInt(key, value).apply();
    }

    public interface OnPreferenceClickListener {
        void onPreferenceClick(Preference preference);
    }

    /** Called before a preference saves a new value; returning false keeps the old value. */
    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }
}
