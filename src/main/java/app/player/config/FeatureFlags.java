/*
 * Holds one global, mutable switch, showExtraText, which starts on.
 */
package app.player.config;

public class FeatureFlags {

    public static boolean showExtraText = true;
}
