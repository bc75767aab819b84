// Stand-in for an obfuscated Google Mobile Ads SDK internal: an event of the ad lifecycle.
package com.google.android.gms.internal.ads;

public class bk2 {
}
