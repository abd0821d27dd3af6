/*
 * Holds one mutable, process-wide flag, isEnableAdColony, which starts as false.
 */
package calvora.livewallpaper.angrymonkey.global;

public abstract class Variables {

  //Ad Colony
  public static boolean isEnableAdColony = false;

}
