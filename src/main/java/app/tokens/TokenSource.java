/*
 * Declares a string iterator, a String-to-String method, a String-to-boolean method and a
 * byte-array accessor.
 */
package app.tokens;

import java.util.Iterator;

public interface TokenSource {

  public Iterator<String> c();

  public String h(String key);

  public boolean g(String key);

  public byte[] f();

}
