/*
 * Runs as a coroutine body that copies a document chosen through an Intent into the preset
 * directory. invokeSuspend reads the Uri, looks up its display name through the content resolver,
 * and streams the bytes into a file of that name, truncating any existing one. create and invoke
 * follow the SuspendLambda pattern, so each run gets a fresh instance bound to the completion
 * continuation.
 */
package app.prefs;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.belvonor.viper4android.ViPERApp;
import com.belvonor.viper4android.fragment.SettingsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import support.UriUtils;

public final class PresetImportTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Intent intent;
    public final SettingsFragment settingsFragment;

    /**
     * Arity 2 matches Function2: a coroutine scope and a continuation.
     */
    public PresetImportTask(Intent intent, SettingsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.intent = intent;
        this.settingsFragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only intent and fragment carry over into the new
        // instance.
        return new PresetImportTask(intent, settingsFragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PresetImportTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows a failure passed in as the result before any work is done.
            ResultKt.throwOnFailure(result);

            Uri uri = intent.getData();
            Unit unit = Unit.INSTANCE;
            // A missing Uri or display name ends the task quietly with Unit, and no file is
            // created.
            if (uri == null) return unit;
            ContentResolver resolver = settingsFragment.requireContext().getContentResolver();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resolver, "getContentResolver(...)");
            String name = UriUtils.getDisplayName(resolver, uri);
            if (name == null) return unit;
            Log.d("SettingsFragment", "onActivityResult: Preset name = ".concat(name));
            File presetDirectory = ViPERApp.PRESET_DIRECTORY;
            if (presetDirectory == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("PRESET_DIRECTORY");
                throw null;
            }
            // Keep only the last path segment so the name cannot leave the preset directory
            File file = new File(presetDirectory, new File(name).getName());

            // A null stream still creates an empty target file, because the output stream is
            // opened regardless and the copy is simply skipped.
            InputStream inputStream = settingsFragment.requireContext().getContentResolver().openInputStream(uri);
            try {
                FileOutputStream outputStream = new FileOutputStream(file);
                try {
                    if (inputStream != null) {
                        ByteStreamsKt.copyTo(inputStream, outputStream, ConstantsKt.DEFAULT_BUFFER_SIZE);
                    }
                } finally {
                    // The nested finally blocks close the output before the input, and each close
                    // runs even when the copy throws.
                    outputStream.close();
                }
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            return unit;
        } catch (Throwable thrown) {
            // Every failure, including an IOException from opening or copying, propagates to the
            // coroutine's caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
