/*
 * Runs a Callable as a suspend block and delivers its outcome to a PendingTask. invoke uses create
 * to build a fresh runner bound to the given completion, then runs invokeSuspend on it directly.
 * That calls the callable once and resumes pending with the value, or with i3_2.q of any
 * Throwable.
 */
package app.async;

import com.google.android.gms.internal.measurement.i3_2;

import continuation.Resumable;
import function.BinaryFunction;
import runtime.SuspendBlock;
import tasks.PendingTask;
import tasks.TaskScope;
import unit.UnitValue;

import java.util.concurrent.Callable;

public final class CallableRunner extends SuspendBlock implements BinaryFunction {
   public final Callable callable;
   public final PendingTask pending;

   public CallableRunner(Callable callable, PendingTask pending, Resumable completion) {
      super(completion);
      this.callable = callable;
      this.pending = pending;
   }

   @Override
   public final Resumable create(Object value, Resumable completion) {
      return new CallableRunner(this.callable, this.pending, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope is cast but not kept, and create ignores its value argument, so the new runner
      // differs only in completion.
      CallableRunner runner = (CallableRunner)this.create((TaskScope)scope, (Resumable)completion);
      UnitValue unit = UnitValue.INSTANCE;
      runner.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Resumable target = this.pending;
      i3_2.V(result);

      try {
         target.resume(this.callable.call());
      } catch (Throwable error) {
         target.resume(i3_2.q(error));
      }

      return UnitValue.INSTANCE;
   }
}
