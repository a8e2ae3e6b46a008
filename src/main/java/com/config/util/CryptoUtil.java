/*
 * Keeps device identifiers in ConfigPreferences' SharedPreferences: a random UUID, that UUID
 * joined with its MD5 hex, and an encrypted form of the joined string. initRemoteConfig fetches
 * Firebase Remote Config and stores its "auth_key" value as the key. It then derives and stores
 * the encrypted identifier and only after that notifies the caller. getUuidEncrypt only reads what
 * that step stored. Each value is created once and reused afterwards, and writes use commit, which
 * returns only after the value is stored.
 */
package com.config.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.config.config.ConfigPreferences;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    /**
     * These are the preference keys for each stored value, and renaming one makes the previously
     * stored value unreachable.
     */
    public final static String UNIQUE_UUID = "unique_uuid";
    public final static String UNIQUE_UUID_ENCRYPT = "unique_uuid_encrypt";
    public final static String UNIQUE_KEY = "unique_key";
    public final static String UNIQUE_UUID_MD5 = "unique_uuid_md5";

    /**
     * Returns null until getEncryptUuid has stored a value, which happens only after a successful
     * remote config load with a non-empty key.
     */
    public static String getUuidEncrypt(Context context){
        SharedPreferences sharedPreference = ConfigPreferences.getSharedPreference(context);
        String uuid = sharedPreference.getString(UNIQUE_UUID_ENCRYPT,null);
        return uuid;
    }

    private static void setUuidEncrypt(Context context,String uuidEncrpyted){
        SharedPreferences sharedPreference = ConfigPreferences.getSharedPreference(context);
        sharedPreference.edit().putString(UNIQUE_UUID_ENCRYPT,uuidEncrpyted).commit();
    }

    /**
     * Returns the uuid joined with its MD5 hex, for example a 36-character UUID, a colon and 32
     * hex characters, which makes 69 characters. The value is cached so it stays the same across
     * calls.
     */
    private static String getUuid(Context context){
        SharedPreferences sharedPreference = ConfigPreferences.getSharedPreference(context);
        String uuidMd5 = sharedPreference.getString(UNIQUE_UUID_MD5, null);
        if(TextUtils.isEmpty(uuidMd5) && context != null){
            String uuid = getUuidSimple(context);
            // falls back to the plain uuid when no hash could be made
            uuidMd5 = uuid;
            // md5 returns an empty string when MD5 is unavailable. In that case the plain uuid is
            // returned and nothing is stored, so the next call tries again.
            String md5 = md5(uuid);
            if (!TextUtils.isEmpty(md5)){
                uuidMd5 = uuid + ":" + md5;
                sharedPreference.edit().putString(UNIQUE_UUID_MD5,uuidMd5).commit();
            }
        }
        return uuidMd5;
    }

    /**
     * Creates a random UUID only when none is stored and keeps it, so the same 36-character string
     * is returned on later calls.
     */
    public static String getUuidSimple(Context context){
        SharedPreferences sharedPreference = ConfigPreferences.getSharedPreference(context);
        String uuid = sharedPreference.getString(UNIQUE_UUID,null);
        if (TextUtils.isEmpty(uuid) && context != null){
            uuid = UUID.randomUUID().toString();
            sharedPreference.edit().putString(UNIQUE_UUID,uuid).commit();
        }
        return uuid;
    }


    private static String getUniqueKey(Context context){
        SharedPreferences sharedPreference = ConfigPreferences.getSharedPreference(context);
        String uniqueKey = sharedPreference.getString(UNIQUE_KEY,null);
        return uniqueKey;
    }

    private static void setUniqueKey(Context context,String uniqueKey){
        // A blank value is never written, so an empty remote value cannot replace a stored key.
        if (!TextUtils.isEmpty(uniqueKey) && context != null) {
            SharedPreferences sharedPreference = ConfigPreferences.getSharedPreference(context);
            sharedPreference.edit().putString(UNIQUE_KEY, uniqueKey).commit();
        }
    }

    public static void initRemoteConfig(Context context, onRemoteConfigLoad onRemoteConfigLoad){
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Limits real fetches to one per 3600 seconds (one hour). Within that window
        // fetchAndActivate can complete with the cached values.
        mFirebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build());
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // When the fetch fails, nothing is stored and the callback is not called.
                if (task.isSuccessful() && context != null && mFirebaseRemoteConfig != null) {
                    String uniqueKey = mFirebaseRemoteConfig.getString("auth_key");
                    // The callback runs only when a non-empty key arrived. The result of
                    // getEncryptUuid is ignored, so the callback still fires when encryption
                    // failed.
                    if (!TextUtils.isEmpty(uniqueKey)){
                        setUniqueKey(context,uniqueKey);
                        getEncryptUuid(context);
                        if (onRemoteConfigLoad != null){
                            onRemoteConfigLoad.onRemoteConfigLoad();
                        }
                    }
                }
            }
        });
    }

    /**
     * Encrypts the uuid:md5 string with the stored key, hex-encodes the output and stores it. ARC4
     * is a stream cipher, so the output has the input's length, and the 69 bytes of the example
     * become 138 hex characters.
     */
    private static String getEncryptUuid(Context context) {
        if (context == null){
            return null;
        }
        String uniqueKey = getUniqueKey(context);
        // Both values are required. getUuid may create and store identifiers as a side effect of
        // this check.
        if (TextUtils.isEmpty(uniqueKey) || TextUtils.isEmpty(getUuid(context))){
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("ARC4/ECB/NoPadding");
            // The key bytes come from the key string in the platform's default charset.
            SecretKeySpec skey = new SecretKeySpec(getUniqueKey(context).getBytes(), "AES");
            cipher.init(Cipher.ENCRYPT_MODE, skey);
            String s = toHexString(cipher.doFinal(getUuid(context).getBytes("UTF-8")));
            setUuidEncrypt(context,s);
            return s;
        }catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Any cryptographic failure returns null and leaves the previously stored encrypted value
        // unchanged.
        return null;
    }

    /**
     * Returns 32 uppercase hex characters, or an empty string when MD5 is unavailable. The input
     * bytes use the platform's default charset.
     */
    private static String md5(final String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            return toHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Turns each byte into two uppercase hex characters, high nibble first. Example: byte -1 gives
     * v=255, then 255/16=15 and 255%16=15, which produces "FF".
     */
    private static String toHexString(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking maps the signed byte into 0..255, so both table indexes stay between 0 and
            // 15.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v/16];
            hexChars[j * 2 + 1] = hexArray[v%16];
        }
        return new String(hexChars);
    }

    /**
     * Called once per successful remote config load that yielded a non-empty key.
     */
    public interface onRemoteConfigLoad{
        void onRemoteConfigLoad();
    }
}
