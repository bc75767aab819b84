// Stand-in for the decompiled Cast client (its state of one receiver session), which the Cast
// leftovers update.
package app.cast;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.zzam;

import java.util.HashMap;
import java.util.Map;

import f6.a;

public class CastSession {
    public static final CastLogger LOGGER = new CastLogger("CastClient");

    public final Map<String, a.d_2> namespaceListeners = new HashMap<>();
    public a.c_2 listener;
    public CastDevice device;
    public ApplicationMetadata applicationMetadata;
    public String applicationStatus;
    public zzam settings;
    public double volume;
    public boolean muted;
    public int activeInputState = -1;
    public int standbyState = -1;
    public boolean firstApplicationStatusUpdate = true;
    public boolean firstDeviceStatusUpdate = true;
}
