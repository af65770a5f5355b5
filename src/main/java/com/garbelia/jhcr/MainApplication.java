/*
 * Starts the Android application that hosts React Native and registers one native package with the
 * React host. It keeps a static reference to itself so that code without a Context can reach the
 * application. That reference is set in onCreate, so getApplication returns null until the system
 * has called onCreate.
 */
package com.garbelia.jhcr;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.soloader.SoLoader;
import com.garbelia.jhcr.nativetools.KnowItAndroidNativeToolsPackage;

import java.util.Collections;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private static MainApplication mApplication;

  /**
   * The host is built around this instance and calls getPackages to find native modules. The list
   * holds only the one package, and a singleton list cannot be added to.
   */
  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    protected List<ReactPackage> getPackages() {
      return Collections.singletonList(new KnowItAndroidNativeToolsPackage());
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    mApplication=this;
    // Native libraries are loaded here, before React Native needs them. The false argument turns
    // native exopackage loading off.
    SoLoader.init(this, /* native exopackage */ false);
  }


  /**
   * 在其他类中使用《getApplication->(MainApplication)getApplication()》来获取
   */
  public static Application getApplication() {
    return mApplication;
  }
}
