package app.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.model.Group;
import app.model.Item;

import app.storage.FileUtils;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用级别的数据缓存
 */
public class AppStore {

    /**
     * Shared across threads and screens; ClearCacheTask empties this list along with items and the
     * playlist entries.
     */
    public static List<Group> groups = new ArrayList<>();

    public static List<Item> items = new ArrayList<>();

    /**
     * Reset to null by ClearCacheTask.
     */
    public static Group currentGroup;

    /**
     * Static reference set through setContext.
     */
    public static Context context;

    public static void setContext(Context c) {
        context = c;
    }


    // 处理Unicode 16进制的字符格式
    public static String decodeUnicode(int count, int[] U_protocol_array) {
        String abc = "";
        for (int i = 0; i < count / 2; i++) {
            abc = abc + "\\u";
            // toHex(0) returns an empty string, so a zero high byte is padded to "00" before the
            // low digits to keep four hex digits.
            if (U_protocol_array[i * 2 + 1] == 0)  // pad zero byte
                abc = abc + "00";
            abc = abc + toHex(U_protocol_array[i * 2 + 1]) +
                    toHex(U_protocol_array[i * 2]);
            if (U_protocol_array[i * 2] == 0)  // pad zero byte
                abc = abc + "00";
        }
        // turn the escape sequences back into characters
        String result;
        if (abc == null) {
            result = null;
        } else {
            StringBuffer retBuf = new StringBuffer();
            int maxLoop = abc.length();
            for (int i = 0; i < maxLoop; i++) {
                if (abc.charAt(i) == '\\') {
                    if ((i < maxLoop - 5) && ((abc.charAt(i + 1) == 'u') || (abc.charAt(i + 1) == 'U')))
                        try {
                            retBuf.append((char) Integer.parseInt(abc.substring(i + 2, i + 6), 16));
                            // Skips the 'u' and the four digits; the loop's own i++ then moves to
                            // the next escape.
                            i += 5;
                        } catch (NumberFormatException localNumberFormatException) {
                            retBuf.append(abc.charAt(i));
                        }
                    else
                        retBuf.append(abc.charAt(i));
                } else {
                    retBuf.append(abc.charAt(i));
                }
            }
            result = retBuf.toString();
        }
        return result;
    }

    /**
     * Collects digits least significant first with %16 and /16, then reverses them; 0 gives "",
     * one digit is padded (10 gives "0A"), and 255 gives "FF".
     */
    public static String toHex(int value) {
        StringBuffer sb = new StringBuffer();
        char[] chars = {'0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        while (value != 0) {
            sb.append(chars[value % 16]);
            value = value / 16;
        }
        String hex = sb.reverse().toString();
        if (!(hex.equals("")))
            if ((hex.length()) < 2)
                hex = "0" + hex;

        return (hex);
    }

    public static void saveToFile(Group c_album) {
        // A null group still writes a record ("null").
        String xml = new Gson().toJson(c_album);
        System.out.println("序列化：" + xml.toString());
        // Each record is wrapped in these markers and followed by a newline, which lets one file
        // hold many records.
        String content = "-------" + xml + ">>>>>>";
        File file = null;
        try {
            file = new File(FileUtils.getBasePath() + "musicology", "musicixEL_PA6_8Info.txt");
            String logTag;
            String message;
            // Parent folders are created before the file, because createNewFile fails if the
            // folder is missing.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
                logTag = FileUtils.TAG;
                message = " file create success !  filePath : " + file.getAbsolutePath();
            } else {
                logTag = FileUtils.TAG;
                message = " file has existed ";
            }
            Log.d(logTag, message);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(FileUtils.TAG, " file create failed !");
        }
        // file is non-null once its constructor has run, even if creation threw, so a write is
        // still attempted; content is never empty because of the markers.
        if (!TextUtils.isEmpty(content) && file != null) {
            // Append mode true keeps earlier records, so each call adds one line at the end.
            try (FileWriter fileWriter = new FileWriter(file, true)) {
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                bufferedWriter.write(content);
                bufferedWriter.write("\n");
                bufferedWriter.flush();
                bufferedWriter.close();
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
