// Stand-in for Glide's signature.EmptySignature: the signature of a request that sets none.
package signature;

import java.security.MessageDigest;

import load.Key;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
