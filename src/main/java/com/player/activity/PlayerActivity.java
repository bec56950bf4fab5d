/*
 * Fills four RecyclerViews from the Intent's groups: the groups, the channels and programs of one
 * group, and the days. It ties them together through static state in PlayerState and
 * ListSelection. Each click handler first writes the new selection and viewMode, then calls
 * bindAgain, which rebinds every list so all of them redraw from that shared state. MySettings is
 * initialised before the layout and adapters are created.
 */
package com.player.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.player.list.ChannelAdapter;
import app.player.list.ChannelListState;
import app.player.list.PlayerState;
import app.player.list.ProgramAdapter;
import app.player.list.TextListAdapter;
import app.player.list.WeekDayAdapter;
import app.player.model.ListSelection;

import com.player.R;

import setting.MySettings;

/**
 * The app's start: shows the groups, the channels and programs of the selected group, and the
 * days, and joins them. The groups come in the Intent extra "groups".
 */
public class PlayerActivity extends Activity {

    public interface PlayerActivityCallback {
        void onProgramSelected(int group, int position);
    }

    /**
     * These are the lists bindAgain refreshes; channels and programs may have no adapter.
     */
    private static final int[] LISTS = {R.id.groups, R.id.channels, R.id.programs, R.id.days};

    private ListSelection groups;
    private ChannelAdapter channelAdapter;
    private ProgramAdapter programAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MySettings.get().init(this);
        setContentView(R.layout.activity_player);
        // A missing extra yields null, which is replaced by an empty list so the group adapter and
        // the size check below still work.
        groups = (ListSelection) getIntent().getSerializableExtra("groups");
        if (groups == null)
            groups = new ListSelection();
        // Java lets no class implement its own nested interface, so the callback is bound to this
        PlayerState.callback = (PlayerActivityCallback) this::onProgramSelected;

        TextListAdapter groupAdapter = new TextListAdapter(this, groups);
        // Points the existing channel and program adapters at the clicked group; viewMode 0 makes
        // the group list the active one.
        groupAdapter.listener = position -> {
            PlayerState.selectedGroup = position;
            PlayerState.viewMode = 0;
            channelAdapter.channelGroup = groups.get(position);
            programAdapter.channelGroup = groups.get(position);
            bindAgain();
        };
        setAdapter(R.id.groups, groupAdapter);

        // selectedGroup is static and can outlive an earlier activity, so it is checked against
        // size; with no groups, channels and programs get no adapter.
        if (PlayerState.selectedGroup < groups.size()) {
            channelAdapter = new ChannelAdapter(this, groups.get(PlayerState.selectedGroup));
            channelAdapter.clickListener = (view, position) -> onProgramSelected(PlayerState.selectedGroup, position);
            channelAdapter.focusListener = (view, position) -> ChannelListState.focusedPosition = position;
            setAdapter(R.id.channels, channelAdapter);
            programAdapter = new ProgramAdapter(this, groups.get(PlayerState.selectedGroup));
            setAdapter(R.id.programs, programAdapter);
        }

        WeekDayAdapter dayAdapter = new WeekDayAdapter(this);
        dayAdapter.listener = position -> {
            PlayerState.selectedDay = position;
            PlayerState.viewMode = 2;
            bindAgain();
        };
        setAdapter(R.id.days, dayAdapter);
    }

    /**
     * Marks position as both the playing channel and the selected program and makes the programs
     * list active; group is not read.
     */
    public void onProgramSelected(int group, int position) {
        ListSelection.selectedChannel = position;
        PlayerState.selectedProgram = position;
        PlayerState.viewMode = 1;
        bindAgain();
    }

    private void setAdapter(int list, RecyclerView.Adapter<?> adapter) {
        ((RecyclerView) findViewById(list)).setAdapter(adapter);
    }

    /**
     * Skips lists without an adapter and rebinds every row, so old highlights are redrawn.
     */
    private void bindAgain() {
        for (int list : LISTS) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) findViewById(list)).getAdapter();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }
}
