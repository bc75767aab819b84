// Stand-in for an obfuscated Google Mobile Ads SDK internal: the mediation adapter creator handed to remote calls.
package com.google.android.gms.internal.ads;

public class ev {
}
