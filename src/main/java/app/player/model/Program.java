package app.player.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One channel row: the number shown in the number column, the channel name, and its EPG lines.
 */
public class Program implements Serializable {

    public String title;
    public String subtitle;
    public boolean hasLogo;
    public List<Detail> details = new ArrayList<>();

    public static class Detail implements Serializable {

        private final String text;

        public Detail(String text) {
            this.text = text;
        }

        public String text() {
            return text;
        }
    }
}
