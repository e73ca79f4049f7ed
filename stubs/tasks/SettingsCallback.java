// Stand-in for a settings-fetch continuation (Task continuation): handles the fetch's result.
package tasks;

public interface SettingsCallback {
    Object onSettingsResult(SettingsResult result);
}
