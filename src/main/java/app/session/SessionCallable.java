/*
 * Runs one of several unrelated jobs, picked by taskId, with target and argument cast to whatever
 * types that job expects. Job 0 writes one SavedSession through an insert statement and job 1
 * turns a query result into a list of SavedSession. Jobs 2 and 3 fetch a value, job 4 runs a
 * Runnable and job 6 forwards a string. Job 5 and any other id fall through to
 * sendOrDeleteCachedReports. If taskId does not match the runtime types of target or argument, the
 * cast in call() throws ClassCastException.
 */
package app.session;

import a3.i_2;
import a3.s5_2;
import a3.z3_2;
import a3.z5_2;

import android.database.Cursor;
import android.util.Log;

import b3.h_2;
import b3.p_2;

import app.async.a0_2;
import app.async.x_2;

import i2.k_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import m4.l_2;
import m4.o_2;
import m4.r_2;

import o4.a1_2;

public final class SessionCallable implements Callable {
    // Selects which task body call() runs.
    public final int taskId;
    /**
     * Receiver of the job; the type it must have depends on taskId.
     */
    public final Object target;
    /**
     * Input for the job, such as the SavedSession to insert or the query to run; it is cast
     * differently in each case.
     */
    public final Object argument;
    public SessionCallable(Object target, int taskId, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Handles job 5, and for any other id returns o_2.a applied to target and argument. For job 5
     * the argument is a Boolean: false deletes locally cached crash reports and true schedules
     * sending them. A null argument fails when it is unboxed.
     */
    public final p_2 sendOrDeleteCachedReports() {
        int kind = this.taskId;
        Object argValue = this.argument;
        Object argTarget = this.target;
        switch(kind) {
            case 5:
                p_2 task;
                Boolean dataCollectionEnabled = (Boolean) argValue;
                if(!dataCollectionEnabled) {
                    if(Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    e3.b_2 context = (e3.b_2) argTarget;
                    l_2 controller = (l_2) context.n;
                    m4.f_2 filter = l_2.p;
                    // Only files accepted by the filter are removed from this directory; the
                    // delete results are ignored, so a file that cannot be removed stays without
                    // any error.
                    for(File file : (List<File>) q4.b_2.m(((File) controller.f.b).listFiles(filter))) {
                        file.delete();
                    }
                    q4.b_2 fileStore = ((l_2) context.n).k.b.b;
                    // These three directories are emptied of all their entries, with no filter.
                    q4.a_2.a(q4.b_2.m(((File) fileStore.d).listFiles()));
                    q4.a_2.a(q4.b_2.m(((File) fileStore.e).listFiles()));
                    q4.a_2.a(q4.b_2.m(((File) fileStore.f).listFiles()));
                    ((l_2) context.n).o.b(null);
                    // The delete branch still returns a task, so callers get a result in both
                    // branches.
                    task = a1_2.h(null);
                } else {
                    if(Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    e3.b_2 context = (e3.b_2) argTarget;
                    r_2 reportSender = ((l_2) context.n).b;
                    if(dataCollectionEnabled) {
                        reportSender.f.b(null);
                        Executor executor = (Executor) ((l_2) context.n).d.a;
                        // The send work is chained onto context.m and runs on the executor taken
                        // from the controller; the same executor is also handed to the
                        // continuation.
                        task = ((h_2) context.m).e(executor, new e3.b_2(this, 9, executor));
                    } else {
                        reportSender.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                }
                return task;
            default:
                return o_2.a((o_2) argTarget, (k_2) argValue);
        }
    }

    @Override
    public final Object call() {
        int kind = this.taskId;
        Object argValue = this.argument;
        Object argTarget = this.target;
        switch(kind) {
            case 0:
                // Job 0: argument is the SavedSession to insert and target holds the database and
                // the insert statement.
                SessionDao holder = (SessionDao) argTarget;
                x_2 db = (x_2) holder.database;
                db.a();
                db.a();
                g1.b_2 transaction = db.e().w();
                db.e.d(transaction);
                // Calls p() or d() on the handle depending on h(); the outer finally calls the
                // database's h() even if binding or execution throws.
                if(transaction.h()) {
                    transaction.p();
                } else {
                    transaction.d();
                }
                try {
                    SessionStatement statement = (SessionStatement) ((SessionDao) argTarget).insertStatement;
                    SavedSession session = (SavedSession) argValue;
                    g1.h_2 sqlStatement = statement.c();
                    try {
                        // Bind indexes 1 to 4 follow the column order of the variant-0 INSERT OR
                        // REPLACE text in SessionStatement.
                        sqlStatement.t(session.packageName, 1);
                        sqlStatement.j(2, session.sessionId);
                        sqlStatement.j(3, session.contentType);
                        sqlStatement.j(4, session.bootCount);
                        sqlStatement.x();
                    } finally {
                        // Hands the statement back to its owner even when binding or execution
                        // throws.
                        statement.q(sqlStatement);
                    }
                    ((x_2) ((SessionDao) argTarget).database).e().w().k();
                } finally {
                    ((x_2) holder.database).h();
                }
                // Returns a fixed value rather than null; no result from the insert itself is
                // passed back.
                return i5.h_2.a;
            case 1:
                // Job 1: each row of the query becomes one SavedSession.
                a0_2 query = (a0_2) argValue;
                x_2 session_db = (x_2) ((SessionDao) argTarget).database;
                o5.f_2.h(session_db, "db");
                o5.f_2.h(query, "sqLiteQuery");
                Cursor cursor = session_db.j(query, null);
                List result;
                try {
                    // Columns are looked up by name, so the query may select them in any order.
                    int packageNameIdx = w2.h_2.g(cursor, "package_name");
                    int sessionIdIdx = w2.h_2.g(cursor, "session_id");
                    int contentTypeIdx = w2.h_2.g(cursor, "content_type");
                    int bootCountIdx = w2.h_2.g(cursor, "boot_count");
                    // The list is sized from the row count; an empty result gives an empty list,
                    // not null.
                    result = new ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        String pkg = cursor.getString(packageNameIdx);
                        int sessionId = cursor.getInt(sessionIdIdx);
                        int contentType = cursor.getInt(contentTypeIdx);
                        int bootCount = cursor.getInt(bootCountIdx);
                        // A row with a null package_name makes this constructor throw.
                        result.add(new SavedSession(sessionId, contentType, bootCount, pkg));
                    }
                } finally {
                    // The cursor is closed and e() is called on the query even if reading a row
                    // throws.
                    cursor.close();
                    query.e();
                }
                return result;
            case 2:
                // Job 2: calls b() on analytics.e, checks the helper with H, then passes the
                // argument string to L.
                z3_2 analytics = (z3_2) argTarget;
                analytics.e.b();
                a3.l_2 migrationHelper = analytics.e.c;
                s5_2.H(migrationHelper);
                return migrationHelper.L((String) argValue);
            case 3:
                z5_2 request = (z5_2) argValue;
                s5_2 measurement2 = (s5_2) argTarget;
                String appInstanceId = null;
                String appid = request.l;
                m5.h_2.k(appid);
                i_2 storage = measurement2.K(appid);
                a3.h_2 consentType = a3.h_2.ANALYTICS_STORAGE;
                // The instance id is read only when ANALYTICS_STORAGE is allowed both by the
                // stored setting for this appid and by the setting carried in the request; if
                // either refuses, a log line is written and null is returned.
                if(storage.f(consentType) && i_2.b(request.G).f(consentType)) {
                    appInstanceId = measurement2.I(request).F();
                } else {
                    measurement2.f().n.a("Analytics storage consent denied. Returning null app instance id");
                }
                return appInstanceId;
            case 4:
                ((Runnable) argValue).run();
                break;
            case 6:
                l_2.a((l_2) argTarget, (String) argValue);
                break;
            default:
                // Any other id, including 5, is handled by sendOrDeleteCachedReports.
                return sendOrDeleteCachedReports();
        }
        return null;
    }
}
