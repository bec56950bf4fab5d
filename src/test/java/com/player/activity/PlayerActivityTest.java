/*
 * Drives PlayerActivity under Robolectric with a fixed two-group data set and the two stored
 * settings. It then checks the shared static state and how each row is drawn: visibility, text
 * colour and background. Because that state is static, resetState restores it before each test.
 * The helpers work as a chain: start writes settings and launches, click performs a click and
 * idles the main looper so rebinding finishes, and row or label fetch the freshly bound view
 * holder.
 */
package com.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player.list.ChannelAdapter.ChannelViewHolder;
import app.player.list.ChannelListState;
import app.player.list.PlayerState;
import app.player.list.ProgramAdapter.ProgramViewHolder;
import app.player.model.ChannelGroup;
import app.player.model.ListSelection;
import app.player.model.Program;

import com.player.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * These are the text colours the assertions expect: white for plain rows, amber for a
     * selection, grey for the program's extra line.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int AMBER = 0xFFFFC107;
    private static final int GREY = 0xFF9E9E9E;

    private PlayerActivity activity;

    /**
     * Static fields outlive activities and tests, so each returns to its starting value;
     * selectedDay 6 is the today row.
     */
    @Before
    public void resetState() {
        PlayerState.viewMode = 0;
        PlayerState.selectedGroup = 0;
        PlayerState.selectedProgram = -1;
        PlayerState.selectedDay = 6;
        ListSelection.selectedChannel = -1;
        ChannelListState.focusedPosition = 0;
    }

    /**
     * Builds a channel row with a logo; details keep argument order, so the seventh argument is
     * details index 6.
     */
    private static Program program(String number, String name, String... details) {
        Program program = new Program();
        program.title = number;
        program.subtitle = name;
        program.hasLogo = true;
        for (String detail : details)
            program.details.add(new Program.Detail(detail));
        return program;
    }

    private static ChannelGroup group(String name, Program... programs) {
        ChannelGroup group = new ChannelGroup();
        group.name = name;
        group.programs.addAll(List.of(programs));
        return group;
    }

    /**
     * commit stores both settings before the activity's onCreate reads them. Group 0 has three
     * channels, the first two with seven details and the third with one; group 1 has two channels
     * and no details.
     */
    private void start(boolean numbersHidden, boolean epg) {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putBoolean("channel_num_hide", numbersHidden).putBoolean("epg", epg).commit();
        ListSelection groups = new ListSelection();
        groups.add(group("央视",
                program("1", "CCTV-1", "a", "b", "c", "d", "e", "f", "新闻联播"),
                program("2", "CCTV-2", "a", "b", "c", "d", "e", "f", "精彩节目"),
                program("3", "CCTV-3", "a")));
        groups.add(group("卫视", program("21", "湖南卫视"), program("22", "浙江卫视")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("groups", groups);
        // setup drives the activity to a resumed, visible state before any row is looked up.
        activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        idle();
    }

    /**
     * Runs main-looper tasks due within 500 ms, so layout and rebinding finish before any
     * assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Yields null for a position that is not laid out; the unchecked cast relies on the caller
     * asking for the right holder type.
     */
    @SuppressWarnings("unchecked")
    private <T extends RecyclerView.ViewHolder> T row(int list, int position) {
        return (T) ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position);
    }

    /**
     * The holder is looked up again after idling because the rebind may have given the position a
     * different one.
     */
    private View click(int list, int position) {
        row(list, position).itemView.performClick();
        idle();
        return row(list, position).itemView;
    }

    /**
     * A row that is itself a TextView is the label; otherwise its first child is taken.
     */
    private TextView label(int list, int position) {
        View row = row(list, position).itemView;
        return row instanceof TextView ? (TextView) row : (TextView) ((android.view.ViewGroup) row).getChildAt(0);
    }

    private int count(int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void startShowsTheFourListsOfTheGroupsHandedIn() {
        start(false, true);
        assertEquals(2, count(R.id.groups));
        assertEquals(3, count(R.id.channels));
        assertEquals(3, count(R.id.programs));
        assertEquals(9, count(R.id.days));
        assertEquals("央视", label(R.id.groups, 0).getText().toString());
        ChannelViewHolder channel = row(R.id.channels, 1);
        assertEquals("2", channel.title.getText().toString());
        assertEquals("CCTV-2", channel.subtitle.getText().toString());
        assertEquals(View.VISIBLE, channel.logo.getVisibility());

        // Without the extra, groups is empty, the size check fails and the channel list gets no
        // adapter.
        activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        assertEquals(0, count(R.id.groups));
        assertEquals(null, ((RecyclerView) activity.findViewById(R.id.channels)).getAdapter());
    }

    @Test
    public void groupClickShowsThatGroupInTheChannelAndProgramLists() {
        start(false, true);
        // Clicking group 1 selects it with viewMode 0. The chosen row gets a bitmap background,
        // the others a plain colour, and both lists switch to group 1.
        View row = click(R.id.groups, 1);
        assertEquals(1, PlayerState.selectedGroup);
        assertEquals(0, PlayerState.viewMode);
        assertTrue(row.getBackground() instanceof BitmapDrawable);
        assertTrue(row(R.id.groups, 0).itemView.getBackground() instanceof ColorDrawable);
        assertEquals(2, count(R.id.channels));
        assertEquals("湖南卫视", ((ChannelViewHolder) row(R.id.channels, 0)).subtitle.getText().toString());
        assertEquals("浙江卫视", ((ProgramViewHolder) row(R.id.programs, 1)).subtitle.getText().toString());
    }

    @Test
    public void channelClickPlaysTheRowAndFocusIsRemembered() {
        start(false, true);
        // Channel clicks call onProgramSelected directly, so row 2 becomes the selected program
        // with viewMode 1. Only that row shows the live badge and an amber name in place of its
        // number.
        click(R.id.channels, 2);
        assertEquals(2, PlayerState.selectedProgram);
        assertEquals(1, PlayerState.viewMode);
        ChannelViewHolder playing = row(R.id.channels, 2);
        assertEquals(View.VISIBLE, playing.liveBadge.getVisibility());
        assertEquals(View.GONE, playing.title.getVisibility());
        assertEquals(AMBER, playing.subtitle.getCurrentTextColor());
        ChannelViewHolder other = row(R.id.channels, 1);
        assertEquals(View.GONE, other.liveBadge.getVisibility());
        assertEquals(WHITE, other.subtitle.getCurrentTextColor());

        // Focusing row 1 stores its position through the focus listener. The subtitle then
        // ellipsizes as a marquee and reports itself focused.
        assertTrue(other.a_3.requestFocus());
        assertEquals(1, ChannelListState.focusedPosition);
        assertEquals(TextUtils.TruncateAt.MARQUEE, other.subtitle.getEllipsize());
        assertTrue(other.subtitle.isFocused());
    }

    @Test
    public void programClickSelectsTheRow() {
        start(false, true);
        // A program click sets the same row in both static selections, and channel row 1 shows the
        // live badge as well.
        View row = click(R.id.programs, 1);
        assertEquals(1, PlayerState.selectedProgram);
        assertEquals(1, ListSelection.selectedChannel);
        assertEquals(1, PlayerState.viewMode);
        ProgramViewHolder selected = row(R.id.programs, 1);
        assertTrue(selected.a_3.getBackground() instanceof BitmapDrawable);
        assertEquals(TextUtils.TruncateAt.MARQUEE, selected.subtitle.getEllipsize());
        assertEquals(View.VISIBLE, selected.liveAnimation.getVisibility());
        ProgramViewHolder other = row(R.id.programs, 0);
        assertTrue(other.a_3.getBackground() instanceof ColorDrawable);
        assertEquals(GREY, other.extraText.getCurrentTextColor());
        assertEquals(View.VISIBLE, ((ChannelViewHolder) row(R.id.channels, 1)).liveBadge.getVisibility());
    }

    @Test
    public void dayClickSelectsTheDay() {
        start(false, true);
        // Choosing day 0 makes days the active list; the default today row 6 loses its bitmap
        // background.
        View row = click(R.id.days, 0);
        assertEquals(0, PlayerState.selectedDay);
        assertEquals(2, PlayerState.viewMode);
        assertTrue(row.getBackground() instanceof BitmapDrawable);
        assertTrue(row(R.id.days, 6).itemView.getBackground() instanceof ColorDrawable);
    }

    @Test
    public void dayLabelsAreTheSixDaysBeforeTodayThenTodayTomorrowAndTheDayAfter() {
        start(false, true);
        String[] names = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        List<String> expected = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -6);
        for (int i = 0; i < 6; i++, day.add(Calendar.DAY_OF_YEAR, 1))
            expected.add(names[day.get(Calendar.DAY_OF_WEEK) - 1]);
        expected.addAll(List.of("今天", "明天", "后天"));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 9; i++)
            shown.add(label(R.id.days, i).getText().toString());
        assertEquals(expected, shown);
    }

    @Test
    public void hiddenNumbersMarkThePlayingRowWithThePlayingBadge() {
        // With numbers hidden, the number container is gone and only the playing row of each list
        // shows its badge or animation.
        start(true, true);
        click(R.id.channels, 0);
        ChannelViewHolder channel = row(R.id.channels, 0);
        assertEquals(View.GONE, channel.container.getVisibility());
        assertEquals(View.VISIBLE, channel.playingBadge.getVisibility());
        assertEquals(View.GONE, ((ChannelViewHolder) row(R.id.channels, 1)).playingBadge.getVisibility());
        ProgramViewHolder program = row(R.id.programs, 0);
        assertEquals(View.GONE, program.container.getVisibility());
        assertEquals(View.VISIBLE, program.playingAnimation.getVisibility());
        assertEquals(View.GONE, ((ProgramViewHolder) row(R.id.programs, 1)).playingAnimation.getVisibility());

        // The setting is read again on rebind, so turning numbers back on and clicking shows the
        // containers without a restart.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putBoolean("channel_num_hide", false).commit();
        click(R.id.channels, 0);
        assertEquals(View.VISIBLE, ((ChannelViewHolder) row(R.id.channels, 1)).container.getVisibility());
        assertEquals(View.VISIBLE, ((ProgramViewHolder) row(R.id.programs, 1)).container.getVisibility());
    }

    @Test
    public void epgLineShowsTheSeventhDetailUnlessItIsThePlaceholderOrEpgIsOff() {
        // Row 0's seventh detail is shown. Row 1's seventh detail is the placeholder and row 2 has
        // only one detail, so both hide the line.
        start(false, true);
        ProgramViewHolder first = row(R.id.programs, 0);
        assertEquals(View.VISIBLE, first.extraText.getVisibility());
        assertEquals("新闻联播", first.extraText.getText().toString());
        assertEquals(View.GONE, ((ProgramViewHolder) row(R.id.programs, 1)).extraText.getVisibility());
        assertEquals(View.GONE, ((ProgramViewHolder) row(R.id.programs, 2)).extraText.getVisibility());

        // A second start with epg off hides the line even where a real entry exists.
        start(false, false);
        assertEquals(View.GONE, ((ProgramViewHolder) row(R.id.programs, 0)).extraText.getVisibility());
    }

    @Test
    public void selectionOutsideTheActiveListIsMarkedByColourOnly() {
        start(false, true);
        click(R.id.programs, 1);
        click(R.id.days, 3);
        assertEquals(AMBER, label(R.id.groups, 0).getCurrentTextColor());
        assertTrue(row(R.id.groups, 0).itemView.getBackground() instanceof ColorDrawable);
        ProgramViewHolder program = row(R.id.programs, 1);
        assertEquals(AMBER, program.subtitle.getCurrentTextColor());
        assertTrue(program.a_3.getBackground() instanceof ColorDrawable);

        // Making groups active leaves day 3 marked by colour only.
        click(R.id.groups, 0);
        assertEquals(AMBER, label(R.id.days, 3).getCurrentTextColor());
        assertTrue(row(R.id.days, 3).itemView.getBackground() instanceof ColorDrawable);
    }

    @Test
    public void programClickSetsTheSourceBeforeTheCallbackAndLongClicksAreConsumed() {
        start(false, true);
        int[] seen = new int[3];
        PlayerState.sourceType = 0;
        PlayerState.sourceIndex = 5;
        PlayerState.callback = (PlayerActivity.PlayerActivityCallback) (group, position) -> {
            seen[0] = PlayerState.sourceType;
            seen[1] = PlayerState.sourceIndex;
            seen[2] = position;
        };
        click(R.id.programs, 2);
        assertEquals(6, seen[0]);
        assertEquals(0, seen[1]);
        assertEquals(2, seen[2]);

        // performLongClick returns true, so both lists consume long clicks.
        assertTrue(row(R.id.programs, 0).itemView.performLongClick());
        assertTrue(row(R.id.channels, 0).itemView.performLongClick());
    }
}
