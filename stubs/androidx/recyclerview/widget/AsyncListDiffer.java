// Stand-in for androidx.recyclerview.widget.AsyncListDiffer: holds the published list; new lists are
// diffed on the config's background executor (DiffTask) and published on the main thread.
package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class AsyncListDiffer {
    public static final Executor sMainThreadExecutor = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
    public final AdapterListUpdateCallback mUpdateCallback;
    public final AsyncDifferConfig mConfig;
    /** Listeners told when the list changes. */
    public final List<ListListener> mListeners = new CopyOnWriteArrayList<>();
    public List mList;
    /** Read-only view of the list. */
    public List mReadOnlyList = List.of();
    /** Generation of the last submitted list. */
    public int mMaxScheduledGeneration;

    public AsyncListDiffer(AdapterListUpdateCallback updateCallback, AsyncDifferConfig config) {
        mUpdateCallback = updateCallback;
        mConfig = config;
    }

    /** Tells the listeners the current list changed, then runs commitCallback. */
    public void onCurrentListChanged(List previousList, Runnable commitCallback) {
        for (ListListener listener : mListeners) {
            listener.onCurrentListChanged(previousList, mReadOnlyList);
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }

    /**
     * ListAdapter's listener of the differ: when a list is published, the adapter's shown rows are
     * bound again to their current positions.
     */
    public static final class ListListener {
        private final RecyclerView.Adapter adapter;

        public ListListener(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        public void onCurrentListChanged(List previousList, List currentList) {
            adapter.notifyItemsRebound();
        }
    }

    /**
     * The background diff of a submitted list: trims the common head and tail of both lists, then on
     * the main thread, if its generation is still current, publishes the new list and reports the
     * middle as removed and inserted.
     */
    public static final class DiffTask implements Runnable {
        private final AsyncListDiffer differ;
        private final List oldList;
        private final List newList;
        private final int generation;

        public DiffTask(AsyncListDiffer differ, List oldList, List newList, int generation) {
            this.differ = differ;
            this.oldList = oldList;
            this.newList = newList;
            this.generation = generation;
        }

        @Override
        public void run() {
            DiffUtil.ItemCallback same = differ.mConfig.getDiffCallback();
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
            sMainThreadExecutor.execute(() -> {
                if (differ.mMaxScheduledGeneration != generation) {
                    return;
                }
                List previousList = differ.mReadOnlyList;
                differ.mList = newList;
                differ.mReadOnlyList = Collections.unmodifiableList(newList);
                if (removed > 0) {
                    differ.mUpdateCallback.onRemoved(position, removed);
                }
                if (inserted > 0) {
                    differ.mUpdateCallback.onInserted(position, inserted);
                }
                differ.onCurrentListChanged(previousList, null);
            });
        }
    }
}
