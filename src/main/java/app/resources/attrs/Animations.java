/*
 * Exposes eight distinct int constants; each is static final with a literal, so callers inline the
 * number and see an edit only after they are recompiled.
 */
package app.resources.attrs;

public final class Animations {

    public final static int ANIMATION_1 = 2131230954;

    public final static int ANIMATION_2 = 2131230942;

    public final static int ANIMATION_3 = 2131230968;

    public final static int ANIMATION_4 = 2131230953;

    public final static int ANIMATION_5 = 2131230944;

    public final static int ANIMATION_6 = 2131230956;

    public final static int ANIMATION_7 = 2131230958;

    public final static int ANIMATION_8 = 2131230840;

}
