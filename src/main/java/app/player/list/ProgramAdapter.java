/*
 * Renders each Program of a ChannelGroup as a program row with a title, a subtitle, an optional
 * extra text line and a logo, then sends clicks to the player callback. Binding reads shared
 * static state: FeatureFlags and MySettings decide whether the extra text and the number column
 * appear, PlayerState.selectedGroup with ListSelection.selectedChannel marks the playing row, and
 * PlayerState.viewMode with PlayerState.selectedProgram choose colors, background and scrolling. A
 * click updates PlayerState source fields before notifying PlayerState.callback, and a long click
 * goes to an optional listener.
 */
package app.player.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media.R;

import b.l.c.s;

import app.player.config.FeatureFlags;
import app.player.model.ChannelGroup;
import app.player.model.ListSelection;
import app.player.model.Program;

import com.airbnb.lottie.LottieAnimationView;
import com.player.activity.PlayerActivity;
import com.player.views.ScrollTextView;

import setting.MySettings;

public class ProgramAdapter extends s.e {
    public Context context;

    /**
     * Optional; when null, long presses are still consumed but nothing is notified.
     */
    public ItemLongClickListener longClickListener;

    public ChannelGroup channelGroup;
    public Drawable logoDrawable;

    public ProgramAdapter(Context context, ChannelGroup channelGroup) {
        this.context = context;
        this.channelGroup = channelGroup;
        logoDrawable = context.getResources().getDrawable(R.id.line1);
    }

    @Override
    public int a() {
        return channelGroup.programs.size();
    }

    @Override
    public s.z a(ViewGroup parent, int i) {
        return new ProgramViewHolder(LayoutInflater.from(context).inflate(2131427369, parent, false));
    }

