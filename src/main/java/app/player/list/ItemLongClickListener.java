/*
 * Callback that is told the adapter position of a long-clicked row.
 */
package app.player.list;

public interface ItemLongClickListener {
    void onItemLongClick(int position);
}
