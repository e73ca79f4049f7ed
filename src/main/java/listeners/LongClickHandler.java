/*
 * Packs the long-clicked group's key and title into a Bundle under "key" and "title" and shows a
 * new DetailsBottomSheet with it under the tag "details".
 */
package listeners;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.belvonor.viper4android.preference.CollapsiblePreferenceGroup;

import app.prefs.DetailsBottomSheet;

/**
 * A long click on a group's header shows the details sheet of its key and title.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final CollapsiblePreferenceGroup group;

    public LongClickHandler(CollapsiblePreferenceGroup group) {
        this.group = group;
    }

    @Override
    public boolean onLongClick(View view) {
        Bundle arguments = new Bundle();
        arguments.putString("key", group.getKey());
        arguments.putCharSequence("title", group.getTitle());
        DetailsBottomSheet sheet = new DetailsBottomSheet();
        sheet.setArguments(arguments);
        // The group's context must be an Activity, or the cast throws ClassCastException.
        sheet.show(((Activity) group.getContext()).getFragmentManager(), "details");
        // Returning true consumes the long press, so no ordinary click follows.
        return true;
    }
}
