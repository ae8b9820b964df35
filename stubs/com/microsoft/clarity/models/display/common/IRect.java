/*
 * Stand-in for the Microsoft Clarity SDK, which is not served here: only the members this app
 * calls. Nothing is recorded or sent outside the process.
 */
package com.microsoft.clarity.models.display.common;

public final class IRect {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public IRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
