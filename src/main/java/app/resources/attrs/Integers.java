/*
 * Declares twenty-eight distinct int constants that readers inline at compile time, so an edit
 * needs those readers recompiled. The values span INTEGER_24 (2131558438) to INTEGER_6
 * (2131558509) in an order unrelated to the name numbers. STYLE_1 in app.resources.base.Styles,
 * 2131558473, falls inside that span without matching any value here, so a bare number cannot show
 * which class it came from.
 */
package app.resources.attrs;

public final class Integers {

    public final static int INTEGER_1 = 2131558486;

    public final static int INTEGER_2 = 2131558503;

    /**
     * INTEGER_3 opens eight consecutive values, 2131558445 to 2131558452, continued by INTEGER_19,
     * 22, 7, 10, 12, 5 and 18 in that order.
     */
    public final static int INTEGER_3 = 2131558445;

    public final static int INTEGER_4 = 2131558439;

    public final static int INTEGER_5 = 2131558451;

    public final static int INTEGER_6 = 2131558509;

    public final static int INTEGER_7 = 2131558448;

    public final static int INTEGER_8 = 2131558479;

    public final static int INTEGER_9 = 2131558506;

    public final static int INTEGER_10 = 2131558449;

    public final static int INTEGER_11 = 2131558497;

    public final static int INTEGER_12 = 2131558450;

    public final static int INTEGER_13 = 2131558495;

    public final static int INTEGER_14 = 2131558494;

    public final static int INTEGER_15 = 2131558443;

    public final static int INTEGER_16 = 2131558442;

    public final static int INTEGER_17 = 2131558499;

    public final static int INTEGER_18 = 2131558452;

    public final static int INTEGER_19 = 2131558446;

    public final static int INTEGER_20 = 2131558485;

    public final static int INTEGER_21 = 2131558502;

    public final static int INTEGER_22 = 2131558447;

    public final static int INTEGER_23 = 2131558484;

    public final static int INTEGER_24 = 2131558438;

    public final static int INTEGER_25 = 2131558481;

    public final static int INTEGER_26 = 2131558483;

    public final static int INTEGER_27 = 2131558508;

    public final static int INTEGER_28 = 2131558480;

}
