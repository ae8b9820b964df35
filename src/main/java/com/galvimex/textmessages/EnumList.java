package com.galvimex.textmessages;

import java.util.List;

/**
 * A List that also carries KotlinMappedMarker; it declares no members of its own.
 */
public interface EnumList extends List, KotlinMappedMarker {
}
