/*
 * Defines twenty-eight distinct int constants, inlined into readers at compile time, so a changed
 * value reaches them only after they are rebuilt. Names run COLOR_1 to COLOR_28, but the values do
 * not follow that order: COLOR_24 (2131886132) is smallest and COLOR_6 (2131886272) largest.
 */
package app.resources.attrs;

public final class Colors {

    public final static int COLOR_1 = 2131886238;

    public final static int COLOR_2 = 2131886268;

    public final static int COLOR_3 = 2131886142;

    public final static int COLOR_4 = 2131886137;

    public final static int COLOR_5 = 2131886220;

    public final static int COLOR_6 = 2131886272;

    public final static int COLOR_7 = 2131886206;

    public final static int COLOR_8 = 2131886230;

    public final static int COLOR_9 = 2131886269;

    public final static int COLOR_10 = 2131886218;

    public final static int COLOR_11 = 2131886248;

    public final static int COLOR_12 = 2131886219;

    public final static int COLOR_13 = 2131886242;

    public final static int COLOR_14 = 2131886239;

    /**
     * COLOR_15, COLOR_16 and COLOR_4 hold 2131886139, 2131886138 and 2131886137, three adjacent
     * values, so mixing up these names still compiles and gives a neighbouring number.
     */
    public final static int COLOR_15 = 2131886139;

    public final static int COLOR_16 = 2131886138;

    public final static int COLOR_17 = 2131886253;

    public final static int COLOR_18 = 2131886221;

    public final static int COLOR_19 = 2131886146;

    public final static int COLOR_20 = 2131886237;

    public final static int COLOR_21 = 2131886267;

    public final static int COLOR_22 = 2131886200;

    public final static int COLOR_23 = 2131886236;

    public final static int COLOR_24 = 2131886132;

    public final static int COLOR_25 = 2131886232;

    public final static int COLOR_26 = 2131886235;

    public final static int COLOR_27 = 2131886270;

    public final static int COLOR_28 = 2131886231;

}
