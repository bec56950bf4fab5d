/*
 * Lists the named entries of a ListSelection as single-label rows and reports clicks by position
 * to an optional listener. The row whose position equals PlayerState.selectedGroup is highlighted,
 * by background in viewMode 0 and by text color otherwise.
 */
package app.player.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.l.c.s;

import app.player.model.ListSelection;

import com.google.android.exoplayer2.R;

public class TextListAdapter extends s.e {

    public Context context;
    public ListSelection items;
    public ItemClickListener listener;

    public TextListAdapter(Context context, ListSelection items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public s.z a(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(2131427368, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void a(s.z holder, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.label.setText(items.get(position).name);

        // In viewMode 0 every label shares one color and only the background marks the selected
        // group; otherwise all backgrounds are cleared, so reused rows lose an earlier highlight,
        // and the color marks it.
        if(PlayerState.viewMode == 0){
            itemViewHolder.label.setTextColor(b.e.e.a.a(context,R.drawable.exo_rounded_rectangle));
            if(position == PlayerState.selectedGroup){
                itemViewHolder.a_3.setBackground(b.e.e.a.c(context,R.id.exo_shutter));
            }else{
                itemViewHolder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        }else{
            itemViewHolder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));
            if(position == PlayerState.selectedGroup){
                itemViewHolder.label.setTextColor(b.e.e.a.a(context,R.drawable.exo_notification_previous));
            }else{
                itemViewHolder.label.setTextColor(b.e.e.a.a(context,R.drawable.exo_rounded_rectangle));
            }
        }
        itemViewHolder.a_3.setOnClickListener(v -> {
            // The position passed is the one captured at bind time; with a null listener clicks do
            // nothing.
            if (listener != null) listener.onItemClick(position);
        });
    }

    public static class ItemViewHolder extends s.z {

        public TextView label;

        public ItemViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(2131231035);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
            ViewGroup.LayoutParams params = label.getLayoutParams();
            // Height goes to the label rather than to itemView, unlike the week-day rows.
            params.height = Dimens.itemHeight;
            label.setLayoutParams(params);
        }
    }
}
