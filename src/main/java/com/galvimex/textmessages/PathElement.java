/*
 * Drawn element that can supply its outline as an android Path.
 */
package com.galvimex.textmessages;

import android.graphics.Path;

/**
 * A drawn element that has an outline.
 */
public interface PathElement extends DrawElement {
    Path getPath();
}
