/*
 * Encrypts a UTF-8 string with RSA, PKCS#1 v1.5 padding and a public key embedded as Base64 X.509
 * data, and returns the ciphertext as single-line Base64.
 */
package com.renmeza.youdu;

import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class AESUtils {

    // 加密
    public static String  encrypt(String  value) {
        // This value is returned when any step throws, such as a null value or a value too long
        // for one PKCS#1 block, so callers get "" instead of an exception.
        String result = "";
        try {
            String privateKey = "MIGfMA0GCSeIOWc5UMACRUAXA0GZXNQNgSUCgGMrJQD2IH8w012C+tALDschi26Hn2YKvcs04qvadN59b6C+O/APBXL7Cu/3Fd+hTy6eRFV53MYTf145sGHXsF1ssryRcRGT9DE3QGSAO9MmQGWFK9CjlF7SHoHkz00Mv7A8GnGDDNhTe2fPAv76iMgDSpA/ewviIBviZJ5lgSoLtbCKTBUF";

            byte[] encodedKey = Base64.decode(privateKey,Base64.NO_WRAP);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA"); //采用RSA的加密算法
            X509EncodedKeySpec pub = new X509EncodedKeySpec(encodedKey); //准备生成公钥所需要的数据，是X509标准的
            RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(pub); //生成公钥
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");  //选择加密或解密算法的方式，公钥加密的内容需要进入填充
            cipher.init(Cipher.ENCRYPT_MODE, publicKey); //设置为加密模式，并放入公钥
             // NO_WRAP keeps line breaks out of the Base64 output.
             result = Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP); //经过加密，得到加密后的内容。
            Log.e("nba", result);
            return result;
        } catch (Exception e) {

            Log.e("nba", e.toString());
        }
        return result;
    }

}
