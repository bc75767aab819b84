// Stand-in for an obfuscated Google measurement internal: a measurement flag.
package n7;

public class y_2 {
    public static final y_2 M = new y_2();
}
