// Stand-in for an obfuscated Google Mobile Ads SDK internal: a remote rewarded ad.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface l10 extends IInterface {
}
