/*
 * Wires the concrete database for the sessions table. getSessionDao builds one SessionDao lazily,
 * with a select, an insert and a delete statement. createInvalidationTracker observes the sessions
 * table, and createOpenHelper builds a framework open helper whose delegate callback records
 * version 1. No auto-migrations or required migration specs are declared, and SessionDao maps to
 * an empty converter list.
 */
package com.belvonor.viper4android.database;

import android.content.Context;

import async.DatabaseConfiguration;
import async.DelegateCallback;
import async.InvalidationTracker;

import delegates.OpenHelperDelegate;

import framework.FrameworkOpenHelper;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import session.SessionDao;
import app.session.SessionStatement;

import sqlite.OpenHelper;

public final class ViPERDatabase_Impl extends ViPERDatabase {

    public static final int DEFAULT_VALUE;
    /**
     * Volatile so that the unlocked first read in getSessionDao sees a DAO fully built and
     * published by another thread.
     */
    public volatile SessionDao sessionDao;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final SessionDao getSessionDao() {
        // Double-checked locking: once the DAO exists, the fast path skips the lock, and the
        // second check under the lock stops two threads from each building and publishing their
        // own DAO.
        if (sessionDao != null) {
            return sessionDao;
        } else {
            synchronized (this) {
                if (sessionDao == null) {
                    SessionDao dao = new SessionDao();
                    dao.database = this;
                    dao.selectStatement = new SessionStatement(this);
                    dao.insertStatement = new SessionStatement(this, 1);
                    dao.deleteStatement = new SessionStatement(this, 2);
                    sessionDao = dao;
                    return dao;
                }
                return sessionDao;
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Both maps are empty, so only the sessions table itself is tracked, with no shadow or
        // view tables.
        return new InvalidationTracker(this, shadowTables, viewTables, "sessions");
    }

    @Override
    public final OpenHelper createOpenHelper(DatabaseConfiguration config) {
        OpenHelperDelegate callback = new OpenHelperDelegate();
        callback.database = this;
        callback.version = 1;
        DelegateCallback delegate = new DelegateCallback(config, callback);
        Context context = config.context;
        // The configuration's context must be non-null before the helper is built; the name is
        // passed through as given.
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        String name = config.name;
        return new FrameworkOpenHelper(context, name, delegate, false, false);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap specs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap();
        map.put(SessionDao.class, Collections.emptyList());
        return map;
    }
}
