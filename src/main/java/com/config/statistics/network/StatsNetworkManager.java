/*
 * Keeps one instance per process that decides when to upload the stats held by a StatsDataListener
 * and what to do with the server's answer. Uploads are started by onEventUpdate and by
 * connectivity callbacks from ConfigManager's network monitor. Both paths check that statistics
 * are enabled, that data is available and that the five-minute interval in lastSyncTime has
 * passed. syncStatsDataOnServer hands the loading to TaskRunner, and the result is posted to
 * "sync-multi-view-stats". Success clears the listener's data, while repeated failures end with
 * the data dropped and uploads switched off.
 */
package com.config.statistics.network;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.config.config.ConfigManager;
import com.config.config.ConfigPreferences;
import com.config.network.ConnectivityListener;
import com.config.util.ConfigCallback;
import com.config.util.ConfigUtil;
import com.config.util.EncryptData;
import com.config.util.Logger;
import com.config.util.StatsConstant;
import com.helper.task.TaskRunner;

import java.util.HashMap;
import java.util.Map;

public class StatsNetworkManager implements ConnectivityListener {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    private static volatile StatsNetworkManager instance;
    final String logTag = StatsConstant.APP_STATISTICS;
    private final ConfigCallback.StatsDataListener statsDataListener;
    private final Context context;
    /**
     * Zero means the interval clock is not running. isValidTimeDiff starts it, and
     * onSendDataResult sets it back to zero after every server answer.
     */
    private long lastSyncTime = 0;
    final long syncIntervalMillis = 5 * 60 * 1000L; // 5 minutes between syncs
    /**
     * Counts failed uploads since the last success. invalidateStatsData compares it with the
     * threshold.
     */
    private int networkFailCount = 0;
    /**
     * False until a sync has started. It decides whether a connectivity callback uploads at once
     * or waits for the interval.
     */
    private boolean sessionSync = false;
    /**
     * Once false, sendDataOnServer discards data instead of uploading it. Nothing in this class
     * sets it back to true.
     */
    private boolean networkCall = true;
    private Handler handler;


    private StatsNetworkManager(Context context, ConfigCallback.StatsDataListener listener) {
        this.context = context;
        this.statsDataListener = listener;
        logDebug("StatsNetworkManager","constructor");
        if (ConfigManager.getInstance() != null) {
            // Registering under this object's hash code is what makes onNetworkStateChanged get
            // called.
            ConfigManager.getInstance().getNetworkMonitor().setConnectivityListener(this.hashCode(), this);
        }
    }

    /**
     * Only the first call's context and listener are kept, and the arguments of later calls have
     * no effect.
     */
    public static StatsNetworkManager getInstance(Context context, ConfigCallback.StatsDataListener listener) {
        if (instance == null) {
            synchronized (StatsNetworkManager.class) {
                if (instance == null) {
                    instance = new StatsNetworkManager(context, listener);
                }
            }
        }
        return instance;
    }


    public void onEventUpdate() {
        logDebug("onEventUpdate","called");
        // The offline log is scheduled on every event, even when statistics are disabled, because
        // it applies its own checks.
        scheduleOfflineStatsLog();
        if (ConfigPreferences.isEnableStatistics(context)) {
            // The time check runs first and short-circuits the rest. Its first call only starts
            // the clock, so the first event never uploads. Example: an event at t=0 sets
            // lastSyncTime, and an event six minutes later gives a diff of 360000, which is more
            // than 300000, so the upload runs.
            if (isValidTimeDiff() && isValidData() && ConfigUtil.isConnected(context)) {
                syncStatsDataOnServer();
            }
        }
    }

    /**
     * Skips the interval and connectivity checks and is used only by the connectivity callback,
     * which has already made its own checks.
     */
    private void sendData(){
        logDebug("sendData","called");
        if (isValidData()) {
            syncStatsDataOnServer();
        }
    }

    private boolean isValidData(){
        logDebug("isValidData","called");
        boolean isDataAvailable = statsDataListener.isDataAvailable();
        logDebug("isValidData","isDataAvailable : " + isDataAvailable);
        return isDataAvailable;
    }

    private boolean isValidTimeDiff() {
        logDebug("isValidTimeDiff","called");
        long currentTime = System.currentTimeMillis();
        // The interval must be strictly exceeded. Example: lastSyncTime 1000000 and now 1300000
        // give a diff of 300000, which returns false.
        if (lastSyncTime > 0){
            long diff = currentTime - lastSyncTime;
            logDebug("isValidTimeDiff","time diff : " + diff);
            logDebug("isValidTimeDiff","return " + (diff > syncIntervalMillis));
            return diff > syncIntervalMillis;
        }else{
            // The first check only starts the clock and refuses, so an upload needs a second check
            // more than five minutes later.
            lastSyncTime = currentTime;
            logDebug("isValidTimeDiff","return false");
            return false;
        }
    }

