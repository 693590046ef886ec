// Stand-in for Glide's com.bumptech.glide.signature.EmptySignature: the signature of a request that sets none.
package com.bumptech.glide.signature;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
