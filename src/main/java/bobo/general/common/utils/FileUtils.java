/*
 * Copies and reads files with plain streams; both methods go through the private copy loop, which
 * moves 8 KB at a time. Failures never throw out of the public methods: they come back as false or
 * null. The streams are closed by try-with-resources on every path.
 */
package bobo.general.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * Copies a file, making the destination's folders first.
     *
     * @return false if the source is missing or a read/write fails
     */
    public static boolean copyFile(String sourcePath, String destPath) {
        File source = new File(sourcePath);
        if (!source.isFile()) {
            return false;
        }
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            // The result of mkdirs is not checked here. If the folders cannot be made, the
            // FileOutputStream below throws and the copy returns false.
            dest.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 文件夹是否存在
     */
    public static boolean isFolderExist(String path) {
        return path != null && new File(path).isDirectory();
    }

    /**
     * Reads a whole text file.
     *
     * @return its content, or null if the file is missing or cannot be read
     */
    public static StringBuilder readFile(File file, String charsetName) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            copy(in, bytes);
            // An unknown charset name throws UnsupportedEncodingException, which is an
            // IOException, so it also gives null.
            return new StringBuilder(bytes.toString(charsetName));
        } catch (IOException e) {
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 at the end of the stream, and that ends the loop.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
