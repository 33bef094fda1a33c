package net.ixveno;

import cf.d0_2;
import cf.e0_2;
import cf.e_2;
import cf.g0_2;
import cf.r_2;
import cf.t_2;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.Clock;

/**
 * 网络耗时监测
 */


public class CostEventListener extends r_2 {
    /**
     * Static and shared by every listener instance; entries are added on callStart and nothing
     * shown removes them.
     */
    public static Map<Integer, CostRecord> metricsByCallId = new HashMap<>();

    /**
     * Each call gets a fresh listener, yet all of them write into the same static map.
     */
    public static r_2 create(e_2 call) {
        return new CostEventListener();
    }

    public static c_2 get() {
        return call -> new CostEventListener();
    }

    /**
     * The record may be missing here, so it is null-checked; the other handlers assume callStart
     * already stored one.
     */
    @Override
    public void callFailed(@wf.d_2 e_2 call, @wf.d_2 IOException e) {
        super.callFailed(call, e);
        CostRecord record = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        if (record != null) {
            record.totalCost = Clock.now() - record.totalCost;
        }
    }

    @Override
    public void callStart(@wf.d_2 e_2 call) {
        super.callStart(call);
        CostRecord costRecord = new CostRecord();
        costRecord.totalCost = Clock.now();
        // This must run before any other event for the call, because every later handler looks up
        // the record stored here.
        metricsByCallId.put(call.T().hashCode(), costRecord);
    }

    @Override
    public void connectEnd(@wf.d_2 e_2 call, @wf.d_2 InetSocketAddress inetSocketAddress, @wf.d_2 Proxy proxy, @Nullable d0_2 protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        // Subtracts the timestamp left by connectStart; if connectStart did not run for this call,
        // this yields the absolute current time.
        costRecord.connectCost = Clock.now() - costRecord.connectCost;
    }

    @Override
    public void connectFailed(@wf.d_2 e_2 call, @wf.d_2 InetSocketAddress inetSocketAddress, @wf.d_2 Proxy proxy, @Nullable d0_2 protocol, @wf.d_2 IOException e) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, e);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        // A failed connect still closes both the connect span and the total span.
        costRecord.connectCost = Clock.now() - costRecord.connectCost;
        costRecord.totalCost = Clock.now() - costRecord.totalCost;
    }

    @Override
    public void connectStart(@wf.d_2 e_2 call, @wf.d_2 InetSocketAddress inetSocketAddress, @wf.d_2 Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.connectCost = Clock.now();
    }

    @Override
    public void dnsEnd(@wf.d_2 e_2 call, @wf.d_2 String s, @wf.d_2 List<InetAddress> list) {
        super.dnsEnd(call, s, list);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.dnsCost = Clock.now() - costRecord.dnsCost;
    }

    @Override
    public void dnsStart(@wf.d_2 e_2 call, @wf.d_2 String s) {
        super.dnsStart(call, s);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.dnsCost = Clock.now();
    }


    @Override
    public void requestBodyEnd(@wf.d_2 e_2 call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.requestBodyCost = Clock.now() - costRecord.requestBodyCost;
    }

    @Override
    public void requestBodyStart(@wf.d_2 e_2 call) {


        super.requestBodyStart(call);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.requestBodyCost = Clock.now();
    }

    @Override
    public void requestHeadersEnd(@wf.d_2 e_2 call, @wf.d_2 e0_2 request) {

        super.requestHeadersEnd(call, request);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.requestHeaderCost = Clock.now() - costRecord.requestHeaderCost;
    }

    @Override
    public void requestHeadersStart(@wf.d_2 e_2 call) {
        super.requestHeadersStart(call);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.requestHeaderCost = Clock.now();
    }

    @Override
    public void responseBodyEnd(@wf.d_2 e_2 call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.responseBodyCost = Clock.now() - costRecord.responseBodyCost;
        // The total is closed here, so a call that never reads a response body keeps a raw start
        // timestamp in totalCost unless a failure handler closes it.
        costRecord.totalCost = Clock.now() - costRecord.totalCost;
    }

    @Override
    public void responseBodyStart(@wf.d_2 e_2 call) {
        super.responseBodyStart(call);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.responseBodyCost = Clock.now();
    }

    @Override
    public void responseHeadersEnd(@wf.d_2 e_2 call, @wf.d_2 g0_2 response) {
        super.responseHeadersEnd(call, response);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.responseHeaderCost = Clock.now() - costRecord.responseHeaderCost;
    }

    @Override
    public void responseHeadersStart(@wf.d_2 e_2 call) {
        super.responseHeadersStart(call);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.responseHeaderCost = Clock.now();
    }

    @Override
    public void secureConnectEnd(@wf.d_2 e_2 call, @Nullable t_2 handshake) {
        super.secureConnectEnd(call, handshake);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.secureCost = Clock.now() - costRecord.secureCost;
    }

    @Override
    public void secureConnectStart(@wf.d_2 e_2 call) {
        super.secureConnectStart(call);
        CostRecord costRecord = (CostRecord) MetricsLookup.findByCall(call, metricsByCallId);
        costRecord.secureCost = Clock.now();
    }
}
