/*
 * Scans one dex file for class names under the ARouter routes package and adds them to a set the
 * caller supplies. Each run counts the shared CountDownLatch down exactly once, in a finally
 * block, so a waiting thread is released even when a scan fails. A failure is logged, and the set
 * keeps whatever was added before it.
 */
package app.router;

import android.util.Log;

import dalvik.system.DexFile;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class RouteScanTask implements Runnable {

    public final String dexPath;
    public final CountDownLatch doneLatch;
    public final String routePackage;
    public final Set routes;

    public RouteScanTask(String dexPath, HashSet routes, CountDownLatch doneLatch) {
        this.dexPath = dexPath;
        this.routePackage = "com.alibaba.android.arouter.routes";
        this.routes = routes;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void run() {
        DexFile dexFile = null;
        try {
            // Zip archives are opened with DexFile.loadDex, which takes an output path. The
            // optimized file goes next to the source with a .tmp suffix.
            if (this.dexPath.endsWith(".zip")) {
                dexFile = DexFile.loadDex(this.dexPath, this.dexPath + ".tmp", 0);
            } else {
                dexFile = new DexFile(this.dexPath);
            }
            Enumeration entries = dexFile.entries();
            while (entries.hasMoreElements()) {
                String className = (String) entries.nextElement();
                // This is a prefix match, so classes in subpackages of routePackage are collected
                // as well.
                if (className.startsWith(this.routePackage)) {
                    this.routes.add(className);
                }
            }
        } catch (Throwable th) {
            Log.e("ARouter", "Scan map file in dex files made error.", th);
        } finally {
            // Errors from close are ignored so that the latch is still counted down.
            if (dexFile != null) {
                try {
                    dexFile.close();
                } catch (Throwable th) {
                }
            }
            this.doneLatch.countDown();
        }
    }
}
