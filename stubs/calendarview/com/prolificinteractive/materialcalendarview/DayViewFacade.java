// Stand-in for material-calendarview 2.x: what a decorator may change on a day (here: disable it).
package com.prolificinteractive.materialcalendarview;

public class DayViewFacade {

    boolean daysDisabled;

    DayViewFacade() {
    }

    /** A disabled day cannot be selected. */
    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
    }
}
