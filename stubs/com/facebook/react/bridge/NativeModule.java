// Stand-in for React Native's Java side.
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}
