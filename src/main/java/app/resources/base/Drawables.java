/*
 * Holds two int constants, with DRAWABLE_2 exactly one below DRAWABLE_1.
 */
package app.resources.base;

public final class Drawables {

    public final static int DRAWABLE_1 = 2131166029;

    public final static int DRAWABLE_2 = 2131166028;

}
