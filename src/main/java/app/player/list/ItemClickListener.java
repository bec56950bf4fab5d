/*
 * Callback that is told the adapter position of a clicked row.
 */
package app.player.list;

public interface ItemClickListener {
    void onItemClick(int position);
}
