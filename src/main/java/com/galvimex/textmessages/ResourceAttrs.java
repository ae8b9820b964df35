/*
 * Holds five public static int arrays as constants and nothing else; the class is abstract, so it
 * is never instantiated and only serves as a holder for them. compatAttrs and dividerAttrs begin
 * with the same value.
 */
package com.galvimex.textmessages;

public abstract class ResourceAttrs {
    public static final int[] compatAttrs = {16843173, 16843551, 16844359, 2130903092, 2130903695};
    public static final int[] layoutAttrs = {2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580,
            2130903581};
    public static final int[] spinnerAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903573, 2130903582,
            2130903583, 2130903584, 2130904341};
    public static final int[] viewAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static final int[] dividerAttrs = {16843173, 16844052};
}
