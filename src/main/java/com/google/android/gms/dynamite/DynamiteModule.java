/*
 * Holds only static state built once when the class initializes: a mutable map from string keys to
 * byte arrays, two private loader strategies and five public version selectors.
 */
package com.google.android.gms.dynamite;

import java.util.HashMap;

import unnamed.FirstLoaderStrategy;
import unnamed.SecondLoaderStrategy;
import unnamed.FirstVersionSelector;
import unnamed.SecondVersionSelector;
import unnamed.ThirdVersionSelector;
import unnamed.FourthVersionSelector;
import unnamed.FifthVersionSelector;
import unnamed.VersionSelector;
import unnamed.LoaderStrategy;

/**
 * A utility for getting different versions of Dynamite modules.
 */
public final class DynamiteModule
{
    /**
     * Shared by all code in the class; putting an existing key replaces its earlier array.
     */
    private static final HashMap<String, byte[]> f = new HashMap<>();
    private static final LoaderStrategy g = new FirstLoaderStrategy();
    private static final LoaderStrategy h = new SecondLoaderStrategy();
    /**
     * Each constant keeps one selector instance for the class's lifetime; final fixes the
     * reference, not the object's state.
     */
    public static final VersionSelector a = new FirstVersionSelector();
    public static final VersionSelector b = new SecondVersionSelector();
    public static final VersionSelector c = new ThirdVersionSelector();
    public static final VersionSelector d = new FourthVersionSelector();
    public static final VersionSelector e = new FifthVersionSelector();
}
