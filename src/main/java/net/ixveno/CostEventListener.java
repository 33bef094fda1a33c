/*
 * Times each phase of an OkHttp call in a CostRecord. When a phase starts, the matching field gets
 * a timestamp from Clock.now(); when the phase ends, that field is replaced with the elapsed time.
 * Records live in one static map shared by every listener instance. callStart creates a record,
 * and each later callback finds it again by the hash code of the call's request, so callStart must
 * come first for each call. The total is closed when the response body ends, a connect attempt
 * fails or the call fails.
 */
package net.ixveno;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import util.Clock;

/**
 * 网络耗时监测
 */


public class CostEventListener extends EventListener {
    /**
     * Shared by all calls and threads, hence the concurrent map. It is keyed by request hash code,
     * so callStart for a request with an equal hash replaces the earlier record.
     */
    public static Map<Integer, CostRecord> metricsByCallId = new ConcurrentHashMap<>();

    /**
     * Returns a new listener for each call; all of them write to the same static map.
     */
    public static EventListener create(Call call) {
        return new CostEventListener();
    }

    /**
     * Factory form that yields one listener per call.
     */
    public static EventListener.Factory get() {
        return call -> new CostEventListener();
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException e) {
        super.callFailed(call, e);
        CostRecord record = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        if (record != null) {
            record.totalCost = Clock.now() - record.totalCost;
        }
    }

    @Override
    public void callStart(@NonNull Call call) {
        super.callStart(call);
        CostRecord costRecord = new CostRecord();
        // totalCost holds the start time until an ending callback subtracts it from the current
        // time.
        costRecord.totalCost = Clock.now();
        metricsByCallId.put(call.request().hashCode(), costRecord);
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        // Example: connectStart stored 5000 and now is 5120, so connectCost becomes 120.
        costRecord.connectCost = Clock.now() - costRecord.connectCost;
    }

    @Override
    public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol, @NonNull IOException e) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, e);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.connectCost = Clock.now() - costRecord.connectCost;
        // A failed connect also closes the total, still measured from the time stored in
        // callStart.
        costRecord.totalCost = Clock.now() - costRecord.totalCost;
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.connectCost = Clock.now();
    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String s, @NonNull List<InetAddress> list) {
        super.dnsEnd(call, s, list);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.dnsCost = Clock.now() - costRecord.dnsCost;
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String s) {
        super.dnsStart(call, s);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        // Holds the start time until dnsEnd. When OkHttp reuses a pooled connection, no DNS
        // callback fires and the field stays 0.
        costRecord.dnsCost = Clock.now();
    }


    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.requestBodyCost = Clock.now() - costRecord.requestBodyCost;
    }

    @Override
    public void requestBodyStart(@NonNull Call call) {


        super.requestBodyStart(call);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        // OkHttp only reports body phases for requests that carry a body, so for a bodiless
        // request requestBodyCost stays 0.
        costRecord.requestBodyCost = Clock.now();
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {

        super.requestHeadersEnd(call, request);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.requestHeaderCost = Clock.now() - costRecord.requestHeaderCost;
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        super.requestHeadersStart(call);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.requestHeaderCost = Clock.now();
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.responseBodyCost = Clock.now() - costRecord.responseBodyCost;
        // The total ends once the response body has been read, so it covers every phase from
        // callStart onward.
        costRecord.totalCost = Clock.now() - costRecord.totalCost;
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        super.responseBodyStart(call);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.responseBodyCost = Clock.now();
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        super.responseHeadersEnd(call, response);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.responseHeaderCost = Clock.now() - costRecord.responseHeaderCost;
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        super.responseHeadersStart(call);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.responseHeaderCost = Clock.now();
    }

    @Override
    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.secureCost = Clock.now() - costRecord.secureCost;
    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        super.secureConnectStart(call);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        // TLS handshake only; for plain HTTP or a reused connection secureCost stays 0.
        costRecord.secureCost = Clock.now();
    }
}
