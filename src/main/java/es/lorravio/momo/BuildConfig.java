package es.lorravio.momo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "es.lorravio.momo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sefideProd";
  public static final int VERSION_CODE = 114;
  public static final String VERSION_NAME = "3.0.0";
  public static final String RECAPTCHA_KEY = "YOUR_RECAPTCHA_SITE_KEY";
  public static final String FLAVOR_brand = "sefide";
}
