package com.torletia.driverclient.ui.event;

/**
 * Asks the home screen to show the orders tab; index is the list asked for (0 all, 1 unpaid,
 * 2 in progress, 3 completed, 4 cancelled).
 */
public class StartOrderFragment {
    private int index;

    public StartOrderFragment() {
    }

    public StartOrderFragment(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
