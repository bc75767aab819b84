// Stand-in for an obfuscated Play services tasks internal: the completion listener of a task and its lock.
package s7;

import com.google.android.gms.tasks.OnCompleteListener;

public class s_2 {
    public final Object b = new Object();
    public OnCompleteListener c;
}
