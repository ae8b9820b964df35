/*
 * Shares one RandomSource whose nextInt asks ThreadLocalRandom.current() on every call, so each
 * thread draws from its own generator; until must exceed from, or ThreadLocalRandom throws.
 */
package com.galvimex.textmessages;

import java.util.concurrent.ThreadLocalRandom;

/**
 * The default random source, backed by ThreadLocalRandom.
 */
public final class RandomHolder {
    public static final RandomSource defaultRandom = new RandomSource() {
        @Override
        public int nextInt(int from, int until) {
            return ThreadLocalRandom.current().nextInt(from, until);
        }
    };

    private RandomHolder() {
    }
}
