// The preset list's item callback: two preset names are the same item when equal.
package app.prefs;

import androidx.recyclerview.widget.DiffUtil;

public final class PresetDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
