package com.bravolor.teachersystem.base.eventbus;

/**
 * Posted after a feedback of the given type was submitted.
 */
public class FeedbackAddResult {

    public boolean isSuccess;
    public int type;

    public FeedbackAddResult(boolean isSuccess, int type) {
        this.isSuccess = isSuccess;
        this.type = type;
    }
}
