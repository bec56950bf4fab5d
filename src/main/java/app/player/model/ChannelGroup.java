/*
 * A named, serializable group of channel rows whose list starts empty.
 */
package app.player.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelGroup implements Serializable {

    public String name;
    public List<Program> programs = new ArrayList<>();
}
