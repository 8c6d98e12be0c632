/*
 * Stores and reads typed values in one private SharedPreferences file named after the app name
 * string, which is opened lazily on first use. Before touching the file, put, remove and get each
 * replace the "(user_id)" placeholder in the key with the current user's userId, or with an empty
 * string when no user is set. This lets one key template keep a separate entry for each user. The
 * runtime type of the value in put, or of the default in get, chooses which typed accessor runs.
 */
package com.galbeto.trust.util

import android.content.Context
import android.content.SharedPreferences
import com.galbeto.trust.R
import com.galbeto.trust.application.TrustApp
import com.galbeto.trust.manager.UserManager
import kotlin.jvm.JvmStatic

object SharedPreferenceUtil {

	/**
	 * This is read when the object is first initialised, so TrustApp.sInstance must already be set
	 * by then.
	 */
	val FILE_NAME = TrustApp.sInstance.getString(R.string.app_name)
	//key 中的占位符，会被替换为当前用户的 userId
	private val USER_KEY by lazy { "(user_id)" }

	private val prefs: SharedPreferences by lazy {
		TrustApp.sInstance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
	}

	@JvmStatic
	fun put(k: String, value: Any?, commit: Boolean = true) {
		var key = k
		if (key.contains(USER_KEY)) {
			key = key.replace(USER_KEY, UserManager.getInstance().user?.userId ?: "")
		}
		prefs.edit().let {
			// Any other type, including null, is stored as its toString() text, so a null value is
			// saved as the string "null".
			when (value) {
				is Int -> it.putInt(key, value)
				is String -> it.putString(key, value)
				is Long -> it.putLong(key, value)
				is Boolean -> it.putBoolean(key, value)
				is Float -> it.putFloat(key, value)
				is Set<*> -> it.putStringSet(key, value as Set<String>)
				else -> it.putString(key, value.toString())
			}
			// commit writes synchronously and its boolean result is dropped, while apply queues
			// the write in the background.
			if (commit) {
				it.commit()
			} else {
				it.apply()
			}
		}
	}

	fun remove(k: String) {
		var key = k
		if (key.contains(USER_KEY)) {
			key = key.replace(USER_KEY, UserManager.getInstance().user?.userId ?: "")
		}
		prefs.edit().let {
			it.remove(key)
			// Removal always commits synchronously, whatever put was last called with.
			it.commit()
		}
	}


	@JvmStatic
	fun <T> get(k: String, defaultValue: T): T {
		var key = k
		if (key.contains(USER_KEY)) {
			key = key.replace(USER_KEY, UserManager.getInstance().user?.userId ?: "")
		}
		with(prefs) {
			val res: Any? = when (defaultValue) {
				is Int -> getInt(key, defaultValue)
				is String -> getString(key, defaultValue)
				is Long -> getLong(key, defaultValue)
				is Boolean -> getBoolean(key, defaultValue)
				is Float -> getFloat(key, defaultValue)
				is Set<*> -> getStringSet(key, defaultValue as Set<String>)
				else -> getString(key, defaultValue.toString())
			}
			// If the stored type differs from the default's type, the typed getter throws
			// ClassCastException instead of returning the default.
			@Suppress("UNCHECKED_CAST")
			return res as T
		}
	}


}