    public void syncStatsDataOnServer() {
        logDebug("syncStatsDataOnServer","called");
        // Set before the background work so that connectivity changes during this session go
        // through the interval check.
        sessionSync = true;
        // TaskRunner receives loadStatsData as the work and handleSyncResult as the receiver of
        // its string.
        TaskRunner.getInstance().executeAsync(this::loadStatsData, this::handleSyncResult);
    }

    private String loadStatsData() throws Exception {
        return statsDataListener.getFinalStatsData();
    }
    private void handleSyncResult(String result) {
        logDebug("syncStatsDataOnServer","result : " + result);
        // A null or empty string means nothing to send, so no request is made.
        if (!TextUtils.isEmpty(result)) {
            sendDataOnServer(result);
        }
    }


    private void sendDataOnServer(String selectedStats) {
        logDebug("sendDataOnServer stats","called");
        // When offline with uploads still allowed, the data is kept for a later trigger. Once
        // uploads are disabled, it is cleared so it does not pile up.
        if (ConfigUtil.isConnected(context) && networkCall) {
            Map<String, String> paramMap = new HashMap<>();
            // The whole stats string is sent as the single "id" parameter.
            paramMap.put("id", selectedStats);
            if (ConfigManager.getInstance() != null) {
                ConfigManager.getInstance().getData(1, "host_stats_view", "sync-multi-view-stats", paramMap, (isSuccess, result) -> {
                    onSendDataResult(isSuccess, result);
                });
            }
        }else {
            if (!networkCall){
                logDebug("sendDataOnServer","isNetworkCall : " + networkCall);
                logDebug("sendDataOnServer","clearAllData");
                statsDataListener.clear();
            }

        }
    }

    private void onSendDataResult(boolean isSuccess, String result) {
        logDebug("sendDataOnServer stats","status : " + isSuccess);
        // Resetting to zero makes the next isValidTimeDiff start a fresh five-minute window rather
        // than compare against the old time.
        lastSyncTime = 0;
        if (isSuccess) {
            clearAllData();
        } else {
            // A failure keeps the data so a later trigger can retry, until the threshold is
            // reached.
            invalidateStatsData();
        }
    }

    private void clearAllData() {
        logDebug("clearAllData","called");
        sessionSync = true;
        networkFailCount = 0;
        statsDataListener.clear();
    }

    @Override
    public void onNetworkStateChanged(boolean isConfigLoaded, boolean isConnected) {
        logDebug("onNetworkStateChanged","called");
        logDebug("onNetworkStateChanged","isSessionSync : "+sessionSync);
        logDebug("onNetworkStateChanged","isConfigLoaded : "+isConfigLoaded);
        logDebug("onNetworkStateChanged","isConnected : "+isConnected);
        // Before any sync, the first callback with config loaded and network up uploads
        // immediately. After that, it uploads only if the interval has passed.
        if (isConfigLoaded && isConnected && ConfigPreferences.isEnableStatistics(context)) {
            if (!sessionSync) {
                sendData();
            } else {
                //when network changed in between session
                if (isValidTimeDiff()){
                    sendData();
                }
            }
        }
    }


    /**
     * Writes only when a ConfigManager exists and its debug flag is on.
     */
    private void logDebug(String methodName, String message) {
        if (ConfigManager.getInstance() != null) {
            if (ConfigManager.getInstance().isDebug){
                Log.d(logTag, methodName + " : " + message);
            }
        }
    }

    private void invalidateStatsData() {
        logDebug("invalidateStatsData", "called");

        int failThreshold = 3;  // Max allowed failures before clearing data

        // Example: the first three failures raise the count from 0 to 3. The fourth failure finds
        // 3, clears the data and stops further uploads.
        if (networkFailCount == failThreshold) {
            logDebug("invalidateStatsData", "clearAllData");
            statsDataListener.clear();
            networkCall = false;
        } else {
            logDebug("invalidateStatsData", "networkFailCount:" + networkFailCount);
            networkFailCount++;
        }
    }

    private void scheduleOfflineStatsLog() {
        try {
            // If ConfigManager has no instance, the resulting exception is caught below and no log
            // is scheduled.
            if (ConfigManager.getInstance().isEnableDebugMode() && ConfigManager.getInstance().isEnabledStatsLog() && ConfigManager.getInstance().isEnableStatistics() && ConfigPreferences.isEnableStatsInUpcomingActivities(context)) {
                if (handler == null) {
                    // Created once, bound to the looper of the first thread that gets here.
                    handler = new Handler();
                }
                // The listener's data is read 1500 ms after the event rather than immediately.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String finalStatsData = statsDataListener.getFinalStatsData();
                        // The stored stats string is Base64, so it is decoded to make the log
                        // readable.
                        Logger.stats("Offline stats",finalStatsData != null ? EncryptData.decode(finalStatsData) : "No levels available.");
                    }
                }, 1500);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
