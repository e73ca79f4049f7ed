package app.prefs;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.belvonor.viper4android.ViPERApp;
import com.belvonor.viper4android.fragment.SettingsFragment;
import com.google.android.gms.internal.measurement.i3_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Coroutine step that copies a document picked by the user into the preset directory, under the
 * document's own display name.
 */
public final class PresetImportTask extends o5.g_2 implements u5.p_2 {

    public final Intent intent;
    public final SettingsFragment settingsFragment;

    public PresetImportTask(Intent intent, SettingsFragment fragment, m5.e_2 continuation) {
        super(continuation);
        this.intent = intent;
        this.settingsFragment = fragment;
    }

    @Override
    public final m5.e_2 b(Object value, m5.e_2 completion) {
        // Each start gets a fresh instance bound to the given completion, so state is never shared
        // between runs.
        return new PresetImportTask(intent, settingsFragment, completion);
    }

    @Override
    public final Object h(Object p1, Object p2) {
        return ((PresetImportTask) b((d6.w_2) p1, (m5.e_2) p2)).m(i5.h_2.a);
    }

    @Override
    public final Object m(Object result) {
        try {
            i3_2.V(result);

            Uri uri = intent.getData();
            i5.h_2 unit = i5.h_2.a;
            // An intent without data does nothing.
            if (uri == null) return unit;
            androidx.fragment.app.x_2 fragment = this.settingsFragment;
            ContentResolver resolver = fragment.O().getContentResolver();
            o5.f_2.g(resolver, "getContentResolver(...)");
            String name = m5.h_2.q(resolver, uri);
            // If no display name can be resolved, nothing is written.
            if (name == null) return unit;
            Log.d("SettingsFragment", "onActivityResult: Preset name = ".concat(name));
            File presetDirectory = ViPERApp.PRESET_DIRECTORY;
            if (presetDirectory == null) {
                o5.f_2.v("PRESET_DIRECTORY");
                throw null;
            }
            // Keep only the last path segment so the name cannot leave the preset directory
            File file = new File(presetDirectory, new File(name).getName());

            InputStream inputStream = fragment.O().getContentResolver().openInputStream(uri);
            // An existing preset with the same name is truncated and overwritten.
            FileOutputStream outputStream = new FileOutputStream(file);
            if (inputStream != null) {
                long size = o5.f_2.i(inputStream, outputStream, 8192);
                new Long(size);
            }
            if (inputStream != null) {
                inputStream.close();
            }
            outputStream.close();
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
