// Stand-in for React Native's Java side.
package com.facebook.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
