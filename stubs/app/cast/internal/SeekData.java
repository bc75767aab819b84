// Stand-in for a decompiled Cast SDK type: where a seek goes and how playback resumes.
package app.cast.internal;

import org.json.JSONObject;

public final class SeekData {
    public final long position;
    public final int resumeState;
    public final JSONObject customData;

    public SeekData(long position, int resumeState, JSONObject customData) {
        this.position = position;
        this.resumeState = resumeState;
        this.customData = customData;
    }
}
