/*
 * Streams a file through an MD5 digest in 8 KiB chunks and returns lowercase hex, or null when the
 * file can't be read.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public class MD5 {
    public static String calculateMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // Only the n bytes actually read go into the digest, since the last read usually fills
            // just part of the buffer.
            for (int n; (n = in.read(buffer)) != -1;)
                md5.update(buffer, 0, n);
            return HexFormat.of().formatHex(md5.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            // An unreadable file gets no "md5", and the run goes on.
            return null;
        }
    }
}
