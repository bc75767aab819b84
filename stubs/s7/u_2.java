// Stand-in for an obfuscated Play services tasks internal: the success listener of a task and its lock.
package s7;

import com.google.android.gms.tasks.OnSuccessListener;

public class u_2 {
    public final Object b = new Object();
    public OnSuccessListener c;
}
