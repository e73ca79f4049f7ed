// Stand-in for a parser of fetched crash-report settings JSON.
package settings;

import org.json.JSONObject;

import requests.SettingsRequest;

public interface SettingsParser {
    CachedSettings parseSettings(SettingsRequest request, JSONObject json);
}
