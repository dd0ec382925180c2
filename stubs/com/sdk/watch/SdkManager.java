package com.sdk.watch;

/**
 * Stand-in for the outside "watch" SDK that the user centre calls when a fragment is destroyed.
 * It is given objects that should soon be garbage; the implementation says whether they were.
 */
public interface SdkManager {
    void watch(Object watchedReference);
}
