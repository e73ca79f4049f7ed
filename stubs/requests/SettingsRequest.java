// Stand-in for a crash-report settings request: the app it asks settings for.
package requests;

public final class SettingsRequest {
    public final String appId;

    public SettingsRequest(String appId) {
        this.appId = appId;
    }
}
