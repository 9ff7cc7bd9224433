/*
 * Computes MD5 digests of a string, a file or a stream as 32 lowercase hex characters, reporting
 * the failures it catches as null instead of throwing; md5File hands the opened file to md5Stream,
 * which reads and closes it.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Null input gives null; the string is hashed as its UTF-8 bytes, and a missing algorithm or
     * charset also ends in null.
     */
    public static String md5(String data) {
        if (null == data) {
            return null;
        } else {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(data.getBytes("utf-8"));
                return bytesToHex(md.digest());
            } catch (NoSuchAlgorithmException e) {
            } catch (UnsupportedEncodingException e) {
            }

            return null;
        }
    }

    /**
     * A missing path or a directory prints a message to standard error and gives null; I/O errors
     * print a stack trace and also give null.
     */
    public static String md5File(File file) {
        try {
            if (!file.isFile()) {
                System.err.println("文件" + file.getAbsolutePath() + "不存在或者不是文件");
                return null;
            }

            FileInputStream inputStream = new FileInputStream(file);
            String md5 = md5Stream(inputStream);
            inputStream.close();
            return md5;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String md5Stream(InputStream stream) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // Hashes in chunks of up to 1024 bytes until read returns -1, so memory stays fixed
            // for any stream length.
            byte[] buffer = new byte[1024];

            int len;
            while ((len = stream.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, len);
            }
            stream.close();

            return bytesToHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Each byte becomes two characters, high nibble first. For byte 0xAB (-85) the promoted int is
     * 0xFFFFFFAB; shifting right by 4 and masking with 15 gives 10, which is 'a', and masking
     * alone gives 11, which is 'b'.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        int index = 0;

        for (byte b : bytes) {
            chars[index++] = HEX_DIGITS[b >>> 4 & 15];
            chars[index++] = HEX_DIGITS[b & 15];
        }

        return new String(chars);
    }
}
