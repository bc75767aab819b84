// Stand-in for an obfuscated Google measurement internal: a consent setting: its source (a_4) and value (b).
package n7;

public class p_2 {
    public int a_4;
    public String b;
}
