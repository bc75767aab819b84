// Stand-in for an obfuscated Cast SDK internal: told how a media request ended.
package k6;

public interface p_2 {
}
