/*
 * Groups forty-five distinct int constants under numbered names whose order does not follow their
 * values, from ATTR_38 (2130968626) as smallest to ATTR_6 (2130969654) as largest. Each field is
 * static final with a literal, so the compiler copies the number into every class that reads it.
 * Editing a value here therefore needs those classes rebuilt too. Nothing is computed and there is
 * no state beyond these fields.
 */
package app.resources.attrs;

public final class Attrs {

    public final static int ATTR_1 = 2130969632;

    public final static int ATTR_2 = 2130969062;

    public final static int ATTR_3 = 2130969233;

    /**
     * ATTR_4 sits one above ATTR_25 (2130968700); both are plain ints, so using one name in place
     * of the other compiles and quietly yields the neighbouring value.
     */
    public final static int ATTR_4 = 2130968701;

    public final static int ATTR_5 = 2130968634;

    public final static int ATTR_6 = 2130969654;

    public final static int ATTR_7 = 2130968804;

    public final static int ATTR_8 = 2130969262;

    public final static int ATTR_9 = 2130969580;

    public final static int ATTR_10 = 2130969577;

    public final static int ATTR_11 = 2130968768;

    public final static int ATTR_12 = 2130968808;

    public final static int ATTR_13 = 2130969488;

    public final static int ATTR_14 = 2130969234;

    /**
     * ATTR_15 opens a run of five consecutive values, 2130969487 to 2130969491, continued by
     * ATTR_13, ATTR_45, ATTR_43 and ATTR_27.
     */
    public final static int ATTR_15 = 2130969487;

    public final static int ATTR_16 = 2130968795;

    public final static int ATTR_17 = 2130969264;

    public final static int ATTR_18 = 2130969271;

    public final static int ATTR_19 = 2130969226;

    public final static int ATTR_20 = 2130969562;

    public final static int ATTR_21 = 2130969263;

    public final static int ATTR_22 = 2130968796;

    public final static int ATTR_23 = 2130969214;

    public final static int ATTR_24 = 2130969213;

    public final static int ATTR_25 = 2130968700;

    public final static int ATTR_26 = 2130968655;

    public final static int ATTR_27 = 2130969491;

    public final static int ATTR_28 = 2130969231;

    public final static int ATTR_29 = 2130968805;

    public final static int ATTR_30 = 2130968740;

    public final static int ATTR_31 = 2130969268;

    public final static int ATTR_32 = 2130968930;

    public final static int ATTR_33 = 2130969288;

    public final static int ATTR_34 = 2130969398;

    public final static int ATTR_35 = 2130969232;

    public final static int ATTR_36 = 2130968753;

    public final static int ATTR_37 = 2130968929;

    public final static int ATTR_38 = 2130968626;

    public final static int ATTR_39 = 2130969269;

    public final static int ATTR_40 = 2130968926;

    public final static int ATTR_41 = 2130968928;

    public final static int ATTR_42 = 2130969259;

    public final static int ATTR_43 = 2130969490;

    public final static int ATTR_44 = 2130968811;

    public final static int ATTR_45 = 2130969489;

}
