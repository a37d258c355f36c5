package com.example.zngkdt.framework.tools.sp.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.zngkdt.framework.tools.model.AC;

/**
 * 本地设置(SharedPreferences)
 */
public class ToolsPreferencesImpl {

	private SharedPreferences sp;

	private ToolsPreferencesImpl(Context context) {
		sp = context.getSharedPreferences("tools_preferences",
				Context.MODE_PRIVATE);
	}

	public static ToolsPreferencesImpl getInstanse(AC ac) {
		return new ToolsPreferencesImpl(ac.getContext());
	}

	public boolean getPreferences(String key, boolean defValue) {
		return sp.getBoolean(key, defValue);
	}

	public void setPreferences(String key, boolean value) {
		sp.edit().putBoolean(key, value).apply();
	}

}
