// Stand-in for the picture selector's SelectionConfig: how a pick runs.
package c7;

import engine.EngineProvider;
import engine.SelectorEngine;

public final class a_2 {
    /** The image engine; the system picker draws its own thumbnails, so nothing here uses it. */
    public static EngineProvider L0;
    /** Compresses picked pictures when v0 is set. */
    public static SelectorEngine M0;
    /** A further engine slot; the system picker has no use for it. */
    public static Object N0;

    /** Most pictures to pick; more than 1 allows several. */
    public int j = 1;
    /** Fewest pictures to pick. */
    public int k;
    /** Whether the picker offers a camera tile. */
    public boolean D = true;
    /** Whether each picture is also saved compressed (LocalMedia e). */
    public boolean v0;
}
