package com.bravolor.teachersystem.base.common;

/**
 * Marker for classes whose names and fields must be kept as they are (read by Gson).
 */
public interface DontObfuscateInterface {
}
