/*
 * Returns its public token field through getToken and passes 7 to the zd0 superclass constructor.
 */
package app.tokens;

import com.google.android.gms.internal.ads.zd0;

public final class TokenHolderImpl extends zd0 implements TokenHolder {

  public String token;

  public TokenHolderImpl() {
    super(7);
  }

  @Override
  public String getToken() {
    return token;
  }
}
