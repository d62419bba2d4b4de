package com.valtedor.news.data_layer.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Base64;

import application.AppContext;

import com.valtedor.news.security.RawValues;

import crypto.EncryptionUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import nl.sentongo.burundi_newspapers.R;

import prefs.PreferenceUtil;

/**
 * Builds the credentials that every call after user-initiate sends: the app's name, identifier and
 * version, the user id and auth code that SaveUserCredentialsHandler stored encrypted, and the
 * client auth code.
 */
public final class AuthRequestFactory {
    /**
     * Only static methods; no instance is made.
     */
    private AuthRequestFactory() {
    }

    /**
     * Builds the request fresh on each call, reading the version and decrypting both stored values
     * again.
     */
    public static DataAuthRequest create() {
        Context context = AppContext.getApplicationContext();
        int versionCode;
        try {
            // The app looks up its own package, so NameNotFoundException is not expected; it
            // becomes an unchecked IllegalStateException rather than a fallback version.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The user id and auth code are empty strings until user-initiate has stored them.
        return new DataAuthRequest(context.getString(R.string.app_name), "com.example.newsapp", versionCode,
                stored("user_id"), stored("user_auth_code"), (String) RawValues.authCodeLazy.getValue());
    }

    /**
     * The value stored under the key's salt (_s), iv (_i) and ciphertext (_v), decrypted; empty
     * before user-initiate has stored one.
     */
    private static String stored(String key) {
        SharedPreferences preferences = PreferenceUtil.preferences;
        String salt = preferences.getString(key + "_s", null);
        // No salt means nothing is stored under this key, so the iv and ciphertext are not read.
        if (salt == null) {
            return "";
        }
        HashMap<String, byte[]> parts = new HashMap<>();
        parts.put("salt", Base64.decode(salt, Base64.NO_WRAP));
        parts.put("iv", Base64.decode(preferences.getString(key + "_i", null), Base64.NO_WRAP));
        parts.put("encrypted", Base64.decode(preferences.getString(key + "_v", null), Base64.NO_WRAP));
        // This must be the password the value was encrypted with, or decryption fails the GCM
        // check and throws.
        char[] password = ((String) RawValues.passwordLazy.getValue()).toCharArray();
        return new String(EncryptionUtil.decrypt(parts, password), StandardCharsets.UTF_8);
    }
}
