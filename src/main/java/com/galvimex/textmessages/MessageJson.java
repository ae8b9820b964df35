/*
 * A final JSONObject subclass that adds no fields or methods of its own.
 */
package com.galvimex.textmessages;

import org.json.JSONObject;

public final class MessageJson extends JSONObject {
}
