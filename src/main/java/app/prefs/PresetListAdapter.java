/*
 * Backs a RecyclerView of preset names with an AsyncListDiffer whose list holds CharSequence
 * names. The constructor builds the differ on a shared two-thread diff executor.
 * onCreateViewHolder inflates a row and binds its two child views, and onBindViewHolder shows the
 * name and attaches a row click handler plus a more-button listener that opens the preset popup.
 */
package app.prefs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.belvonor.viper4android.R;
import com.belvonor.viper4android.databinding.PresetItemBinding;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class PresetListAdapter extends RecyclerView.Adapter {

    public final PresetListFragment fragment;
    /**
     * Holds the current names; rows read mReadOnlyList, while PresetListFragment writes new lists
     * into this differ directly.
     */
    public final AsyncListDiffer presetList;

    public PresetListAdapter(PresetListFragment fragment) {
        this.fragment = fragment;
        PresetDiffCallback itemCallback = new PresetDiffCallback();
        AsyncListDiffer.ListListener listListener = new AsyncListDiffer.ListListener(this);
        // AdapterListUpdateCallback turns the differ's computed insertions, removals, moves and
        // changes into notify calls on this adapter.
        AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);

        // Lazily create the shared background executor
        AsyncDifferConfig.Builder configBuilder = new AsyncDifferConfig.Builder();
        // Double-checked creation under sExecutorLock makes every adapter share one fixed pool of
        // two threads, created on first use.
        if (configBuilder.mBackgroundThreadExecutor == null) {
            synchronized (AsyncDifferConfig.Builder.sExecutorLock) {
                if (AsyncDifferConfig.Builder.sDiffExecutor == null) {
                    AsyncDifferConfig.Builder.sDiffExecutor = Executors.newFixedThreadPool(2);
                }
            }
            configBuilder.mBackgroundThreadExecutor = AsyncDifferConfig.Builder.sDiffExecutor;
        }
        Executor workerExecutor = configBuilder.mBackgroundThreadExecutor;
        AsyncDifferConfig config = new AsyncDifferConfig(workerExecutor, itemCallback);
        presetList = new AsyncListDiffer(updateCallback, config);
        presetList.mListeners.add(listListener);
    }

    @Override
    public final int getItemCount() {
        // Counts the differ's published list, which can lag the latest submission while a
        // background diff is still running.
        return presetList.mReadOnlyList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PresetViewHolder presetHolder = (PresetViewHolder) holder;
        // The row shows the item at the position it is being bound to.
        Object item = presetList.mReadOnlyList.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        CharSequence name = (CharSequence) item;

        PresetItemBinding binding = presetHolder.binding;
        binding.textView.setText(name);

        // Listeners are replaced on every bind because holders are recycled; the more button gets
        // PresetClickListener mode 0, which opens the popup.
        ClickHandler itemClickListener = new ClickHandler(1, binding);
        presetHolder.itemView.setOnClickListener(itemClickListener);
        binding.menuMore
                .setOnClickListener(new PresetClickListener(presetHolder, 0, binding));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.preset_item, parent, false);
        // missingId always holds the last id looked up, so the exception below names the view that
        // was missing.
        int missingId = R.id.menu_more;
        AppCompatImageButton imageButton = ViewBindings.findChildViewById(view, missingId);
        if (imageButton != null) {
            missingId = R.id.text_view;
            AppCompatTextView textView = ViewBindings.findChildViewById(view, missingId);
            if (textView != null) {
                // The inflated root is cast to ConstraintLayout, so the layout's root view must be
                // one.
                return new PresetViewHolder(fragment,
                        new PresetItemBinding((ConstraintLayout) view, imageButton, textView));
            }
        }
        // If menu_more is found but text_view is not, missingId is R.id.text_view here, and its
        // resource name ends the message.
        String resName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
