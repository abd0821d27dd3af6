/*
 * Gathers the app's fixed values in one place: boolean feature flags, the key names under which
 * settings and the last launch time are kept in the package-named SharedPreferences file, web
 * links to store listings and social pages, and identifiers for two ad SDKs. PreferenceManager and
 * Utils read the key fields directly, so changing a key string makes values saved under the old
 * string unreachable.
 */
package calvora.livewallpaper.angrymonkey.global;

/**
 * Being abstract and holding only static fields, the class is never instantiated; every member is
 * used through the class name.
 */
public abstract class Constants {

  /**
   * Static final primitives are copied into the classes that read them, so changing one of these
   * flags takes effect only once those classes are rebuilt.
   */
  public static final boolean showFPS = false;
  public static final boolean VLW = false;
  public static final boolean VR = false;


  /**
   * Utils.runApp stores the last launch time in milliseconds under this key. Utils.isAboveOneDay
   * reads it back, and -1 means no launch has been recorded.
   */
  public static final String RUN_APP_KEY = "run_app_key";

  //SETTINGS
  public static final String SETTINGS_KEY_VIDEO_FPS = "settings_key_video_fps";
  /**
   * Saved values are found by this string, not by the constant's name, so the string has to stay
   * the same between releases or the stored choice falls back to its default.
   */
  public static final String SETTINGS_KEY_OPEN_2_TAB = "settings_key_video_open_double_tab";
  public static final String SETTINGS_KEY_SPAN_VIDEO = "settings_key_video_span";

  //SETTINGS
  public static final String INSTALL_SHORT_CUT = "install_short_cut";


  /**
   * Each constant holds its own copy of a link, and several in these groups have identical values,
   * so editing one leaves the others unchanged.
   */
  public static final String TOP_NEW_DOG_SMILE = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.halloween";
  public static final String TOP_NEW_DOLPHIN = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.angrymonkey";
  public static final String TOP_NEW_ISLAND = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.dino";


  public static final String RECOMMENDED_ROBOT_SKULL = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.engine";
  public static final String RECOMMENDED_PARADISE_ISLAND = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.dogsshaking";
  public static final String RECOMMENDED_FISH = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.angrymonkey";

  public static final String POPULAR_ENGINE = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.puppylicksscreen";
  public static final String POPULAR_DINOTREX = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.speedometer";
  public static final String POPULAR_TRANSFORMER = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.grindogssmile";



  public static final String SKULL = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.engine";
  public static final String DOG_UNDERWATER = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.angrymonkey";
  public static final String DOLPHIN = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.angrymonkey";
  public static final String EDEN = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.dino";
  public static final String INK_IN_WATER = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.angrymonkey";
  public static final String EARTH_CLOUDS = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.puppylicksscreen";
  public static final String TURTLE = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.dogsshaking3";

  /**
   * MORE_SETTINGS and MORE_LINK hold the same developer page.
   */
  public static final String MORE_SETTINGS = "https://play.google.com/store/apps/developer?id=Sample+Developer";
  public static final String MORE_LINK = "https://play.google.com/store/apps/developer?id=Sample+Developer";

  //SOCIAL NETWORK ACTION
  public static final String FACEBOOK = "https://plus.google.com/u/1/communities/000000000000000000000";
  public static final String YOU_TUBE = "https://www.youtube.com/channel/UC0000000000000000000000";
  public static final String GOOGLE_PLUS = "https://plus.google.com/u/1/+SampleDeveloper/posts";
  public static final String TWITTER = "https://twitter.com/SampleDeveloper";
  //KEY
  //Start App
  public static final String START_APP_APPID = "YOUR_START_APP_APP_ID";
  /**
   * Account identifiers for the StartApp and AdColony SDKs; ads from those services can only load
   * when these match the registered accounts.
   */
  public static final String START_APP_ACCOUNT_ID = "YOUR_START_APP_ACCOUNT_ID";
  public static final String AD_COLONY_APP_ID = "YOUR_AD_COLONY_APP_ID";

  public static final String ZONE_ID = "YOUR_AD_COLONY_ZONE_ID";


  public static final String VK = "https://vk.com/sample_developer";

}
