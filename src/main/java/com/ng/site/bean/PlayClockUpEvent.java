/*
 * Event object carrying a single int position in a public field.
 */
package com.ng.site.bean;

public class PlayClockUpEvent {
    public int position;

    public PlayClockUpEvent(int position) {
        this.position = position;
    }
}
