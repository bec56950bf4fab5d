/*
 * Shares the channel list's focused row and list type across classes.
 */
package app.player.list;

import app.player.model.ListSelection;

public class ChannelListState {

    public static int focusedPosition;
    public static int listType = ListSelection.CHANNEL_LIST;
}
