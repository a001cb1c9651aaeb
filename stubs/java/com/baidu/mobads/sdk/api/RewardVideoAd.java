/*
 * Stand-in for the Baidu ad SDK's reward video ad (the SDK itself is not served here). It holds only
 * the members that this app calls. load() fetches the ad's data (act_url, app_package, ecpm) from the
 * ad server that the app's setting server_base_url names (GET ad/fill?key=adPlaceId); show() plays
 * the ad through at once: shown, played to the end, closed. An ad can be shown once.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class RewardVideoAd {

    /** Each caller takes the events it needs: load() sends the first two, show() the others. */
    public interface RewardVideoAdListener {
        default void onAdLoaded() {
        }

        void onAdFailed(String msg);

        default void onAdShow() {
        }

        default void onPlayCompletion() {
        }

        default void onAdClose() {
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String server;
    private final String adPlaceId;
    private volatile JSONObject data;
    private volatile boolean ready;

    public RewardVideoAd(Context context, String adPlaceId) {
        int id = context.getResources().getIdentifier("server_base_url", "string", context.getPackageName());
        this.server = context.getString(id);
        this.adPlaceId = adPlaceId;
    }

    public void load(RewardVideoAdListener listener) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(
                        server + "ad/fill?key=" + URLEncoder.encode(String.valueOf(adPlaceId), "UTF-8")).openConnection();
                if (connection.getResponseCode() != 200) {
                    throw new IllegalStateException("no fill for " + adPlaceId + ": " + connection.getResponseCode());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(body);
                }
                data = new JSONObject(body.toString("UTF-8"));
                ready = true;
                main.post(listener::onAdLoaded);
            } catch (Exception e) {
                main.post(() -> listener.onAdFailed(e.getMessage()));
            }
        }).start();
    }

    public boolean isReady() {
        return ready;
    }

    public void show(RewardVideoAdListener listener) {
        if (!ready) {
            main.post(() -> listener.onAdFailed("ad not ready"));
            return;
        }
        ready = false;
        main.post(() -> {
            listener.onAdShow();
            listener.onPlayCompletion();
            listener.onAdClose();
        });
    }

    /** The ad's data under key, e.g. act_url (an Integer) or app_package; null when it has none. */
    public Object getAdDataForKey(String key) {
        JSONObject json = data;
        return json == null ? null : json.opt(key);
    }
}
