// Stand-in for the Google Mobile Ads SDK: names the AdMob adapter whose extras a request carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
