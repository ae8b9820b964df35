/*
 * Thirteen shared validators, each telling whether an int is a known number of one particular
 * enum. isValid switches on the instance's code to that enum's lookup and treats a non-null result
 * as valid. The instances differ only in code, so VARIANT_n checks the enum in case n of the
 * switch, with VARIANT_12 taking the default branch.
 */
package com.galvimex.textmessages;

public final class ValidatorType implements EnumRangeVerifier {
    public static final ValidatorType VARIANT_0 = new ValidatorType(0);
    public static final ValidatorType VARIANT_1 = new ValidatorType(1);
    public static final ValidatorType VARIANT_2 = new ValidatorType(2);
    public static final ValidatorType VARIANT_3 = new ValidatorType(3);
    public static final ValidatorType VARIANT_4 = new ValidatorType(4);
    public static final ValidatorType VARIANT_5 = new ValidatorType(5);
    public static final ValidatorType VARIANT_6 = new ValidatorType(6);
    public static final ValidatorType VARIANT_7 = new ValidatorType(7);
    public static final ValidatorType VARIANT_8 = new ValidatorType(8);
    public static final ValidatorType VARIANT_9 = new ValidatorType(9);
    public static final ValidatorType VARIANT_10 = new ValidatorType(10);
    public static final ValidatorType VARIANT_11 = new ValidatorType(11);
    public static final ValidatorType VARIANT_12 = new ValidatorType(12);
    /**
     * Chooses which enum isValid checks. Codes 0 through 11 have their own case, and any other
     * value, including 12, falls to the SourceType check.
     */
    public final int code;

    public ValidatorType(int i) {
        this.code = i;
    }

    @Override // com.galvimex.textmessages.EnumRangeVerifier
    public final boolean isValid(int i) {
        switch (this.code) {
            case 0:
                return AppState.forNumber(i) != null;
            case 1:
                return Variant1Enum.forNumber(i) != null;
            case 2:
                return Variant2Enum.forNumber(i) != null;
            case 3:
                return Variant3Enum.forNumber(i) != null;
            case 4:
                return Variant4Enum.forNumber(i) != null;
            case 5:
                return Variant5Enum.forNumber(i) != null;
            case 6:
                return Variant6Enum.forNumber(i) != null;
            case 7:
                return Variant7Enum.forNumber(i) != null;
            case 8:
                return Variant8Enum.forNumber(i) != null;
            case 9:
                return Variant9Enum.forNumber(i) != null;
            case 10:
                // Code 10 maps inline instead of calling forNumber, so only 0 and 1 are valid. For
                // example, 1 gives GENERIC_CLIENT_ERROR and returns true, while 2 gives null and
                // returns false.
                return (i != 0 ? i != 1 ? null : ClientErrorReason.GENERIC_CLIENT_ERROR : ClientErrorReason.NETWORK_CLIENT_ERROR_REASON_UNKNOWN) != null;
            case 11:
                return Variant11Enum.forNumber(i) != null;
            default:
                // Same inline form for SourceType: only 0 and 1 pass.
                return (i != 0 ? i != 1 ? null : SourceType.FL_LEGACY_V1 : SourceType.SOURCE_UNKNOWN) != null;
        }
    }
}
