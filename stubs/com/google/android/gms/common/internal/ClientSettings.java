// Stand-in for the Google Play services base API (not used: it clashes with the stand-ins): the
// settings of a client.
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
