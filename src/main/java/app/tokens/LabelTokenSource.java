/*
 * Joins TokenSource and LabelSource into the single type that LabelHolderImpl implements.
 */
package app.tokens;

public interface LabelTokenSource extends TokenSource, LabelSource {}
