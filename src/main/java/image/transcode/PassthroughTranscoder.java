package image.transcode;

import com.bumptech.glide.load.engine.Resource;

import app.pool.FactoryPools;

import java.util.ArrayList;

import com.bumptech.glide.load.Options;

/**
 * Returns the given resource unchanged; as an object factory it creates empty lists.
 */
public final class PassthroughTranscoder implements ResourceTranscoder, FactoryPools.Factory {

  /**
   * A shared instance with no state; each create call still returns a new list.
   */
  public static final PassthroughTranscoder INSTANCE = new PassthroughTranscoder();

  @Override
  public Object create() {
    return new ArrayList<>();
  }

  @Override
  public Resource transcode(Resource toTranscode, Options options) {
    return toTranscode;
  }
}
