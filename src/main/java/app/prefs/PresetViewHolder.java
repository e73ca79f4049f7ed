package app.prefs;

import androidx.activity.result.c_2;

/**
 * Row of the preset list: its binding and the list dialog it belongs to.
 */
public final class PresetViewHolder extends c1.t1_2 {
    public final PresetListFragment fragment;
    public final c_2 binding;

    public PresetViewHolder(PresetListFragment fragment, c_2 binding) {
        super(binding.root);
        this.fragment = fragment;
        this.binding = binding;
    }
}
