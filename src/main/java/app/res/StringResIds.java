/*
 * Holds named int constants for string resources, with no methods or state beyond them.
 */
package app.res;

public final class StringResIds {

    /**
     * Each is a compile-time constant, so referencing code gets the number inlined when built.
     */
    public static final int string7f120009 = 2131886089;
    public static final int string7f120004 = 2131886084;
    public static final int string7f12000f = 2131886095;
    public static final int string7f12000c = 2131886092;
    public static final int string7f12000d = 2131886093;
    public static final int string7f12000e = 2131886094;
    public static final int string7f120007 = 2131886087;
    public static final int string7f120006 = 2131886086;
    public static final int string7f120011 = 2131886097;
    public static final int string7f12000a = 2131886090;
    public static final int string7f12000b = 2131886091;
    public static final int string7f120001 = 2131886081;
}
