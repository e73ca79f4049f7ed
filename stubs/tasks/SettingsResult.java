// Stand-in for a settings-fetch Task's outcome: successful unless it holds an exception.
package tasks;

public final class SettingsResult {
    private final Exception exception;

    public SettingsResult(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
