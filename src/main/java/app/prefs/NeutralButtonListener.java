/*
 * Forwards a neutral-button press from a PersistentDialog to the activity's onDialogResult. It
 * passes BUTTON_NEUTRAL, the fragment's tag, its itemName and a null last argument, then returns
 * Unit as a two-argument Kotlin function must.
 */
package app.prefs;

import android.content.DialogInterface;

import com.belvonor.viper4android.MainActivity;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class NeutralButtonListener implements Function2 {

    public final PersistentDialog fragment;

    public NeutralButtonListener(PersistentDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object dialogInterface, Object which) {
        DialogInterface dialog = (DialogInterface) dialogInterface;
        // Only the dialog argument is null-checked; the which argument is never read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
        PersistentDialog.OnClickListener clickListener = fragment.getClickListener();
        String name = fragment.getTag();
        CharSequence itemName = fragment.itemName;
        ((MainActivity) clickListener).onDialogResult(DialogInterface.BUTTON_NEUTRAL, name, itemName, null);
        return Unit.INSTANCE;
    }
}
