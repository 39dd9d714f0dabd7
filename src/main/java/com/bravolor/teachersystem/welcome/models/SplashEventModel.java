package com.bravolor.teachersystem.welcome.models;

/**
 * Event picture of the splash screen (none is shown yet).
 */
public class SplashEventModel {
}
