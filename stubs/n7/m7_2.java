// Stand-in for an obfuscated Google measurement internal: a connection to the measurement service being made.
package n7;

public class m7_2 {
    public boolean a_4;
    public y6_2 c;
}
