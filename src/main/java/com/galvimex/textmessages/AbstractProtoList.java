/*
 * Abstract list base that only adds the RandomAccess marker to BaseAbstractList.
 */
package com.galvimex.textmessages;

import java.util.RandomAccess;

public abstract class AbstractProtoList extends BaseAbstractList implements RandomAccess {
}
