// Stand-in for an obfuscated Google Mobile Ads SDK internal: holds the owner of an ad lifecycle reporter.
package com.google.android.gms.internal.ads;

public class jl2 {
    public Object b;
}
