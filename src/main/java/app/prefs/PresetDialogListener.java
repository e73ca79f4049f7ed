package app.prefs;

import android.content.DialogInterface;

import com.belvonor.viper4android.MainActivity;

/**
 * Reports a neutral-button result with this dialog's name and item to the host; the clicked button
 * index is read but ignored. The host must be a MainActivity.
 */
public final class PresetDialogListener extends v5.h_2 implements u5.p_2 {

    public final PersistentDialog fragment;

    public PresetDialogListener(PersistentDialog fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        DialogInterface dialog = (DialogInterface) p1;
        ((Number) p2).intValue();
        o5.f_2.h(dialog, "<anonymous parameter 0>");
        PersistentDialog his = fragment;
        ClickListener clickListener = his.getClickListener();
        String name = his.name;
        CharSequence itemName = his.itemName;
        // -3 is the neutral dialog button
        ((MainActivity) clickListener).onDialogResult(-3, name, itemName, null);
        return i5.h_2.a;
    }
}
