/*
 * Static path helpers for the update download. They pick an app-specific storage directory, split
 * a path into its file name or extension, and create an empty file under that directory. Problems
 * are logged or printed rather than thrown, so callers get an empty string or a File that may not
 * exist instead of an exception.
 */
package app.update;

import android.os.Environment;
import android.text.TextUtils;

import com.common.app.base.BaseApplication;

import java.io.File;
import java.io.IOException;

import logging.AppLogger;

/**
 * FileName: FileUtils
 * Description: 文件处理类
 */
public final class FileUtils {

    public final static int DEFAULT_TYPE = 0;

    public static final class SingletonHolder {
        public static final FileUtils INSTANCE = new FileUtils();
    }

    /**
     * 获取文件存储目录
     * @return 返回当前应用下的文件存储路径
     */
    public static String getStorageDir() {
        // 先尝试获取外部存储,获取失败直接取内部存储
        return (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? BaseApplication.getApplication().getExternalFilesDir(null)
                : BaseApplication.getApplication().getFilesDir()).getAbsolutePath();
    }

    public static String getFileType(String path) {
        if (TextUtils.isEmpty(path)) {
            AppLogger.logWithTag("a", "getFileType  paramString---->null");
            return "";
        }
        // The extension is everything after the last dot: "dir/b.apk" gives "apk", and "dir/b"
        // gives "".
        int i = path.lastIndexOf('.');
        if (i <= -1) {
            AppLogger.logWithTag("a", "i <= -1");
            return "";
        }
        return path.substring(i + 1);
    }

    public static File createFile(String path) {
        // new File(dir, "") resolves to the storage directory itself; mkdir creates only that last
        // level.
        File f = new File(getStorageDir(), "");
        if (!f.exists()) {
            f.mkdir();
        }
        f = new File(f, path);
        if (!f.exists()) {
            try {
                // Failures here are only printed, so the returned File may not exist on disk.
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return f;
    }

    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            AppLogger.logWithTag("a", "getFileName  paramString---->null");
            return "";
        }
        // The name is the part after the last '/': "dir/x/app.apk" gives "app.apk", and a path
        // without '/' is returned whole.
        int i = path.lastIndexOf('/');
        if (i > -1) {
            return path.substring(i + 1);
        }
        AppLogger.logWithTag("a", "i <= -1");
        return path;
    }

}
