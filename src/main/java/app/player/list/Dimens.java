package app.player.list;

/** Pixel sizes of the list rows. */
public class Dimens {

    public static int textSize = 30;
    public static int itemHeight = 100;
    public static int channelItemHeight = 80;
}
