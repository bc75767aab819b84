// Stand-in for an obfuscated androidx.transition internal (ChangeBounds).
package c2;

public class b_2 extends k_2 {
}
