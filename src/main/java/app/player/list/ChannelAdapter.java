/*
 * Renders each Program in a ChannelGroup as a channel row and forwards focus, click, long-click
 * and key events to optional listeners held in public fields. Binding reads shared static state:
 * MySettings decides whether the channel-number column shows, ChannelListState.focusedPosition
 * picks the row that requests focus, and ChannelListState.listType with
 * ListSelection.selectedChannel marks the playing row with a badge and a subtitle color.
 * ChannelViewHolder sizes its views from Dimens once when it is created, so binding changes only
 * text, visibility, colors and listeners.
 */
package app.player.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media.R;

import b.l.c.s;

import app.player.model.ChannelGroup;
import app.player.model.ListSelection;
import app.player.model.Program;

import com.airbnb.lottie.LottieAnimationView;
import com.player.views.ScrollTextView;

import setting.MySettings;

public class ChannelAdapter extends s.e {

    public ChannelGroup channelGroup;
    public Context context;

    /**
     * Listener fields are read when an event fires, not at bind time, so they can be set after
     * rows are bound; any one left null is skipped.
     */
    public OnItemFocusListener focusListener;
    public OnItemClickListener clickListener;
    public OnItemLongClickListener longClickListener;
    public Drawable logoDrawable;

    public OnItemKeyListener keyListener;

    public ChannelAdapter(Context context, ChannelGroup channelGroup) {
        this.context = context;
        this.channelGroup = channelGroup;

        logoDrawable = context.getResources().getDrawable(R.id.line1);

    }

    @Override
    public int a() {
        // Row count is the current size of channelGroup.programs, read on each call.
        return channelGroup.programs.size();
    }

    @Override
    public s.z a(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(2131427365, parent, false);
        return new ChannelViewHolder(v);
    }

