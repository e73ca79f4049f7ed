// Stand-in for androidx.preference.SwitchPreference: a boolean setting shown with a Switch; a click toggles it.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Switch;

public class SwitchPreference extends Preference {
    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return getPersistedBoolean(false);
    }

    @Override
    protected void onClick() {
        Boolean checked = !isChecked();
        if (callChangeListener(checked)) {
            persistBoolean(checked);
            notifyChanged();
        }
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        return a.getBoolean(index, false);
    }

    @Override
    public void onSetInitialValue(Object defaultValue) {
        if (defaultValue != null) {
            persistBoolean((Boolean) defaultValue);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ViewGroup frame = (ViewGroup) holder.findViewById(android.R.id.widget_frame);
        Switch switchView = frame.getChildAt(0) instanceof Switch ? (Switch) frame.getChildAt(0) : null;
        if (switchView == null) {
            switchView = new Switch(getContext());
            // The row takes the clicks.
            switchView.setClickable(false);
            switchView.setFocusable(false);
            frame.addView(switchView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        switchView.setChecked(isChecked());
    }
}
