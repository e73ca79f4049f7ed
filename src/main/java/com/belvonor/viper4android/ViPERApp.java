/*
 * Creates the Preset, Kernel and DDC folders under the app's external files directory when the
 * process starts and publishes them in static fields read by the preset, widget and file-chooser
 * code.
 */
package com.belvonor.viper4android;

import android.app.Application;

import java.io.File;

public final class ViPERApp extends Application {
    public static File PRESET_DIRECTORY;
    public static File KERNEL_DIRECTORY;
    public static File DDC_DIRECTORY;

    @Override
    public void onCreate() {
        super.onCreate();
        File root = getExternalFilesDir(null);
        PRESET_DIRECTORY = directory(root, "Preset");
        KERNEL_DIRECTORY = directory(root, "Kernel");
        DDC_DIRECTORY = directory(root, "DDC");
    }

    private static File directory(File root, String name) {
        File directory = new File(root, name);
        directory.mkdirs();
        return directory;
    }
}
