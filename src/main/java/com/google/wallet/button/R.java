package com.google.wallet.button;

/** Resources of the wallet button package. */
public final class R {
  /** Drawables of the wallet button package. */
  public static final class drawable {
    public static int add_to_googlewallet_button_content = 0x7f08007e;
    public static int badge_add_to_googlewallet_button_content = 0x7f080081;
    public static int googlepay_button_background_image = 0x7f0800ad;

    private drawable() {}
  }

  private R() {}
}
