/*
 * Holds a fixed array of four attribute resource ids for shared lookup.
 */
package com.xz.yuzemi;

/** Attribute resource ids. */
public final class AttrIds {
  public static final int[] attrIds = {
    0x7f040318, 0x7f040319, 0x7f04031a, 0x7f04031b
  };
}
