/*
 * Reads and writes one preset file in the preset directory. load streams the file with a pull
 * parser into one default-preferences editor and applies it only after the whole file parsed, so a
 * missing or unreadable file changes nothing. save writes every current default preference as
 * typed children of a map element, replacing the file. delete and rename act on the file alone and
 * return the File result.
 */
package loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Xml;

import com.belvonor.viper4android.ViPERApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A preset: the file fileName in the preset directory, holding preferences in the
 * SharedPreferences XML format.
 */
public final class PresetLoader {
    public final Context context;
    public final File file;

    public PresetLoader(Context context, String fileName) {
        this.context = context;
        this.file = new File(ViPERApp.PRESET_DIRECTORY, fileName);
    }

    /** Puts the preset's values into the default preferences. */
    public void load() {
        // A missing preset, or a path that is a folder, only logs a warning.
        if (!file.isFile()) {
            Log.w("PresetLoader", "load: no preset " + file);
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        try (FileInputStream in = new FileInputStream(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            String setName = null;
            Set<String> set = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Checked before the START_TAG filter because a set is stored only at its end tag,
                // after its strings were collected.
                if (event == XmlPullParser.END_TAG && parser.getName().equals("set")) {
                    editor.putStringSet(setName, set);
                    set = null;
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String key = parser.getAttributeValue(null, "name");
                String value = parser.getAttributeValue(null, "value");
                // Other tags, such as the enclosing map, match no case and are skipped.
                switch (parser.getName()) {
                    case "string":
                        // nextText consumes up to the string's end tag, so that end tag never
                        // reaches the set check above.
                        String text = parser.nextText();
                        // Strings inside a set carry no name and go into the set; only top-level
                        // strings are stored by key.
                        if (set != null) {
                            set.add(text);
                        } else {
                            editor.putString(key, text);
                        }
                        break;
                    case "set":
                        setName = key;
                        set = new HashSet<>();
                        break;
                    // Numbers come from the value attribute: an int element named k with value 3
                    // puts 3 under k; a malformed number aborts the whole load.
                    case "int":
                        editor.putInt(key, Integer.parseInt(value));
                        break;
                    case "long":
                        editor.putLong(key, Long.parseLong(value));
                        break;
                    case "float":
                        editor.putFloat(key, Float.parseFloat(value));
                        break;
                    case "boolean":
                        // Any value other than "true", ignoring case, becomes false.
                        editor.putBoolean(key, Boolean.parseBoolean(value));
                        break;
                }
            }
        } catch (IOException | XmlPullParserException | NumberFormatException e) {
            Log.e("PresetLoader", "load: unreadable preset " + file, e);
            return;
        }
        editor.apply();
    }

    /** Writes the current default preferences into the preset file. */
    public void save() {
        // FileOutputStream truncates an existing preset, so saving under an existing name
        // overwrites it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, "utf-8");
            serializer.startDocument("utf-8", true);
            serializer.startTag(null, "map");
            for (Map.Entry<String, ?> entry : PreferenceManager.getDefaultSharedPreferences(context).getAll().entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Set) {
                    serializer.startTag(null, "set").attribute(null, "name", entry.getKey());
                    for (Object item : (Set<?>) value) {
                        // Set members become string children without a name, matching what load
                        // adds to a set.
                        serializer.startTag(null, "string").text(item.toString()).endTag(null, "string");
                    }
                    serializer.endTag(null, "set");
                } else if (value instanceof String) {
                    serializer.startTag(null, "string").attribute(null, "name", entry.getKey())
                            .text((String) value).endTag(null, "string");
                } else {
                    // Anything not Integer, Long or Float is written as boolean; a Float 1.5 under
                    // k becomes a float element named k with value "1.5".
                    String tag = value instanceof Integer ? "int" : value instanceof Long ? "long"
                            : value instanceof Float ? "float" : "boolean";
                    serializer.startTag(null, tag).attribute(null, "name", entry.getKey())
                            .attribute(null, "value", value.toString()).endTag(null, tag);
                }
            }
            serializer.endTag(null, "map");
            serializer.endDocument();
        } catch (IOException e) {
            // Wrapped unchecked, so callers such as the menu and dialog handlers get a runtime
            // exception rather than a declared one.
            throw new UncheckedIOException(e);
        }
    }

    public boolean delete() {
        return file.delete();
    }

    /** Renames the preset to newName (the file becomes newName + ".xml"). */
    public boolean rename(String newName) {
        // Stays in the same folder: a "Rock.xml" preset renamed to "Jazz" becomes Jazz.xml; false
        // when the platform rename fails.
        return file.renameTo(new File(file.getParentFile(), newName + ".xml"));
    }
}
