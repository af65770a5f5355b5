// Stand-in for React Native's Java side.
package com.facebook.react.bridge;

/**
 * Lacks the isBlockingSynchronousMethod element that React Native's annotation declares.
 */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface ReactMethod {}
