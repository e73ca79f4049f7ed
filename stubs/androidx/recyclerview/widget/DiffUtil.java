// Stand-in for androidx.recyclerview.widget.DiffUtil: only its ItemCallback, which tells two items apart.
package androidx.recyclerview.widget;

public final class DiffUtil {
    private DiffUtil() {
    }

    public abstract static class ItemCallback {
        public abstract boolean areItemsTheSame(Object oldItem, Object newItem);
    }
}
