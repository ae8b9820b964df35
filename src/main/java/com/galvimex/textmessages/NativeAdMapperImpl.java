package com.galvimex.textmessages;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

/**
 * Carries the assets of a loaded native ad to the mediation listener; everything else is the
 * mapper's default behaviour.
 */
public final class NativeAdMapperImpl extends UnifiedNativeAdMapper {
}
