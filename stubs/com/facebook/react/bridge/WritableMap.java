// Stand-in for React Native's Java side.
package com.facebook.react.bridge;

/**
 * A concrete HashMap here; React Native's WritableMap is an interface.
 */
public class WritableMap extends java.util.HashMap<String, Object> {
  public void putString(String key, String value) {
    put(key, value);
  }
}
