/*
 * Stand-in for the code's hidden name of androidx RecyclerView: a thin bridge that hands the
 * adapter and view holder calls the adapters make on to the real androidx.recyclerview classes.
 */
package b.l.c;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class s {

    private s() {
    }

    /** RecyclerView.Adapter: a() is getItemCount, a(ViewGroup, int) onCreateViewHolder, a(z, int) onBindViewHolder. */
    public abstract static class e extends RecyclerView.Adapter<z> {

        public abstract int a();

        public abstract z a(ViewGroup parent, int viewType);

        public abstract void a(z holder, int position);

        @Override
        public int getItemCount() {
            return a();
        }

        @Override
        public z onCreateViewHolder(ViewGroup parent, int viewType) {
            return a(parent, viewType);
        }

        @Override
        public void onBindViewHolder(z holder, int position) {
            a(holder, position);
        }
    }

    /** RecyclerView.ViewHolder: a_3 is itemView, d() getAdapterPosition. */
    public abstract static class z extends RecyclerView.ViewHolder {

        public final View a_3;

        public z(View itemView) {
            super(itemView);
            a_3 = itemView;
        }

        public int d() {
            return getAdapterPosition();
        }
    }
}
