/*
 * Lists sixty distinct int constants. All are static final literals that the compiler inlines into
 * their readers, so changing one requires rebuilding every class that uses it. The numbered names
 * do not track value order: ID_50 (2131361909) is smallest and ID_17 (2131362461) largest. A class
 * with the same simple name sits in app.resources.base and shares none of these values, so code
 * using both must qualify at least one of them by package.
 */
package app.resources.attrs;

public final class Ids {

    public final static int ID_1 = 2131362245;

    public final static int ID_2 = 2131362197;

    public final static int ID_3 = 2131362205;

    public final static int ID_4 = 2131361963;

    public final static int ID_5 = 2131361927;

    public final static int ID_6 = 2131362249;

    public final static int ID_7 = 2131362189;

    public final static int ID_8 = 2131362219;

    public final static int ID_9 = 2131362444;

    public final static int ID_10 = 2131362244;

    public final static int ID_11 = 2131362240;

    public final static int ID_12 = 2131362084;

    public final static int ID_13 = 2131362191;

    public final static int ID_14 = 2131362250;

    public final static int ID_15 = 2131362372;

    public final static int ID_16 = 2131362231;

    public final static int ID_17 = 2131362461;

    public final static int ID_18 = 2131362216;

    public final static int ID_19 = 2131362228;

    public final static int ID_20 = 2131362251;

    /**
     * ID_21 opens the longest consecutive run here, thirteen values from 2131362187 to 2131362199,
     * continued by ID_27, ID_7, ID_35, ID_13, ID_59, ID_53, ID_54, ID_49, ID_40, ID_2, ID_29 and
     * ID_28.
     */
    public final static int ID_21 = 2131362187;

    public final static int ID_22 = 2131362221;

    public final static int ID_23 = 2131362225;

    public final static int ID_24 = 2131362202;

    public final static int ID_25 = 2131362238;

    public final static int ID_26 = 2131362220;

    public final static int ID_27 = 2131362188;

    public final static int ID_28 = 2131362199;

    public final static int ID_29 = 2131362198;

    public final static int ID_30 = 2131361948;

    public final static int ID_31 = 2131361939;

    public final static int ID_32 = 2131362235;

    public final static int ID_33 = 2131362203;

    public final static int ID_34 = 2131362446;

    public final static int ID_35 = 2131362190;

    public final static int ID_36 = 2131362443;

    public final static int ID_37 = 2131361965;

    public final static int ID_38 = 2131362223;

    public final static int ID_39 = 2131362433;

    public final static int ID_40 = 2131362196;

    public final static int ID_41 = 2131362226;

    public final static int ID_42 = 2131362227;

    public final static int ID_43 = 2131362364;

    public final static int ID_44 = 2131362442;

    public final static int ID_45 = 2131362445;

    public final static int ID_46 = 2131362204;

    public final static int ID_47 = 2131362328;

    public final static int ID_48 = 2131361966;

    public final static int ID_49 = 2131362195;

    public final static int ID_50 = 2131361909;

    /**
     * ID_51 starts six consecutive values, 2131362441 to 2131362446, followed in order by ID_44,
     * ID_36, ID_9, ID_45 and ID_34, so swapping any two of these names still compiles.
     */
    public final static int ID_51 = 2131362441;

    public final static int ID_52 = 2131362224;

    public final static int ID_53 = 2131362193;

    public final static int ID_54 = 2131362194;

    public final static int ID_55 = 2131362252;

    public final static int ID_56 = 2131362218;

    public final static int ID_57 = 2131362234;

    public final static int ID_58 = 2131362373;

    public final static int ID_59 = 2131362192;

    public final static int ID_60 = 2131362233;

}
