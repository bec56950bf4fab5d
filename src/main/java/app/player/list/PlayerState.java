package app.player.list;

public class PlayerState {

    // the active list: 0 the groups, 1 the programs, 2 the days
    public static int viewMode;
    public static int selectedGroup = 0;
    public static int selectedProgram = -1;
    // 今天 sits at position 6 in WeekDayAdapter
    public static int selectedDay = 6;
    public static int sourceType;
    public static int sourceIndex;
    // a PlayerActivity.PlayerActivityCallback
    public static Object callback;
}
