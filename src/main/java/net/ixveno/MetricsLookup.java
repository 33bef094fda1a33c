package net.ixveno;

import cf.e_2;

import java.util.Map;

/**
 * 根据请求查找对应的耗时记录
 */
public final class MetricsLookup {
    /**
     * Records are keyed by the hashCode of call.T(), so two calls whose T() values hash equally
     * share one record.
     */
    public static Object findByCall(e_2 call, Map metricsMap) {
        return metricsMap.get(call.T().hashCode());
    }
}
