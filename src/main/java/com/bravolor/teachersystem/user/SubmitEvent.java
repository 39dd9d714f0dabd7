package com.bravolor.teachersystem.user;

/**
 * Posted after a student's first communication was saved, so the student lists reload.
 */
public class SubmitEvent {

    public String message;
    public String extra;

    public SubmitEvent(String message, String extra) {
        this.message = message;
        this.extra = extra;
    }
}
