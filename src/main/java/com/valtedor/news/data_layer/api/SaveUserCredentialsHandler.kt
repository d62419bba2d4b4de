/*
 * Handles a successful user-initiate response. It encrypts the user id and the user auth code
 * separately with the password from RawValues, stores each result's salt, iv and ciphertext in
 * preferences as Base64 strings, and then notifies the listener.
 */
package com.valtedor.news.data_layer.api

import android.util.Base64

import com.valtedor.news.security.RawValues

import crypto.EncryptionUtil
import prefs.PreferenceUtil

class SaveUserCredentialsHandler(private val networkServiceUserListener: UserInitiateListener) :
    (UserInitiateResponse) -> Unit {
    override fun invoke(s: UserInitiateResponse) {

        // The map returned by encrypt is read by the keys salt, iv and encrypted. NO_WRAP keeps
        // each Base64 string on a single line.
        val encryptionResultAsMapOfByteArrays = EncryptionUtil.encrypt(
            s.userId.toByteArray(),
            (RawValues.passwordLazy.getValue() as String).toCharArray()
        )
        var encodedBytes =
            Base64.encodeToString(encryptionResultAsMapOfByteArrays["salt"], Base64.NO_WRAP)
        var iv = Base64.encodeToString(encryptionResultAsMapOfByteArrays["iv"], Base64.NO_WRAP)
        var encrypted =
            Base64.encodeToString(encryptionResultAsMapOfByteArrays["encrypted"], Base64.NO_WRAP)

        // Suffixes _s, _i and _v hold the salt, iv and ciphertext, and commit writes them
        // synchronously.
        PreferenceUtil.preferences.edit().apply {
            putString("user_id_s", encodedBytes)
            putString("user_id_i", iv)
            putString("user_id_v", encrypted)
            commit()
        }

        // The auth code gets its own encrypt call, and the same three variables are reused for its
        // Base64 values.
        val encryptionResultAsMapOfByteArrayz = EncryptionUtil.encrypt(
            s.userAuthCode.toByteArray(),
            (RawValues.passwordLazy.getValue() as String).toCharArray()
        )
        encodedBytes =
            Base64.encodeToString(encryptionResultAsMapOfByteArrayz["salt"], Base64.NO_WRAP)
        iv = Base64.encodeToString(encryptionResultAsMapOfByteArrayz["iv"], Base64.NO_WRAP)
        encrypted =
            Base64.encodeToString(encryptionResultAsMapOfByteArrayz["encrypted"], Base64.NO_WRAP)

        PreferenceUtil.preferences.edit().apply {
            putString("user_auth_code_s", encodedBytes)
            putString("user_auth_code_i", iv)
            putString("user_auth_code_v", encrypted)
            commit()
        }
        // Runs only after both preference commits.
        networkServiceUserListener.onUserSuccess()
    }
}
