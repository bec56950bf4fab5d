/*
 * Builds a fixed list of day labels once, at construction, and shows them as single-label rows
 * whose clicks are reported by position to an optional listener. The row at
 * PlayerState.selectedDay is highlighted with a background when PlayerState.viewMode is 2 and by
 * text color otherwise.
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

import com.google.android.exoplayer2.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeekDayAdapter extends s.e {

    public Context context;

    /**
     * Filled only in the constructor, so the labels reflect the date on which the adapter was
     * created.
     */
    public List<String> days;

    public ItemClickListener listener;

    public WeekDayAdapter(Context context) {
        this.context = context;
        days = new ArrayList<>();
        String[] dayNames = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so w is 0 to 6 and indexes
        // dayNames, which starts at Sunday.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        // the six weekdays following today, then the relative day labels
        for (int i = 1; i < 7; i++) {
            // The sum mod 7 wraps past the end: on a Thursday w is 4, giving indices 5, 6, 0, 1,
            // 2, 3, that is Friday through Wednesday.
            days.add(dayNames[(w + i) % 7]);
        }

        // The three relative labels follow the six names, giving nine rows in all.
        days.add("今天");
        days.add("明天");
        days.add("后天");
    }

    @Override
    public int a() {
        return days.size();
    }

    @Override
    public s.z a(ViewGroup parent, int i) {
        return new DayViewHolder(LayoutInflater.from(context).inflate(2131427367, parent, false));
    }

    @Override
    public void a(s.z holder, final int position) {
        DayViewHolder dayViewHolder = (DayViewHolder) holder;
        dayViewHolder.label.setText(days.get(position));
        // viewMode 2 keeps one text color and marks the selected day by background; otherwise
        // every background is transparent and only the color marks it.
        if (PlayerState.viewMode == 2) {
            if (PlayerState.selectedDay == position) {
                dayViewHolder.label.setTextColor(b.e.e.a.a(context, R.drawable.exo_rounded_rectangle));
                dayViewHolder.a_3.setBackground(b.e.e.a.c(context, R.id.exo_shutter));

            } else {
                dayViewHolder.label.setTextColor(b.e.e.a.a(context, R.drawable.exo_rounded_rectangle));
                dayViewHolder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            if (PlayerState.selectedDay == position) {
                dayViewHolder.label.setTextColor(b.e.e.a.a(context, R.drawable.exo_notification_previous));
                dayViewHolder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));

            } else {
                dayViewHolder.label.setTextColor(b.e.e.a.a(context, R.drawable.exo_rounded_rectangle));
                dayViewHolder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        dayViewHolder.a_3.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });

    }

    public class DayViewHolder extends s.z {
        public TextView label;

        public DayViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(2131231068);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.height = Dimens.itemHeight;
            itemView.setLayoutParams(params);
        }
    }
}
