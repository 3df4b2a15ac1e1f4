package com.ralvarex.game;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.hy.smbbzkb.quick";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "channelLauncherIconpPluginGame";
  public static final int VERSION_CODE = 1001006;
  public static final String VERSION_NAME = "1.1.6";
  public static final String PLUGINS = "";
  public static final String FLAVOR_CHANNEL = "channel";
  public static final String SDK_WRAPPER_NAME = "com.ralvarex.game.HGSDKWrapper";
  public static final String TALKINGDATA_APPID = "YOUR_TALKINGDATA_APPID";
  public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";
  public static final String CHANNEL_NAME = "happilygame";
  public static final String FLAVOR_ICON = "iconp";
  public static final String FLAVOR_LAUNCHER = "launcher";
  public static final String FLAVOR_PLUGIN = "plugin";
  public static final String FLAVOR_GAME = "game";
}
