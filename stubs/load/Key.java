// Stand-in for Glide's load.Key: something that contributes to a cache key.
package load;

import java.security.MessageDigest;

public interface Key {
    void updateDiskCacheKey(MessageDigest messageDigest);
}
