// Stand-in for an obfuscated Google measurement internal: the measurement service it is connected to.
package n7;

public class k3_2 {
}
