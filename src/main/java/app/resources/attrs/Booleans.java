/*
 * Declares six distinct int constants; callers receive them inlined at compile time, so a change
 * needs those callers recompiled.
 */
package app.resources.attrs;

public final class Booleans {

    public final static int BOOLEAN_1 = 2131099854;

    public final static int BOOLEAN_2 = 2131099804;

    public final static int BOOLEAN_3 = 2131099853;

    public final static int BOOLEAN_4 = 2131099830;

    public final static int BOOLEAN_5 = 2131099857;

    public final static int BOOLEAN_6 = 2131099741;

}
