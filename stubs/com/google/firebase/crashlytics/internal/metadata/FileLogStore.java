// Stand-in for Crashlytics' FileLogStore: takes timestamped log lines, gives them back, deletes them.
package com.google.firebase.crashlytics.internal.metadata;

public interface FileLogStore {
    void writeToLog(long timestamp, String msg);

    String getLogAsString();

    void deleteLogFile();
}
