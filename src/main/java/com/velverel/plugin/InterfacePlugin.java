package com.velverel.plugin;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

/*
 * All platform specific functions are implemented by plugins.
 * Each plugin must implement the InterfacePlugin interface.
 */
public interface InterfacePlugin {

	void setDebugMode(boolean value);

	// LifeCircle of Activity, it must redirect by Activity.
	void onCreatePlugin(Bundle savedInstanceState);

	void onDestroyPlugin();

	void onPausePlugin();

	void onResumePlugin();

	void onStopPlugin();

	void onSaveInstanceStatePlugin(Bundle outState);

	/**
	 * Dispatch an incoming activity result to the plugin.
	 */
	void onActivityResult(int requestCode, int resultCode, Intent data);

	/**
	 * @return the functions this plugin supports
	 */
	int getPluginFunc();

	/**
	 * return basic information of this plugin.
	 */
	String getPluginInfo();

	/**
	 * This method will be called by outer of plugin. Its purpose is to transfer
	 * configure, such as a appid, host info, to plugin.
	 */
	void changeConfigs(JSONObject dict);

	/**
	 * This method will be called by outer of plugin. Its purpose is to send
	 * commands to plugin.
	 */
	void sendCommand(int requestCode, int cmd, JSONObject params);

	/**
	 * Result codes. Implementations report each command's outcome with one of them.
	 */
	// call successfully.
	int eResultSuccess = 0;
	// do not support this command.
	int eResultDoNotSupport = 1;
	// call canceled.
	int eResultCancel = 2;
	// call timeout.
	int eResultTimeOut = 3;
	// call fail.
	int eResultFail = 4;

	/**
	 * Function codes. They serve as sendCommand cmd values and as bit positions in getPluginFunc
	 * masks. For example, share plus login is (1 << 1) | (1 << 4) = 18.
	 */
	int eFuncPay = 0;
	int eFuncShare = 1;
	int eFuncAd = 2;
	int eFuncStat = 3;
	int eFuncLogin = 4;
	int eFuncView = 5;
}
