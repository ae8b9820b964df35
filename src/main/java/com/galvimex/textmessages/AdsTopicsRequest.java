/*
 * Immutable value object for a topics request whose SDK name is fixed, so two instances differ
 * only in the record-observation flag.
 */
package com.galvimex.textmessages;

public final class AdsTopicsRequest {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public AdsTopicsRequest(boolean z) {
        this.adsSdkName = "com.google.android.gms.ads";
        this.shouldRecordObservation = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdsTopicsRequest)) {
            return false;
        }
        AdsTopicsRequest adsTopicsRequest = (AdsTopicsRequest) obj;
        // Both fields take part here and in hashCode, so equal requests always hash alike.
        return ObjectChecks.areEqual(this.adsSdkName, adsTopicsRequest.adsSdkName) && this.shouldRecordObservation == adsTopicsRequest.shouldRecordObservation;
    }

    @Override
    public final int hashCode() {
        // Example: with the flag true this is 31 times the name's hash plus 1231; with false it
        // adds 1237.
        return Boolean.hashCode(this.shouldRecordObservation) + (this.adsSdkName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GetTopicsRequest: adsSdkName=" + this.adsSdkName + ", shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
