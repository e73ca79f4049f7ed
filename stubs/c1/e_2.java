// Stand-in for the background diff task of androidx.recyclerview.widget.AsyncListDiffer: trims the
// common head and tail of both lists, then on the main thread, if its generation is still current,
// publishes the new list and reports the middle as removed and inserted.
package c1;

import java.util.Collections;
import java.util.List;

public final class e_2 implements Runnable {
    private final g_2 differ;
    private final List oldList;
    private final List newList;
    private final int generation;

    public e_2(g_2 differ, List oldList, List newList, int generation) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
    }

    @Override
    public void run() {
        app.prefs.PresetDiffCallback same = differ.b.a;
        int start = 0;
        int oldEnd = oldList.size();
        int newEnd = newList.size();
        while (start < oldEnd && start < newEnd && same.areItemsTheSame(oldList.get(start), newList.get(start))) {
            start++;
        }
        while (oldEnd > start && newEnd > start && same.areItemsTheSame(oldList.get(oldEnd - 1), newList.get(newEnd - 1))) {
            oldEnd--;
            newEnd--;
        }
        int position = start;
        int removed = oldEnd - start;
        int inserted = newEnd - start;
        g_2.h.execute(() -> {
            if (differ.g != generation) {
                return;
            }
            differ.e = newList;
            differ.f = Collections.unmodifiableList(newList);
            if (removed > 0) {
                differ.a.c(position, removed);
            }
            if (inserted > 0) {
                differ.a.b(position, inserted);
            }
            differ.a(null);
        });
    }
}
