/*
 * Declares the abstract database type that supplies a session DAO and a suspending query that
 * reads every row of the sessions table. querySessions takes a pooled or new QueryStatement and
 * wraps it with the DAO in a SessionCallable. When the database is open and inside a transaction,
 * the callable runs at once. Otherwise it is launched as a coroutine on a dispatcher built from
 * the database's query executor, and the result comes back through a cancellable SuspendedCall.
 * That dispatcher is cached in backingFieldMap, so later calls reuse it.
 */
package com.belvonor.viper4android.database;

import android.os.CancellationSignal;

import app.async.CallableRunner;
import async.ContextKeys;
import app.async.ContinuationCallback;
import async.DatabaseBase;
import async.QueryStatement;

import com.google.android.gms.internal.measurement.n3_2;

import coroutines.BaseCoroutine;
import coroutines.CoroutineDispatchers;
import coroutines.ExecutorDispatcher;
import coroutines.LazyCoroutine;
import coroutines.StandaloneTask;
import coroutines.SuspendedCall;
import coroutines.TaskDispatcher;

import intrinsics.KotlinIntrinsics;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import scheduling.SchedulerDispatcher;

import app.session.SessionCallable;
import session.SessionDao;

import tasks.EmptyTaskContext;
import tasks.Interceptors;
import tasks.SuspendContinuation;
import tasks.TaskContext;
import tasks.TaskContexts;

import ui.Version;

import util.StringFormatter;

public abstract class ViPERDatabase extends DatabaseBase {

    public static final Version VERSION = new Version(2, 0);

    /**
     * Implemented by the concrete subclass; querySessions calls it once per query to get the DAO
     * whose database it checks and whose callable it runs.
     */
    public abstract SessionDao getSessionDao();

    /**
     * On the transaction path this returns the callable's result directly; otherwise it returns
     * call.getResult() after the coroutine has been started and the cancellation callback
     * registered.
     */
    public final Object querySessions(SuspendContinuation continuation) {
        SessionDao sessionDao = getSessionDao();
        TreeMap queryPool = QueryStatement.queryPool;
        int startMode;
        QueryStatement statement;
        // Reuse a pooled statement when one is available.
        acquire: {
            synchronized (queryPool) {
                startMode = 0;
                // ceilingEntry(0) picks the pooled statement with the smallest key at or above
                // zero, and the entry is removed while the lock is held, so two callers cannot be
                // handed the same statement.
                Map.Entry entry = queryPool.ceilingEntry(0);
                if (entry != null) {
                    queryPool.remove(entry.getKey());
                    statement = (QueryStatement) entry.getValue();
                    statement.query = "SELECT * FROM sessions";
                    statement.argCount = 0;
                    break acquire;
                }
            }
            // When the pool holds nothing at key zero or above, a fresh statement is filled with
            // the same query and argument count.
            statement = new QueryStatement();
            statement.query = "SELECT * FROM sessions";
            statement.argCount = 0;
        }
        // The signal and the launched coroutine are both handed to the callback that is registered
        // for cancellation of the waiting call.
        CancellationSignal signal = new CancellationSignal();
        DatabaseBase database = (DatabaseBase) sessionDao.database;
        SessionCallable callable = new SessionCallable(sessionDao, 1, statement);
        Object result;
        // Inside an open transaction the query runs directly, otherwise on the query dispatcher.
        if (database.isOpenInternal() && database.getOpenHelper().getWritableDatabase().inTransaction()) {
            result = callable.call();
        } else {
            StringFormatter.consume(continuation.getContext().get(ContextKeys.ELEMENT_KEY));
            Map backingFieldMap = database.backingFieldMap;
            // The dispatcher is created once and stored under the "QueryDispatcher" key; if
            // internalQueryExecutor is still unset at that point, an uninitialized-property
            // exception is thrown instead.
            Object dispatcher = backingFieldMap.get("QueryDispatcher");
            if (dispatcher == null) {
                Executor executor = database.internalQueryExecutor;
                if (executor == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
                    throw null;
                }
                dispatcher = new ExecutorDispatcher(executor);
                backingFieldMap.put("QueryDispatcher", dispatcher);
            }
            TaskContext context = (TaskDispatcher) dispatcher;
            SuspendedCall call = new SuspendedCall(1, n3_2.n(continuation));
            call.initCancellability();
            CallableRunner block = new CallableRunner(callable, call, null);
            // Default-argument handling of the inlined launch call.
            if ((2 & 1) != 0) {
                context = EmptyTaskContext.INSTANCE;
            }
            if ((2 & 2) != 0) {
                startMode = 1;
            }
            TaskContext combined = TaskContexts.combine(EmptyTaskContext.INSTANCE, context, true);
            SchedulerDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
            // The default dispatcher is added only when the combined context is not that
            // dispatcher itself and carries no interceptor, so the query dispatcher picked above
            // is not replaced.
            if (combined != defaultDispatcher && combined.get(Interceptors.KEY) == null) {
                combined = combined.plus(defaultDispatcher);
            }
            if (startMode == 0) {
                throw null;
            }
            BaseCoroutine coroutine;
            // Mode 2 would build a LazyCoroutine; with startMode set to 1 above, the
            // StandaloneTask branch is taken.
            if (startMode == 2) {
                coroutine = new LazyCoroutine(combined, block);
            } else {
                coroutine = new StandaloneTask(combined, true);
            }
            coroutine.start(startMode, coroutine, block);
            call.invokeOnCancellation(new ContinuationCallback(signal, 1, coroutine));
            result = call.getResult();
        }
        return result;
    }
}
