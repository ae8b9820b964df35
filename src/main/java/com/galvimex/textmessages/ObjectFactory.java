package com.galvimex.textmessages;

/**
 * Produces a ModelProducer for a class, and reports which classes it supports.
 */
public interface ObjectFactory {

    ModelProducer create(Class requiredClass);

    boolean supports(Class requiredClass);
}
