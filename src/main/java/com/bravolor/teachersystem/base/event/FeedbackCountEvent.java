package com.bravolor.teachersystem.base.event;

/**
 * Number of feedbacks still to write for one list type (0 best class, 1 one-by-one).
 */
public class FeedbackCountEvent {

    public int type;
    public int count;

    public FeedbackCountEvent(int type, int count) {
        this.type = type;
        this.count = count;
    }
}
