/*
 * Writes a collapsible group's header switch state through the group on each change.
 */
package listeners;

import android.widget.CompoundButton;

import com.belvonor.viper4android.preference.CollapsiblePreferenceGroup;

/**
 * Kind 0 saves a group's header switch.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final CollapsiblePreferenceGroup group;

    public SwitchCheckedListener(int kind, CollapsiblePreferenceGroup group) {
        this.kind = kind;
        this.group = group;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The checked value is stored as is; kind and the button argument are not consulted here.
        group.persistBoolean(checked);
    }
}
