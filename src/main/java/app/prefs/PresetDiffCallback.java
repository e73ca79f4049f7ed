// The preset list's item callback: two preset names are the same item when equal.
package app.prefs;

public final class PresetDiffCallback {
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
