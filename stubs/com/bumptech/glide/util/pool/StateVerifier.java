// Stand-in for Glide's util.pool.StateVerifier: marks a pooled object as released.
package com.bumptech.glide.util.pool;

public abstract class StateVerifier {
    public static final class DefaultStateVerifier extends StateVerifier {
        /**
         * Only a flag here, with no throwIfRecycled check as in Glide.
         */
        public volatile boolean released;
    }
}
