// Stand-in for React Native's Java side.
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);

  void reject(String message);
}
