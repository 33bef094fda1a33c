/*
 * Holds one call's per-phase network timings. Each field is a start timestamp while its phase runs
 * and the elapsed value after it ends, and toString formats all of them.
 */
package net.ixveno;

/**
 * 网络耗时
 */
public class CostRecord {
    public long totalCost; //总耗时

    public long dnsCost; //dns解析时间
    public long connectCost; //连接建立时间 TCP 握手
    public long secureCost;
    public long requestHeaderCost; //发送请求head耗时
    public long requestBodyCost; //发送请求body耗时
    public long responseHeaderCost; //接收响应header耗时
    public long responseBodyCost; //接收响应body耗时

    /**
     * Splits a millisecond count into minutes, seconds and the rest, leaving out zero minute and
     * second parts. For example 125300 gives 2m5s300ms, 800 gives 800ms, and 60000 gives 1m0ms.
     */
    public final String formatDuration(long duration) {
        long minutes = duration / (60 * 1000);
        String minutesStr = minutes > 0 ? minutes + "m" : null;

        long seconds = (duration % (60 * 1000) / 1000);
        String secondsStr = seconds > 0 ? seconds + "s" : null;

        return (minutesStr == null ? "" : minutesStr) +
                (secondsStr == null ? "" : secondsStr) + (duration % 1000) + "ms";

    }

    @Override
    public String toString() {
        return "NetWorkCost{" +
                "total=" + formatDuration(totalCost) +
                ", dns=" + formatDuration(dnsCost) +
                ", connect=" + formatDuration(connectCost) +
                ", secure=" + formatDuration(secureCost) +
                ", requestHeader=" + formatDuration(requestHeaderCost) +
                ", requestBody=" + formatDuration(requestBodyCost) +
                ", resposeHeader=" + formatDuration(responseHeaderCost) +
                ", resposeBody=" + formatDuration(responseBodyCost) +
                '}';
    }

}
