// Stand-in for an obfuscated Play services internal: the client a call runs on.
package p6;

public class e {
}
