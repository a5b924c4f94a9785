/*
 * Holds two int constants, inlined into callers at compile time.
 */
package app.resources.attrs;

public final class Layouts {

    public final static int LAYOUT_1 = 2131427355;

    public final static int LAYOUT_2 = 2131427334;

}
