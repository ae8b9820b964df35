/*
 * ElementGroup calls setContents on each of its elements, passing the element's neighbours.
 */
package com.galvimex.textmessages;

import java.util.List;

/**
 * One element of a drawn shape layer; setContents tells it the elements before and after it.
 */
public interface DrawElement {
    void setContents(List contentsBefore, List contentsAfter);
}
