// Stand-in for androidx.preference.ListPreference: a string setting chosen from entries in a single-choice dialog.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    private CharSequence[] entries;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
    }

    @Override
    protected void onClick() {
        CharSequence[] items = entries;
        int checked = -1;
        String value = getPersistedString(null);
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().equals(value)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(getContext())
                .setTitle(getTitle())
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    // Saves the chosen entry's own text, unlike androidx ListPreference, which
                    // saves the matching item of its entryValues.
                    String choice = items[which].toString();
                    if (callChangeListener(choice)) {
                        persistString(choice);
                    }
                    dialog.dismiss();
                })
                .show();
    }
}
