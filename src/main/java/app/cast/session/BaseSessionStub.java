/*
 * Abstract base that passes null to e's constructor and leaves every SessionHost method to
 * subclasses.
 */
package app.cast.session;

import com.google.android.gms.internal.cast.e;

public abstract class BaseSessionStub extends e implements SessionHost {
    protected BaseSessionStub()
    {
        super(null);
    }

    public static final int defaultValue = 0;
}
