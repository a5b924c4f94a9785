/*
 * Declares nineteen distinct int constants, inlined into callers at compile time, so callers must
 * be rebuilt after an edit. Name order ignores value order: STRING_16 (2131951970) is smallest and
 * STRING_1 (2131952381) largest.
 */
package app.resources.attrs;

public final class Strings {

    public final static int STRING_1 = 2131952381;

    public final static int STRING_2 = 2131952256;

    public final static int STRING_3 = 2131952035;

    public final static int STRING_4 = 2131952305;

    public final static int STRING_5 = 2131952266;

    public final static int STRING_6 = 2131952311;

    public final static int STRING_7 = 2131952278;

    public final static int STRING_8 = 2131952287;

    public final static int STRING_9 = 2131952191;

    public final static int STRING_10 = 2131952080;

    public final static int STRING_11 = 2131952301;

    public final static int STRING_12 = 2131952258;

    public final static int STRING_13 = 2131952376;

    public final static int STRING_14 = 2131952265;

    public final static int STRING_15 = 2131952374;

    public final static int STRING_16 = 2131951970;

    /**
     * STRING_17 and STRING_18 are the only consecutively numbered names here that also hold
     * adjacent values, 2131952319 and 2131952320.
     */
    public final static int STRING_17 = 2131952319;

    public final static int STRING_18 = 2131952320;

    public final static int STRING_19 = 2131952312;

}
