// Stand-in for an obfuscated Google Mobile Ads SDK internal: a network request waiting in a queue.
package com.google.android.gms.internal.ads;

public class r8_2 {
}
