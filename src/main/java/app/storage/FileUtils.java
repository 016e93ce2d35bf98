/*
 * Reads a whole text file into one string in a chosen charset, and builds the base directory path
 * for the app's storage. readFileText returns an empty string when the path is not an existing
 * regular file or when reading fails, so callers cannot tell an empty file from a missing one.
 * getBasePath picks app-specific external storage or internal storage and always ends the path
 * with a separator.
 */
package app.storage;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {
    public static String TAG = "a";

    public static String readFileText(String strFilePath, String strCharsetName) {
        File file = new File(strFilePath);
        System.out.println("BUG 读取路径为----->" + strFilePath.toString());
        StringBuilder stringBuilder = new StringBuilder();
        String str = "";
        // A directory or a missing path returns the empty string without opening anything.
        if (!file.isFile() || !file.exists()) {
            return str;
        }
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            InputStreamReader inputStreamReader;
            // A null charset name throws NullPointerException here, and the IOException handler
            // does not catch it.
            int length = strCharsetName.length();
            // A blank charset name falls back to the platform default charset
            boolean isSpacesCharsetName = true;
            for (int i = 0; i < length; i++) {
                if (!Character.isWhitespace(strCharsetName.charAt(i))) {
                    isSpacesCharsetName = false;
                    break;
                }
            }
            if (isSpacesCharsetName) {
                inputStreamReader = new InputStreamReader(fileInputStream);
            } else {
                // An unknown charset name raises UnsupportedEncodingException, which is an
                // IOException, so the method returns the empty string.
                inputStreamReader = new InputStreamReader(fileInputStream, strCharsetName);
            }
            BufferedReader reader = new BufferedReader(inputStreamReader);
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    // readLine strips line terminators and they are not added back, so the lines
                    // come back joined end to end.
                    stringBuilder.append(line);
                    stringBuilder.append("");
                } else {
                    reader.close();
                    inputStreamReader.close();
                    fileInputStream.close();
                    return stringBuilder.toString();
                }
            }
        } catch (IOException e) {
            System.out.println("BUG 读取失败了----->" + e);
            e.printStackTrace();
            return str;
        }
    }

    public static String getBasePath() {
        // External app storage is used unless it is unmounted and removable
        boolean isSdCardWrittenable;
        if (!Environment.getExternalStorageState().equals("mounted") && Environment.isExternalStorageRemovable()) {
            isSdCardWrittenable = false;
        } else {
            isSdCardWrittenable = true;
        }
        StringBuilder strBuilder = new StringBuilder();
        if (isSdCardWrittenable) {
            strBuilder.append(util.myApplication.context.getExternalFilesDir("").getPath());
        } else {
            strBuilder.append(util.myApplication.context.getFilesDir().getPath());
        }
        // The trailing separator lets callers append a file name directly.
        strBuilder.append(File.separator);
        return strBuilder.toString();
    }
}
