package app.prefs;

import android.content.Context;
import android.view.View;

import com.belvonor.viper4android.R;
import com.belvonor.viper4android.databinding.PresetItemBinding;

/**
 * Shared click listener; mode 0 opens a preset row's popup menu, and any other mode forwards the
 * click to payload, then calls b(1) on owner.
 */
public final class PresetClickListener implements View.OnClickListener {

    public final int mode;
    public final Object owner;
    public final Object payload;

    public PresetClickListener(Object owner, int mode, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                PresetViewHolder preset = (PresetViewHolder) owner;
                PresetItemBinding itemBinding = (PresetItemBinding) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preset, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemBinding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNull(it);
                // The title is read at click time, so the menu acts on the name the row currently
                // shows.
                CharSequence title = itemBinding.textView.getText();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getText(...)");
                androidx.fragment.app.Fragment fragment = preset.fragment;
                Context context = fragment.requireContext();
                q4.b_2 helper = new q4.b_2();
                helper.a = context;
                helper.c = it;

                j.o_2 menu = new j.o_2(context);
                helper.b = menu;
                menu.e = new g5.c_2(8, helper);

                var popup = new j.a0_2(R.attr.popupMenuStyle, 0, context, it, menu, false);
                helper.d = popup;
                popup.g = 0;
                popup.k = new j.y_2(1, helper);
                ((j.o_2) helper.b).a(0, 0, 0, fragment.getString(R.string.load));
                ((j.o_2) helper.b).a(0, 1, 1, fragment.getString(R.string.overwrite));
                ((j.o_2) helper.b).a(0, 2, 2, fragment.getString(R.string.rename));
                ((j.o_2) helper.b).a(0, 3, 3, fragment.getString(R.string.delete));
                helper.e = new PresetMenuItemListener(fragment, title, preset, 0);
                var popup1 = (j.a0_2) helper.d;
                if (!popup1.b()) {
                    // The popup needs the clicked view as its anchor; without one, showing it
                    // fails here.
                    if (popup1.f == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    popup1.d(0, 0, false, false);
                }
                break;
            default:
                messages.MessageBar his = (messages.MessageBar) owner;
                View.OnClickListener listener = (View.OnClickListener) payload;
                int[] n = messages.MessageBar.D;
                his.getClass();
                // The wrapped listener runs before b(1) is called on owner.
                listener.onClick(it);
                his.b(1);
        }
    }
}
