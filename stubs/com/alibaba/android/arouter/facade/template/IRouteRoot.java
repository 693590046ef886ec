// Stand-in for ARouter's IRouteRoot (arouter-api is an AAR), implemented by arouter-compiler's generated root.
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
