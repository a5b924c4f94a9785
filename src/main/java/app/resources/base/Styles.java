/*
 * Holds a single int constant, inlined into callers at compile time.
 */
package app.resources.base;

public final class Styles {

    public final static int STYLE_1 = 2131558473;

}
