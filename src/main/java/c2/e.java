/*
 * Declares an empty final subclass of the nested k_2.c_2 and adds no members.
 */
package c2;

public final class e extends k_2.c_2 {}
