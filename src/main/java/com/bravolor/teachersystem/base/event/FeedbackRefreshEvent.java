package com.bravolor.teachersystem.base.event;

/**
 * Asks the feedback list of the given type to reload when refresh is true.
 */
public class FeedbackRefreshEvent {

    public boolean refresh;
    public int type;
}
