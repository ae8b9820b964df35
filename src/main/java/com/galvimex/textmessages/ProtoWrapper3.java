package com.galvimex.textmessages;

/**
 * Passes the builder to ProtoWrapperBase and adds no behavior.
 */
public final class ProtoWrapper3    extends ProtoWrapperBase implements ScreenItem {

    public ProtoWrapper3(com.google.protobuf.OooOOoo builder) {
        super(builder);
    }
}
