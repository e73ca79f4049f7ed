/*
 * Shows the saved presets in a dialog as a sorted list of file names without extensions.
 * configureDialog scans the preset directory, publishes the names to the lazily created adapter's
 * differ, and sets a new RecyclerView as the dialog's custom view.
 */
package app.prefs;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvonor.viper4android.ViPERApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;

public final class PresetListFragment extends PersistentDialog {

    /**
     * Created lazily, so repeated configureDialog calls on one fragment reuse the same adapter and
     * the differ's previous list.
     */
    public final Lazy presetAdapter =
            LazyKt.lazy(() -> new PresetListAdapter(this));

    @Override
    public final void configureDialog(androidx.appcompat.app.AlertDialog.Builder dialogBuilder) {
        var recyclerView = new RecyclerView(requireContext(), null);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        PresetListAdapter adapter = (PresetListAdapter) presetAdapter.getValue();
        File presetDirectory = ViPERApp.PRESET_DIRECTORY;
        if (presetDirectory == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("PRESET_DIRECTORY");
            throw null;
        }
        File[] children = presetDirectory.listFiles();
        // listFiles gives null for a missing or unreadable directory; the empty array then yields
        // an empty list.
        if (children == null) children = new File[0];

        List<File> files = new ArrayList<>();
        for (File file : children) {
            // Subdirectories are skipped; a file named rock.xml is listed as rock, and two files
            // differing only in extension give duplicate names.
            if (file.isFile()) files.add(file);
        }

        List<String> presets = new ArrayList<>(files.size());
        for (File file : files) {
            presets.add(FilesKt.getNameWithoutExtension(file));
        }

        presets = CollectionsKt.sorted(presets);

        // Hand the sorted names to the differ: publish directly the first time, diff in background otherwise
        AsyncListDiffer differ = adapter.presetList;
        // Raising the generation means a background diff that is still running from an earlier
        // call is discarded when it finishes.
        int generation = ++differ.mMaxScheduledGeneration;
        List previous = differ.mList;
        if (presets != previous) {
            if (previous == null) {
                differ.mList = presets;
                differ.mReadOnlyList = Collections.unmodifiableList(presets);
                int size = presets.size();
                // With no previous list, every name is reported as inserted at once; for example,
                // 5 names become onInserted(0, 5).
                differ.mUpdateCallback.onInserted(0, size);
                differ.onCurrentListChanged(previous, null);
            } else {
                differ.mConfig.getBackgroundThreadExecutor().execute(new AsyncListDiffer.DiffTask(differ, previous, presets, generation));
            }
        }

        recyclerView.setAdapter(adapter);
        dialogBuilder.P.mView = recyclerView;
    }
}
