package app.prefs;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import c1.l0_2;
import c1.n0_2;
import c1.t1_2;
import c1.u0_2;

import com.belvonor.viper4android.R;
import com.belvonor.viper4android.databinding.PresetItemBinding;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Adapter over preset names, whose current list is held by a list differ running on a shared
 * worker executor.
 */
public final class PresetListAdapter extends u0_2 {

    public final PresetListFragment fragment;
    public final c1.g_2 presetList;

    public PresetListAdapter(PresetListFragment fragment) {
        super();
        this.fragment = fragment;
        PresetDiffCallback itemCallback = new PresetDiffCallback();
        l0_2 listListener = new l0_2(this);
        Object mainThreadExecutor = c1.g_2.h;
        n0_2 updateCallback = new n0_2(this);

        // Lazily create the shared background executor
        c1.c_2 configBuilder = new c1.c_2();
        if (configBuilder.a == null) {
            // The lock guards only pool creation, so every adapter ends up sharing one two-thread
            // pool.
            synchronized (c1.c_2.b) {
                if (c1.c_2.c == null) {
                    c1.c_2.c = Executors.newFixedThreadPool(2);
                }
            }
            configBuilder.a = c1.c_2.c;
        }
        Executor workerExecutor = configBuilder.a;
        c1.j_2 config = new c1.j_2(workerExecutor, itemCallback);
        presetList = new c1.g_2(updateCallback, config);
        presetList.d.add(listListener);
    }

    @Override
    public final int a() {
        // The count comes from the currently published list, so it matches what onBind reads from.
        return presetList.f.size();
    }

    @Override
    public final void d(t1_2 pres, int n) {
        PresetViewHolder preset = (PresetViewHolder) pres;
        // The row shows the item at the position it is being bound to.
        Object item = presetList.f.get(n);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        CharSequence name = (CharSequence) item;

        PresetItemBinding binding = preset.binding;
        binding.textView.setText(name);

        // Listeners are recreated on every bind so they capture this row's binding, not a recycled
        // row's.
        ClickHandler itemClickListener = new ClickHandler(1, binding);
        preset.a.setOnClickListener(itemClickListener);
        binding.menuMore
                .setOnClickListener(new PresetClickListener(preset, 0, binding));
    }

    @Override
    public final t1_2 e(RecyclerView parent, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.preset_item, parent, false);
        // n always holds the last id looked up, so the exception below names the view that was
        // missing.
        int n = R.id.menu_more;
        AppCompatImageButton imageButton = (AppCompatImageButton) binding.BindingUtils.findChildViewById(view, n);
        if (imageButton != null) {
            n = R.id.text_view;
            AppCompatTextView textView = (AppCompatTextView) binding.BindingUtils.findChildViewById(view, n);
            if (textView != null) {
                return new PresetViewHolder(fragment,
                        new PresetItemBinding((ConstraintLayout) view, imageButton, textView));
            }
        }
        String resName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
