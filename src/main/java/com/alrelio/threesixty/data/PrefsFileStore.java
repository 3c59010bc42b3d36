package com.alrelio.threesixty.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the app's default SharedPreferences and writes bitmaps under a folder of external storage.
 * The folder and path of the last saveImage call stay on the instance, so an instance shared
 * between callers reports only the most recent save.
 */
public class PrefsFileStore {
    private String folderName;
    private String imagePath = "";


    private final SharedPreferences prefs;


    public PrefsFileStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);

    }

    public long getUserId() {
        // Yields 0 when no user id has been stored.
        return getLong("UserID", 0);
    }

    public String getImagePath() {
        return imagePath;
    }


    /**
     * Returns null if any argument is null, and "" if the folder could not be created. Otherwise
     * it returns the built path. The result of writeBitmap does not change what is returned.
     */
    public String saveImage(String folderName, String fileName, Bitmap bitmap) {

        if (folderName == null || fileName == null || bitmap == null)
            return null;

        // buildFilePath reads this field, so it has to be set before that call.
        this.folderName = folderName;
        String filePath = buildFilePath(fileName);
        if (filePath.equals(""))
            return filePath;

        // imagePath changes only once a non-empty path has been built.
        imagePath = filePath;

        writeBitmap(filePath, bitmap);

        return filePath;

    }


    private String buildFilePath(String fileName) {
        File file = new File(Environment.getExternalStorageDirectory(), folderName);
        // The folder is created only when storage is readable and mounted and the folder is
        // missing. In any other state the path is still built without creating anything. For
        // example, folderName "pics" and fileName "a.jpg" give "<external root>/pics/a.jpg".
        if (isExternalStorageReadable() && isExternalStorageMounted() && !file.exists()) {
            if (!file.mkdirs()) {
                Logger.e("ERROR", "Failed to setup folder");
                return "";
            }
        }

        return file.getPath() + "/" + fileName;
    }

    private boolean writeBitmap(String filePath, Bitmap image) {
        if (filePath == null || image == null)
            return false;


        File imageFile = new File(filePath);

        // Is there an existing file?
        if (imageFile.exists()) {
            // An old file is removed first so the write starts from an empty file. If the delete
            // fails, nothing is written.
            if (!imageFile.delete()) {
                return false;
            }
        }

        boolean fileCreated = false;
        try {
            // A failed createNewFile is only logged. The stream below still opens and writes, but
            // the method then reports false.
            fileCreated = imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        boolean bitmapCompressed = false;
        FileOutputStream out = null;
        // true only when the stream was both flushed and closed
        boolean streamFlushed = false;
        try {
            out = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG quality. The bytes are JPEG whatever extension
            // fileName carries.
            bitmapCompressed = image.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Flush and close run even when compress threw, so the stream is released on every
            // path.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                    streamFlushed = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return fileCreated && bitmapCompressed && streamFlushed;
    }

    /* Interaction with preferences */

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key) {
        // A missing key yields "", not null.
        return prefs.getString(key, "");
    }

    /**
     * For a missing key the empty string is parsed, and Gson returns null for an empty document.
     */
    public Object getObject(String key,Class<?> t) {
        Gson gson = new Gson();
        String json = getString(key);
        return gson.fromJson(json, t);
    }

    /**
     * Save a key-value pair of type long to <tt>SharedPreferences</tt>.
     *
     * @param key   the String key for the key-value pair.
     * @param value the long to be saved.
     */
    public void putLong(String key, long value) {
        checkKey(key);
        // apply() commits to memory at once and writes to disk in the background. Reads see the
        // value right away, but a process death before the write can lose it.
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * Save a key-value pair of type String to <tt>SharedPreferences</tt>.
     *
     * @param key   the key for the key-value pair.
     * @param value the String to be saved.
     */
    public void putString(String key, String value) {
        checkKey(key);
        checkValue(value);
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Save a key-value pair of type boolean to <tt>SharedPreferences</tt>.
     *
     * @param key   the String key for the key-value pair.
     * @param value the boolean to be saved.
     */
    public void putBoolean(String key, boolean value) {
        checkKey(key);
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * A null key throws before serialising. A null obj is stored as the text "null", which reads
     * back as null.
     */
    public void putObject(String key, Object obj) {
        Gson gson = new Gson();
        checkKey(key);
        putString(key, gson.toJson(obj));
    }

    /**
     * Remove the key and its value from <tt>SharedPreferences</tt>.
     *
     * @param key the String key for the key-value pair.
     */
    public void remove(String key) {
        // Removing a key that is not present changes nothing.
        prefs.edit().remove(key).apply();
    }

    /**
     * Check whether external storage is mounted.
     *
     * @return true when external storage is mounted; false otherwise.
     */
    private static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Check whether external storage is at least readable.
     *
     * @return true when external storage is at least readable; false otherwise.
     */
    private static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        // A read-only mount counts as readable, so isExternalStorageMounted is the stricter of the
        // two checks.
        return (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state));
    }

    private void checkKey(String key) {
        // Throws an unchecked exception at once rather than handing null to the editor.
        if (key == null)
            throw new NullPointerException();
    }

    private void checkValue(String value) {
        if (value == null)
            throw new NullPointerException();
    }
}
