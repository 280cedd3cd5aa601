/*
 * Wraps an Android SharedPreferences file so that both keys and values are stored as Base64
 * AES-CBC ciphertext strings. Typed values are turned into text, encrypted and saved through
 * putString. Reads encrypt the requested key the same way to find the entry, then decrypt and
 * parse the stored text. Lookups work because the ciphers are set up once with one key and one IV,
 * so the same plaintext always gives the same ciphertext. When encryptionEnabled is false, keys
 * and values pass through as plain text.
 */
package com.pelnovan.nmpml.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedSharedPreferences implements SharedPreferences {
    public final SharedPreferences prefs;
    public final Cipher encryptCipher;
    public final Cipher decryptCipher;
    public final boolean encryptionEnabled;
    public static EncryptedSharedPreferences instance;

    /**
     * The ciphers must exist before initCiphers, which reads the block size from encryptCipher.
     * The key is derived even when encryption is disabled. Security and encoding failures are
     * rethrown as the unchecked EncryptionException.
     */
    public EncryptedSharedPreferences(Context context, String prefsName, String secretKey, boolean encryptionEnabled) throws EncryptionException {
        try {
            this.encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.initCiphers(secretKey);
            this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            this.encryptionEnabled = encryptionEnabled;
        } catch (GeneralSecurityException e) {
            throw new EncryptionException((Throwable) e);
        } catch (UnsupportedEncodingException e) {
            throw new EncryptionException((Throwable)e);
        }
    }

    /**
     * doFinal returns the cipher to its initialised state, so each call starts again from the same
     * IV and equal inputs give equal outputs. The key "USER_ID" therefore always maps to the same
     * stored key. NO_WRAP keeps the result on one line. A null input fails inside the try and
     * surfaces as EncryptionException. The method is synchronized because the Cipher objects keep
     * state between calls.
     */
    public final synchronized String encryptString(String data) {
        if (encryptionEnabled) {
            try {
                byte[] bytesOfMessage = data.getBytes("UTF-8");
                byte[] theDigest = encryptCipher.doFinal(bytesOfMessage);
                return Base64.encodeToString(theDigest, Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                throw new EncryptionException((Throwable)e);
            } catch (Exception e) {
                throw new EncryptionException((Throwable)e);
            }
        } else {
            return data;
        }
    }

    /**
     * When encryption is off, the text is returned unchanged. Input that is not valid Base64 throws
     * IllegalArgumentException rather than EncryptionException.
     */
    public synchronized String decryptString(String data) {
        if (!encryptionEnabled) {
            return data;
        }
        byte[] message = Base64.decode(data, Base64.NO_WRAP);
        byte[] theDigest;
        try {
            // Text that was stored with encryption disabled, or under a different secret, normally
            // fails the padding check here and raises EncryptionException.
            theDigest = decryptCipher.doFinal(message);
        } catch (Exception e) {
            throw new EncryptionException(e);
        }
        String result;
        try {
            result = new String(theDigest, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new EncryptionException(e);
        }
        return result;
    }
    /**
     * Works like edit() but returns the concrete type, so calls to putEncrypted* can be chained.
     */
    public EncryptedSharedPreferences.EncryptedEditor newEditor() {
        return new EncryptedSharedPreferences.EncryptedEditor();
    }

    /**
     * The plain key is encrypted before the lookup, so callers pass the unencrypted key despite
     * the parameter name.
     */
    public boolean contains(String encryptedKey) {
        return prefs.contains(encryptString(encryptedKey));

    }

    public SharedPreferences.Editor edit() {
        return new EncryptedSharedPreferences.EncryptedEditor();
    }

    public Map<String, ?> getAll() {
        throw new UnsupportedOperationException("This method is not implemented in " + EncryptedSharedPreferences.class.getSimpleName());
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any case; any other stored text reads
     * as false.
     */
    public boolean getBoolean(String key, boolean defValue) throws EncryptionException {
        if (prefs.contains(encryptString(key))) {
            return Boolean.parseBoolean(decryptString(prefs.getString(encryptString(key), "")));
        }
        return defValue;
    }
    /**
     * Throws NumberFormatException if the stored text is not an integer, for example a value
     * written with putString and read with getInt.
     */
    public int getInt(String key, int defValue) throws EncryptionException {
        if (prefs.contains(encryptString(key))) {
            return Integer.parseInt(decryptString(prefs.getString(encryptString(key), "")));
        }
        return defValue;
    }
    public long getLong(String key, long defValue) throws EncryptionException{
        if (prefs.contains(encryptString(key))) {
            return Long.parseLong(decryptString(prefs.getString(encryptString(key), "")));
        }
        return defValue;
    }
    public float getFloat(String key, float defValue) {
        return 0;
    }
    /**
     * defValue is returned only when the encrypted key is absent; a stored empty string decrypts
     * to "".
     */
    public String getString(String key, String defValue) throws EncryptionException {
        if (prefs.contains(encryptString(key))) {
            return decryptString(prefs.getString(encryptString(key), ""));
        }
        return defValue;
    }
    public Set<String> getStringSet(String s, Set<String> set) {
        return null;
    }
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        return;
    }
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        return;
    }

    /**
     * Editor that uses the outer instance's prefs and encryptString. Each put encrypts both the
     * key and the value's text form and stores them with delegate.putString, so every entry is a
     * string and must be read back through the matching typed getter. Changes are written only on
     * commit or apply.
     */
    public class EncryptedEditor implements SharedPreferences.Editor
    {
        public SharedPreferences.Editor delegate;

        public EncryptedEditor()
        {
            // Each editor gets its own delegate from the underlying prefs, so it batches only its
            // own changes.
            this.delegate = prefs.edit();
        }
        /**
         * Clears every entry in the underlying file, including entries not written through this
         * class.
         */
        public SharedPreferences.Editor clear()
        {
            this.delegate.clear();
            return this;
        }
        public boolean commit()
        {
            return this.delegate.commit();
        }
        public SharedPreferences.Editor putBoolean(String key, boolean value)
        {
            putEncryptedBoolean(key, value);
            return this;
        }
        public SharedPreferences.Editor putFloat(String key, float value)
        {
            this.delegate.putString(encryptString(key), encryptString(Float.toString(value)));
            return this;
        }
        public SharedPreferences.Editor putInt(String key, int value)
        {
            putEncryptedInt(key, value);
            return this;
        }
        public SharedPreferences.Editor putLong(String key, long value)
        {
            this.delegate.putString(encryptString(key), encryptString( Long.toString(value)));
            return this;
        }
        public SharedPreferences.Editor putString(String key, String value)
        {
            putEncryptedString(key, value);
            return this;
        }
        public SharedPreferences.Editor putStringSet(String key, Set<String> values)
        {
            return null;
        }
        /**
         * The key is encrypted so it matches the stored encrypted key; removing by the plain key
         * would find nothing.
         */
        public SharedPreferences.Editor remove(String key)
        {
            this.delegate.remove(encryptString(key));
            return this;
        }
        public void apply()
        {
            this.delegate.apply();
        }

        public EncryptedEditor putEncryptedInt(String key, int value) {
            this.delegate.putString(encryptString(key), encryptString(Integer.toString(value)));
            return this;
        }
        public EncryptedEditor putEncryptedBoolean(String key, boolean value) {
            this.delegate.putString(encryptString(key), encryptString(Boolean.toString(value)));
            return this;
        }
        public EncryptedSharedPreferences.EncryptedEditor putEncryptedString(String key, String value) {
            this.delegate.putString(encryptString(key), encryptString(value));
            return this;
        }
    }
    /**
     * The IV is the first block-size bytes, 16 for AES, of a constant string. The key is the
     * SHA-256 of the secret's UTF-8 bytes, which is always 32 bytes, so any secret length gives an
     * AES-256 key. Both ciphers get the same key and IV, so decryptCipher reverses encryptCipher.
     * Changing either the secret or the IV makes existing entries unreadable and their keys
     * impossible to find.
     */
    public void initCiphers(String secretKey) throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException
    {
        byte[] iv = new byte[this.encryptCipher.getBlockSize()];
        System.arraycopy("fldsjfodasjifudslfjdsaofshaufihadsf".getBytes(), 0, iv, 0, this.encryptCipher.getBlockSize());
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.reset();
        byte[] digestOfPassword = md.digest(secretKey.getBytes("UTF-8"));
        SecretKeySpec skeySpec = new SecretKeySpec(digestOfPassword, "AES/CBC/PKCS5Padding");
        this.encryptCipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
        this.decryptCipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
    }

    /**
     * Unchecked, so the overridden SharedPreferences methods can throw it without changing their
     * signatures.
     */
    public static class EncryptionException
            extends RuntimeException
    {
        public EncryptionException(Throwable cause)
        {
            super(cause);
        }
    }
}
