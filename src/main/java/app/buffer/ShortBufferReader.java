package app.buffer;

import java.nio.ByteBuffer;

import app.config.AppBuildConfig;

public class ShortBufferReader {

    public ByteBuffer buffer;
    public int offset;
    public int limit;
    public int count;

    /**
     * Also creates the shared AppBuildConfig instance if it does not exist yet.
     */
    public ShortBufferReader() {
        // Lazily creates the shared instance on first use
        if (AppBuildConfig.instance == null) {
            AppBuildConfig.instance = new AppBuildConfig();
        }
    }

    /**
     * Returns 0 for any index at or past limit; offset is added only when the read goes ahead.
     */
    public final int readShort(int index) {
        return index < limit ? buffer.getShort(offset + index) : 0;
    }
    
}
