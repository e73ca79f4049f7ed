/*
 * Adapts one single-argument callback to four jobs, with first and second holding what each job
 * needs: a database callback and statement, a cancellation signal and task handle, two value
 * holders, or a dispatcher and runnable. Kind 1 and the default both route through onCancel, which
 * switches on kind again.
 */
package app.async;

import android.os.CancellationSignal;

import dispatch.HandlerDispatcher;
import function.UnaryFunction;
import lambda.ArityLambda;
import lambda.ValueRef;
import runtime.KotlinIntrinsics;
import sqlite.Database;
import strings.StringExtensions;
import tasks.TaskHandle;
import unit.UnitValue;

// Shared callback whose behaviour is chosen by kind.
public final class ContinuationCallback extends ArityLambda implements UnaryFunction {
   /**
    * Fixed at construction, and first and second must match the types this kind casts them to in
    * both invoke and onCancel.
    */
   public final int kind;
   public final Object first;
   public final Object second;

   public ContinuationCallback(Object first, int kind, Object second) {
      super(1);
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object value) {
      UnitValue unit = UnitValue.INSTANCE;
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      // kind picks the behaviour: 0 runs the database callback's statement, held in second, on the
      // database, 1 cancels, 2 parses sample-rate lines, and any other value removes a posted
      // runnable.
      switch (kind) {
         case 0:
            Database db = (Database)value;
            KotlinIntrinsics.checkNotNullParameter(db, "db");
            DatabaseCallback callback = (DatabaseCallback)first;
            // Calling getClass forces a failure here if first is null, before the statement runs.
            callback.getClass();
            db.execute((String)second);
            callback.getClass();
            return unit;
         case 1:
            this.onCancel((Throwable)value);
            return unit;
         case 2:
            String line = (String)value;
            KotlinIntrinsics.checkNotNullParameter(line, "it");
            // Whitespace is trimmed before the prefix checks, so '  SR_48000:x' still matches. A
            // line matching neither prefix leaves both holders untouched, and a later match
            // overwrites an earlier one.
            String trimmed = StringExtensions.trim(line).toString();
            ValueRef rate44100 = (ValueRef)first;
            ValueRef rate48000 = (ValueRef)second;
            if (StringExtensions.startsWith(trimmed, "SR_44100:")) {
               rate44100.value = StringExtensions.removePrefix(trimmed, "SR_44100:");
            } else if (trimmed.startsWith("SR_48000:")) {
               rate48000.value = StringExtensions.removePrefix(trimmed, "SR_48000:");
            }

            return unit;
         default:
            this.onCancel((Throwable)value);
            return unit;
      }
   }

   public final void onCancel(Throwable error) {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 1:
            CancellationSignal signal = (CancellationSignal)first;
            // A null signal is skipped, but the task handle is cancelled either way.
            if (signal != null) {
               signal.cancel();
            }

            ((TaskHandle)second).cancel(null);
            return;
         default:
            ((HandlerDispatcher)first).handler.removeCallbacks((Runnable)second);
      }
   }
}
