/*
 * Gives React Native JavaScript native helpers for app updates and navigation: installing an APK
 * file, reading this app's own version, reporting a file's size, starting an activity by action,
 * and ending the process. Every helper reaches Android through the static application from
 * MainApplication instead of the module's context, so MainApplication.onCreate must already have
 * run. Results go back through a Callback or a Promise. Most failures are caught, printed, and
 * turned into a fallback value or a rejected promise.
 */
package com.garbelia.jhcr.nativetools;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.garbelia.jhcr.MainApplication;

import java.io.File;
import java.util.Iterator;

import org.json.JSONObject;

public class KnowItAndroidNativeTools extends ReactContextBaseJavaModule {


    public KnowItAndroidNativeTools(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this exact string, so renaming it breaks callers.
        return "KnowItAndroidNativeTools";
    }

    @ReactMethod
    public void install(String apkPath) {
        // A null or empty path, or a path to a missing file, makes the call do nothing, and no
        // error reaches JavaScript.
        if (!TextUtils.isEmpty(apkPath)) {
            File file = new File(apkPath);
            if (file.exists()) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                // The new-task flag is needed because the activity is started from the application
                // context, not from an activity.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.addCategory(Intent.CATEGORY_DEFAULT);
                // This MIME type marks the file as an Android package, so the system's package
                // installer handles the view intent.
                install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                MainApplication.getApplication().startActivity(install);
            }
        }

    }

    @ReactMethod
    public static void getVersionCode(Callback callback) {
        try {
            PackageManager pm = MainApplication.getApplication().getPackageManager();
            // Flags of 0 ask for this app's basic package info. The callback gets versionCode, or
            // 0 if the lookup throws.
            PackageInfo pi = pm.getPackageInfo(MainApplication.getApplication().getPackageName(), 0);
            callback.invoke(pi.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
            callback.invoke(0);
        }
    }

    @ReactMethod
    public static void getVersionName(Callback callback) {
        try {
            PackageManager pm = MainApplication.getApplication().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(MainApplication.getApplication().getPackageName(), 0);
            callback.invoke(pi.versionName);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the callback still receives a version-shaped string.
            callback.invoke("0.0.0");
        }
    }

    @ReactMethod
    public static void getVersionNamePromise(Promise promise) {
        try {
            PackageManager pm = MainApplication.getApplication().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(MainApplication.getApplication().getPackageName(), 0);
            WritableMap map = Arguments.createMap();
            // The promise resolves with a map whose only key is versionName.
            map.putString("versionName", pi.versionName);
            promise.resolve(map);
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage());
        }
    }

    /**
     * 获取文件信息，用于获取下载文件的大小
     */
    @ReactMethod
    public static void getFileInfo(String filePath, Promise promise) {// 传入文件名filepath去掉文件名，或者说去掉protocol部分
        WritableMap map = Arguments.createMap();
        // The size starts as "0", so a missing file or an exception still resolves the promise and
        // never rejects it. A 2048-byte file gives {size: "2048"}.
        map.putString("size", "0");
        try {
            File file = new File(filePath);
            if (file.exists()) {
                map.putString("size", String.valueOf(file.length()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        promise.resolve(map);
    }

    /**
     * 杀掉自己的进程
     */
    @ReactMethod
    public static void killMyself() {
        // The process kills itself by its own pid, so the call sends no result back to JavaScript.
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
    }

    // 以指定action启动页面，params为JSON，每个键值作为字符串extra传入
    @ReactMethod
    public static void startActivity(String action, String params, Promise promise) {
        Intent intent = new Intent(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // params must be the text of a JSON object. Each value, whether a number or a nested
            // object, becomes a string through toString, so {"id":5} adds the string extra id="5".
            // Invalid JSON rejects the promise before any activity starts.
            JSONObject json = new JSONObject(params);
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = it.next();
                Log.d("KnowItNativeTools","key="+key+" value= "+json.get(key).toString());
                intent.putExtra(key, json.get(key).toString());
            }
            // The promise resolves with null only after startActivity returns. If no activity
            // matches the action, the thrown exception rejects the promise with its message.
            MainApplication.getApplication().startActivity(intent);
            promise.resolve(null);
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage());
        }
    }

}
