/*
 * Empty marker type with no fields or behavior; an instance carries only its type.
 */
package com.bravolor.teachersystem.user.event;

public class LoginEvent {

    public LoginEvent() {
        super();
    }

}
