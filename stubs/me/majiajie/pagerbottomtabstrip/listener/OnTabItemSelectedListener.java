// Stand-in for the PagerBottomTabStrip library's OnTabItemSelectedListener: told when a tab of
// the bottom bar is selected, or selected again.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    /** index: the tab now selected; old: the one selected before. */
    void onSelected(int index, int old);

    /** The selected tab was selected again. */
    void onRepeat(int index);
}
