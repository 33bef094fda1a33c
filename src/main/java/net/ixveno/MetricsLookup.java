package net.ixveno;

import okhttp3.Call;

import java.util.Map;

/**
 * 根据请求查找对应的耗时记录
 */
public final class MetricsLookup {
    /**
     * Records are keyed by the hashCode of call.request(), so two calls whose requests hash equally
     * share one record.
     */
    public static Object findByCall(Call call, Map metricsMap) {
        return metricsMap.get(call.request().hashCode());
    }
}
