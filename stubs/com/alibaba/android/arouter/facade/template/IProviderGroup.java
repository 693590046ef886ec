// Stand-in for ARouter's IProviderGroup (arouter-api is an AAR), implemented by arouter-compiler's generated index.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IProviderGroup {
    void loadInto(Map<String, RouteMeta> providers);
}
