// Stand-in for an obfuscated Google measurement internal: the kinds of a consent setting.
package n7;

public class p5_2 {
    public static final p5_2 c = new p5_2();
}
