package app.prefs;

import androidx.recyclerview.widget.RecyclerView;

import com.belvonor.viper4android.databinding.PresetItemBinding;

/**
 * Row of the preset list: its binding and the list dialog it belongs to.
 */
public final class PresetViewHolder extends RecyclerView.ViewHolder {
    public final PresetListFragment fragment;
    public final PresetItemBinding binding;

    public PresetViewHolder(PresetListFragment fragment, PresetItemBinding binding) {
        super(binding.root);
        this.fragment = fragment;
        this.binding = binding;
    }
}
