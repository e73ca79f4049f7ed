/*
 * Copies the file picked through an Intent into the app's DDC directory, written as a Kotlin
 * suspend lambda. invoke builds a fresh instance for the given continuation and runs
 * invokeSuspend. invokeSuspend resolves the display name, creates the target file and streams the
 * content into it. Missing data or a missing name end the work quietly with Unit, while an
 * uninitialized directory or any I/O error propagates.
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import support.UriUtils;

public final class DdcImporter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Intent intent;
   public final SettingsFragment fragment;

   public DdcImporter(Intent intent, SettingsFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.intent = intent;
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The new instance carries the same intent and fragment; the value argument is ignored.
      return new DdcImporter(intent, fragment, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((DdcImporter) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         // Surfaces any failure handed in from the previous step before any work starts.
         ResultKt.throwOnFailure(result);
         Uri data = this.intent.getData();
         Unit unit = Unit.INSTANCE;
         if (data == null) {
            return unit;
         }
         ContentResolver resolver = fragment.requireContext().getContentResolver();
         Intrinsics.checkNotNullExpressionValue(resolver, "getContentResolver(...)");
         // Without a display name there is no target file name, so nothing is written.
         String name = UriUtils.getDisplayName(resolver, data);
         if (name == null) {
            return unit;
         }
         Log.d("SettingsFragment", "onActivityResult: VDC name = " + name);
         File directory = ViPERApp.DDC_DIRECTORY;
         if (directory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("DDC_DIRECTORY");
            throw null;
         }
         // Only the last path segment is used so the copy stays inside the directory
         File vdc = new File(directory, new File(name).getName());
         InputStream input = fragment.requireContext().getContentResolver().openInputStream(data);
         try {
            // The output stream is opened, creating or truncating the file, before input is
            // checked for null. The finally blocks close the output first and then the input.
            FileOutputStream output = new FileOutputStream(vdc);
            try {
               if (input != null) {
                  ByteStreamsKt.copyTo(input, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
               }
            } finally {
               output.close();
            }
         } finally {
            if (input != null) {
               input.close();
            }
         }
         return unit;
      } catch (Throwable e) {
         // Any throwable, checked ones included, leaves unchanged, so the coroutine sees the
         // original failure.
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the argument itself is thrown. The RuntimeException
      // return type only lets callers write throw in front of the call.
      throw (T) thrown;
   }
}
