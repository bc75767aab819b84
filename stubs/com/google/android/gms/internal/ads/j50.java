// Stand-in for an obfuscated Google Mobile Ads SDK internal: a view of an ad overlay.
package com.google.android.gms.internal.ads;

public class j50 {
}
