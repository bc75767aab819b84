/*
 * Robolectric tests of two cast status paths: a device status applied to a session that has no
 * listener attached, and queue status updates passed from the remote client to its pending
 * requests and queue listeners.
 */
package app.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zzy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.cast.remote.AppPrefs;
import app.cast.remote.PendingRequest;
import app.cast.remote.RemoteQueueEventForwarder;

@RunWith(RobolectricTestRunner.class)
public class CastUpdatesTest {
    @Test
    public void deviceStatusIsAppliedToASessionWithoutListener() {
        CastSession session = new CastSession();
        zzy status = new zzy();
        status.d = new ApplicationMetadata("app", "App", Collections.<String>emptyList(), null, null, null, null);
        status.a_4 = 0.5;
        status.b = true;
        status.c = 1;
        status.e = 0;
        new DispatchTask(session, status).run();
        assertSame(status.d, session.applicationMetadata);
        assertEquals(0.5, session.volume, 0);
        assertTrue(session.muted);
        assertEquals(1, session.activeInputState);
        assertEquals(0, session.standbyState);
        assertFalse(session.firstDeviceStatusUpdate);
    }

    @Test
    public void queueStatusStartsAndStopsPendingRequestsAndTellsListeners() {
        AppPrefs client = new AppPrefs();
        PendingRequest request = new PendingRequest();
        client.pendingRequests.put(1L, request);
        final int[] heard = {0};
        client.queueListeners.add(new AppPrefs.QueueListener() {
            @Override
            public void statusUpdated() {
                heard[0]++;
            }
        });
        RemoteQueueEventForwarder forwarder = new RemoteQueueEventForwarder(client);
        client.active = true;
        forwarder.onQueueStatusUpdated();
        assertTrue(request.started);
        client.active = false;
        forwarder.onQueueStatusUpdated();
        assertFalse(request.started);
        assertEquals(2, heard[0]);
    }
}
