/*
 * Merges the paths of several path elements into one Path, according to the mode and hidden flag
 * in its data. visit runs first: it removes every PathElement that precedes this object in the
 * shared element list and keeps it in contents. getPath then either concatenates the children's
 * paths or combines them with a boolean Path.Op through applyOp. Three Path objects owned by this
 * instance are reset and reused on every call. setContents passes its lists on to each child.
 */
package com.galvimex.textmessages;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class MergePaths implements PathElement, ListIteratorVisitor {
    /**
     * Filled by visit nearest-first, so index 0 holds the element that stood directly before this
     * one in the list.
     */
    public final ArrayList contents;
    public final MergePathsData data;
    public final Path firstPath;
    public final Path otherPaths;
    /**
     * getPath returns this same object on every call, so each call overwrites the result of the
     * one before.
     */
    public final Path resultPath;

    public MergePaths(MergePathsData data) {
        this.firstPath = new Path();
        this.otherPaths = new Path();
        this.resultPath = new Path();
        this.contents = new ArrayList();
        this.data = data;
    }

    // Combines the first content's path with all later ones using the given operation
    public final void applyOp(Path.Op op) {
        Path otherPaths = this.otherPaths;
        otherPaths.reset();
        Path firstPath = this.firstPath;
        firstPath.reset();
        ArrayList contents = this.contents;
        // Indices down to 1 form the second operand; index 0 is handled below as the first. With
        // one content this loop is skipped and otherPaths stays empty, while an empty list makes
        // get(0) below throw IndexOutOfBoundsException.
        for (int i = contents.size() - 1; i >= 1; i--) {
            PathElement content = (PathElement) contents.get(i);
            if (content instanceof ElementGroup) {
                ElementGroup mGroup = (ElementGroup) content;
                ArrayList pathList1 = (ArrayList) mGroup.getPathElements();
                for (int j = pathList1.size() - 1; j >= 0; j--) {
                    Path path2 = ((PathElement) pathList1.get(j)).getPath();
                    MatrixTransform transform = mGroup.transform;
                    Matrix matrix1;
                    // Uses the group's transform matrix when one is set, otherwise the group's own
                    // matrix reset to identity; Path.transform then changes the child's path in
                    // place.
                    if (transform != null) {
                        matrix1 = transform.getMatrix();
                    } else {
                        matrix1 = mGroup.matrix;
                        matrix1.reset();
                    }
                    path2.transform(matrix1);
                    otherPaths.addPath(path2);
                }
            } else {
                otherPaths.addPath(content.getPath());
            }
        }
        int i = 0;
        PathElement content2 = (PathElement) contents.get(0);
        if (content2 instanceof ElementGroup) {
            ElementGroup mGroup = (ElementGroup) content2;
            List pathList1 = mGroup.getPathElements();
            while (true) {
                ArrayList paths = (ArrayList) pathList1;
                if (i >= paths.size()) {
                    break;
                }
                Path path4 = ((PathElement) paths.get(i)).getPath();
                MatrixTransform transform = mGroup.transform;
                Matrix matrix2;
                if (transform != null) {
                    matrix2 = transform.getMatrix();
                } else {
                    matrix2 = mGroup.matrix;
                    matrix2.reset();
                }
                path4.transform(matrix2);
                firstPath.addPath(path4);
                i++;
            }
        } else {
            // A plain element's path is copied rather than appended, since firstPath was just
            // reset.
            firstPath.set(content2.getPath());
        }
        // Applies firstPath op otherPaths; for example, REVERSE_DIFFERENCE keeps the area of the
        // later contents that lies outside the first.
        this.resultPath.op(firstPath, otherPaths, op);
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        int i = 0;
        while (true) {
            ArrayList contents = this.contents;
            if (i < contents.size()) {
                ((PathElement) contents.get(i)).setContents(contentsBefore, contentsAfter);
                i++;
            } else {
                return;
            }
        }
    }

    // Takes over every path element that precedes this one in the list
    @Override
    public final void visit(ListIterator iterator) {
        // Steps back until previous() returns this object, which leaves the cursor just before it;
        // if this is not found, the cursor stops at the start and the next loop does nothing.
        while (true) {
            if (!iterator.hasPrevious()) {
                break;
            } else if (iterator.previous() == this) {
                break;
            }
        }
        // Walks the elements before this one nearest-first; elements that are not PathElements
        // stay in the list.
        while (iterator.hasPrevious()) {
            DrawElement content = (DrawElement) iterator.previous();
            if (content instanceof PathElement) {
                this.contents.add((PathElement) content);
                iterator.remove();
            }
        }
    }

    @Override
    public final Path getPath() {
        Path resultPath = this.resultPath;
        resultPath.reset();
        MergePathsData data = this.data;
        // A hidden merge yields the freshly reset, empty path.
        if (data.hidden) {
            return resultPath;
        }
        // Ordinal 0 concatenates the paths in contents order without any boolean operation; an
        // ordinal outside 0 to 4 leaves the path empty.
        switch (data.mode.ordinal()) {
            case 0:
                for (int i = 0; i < this.contents.size(); i++) {
                    resultPath.addPath(((PathElement) this.contents.get(i)).getPath());
                }
                break;
            case 1:
                applyOp(Path.Op.UNION);
                break;
            case 2:
                applyOp(Path.Op.REVERSE_DIFFERENCE);
                break;
            case 3:
                applyOp(Path.Op.INTERSECT);
                break;
            case 4:
                applyOp(Path.Op.XOR);
                break;
        }
        return resultPath;
    }
}
