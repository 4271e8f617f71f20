/*
 * Pairs numeric enum values with Java charset names, giving a fixed ANSI constant and a Unicode
 * constant whose charset follows the platform's wide-char width.
 */
package com.jniwrapper;

import com.jniwrapper.util.EnumItem;

public final class CharacterEncoding extends EnumItem {
  /**
   * Must stay declared above the constants, since static fields initialize in textual order and
   * Unicode reads this value.
   */
  private static final int wideCharLength = PlatformContext.getWideCharLength();

  public static final CharacterEncoding ANSI = new CharacterEncoding(0, "ANSI");
  // The platform's wide char size picks between UTF-16 and UTF-32.
  public static final CharacterEncoding Unicode = new CharacterEncoding(1, wideCharLength == 2 ? "UTF-16LE" : "UTF-32LE");

  private final String charsetName;

  public CharacterEncoding(int value, String charsetName) {
    super(value);
    this.charsetName = charsetName;
  }

  public String getCharsetName() {
    return charsetName;
  }
}
