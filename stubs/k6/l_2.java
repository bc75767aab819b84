// Stand-in for an obfuscated Cast SDK internal: a media request that cannot be sent.
package k6;

public class l_2 extends Exception {
}
