package com.garbelia.jhcr;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.soloader.SoLoader;

public class MainApplication extends Application implements ReactApplication {

  private static MainApplication mApplication;

  @Override
  public ReactNativeHost getReactNativeHost() {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    mApplication=this;
    SoLoader.init(this, /* native exopackage */ false);
  }


  /**
   * 在其他类中使用《getApplication->(MainApplication)getApplication()》来获取
   */
  public static Application getApplication() {
    return mApplication;
  }
}
