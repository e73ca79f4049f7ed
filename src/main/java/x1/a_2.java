// The preset list's own item callback under the obfuscated name its caller uses: two preset names are the
// same item when equal.
package x1;

public final class a_2 {
    /** areItemsTheSame */
    public boolean a(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
