/*
 * Stand-in for the code's hidden name of androidx ContextCompat: a thin bridge that hands the two
 * calls the adapters make on to the real androidx.core class.
 */
package b.e.e;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class a {

    private a() {
    }

    /** ContextCompat.getColor */
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /** ContextCompat.getDrawable */
    public static Drawable c(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
