package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * One-way encoding of a typed gift code: the MD5 digest of its UTF-8 bytes, as Base64 text
 * without line breaks. Stored codes are only ever compared in this form.
 */
public final class CodeEncoder {

    public static String encode(String code) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(code.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
