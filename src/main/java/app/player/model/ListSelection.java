package app.player.model;

import java.util.ArrayList;

/**
 * The channel groups. ArrayList is already Serializable, so the start can receive it in its
 * Intent.
 */
public class ListSelection extends ArrayList<ChannelGroup> {

    // the list type of the plain channel list
    public static final int CHANNEL_LIST = 0;

    // the row of the playing channel, -1 until one plays
    public static int selectedChannel = -1;
}
