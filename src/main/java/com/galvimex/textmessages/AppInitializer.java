package com.galvimex.textmessages;

/**
 * The application component's injector for MyApplication. MyApplication has no injected fields,
 * so fetching the component once at startup is all it does; it declares no members.
 */
public interface AppInitializer {
}