    @Override
    public void a(s.z holder, int position) {
        ProgramViewHolder programViewHolder = (ProgramViewHolder) holder;
        Program program = channelGroup.programs.get(position);


        programViewHolder.title.setText(program.title);
        programViewHolder.subtitle.setText(program.subtitle);
        String extraText;
        // Extra text shows only when the flag is on, details has at least seven entries so index 6
        // exists, and that entry's text differs from the literal compared here; the size check
        // runs first so get(6) cannot go out of range. With five details, for example, the line is
        // hidden.
        if (FeatureFlags.showExtraText && program.details.size() > 6 && !(extraText = program.details.get(6).text()).equals("精彩节目")) {
            programViewHolder.extraText.setText(extraText);
            programViewHolder.extraText.setVisibility(View.VISIBLE);
        } else
            programViewHolder.extraText.setVisibility(View.GONE);

        //显示台标
        if (program.hasLogo) {
            programViewHolder.logo.setImageDrawable(logoDrawable);
            programViewHolder.logo.setVisibility(View.VISIBLE);
        } else
            programViewHolder.logo.setVisibility(View.GONE);


        // Runs after the extra-text decision so a disabled EPG setting hides the line even when
        // the checks above would show it.
        if (!MySettings.get().isEpg())
            programViewHolder.extraText.setVisibility(View.GONE);


        // The playing-row test here uses PlayerState.selectedGroup, not ChannelListState.listType
        // as the channel list does.
        if (!MySettings.get().isChannelNumHide()) {  //显示频道序列号
            // playingAnimation belongs to the hidden-number mode, so it is cleared here for reused
            // rows.
            programViewHolder.playingAnimation.setVisibility(View.GONE);
            programViewHolder.title.setVisibility(View.VISIBLE);
            programViewHolder.container.setVisibility(View.VISIBLE);
            if (ListSelection.CHANNEL_LIST == PlayerState.selectedGroup && ListSelection.selectedChannel == position) {
                programViewHolder.liveAnimation.setVisibility(View.VISIBLE);
                programViewHolder.title.setVisibility(View.GONE);
            } else
                programViewHolder.liveAnimation.setVisibility(View.GONE);

        } else {

            programViewHolder.container.setVisibility(View.GONE);
            if (ListSelection.CHANNEL_LIST == PlayerState.selectedGroup && ListSelection.selectedChannel == position) {
                programViewHolder.playingAnimation.setVisibility(View.VISIBLE);
            } else
                programViewHolder.playingAnimation.setVisibility(View.GONE);

        }
        // viewMode 1 highlights the selected program with a background and marquee; other modes
        // mark it by text color only, on a transparent background.
        if (PlayerState.viewMode == 1) {

            programViewHolder.extraText.setTextColor(b.e.e.a.a(context, com.google.android.exoplayer2.R.drawable.exo_rounded_rectangle));
            programViewHolder.subtitle.setTextColor(b.e.e.a.a(context, com.google.android.exoplayer2.R.drawable.exo_rounded_rectangle));
            if (position == PlayerState.selectedProgram) {
                programViewHolder.a_3.setBackground(b.e.e.a.c(context, com.google.android.exoplayer2.R.id.exo_shutter));
                programViewHolder.subtitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                programViewHolder.extraText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                programViewHolder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));
                programViewHolder.subtitle.setEllipsize(TextUtils.TruncateAt.END);
                // Overrides the extraText color set at the top of this branch, so unselected rows
                // use a different color from the selected one.
                programViewHolder.extraText.setTextColor(b.e.e.a.a(context, R.drawable.notification_template_icon_low_bg));
                programViewHolder.extraText.setEllipsize(TextUtils.TruncateAt.END);
            }
        } else {
            // Ellipsize and background are reset before the selected check so a reused row does
            // not keep a marquee or highlight from viewMode 1.
            programViewHolder.extraText.setEllipsize(TextUtils.TruncateAt.END);
            programViewHolder.subtitle.setEllipsize(TextUtils.TruncateAt.END);
            programViewHolder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));
            if (position == PlayerState.selectedProgram) {
                programViewHolder.extraText.setTextColor(b.e.e.a.a(context, com.google.android.exoplayer2.R.drawable.exo_notification_previous));
                programViewHolder.subtitle.setTextColor(b.e.e.a.a(context, com.google.android.exoplayer2.R.drawable.exo_notification_previous));
                programViewHolder.extraText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                programViewHolder.extraText.setTextColor(b.e.e.a.a(context, R.drawable.notification_template_icon_low_bg));
                programViewHolder.subtitle.setTextColor(b.e.e.a.a(context, com.google.android.exoplayer2.R.drawable.exo_rounded_rectangle));
            }
        }

        // Source fields are set before the callback runs; PlayerState.callback must be a
        // PlayerActivity.PlayerActivityCallback or the cast throws. The index sent is the position
        // captured at bind time.
        programViewHolder.a_3.setOnClickListener(v -> {
            PlayerState.sourceType = 6;
            PlayerState.sourceIndex = 0;
            ((PlayerActivity.PlayerActivityCallback)PlayerState.callback).onProgramSelected(PlayerState.selectedGroup,position);
        });

        programViewHolder.a_3.setOnLongClickListener(v -> {
            if (longClickListener != null)
                longClickListener.onItemLongClick(position);
            // Consumes the long press even with no listener, so no click follows it.
            return true;
        });

    }

    /**
     * Sizes its views once from Dimens at creation; binding changes only content, colors,
     * backgrounds and visibility.
     */
    public static class ProgramViewHolder extends s.z {

        public TextView title;
        public ScrollTextView subtitle;
        public ScrollTextView extraText;
        public LottieAnimationView liveAnimation;
        public ImageView logo;
        public LottieAnimationView playingAnimation;
        public LinearLayout container;

        public ProgramViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(2131231038);
            subtitle = itemView.findViewById(2131231037);
            extraText = itemView.findViewById(2131231051);
            liveAnimation = itemView.findViewById(2131230889);
            playingAnimation = itemView.findViewById(2131231088);
            logo = itemView.findViewById(2131230883);
            container = itemView.findViewById(2131230909);

            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize * 4 / 5);
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
            // extraText is two thirds of Dimens.textSize and title four fifths; a textSize of 30
            // gives 20 and 24 px.
            extraText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize * 2 / 3);
            ViewGroup.LayoutParams layoutParams = liveAnimation.getLayoutParams();
            // Badges are squares of two fifths of Dimens.itemHeight and the logo a quarter,
            // truncated by integer division: itemHeight 90 gives 36 and 22.
            layoutParams.height = Dimens.itemHeight * 2 / 5;
            layoutParams.width = Dimens.itemHeight * 2 / 5;
            liveAnimation.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams playingParams = playingAnimation.getLayoutParams();
            playingParams.height = Dimens.itemHeight * 2 / 5;
            playingParams.width = Dimens.itemHeight * 2 / 5;
            playingAnimation.setLayoutParams(playingParams);

            ViewGroup.LayoutParams logoParams = logo.getLayoutParams();
            logoParams.height = Dimens.itemHeight / 4;
            logoParams.width = Dimens.itemHeight / 4;
            logo.setLayoutParams(logoParams);


            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = Dimens.itemHeight;
            container.setLayoutParams(params);

            ViewGroup.LayoutParams itemParams = itemView.getLayoutParams();
            // Program rows use Dimens.itemHeight, unlike the channel rows, which take
            // Dimens.channelItemHeight.
            itemParams.height = Dimens.itemHeight;
            itemView.setLayoutParams(itemParams);
            // reserve room for a five-digit channel number
            int txtWidth = (int) title.getPaint().measureText("12345");
            // Measured after title's text size was set above, so the reserved width matches that
            // size.
            ViewGroup.LayoutParams txtParams = title.getLayoutParams();
            txtParams.width = txtWidth;
            title.setLayoutParams(txtParams);
        }
    }
}
