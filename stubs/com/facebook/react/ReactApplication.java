// Stand-in for React Native's Java side.
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
