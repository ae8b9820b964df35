/*
 * getPath merges the outlines of the PathElement children under the group's matrix, and
 * setContents passes every child its neighbours. Children that are not PathElements still receive
 * setContents but add nothing to the path.
 */
package com.galvimex.textmessages;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of drawn elements under one transform (or none, then matrix is left as identity).
 */
public final class ElementGroup implements PathElement {
    public final ArrayList contents;
    public final MatrixTransform transform;
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();

    public ElementGroup(ArrayList contents, MatrixTransform transform) {
        this.contents = contents;
        this.transform = transform;
    }

    /** The group's elements that have an outline, in order. */
    public List getPathElements() {
        ArrayList pathElements = new ArrayList();
        for (Object content : this.contents) {
            if (content instanceof PathElement) {
                pathElements.add(content);
            }
        }
        return pathElements;
    }

    @Override
    public Path getPath() {
        Matrix matrix = this.transform != null ? this.transform.getMatrix() : this.matrix;
        if (this.transform == null) {
            matrix.reset();
        }
        // The same Path object is reset and refilled on every call, so a caller that keeps the
        // result sees it change on the next getPath.
        Path path = this.path;
        path.reset();
        for (Object content : this.contents) {
            if (content instanceof PathElement) {
                path.addPath(((PathElement) content).getPath(), matrix);
            }
        }
        return path;
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        ArrayList before = new ArrayList(contentsBefore);
        // Walks the children from last to first. For [A, B, C] with outer before [X], C gets
        // before [X] and after [A, B]; B then gets [X, C] and [A]; A gets [X, C, B] and [].
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            // Every child must be a DrawElement, or the cast throws.
            DrawElement content = (DrawElement) this.contents.get(i);
            content.setContents(before, this.contents.subList(0, i));
            before.add(content);
        }
    }
}
