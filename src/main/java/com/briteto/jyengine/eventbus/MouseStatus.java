/*
 * Holds one flag for hiding the virtual cursor, true by default.
 */
package com.briteto.jyengine.eventbus;

public class MouseStatus {
    public  boolean hideVirCursor = true;
}