    @Override
    public void a(s.z holder, final int position) {
        final ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
        Program program = channelGroup.programs.get(position);
        channelViewHolder.title.setText(program.title);
        channelViewHolder.subtitle.setText(program.subtitle);

        // Both branches set visibility because holders are reused: a row that showed a logo must
        // hide it when rebound to a Program without one.
        if (program.hasLogo){
            channelViewHolder.logo.setImageDrawable(logoDrawable);
            channelViewHolder.logo.setVisibility(View.VISIBLE);
        }
        else
            channelViewHolder.logo.setVisibility(View.GONE);

        if (!MySettings.get().isChannelNumHide()) {  //显示频道的序号
            // playingBadge belongs to the hidden-number mode, so it is cleared here in case this
            // holder was last bound in that mode.
            channelViewHolder.playingBadge.setVisibility(View.GONE);
            channelViewHolder.title.setVisibility(View.VISIBLE);
            channelViewHolder.container.setVisibility(View.VISIBLE);

            // Only the row at ChannelListState.focusedPosition requests focus; other rows leave
            // focus where it is.
            if (position == ChannelListState.focusedPosition) {
                channelViewHolder.a_3.requestFocus();
            }
            //播放频道项目
            if (ListSelection.CHANNEL_LIST == ChannelListState.listType && ListSelection.selectedChannel == position) {
                // Playing row: liveBadge takes the title's place, and the subtitle color depends
                // on whether a_3 holds focus, which the request just above can change.
                channelViewHolder.title.setVisibility(View.GONE);
                channelViewHolder.liveBadge.setVisibility(View.VISIBLE);
                if (channelViewHolder.a_3.isFocused())
                    channelViewHolder.subtitle.setTextColor(b.e.e.a.a(context, com.google.android.exoplayer2.R.drawable.exo_rounded_rectangle));
                else
                    channelViewHolder.subtitle.setTextColor(b.e.e.a.a(context, com.google.android.exoplayer2.R.drawable.exo_notification_previous));

            } else {
                // Rows that are not playing get the default subtitle color and drop any liveBadge
                // kept from reuse.
                channelViewHolder.subtitle.setTextColor(b.e.e.a.a(context, com.google.android.exoplayer2.R.drawable.exo_rounded_rectangle));
                channelViewHolder.liveBadge.setVisibility(View.GONE);
            }

        } else {
            if (channelViewHolder.container.getVisibility() != View.GONE)
                channelViewHolder.container.setVisibility(View.GONE);
            if (position == ChannelListState.focusedPosition) {
                channelViewHolder.a_3.requestFocus();
            }
            //播放频道项目
            if (ListSelection.CHANNEL_LIST == ChannelListState.listType && ListSelection.selectedChannel == position) {
                // In this mode playingBadge marks the playing row, with the same focus-based
                // subtitle color as in the other mode.
                channelViewHolder.playingBadge.setVisibility(View.VISIBLE);
                if (channelViewHolder.a_3.isFocused())
                    channelViewHolder.subtitle.setTextColor(b.e.e.a.a(context, com.google.android.exoplayer2.R.drawable.exo_rounded_rectangle));
                else
                    channelViewHolder.subtitle.setTextColor(b.e.e.a.a(context, com.google.android.exoplayer2.R.drawable.exo_notification_previous));

            } else {
                channelViewHolder.playingBadge.setVisibility(View.GONE);
                channelViewHolder.subtitle.setTextColor(b.e.e.a.a(context, com.google.android.exoplayer2.R.drawable.exo_rounded_rectangle));
            }

        }

        // Reset on every bind so a reused row does not keep a marquee from an earlier focus;
        // gaining focus switches it to MARQUEE.
        channelViewHolder.subtitle.setEllipsize(TextUtils.TruncateAt.END);
        // Listeners are replaced on each bind; the playing check inside uses the bind-time
        // position, while callbacks receive d() from the holder when the event fires.
        channelViewHolder.a_3.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                channelViewHolder.subtitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // With no focusListener the handler returns here, so the color reset below is
                // skipped and the row keeps its bind-time color.
                if (focusListener == null)
                    return;
                focusListener.onItemFocus(channelViewHolder.a_3, channelViewHolder.d());
                channelViewHolder.subtitle.setTextColor(b.e.e.a.a(context, com.google.android.exoplayer2.R.drawable.exo_rounded_rectangle));
            } else {
                channelViewHolder.subtitle.setEllipsize(TextUtils.TruncateAt.END);
                // On focus loss only the playing row goes back to its unfocused playing color.
                if (ListSelection.CHANNEL_LIST == ChannelListState.listType && ListSelection.selectedChannel == position) {
                    channelViewHolder.subtitle.setTextColor(b.e.e.a.a(context, com.google.android.exoplayer2.R.drawable.exo_notification_previous));
                }
            }
        });
        channelViewHolder.a_3.setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onItemClick(channelViewHolder.a_3, channelViewHolder.d());

        });
        channelViewHolder.a_3.setOnLongClickListener(v -> {
            if (longClickListener != null)
                longClickListener.onItemLongClick(channelViewHolder.a_3, channelViewHolder.d());
            // Returning true consumes the long press even with no listener, so no click follows
            // it.
            return true;
        });

        channelViewHolder.a_3.setOnKeyListener((v, keyCode, event) -> {
            if (keyListener != null) {
                return keyListener.onItemKey(v, keyCode, event, channelViewHolder.d());
            }

            // Returning false leaves the key unconsumed, so default handling such as focus
            // movement goes on.
            return false;
        });
    }

    public static class ChannelViewHolder extends s.z {
        public TextView title;
        public ScrollTextView subtitle;
        public LottieAnimationView playingBadge;
        public LottieAnimationView liveBadge;
        public LinearLayout container;
        public ImageView logo;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(2131231038);
            subtitle = itemView.findViewById(2131231037);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
            liveBadge = itemView.findViewById(2131230889);

            logo = itemView.findViewById(2131230883);
            playingBadge = itemView.findViewById(2131231088);
            container = itemView.findViewById(2131230909);

            // These calls set the sizes again, so title ends up at four fifths of Dimens.textSize,
            // for example 40 becomes 32 px, while subtitle keeps the full size.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize * 4 / 5);
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
            ViewGroup.LayoutParams layoutParams = liveBadge.getLayoutParams();
            // Both badges are squares of two fifths of Dimens.itemHeight and the logo a quarter,
            // truncated by integer division: itemHeight 90 gives 36 and 22.
            layoutParams.height = Dimens.itemHeight * 2 / 5;
            layoutParams.width = Dimens.itemHeight * 2 / 5;
            liveBadge.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams playLayoutParams = playingBadge.getLayoutParams();
            playLayoutParams.height = Dimens.itemHeight * 2 / 5;
            playLayoutParams.width = Dimens.itemHeight * 2 / 5;
            playingBadge.setLayoutParams(playLayoutParams);

            ViewGroup.LayoutParams logoParams = logo.getLayoutParams();
            logoParams.height = Dimens.itemHeight / 4;
            logoParams.width = Dimens.itemHeight / 4;
            logo.setLayoutParams(logoParams);


            ViewGroup.LayoutParams params = container.getLayoutParams();
            // The container width uses Dimens.itemHeight while the row height below uses
            // Dimens.channelItemHeight, so the two need not match.
            params.width = Dimens.itemHeight;
            container.setLayoutParams(params);

            // reserve room for a five-digit channel number
            int txtWidth = (int) title.getPaint().measureText("12345");
            // The width is measured after title's text size was last set, so the reserved room
            // matches the final size.
            ViewGroup.LayoutParams txtParams = title.getLayoutParams();
            txtParams.width = txtWidth;
            title.setLayoutParams(txtParams);

            ViewGroup.LayoutParams itemParams = itemView.getLayoutParams();
            itemParams.height = Dimens.channelItemHeight;
            itemView.setLayoutParams(itemParams);
        }
    }

    public interface OnItemFocusListener {
        void onItemFocus(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface OnItemKeyListener {
        /**
         * The result is returned from the key handler, so true consumes the key.
         */
        boolean onItemKey(View view, int keyCode, KeyEvent event, int position);
    }
}
