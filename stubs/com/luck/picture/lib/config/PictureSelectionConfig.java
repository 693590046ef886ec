// Stand-in for the picture selector's PictureSelectionConfig: how a pick runs.
package com.luck.picture.lib.config;

import engine.EngineProvider;
import engine.SelectorEngine;

public final class PictureSelectionConfig {
    /** The image engine; the system picker draws its own thumbnails, so nothing here uses it. */
    public static EngineProvider imageEngine;
    /** Compresses picked pictures when isCompressEngine is set. */
    public static SelectorEngine compressEngine;
    /** A further engine slot; the system picker has no use for it. */
    public static Object N0;

    /** Most pictures to pick; more than 1 allows several. */
    public int maxSelectNum = 1;
    /** Fewest pictures to pick. */
    public int minSelectNum;
    /** Whether the picker offers a camera tile. */
    public boolean isDisplayCamera = true;
    /** Whether each picture is also saved compressed (LocalMedia compressPath). */
    public boolean isCompressEngine;
}
