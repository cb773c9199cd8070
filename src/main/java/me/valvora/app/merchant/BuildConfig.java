package me.valvora.app.merchant;

public final class BuildConfig {
  public static final String APPLICATION_ID = "me.valvora.app.merchant";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1";
}
