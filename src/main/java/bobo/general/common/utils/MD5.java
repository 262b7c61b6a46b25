/*
 * Computes MD5 digests as hex text, one for a UTF-8 string and one for a file's bytes. The string
 * hash always yields 32 lowercase hex digits, built from a digit table. The file hash streams the
 * file in 1024-byte chunks and formats the result through BigInteger. The two methods share no
 * state.
 */
package bobo.general.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class MD5 {
    public static String Md5(String plainText) {
        // Null or empty input skips hashing and is returned as it came in.
        if(plainText == null || plainText.equals("")){
            return plainText;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            char szDigits[] = new char[16];
            szDigits[0] = '0';
            szDigits[1] = '1';
            szDigits[2] = '2';
            szDigits[3] = '3';
            szDigits[4] = '4';
            szDigits[5] = '5';
            szDigits[6] = '6';
            szDigits[7] = '7';
            szDigits[8] = '8';
            szDigits[9] = '9';
            szDigits[10] = 'a';
            szDigits[11] = 'b';
            szDigits[12] = 'c';
            szDigits[13] = 'd';
            szDigits[14] = 'e';
            szDigits[15] = 'f';
            byte[] bytes = plainText.getBytes("UTF8");
            byte[] pwdBytes = md.digest(bytes);
            StringBuffer hexValue = new StringBuffer();
            for (int i = 0; i < pwdBytes.length; i++) {
                // Masking maps the signed byte to 0..255 so it can index the digit table; byte -1
                // becomes 255, and 255/16=15 and 255%16=15 give "ff".
                int val = pwdBytes[i] & 0xff;
                hexValue.append(szDigits[val / 16]);
                hexValue.append(szDigits[val % 16]);
            }
            plainText = hexValue.toString();
        } catch (Exception e) {
            // 失败时返回原字符串
        }
        return plainText;
    }

    /**
     * 计算文件的MD5值
     *
     * @param file 文件
     * @return 文件的MD5值，失败则返回null
     */
    public static String getFileMD5(File file) {
        // A directory or missing path returns null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Only len bytes go to the digest, because the last read may fill less than the whole
            // buffer.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Signum 1 reads the digest as a positive number; toString(16) drops leading zero digits,
        // so the result can be shorter than 32 characters.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return bigInt.toString(16);
    }
}
