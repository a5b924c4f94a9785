/*
 * Holds four distinct int constants in two adjacent pairs, each inlined at compile time.
 */
package app.resources.attrs;

public final class Mipmaps {

    public final static int MIPMAP_1 = 2130837510;

    public final static int MIPMAP_2 = 2130837537;

    public final static int MIPMAP_3 = 2130837536;

    public final static int MIPMAP_4 = 2130837509;

}
