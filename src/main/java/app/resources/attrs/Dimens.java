/*
 * Provides fifty-six distinct int constants with no logic or shared state. Each is static final
 * with a literal, so the compiler inlines it into every class that reads it, and an edit here
 * reaches those classes only once they are recompiled. Name numbering is unrelated to value order,
 * running from DIMEN_46 (2131165295) as smallest to DIMEN_33 (2131166001) as largest. The values
 * fall into two clusters: ten lie between 2131165295 and 2131165341, and the rest lie from
 * 2131165785 up.
 */
package app.resources.attrs;

public final class Dimens {

    public final static int DIMEN_1 = 2131165910;

    public final static int DIMEN_2 = 2131165803;

    public final static int DIMEN_3 = 2131165814;

    public final static int DIMEN_4 = 2131165315;

    public final static int DIMEN_5 = 2131165305;

    public final static int DIMEN_6 = 2131165911;

    public final static int DIMEN_7 = 2131165785;

    public final static int DIMEN_8 = 2131165823;

    public final static int DIMEN_9 = 2131165888;

    public final static int DIMEN_10 = 2131165887;

    public final static int DIMEN_11 = 2131165334;

    public final static int DIMEN_12 = 2131165787;

    public final static int DIMEN_13 = 2131165913;

    public final static int DIMEN_14 = 2131165990;

    public final static int DIMEN_15 = 2131165871;

    public final static int DIMEN_16 = 2131165815;

    public final static int DIMEN_17 = 2131165870;

    public final static int DIMEN_18 = 2131165944;

    public final static int DIMEN_19 = 2131165335;

    public final static int DIMEN_20 = 2131165825;

    public final static int DIMEN_21 = 2131165863;

    public final static int DIMEN_22 = 2131165806;

    public final static int DIMEN_23 = 2131165886;

    public final static int DIMEN_24 = 2131165824;

    public final static int DIMEN_25 = 2131165341;

    public final static int DIMEN_26 = 2131165805;

    public final static int DIMEN_27 = 2131165804;

    public final static int DIMEN_28 = 2131165314;

    public final static int DIMEN_29 = 2131165310;

    public final static int DIMEN_30 = 2131165885;

    public final static int DIMEN_31 = 2131165807;

    public final static int DIMEN_32 = 2131165786;

    /**
     * DIMEN_33 ends a run of four consecutive values after DIMEN_36, DIMEN_47 and DIMEN_41,
     * climbing from 2131165998 up to this 2131166001.
     */
    public final static int DIMEN_33 = 2131166001;

    public final static int DIMEN_34 = 2131165320;

    public final static int DIMEN_35 = 2131165829;

    public final static int DIMEN_36 = 2131165998;

    public final static int DIMEN_37 = 2131165802;

    public final static int DIMEN_38 = 2131165864;

    public final static int DIMEN_39 = 2131165866;

    public final static int DIMEN_40 = 2131165978;

    public final static int DIMEN_41 = 2131166000;

    public final static int DIMEN_42 = 2131165808;

    public final static int DIMEN_43 = 2131165957;

    public final static int DIMEN_44 = 2131165325;

    public final static int DIMEN_45 = 2131165801;

    public final static int DIMEN_46 = 2131165295;

    public final static int DIMEN_47 = 2131165999;

    public final static int DIMEN_48 = 2131165831;

    /**
     * DIMEN_49 starts ten consecutive values, 2131165799 to 2131165808, continued in order by
     * DIMEN_50, DIMEN_45, DIMEN_37, DIMEN_2, DIMEN_27, DIMEN_26, DIMEN_22, DIMEN_31 and DIMEN_42.
     */
    public final static int DIMEN_49 = 2131165799;

    public final static int DIMEN_50 = 2131165800;

    public final static int DIMEN_51 = 2131165946;

    public final static int DIMEN_52 = 2131165822;

    public final static int DIMEN_53 = 2131165884;

    public final static int DIMEN_54 = 2131165995;

    public final static int DIMEN_55 = 2131165792;

    public final static int DIMEN_56 = 2131165872;

}
