/*
 * Single-method contract for anything that exposes a String name through getName.
 */
package model.named;

public interface Named {
    String getName();
}
