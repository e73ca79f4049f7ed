/*
 * Reads impulse-response files from a kernel directory through a native library loaded when the
 * class initializes, returning either a size or the raw bytes. Each lookup builds an absolute
 * path, encodes it as UTF-8 and hands it to a native method. When that call throws
 * UnsatisfiedLinkError, the code checks a "Kernel/" folder under the app's external files
 * directory and returns fixed defaults if the file resolves. Null means no result.
 */
package com.belvonor.viper4android.utils;

import android.content.Context;

import java.io.File;

import m6.Charsets;

import p1.ViPERConstants;

import v.Defaults;

public final class JniUtils {
    public static final Companion Companion = new Companion();

    static {
        // Runs once during class initialization, before any Companion method can run.
        System.loadLibrary("V4AJniUtils");
    }

    public static final class Companion {
        private final native int[] getImpulseResponseInfo(byte[] filename);

        private final native byte[] readImpulseResponse(byte[] filename);

        /**
         * Uses element 1 of the native info array as the size: for {a, 4096} this returns 4096. It
         * stays null when the native call returns null.
         */
        public final Integer getImpulseResponseSize(Context context, String fileName) {
            Integer size = null;
            try {
                File file = new File(ViPERConstants.KERNEL_DIRECTORY, fileName);
                String name = file.getAbsolutePath();
                byte[] bytes = name.getBytes(Charsets.UTF_8);
                int[] info = getImpulseResponseInfo(bytes);
                if (info != null) {
                    size = info[1];
                }
            } catch (UnsatisfiedLinkError e) {
                // Native library unavailable: fall back to the app's external files
                File externalFilesDir = context.getExternalFilesDir(null);
                String baseDir = "Kernel/";
                String subDir = baseDir + fileName;
                File file = new File(externalFilesDir, subDir);

                // Only whether the file resolves matters here: the fallback reports the fixed
                // default size, not the file's real size.
                if (Defaults.fileHelper.resolve(file) != null) {
                    size = Defaults.DEFAULT_SIZE;
                }
            }
            return size;
        }

        public final byte[] loadImpulseResponse(Context context, String fileName) {
            byte[] data;
            try {
                File file = new File(ViPERConstants.KERNEL_DIRECTORY, fileName);
                String name = file.getAbsolutePath();
                byte[] bytes = name.getBytes(Charsets.UTF_8);
                // A null result from the native side is returned as is.
                data = readImpulseResponse(bytes);
            } catch (UnsatisfiedLinkError e) {
                // Native library unavailable: fall back to the app's external files
                File externalFilesDir = context.getExternalFilesDir(null);
                String baseDir = "Kernel/";
                String subDir = baseDir + fileName;
                File file = new File(externalFilesDir, subDir);

                // Like the size lookup, the fallback returns fixed default data rather than the
                // file's content.
                data = Defaults.fileHelper.resolve(file) != null ? Defaults.DEFAULT_DATA : null;
            }
            return data;
        }
    }
}
