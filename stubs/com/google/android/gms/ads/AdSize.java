// Stand-in for the ads SDK's AdSize, which is not available here: the banner size alone.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
