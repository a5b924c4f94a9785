/*
 * Exposes seven view resource ids as compile-time constants. Each constant is named after its own
 * hexadecimal value, so code can refer to the id by a symbol instead of repeating the literal.
 */
package com.xz.yuzemi;

/** View resource ids. */
public final class ViewIds {
  public static final int VIEW_ID_7F0A0285 = 0x7f0a0285;

  public static final int VIEW_ID_7F0A01C8 = 0x7f0a01c8;

  public static final int VIEW_ID_7F0A0284 = 0x7f0a0284;

  public static final int VIEW_ID_7F0A0283 = 0x7f0a0283;

  public static final int VIEW_ID_7F0A0296 = 0x7f0a0296;

  public static final int VIEW_ID_7F0A02B2 = 0x7f0a02b2;

  public static final int VIEW_ID_7F0A0098 = 0x7f0a0098;
}
