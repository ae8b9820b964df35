/*
 * Stand-in for Firebase Performance Monitoring, which is not served here: only the members this
 * app calls. Nothing is sent outside the process.
 */
package com.google.firebase.perf.v1;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * One logged metric (a trace, a network request or gauges) with the process state it was taken
 * in. toByteArray writes it in protobuf wire format: field 2 trace (name, duration), 3 network
 * request (url, response code), 4 gauge (session id), 5 the process state number.
 */
public final class PerfMetric {
    public final TraceMetric traceMetric;
    public final NetworkRequestMetric networkRequestMetric;
    public final GaugeMetric gaugeMetric;
    public final ApplicationProcessState applicationProcessState;

    public PerfMetric(TraceMetric traceMetric, NetworkRequestMetric networkRequestMetric,
            GaugeMetric gaugeMetric, ApplicationProcessState applicationProcessState) {
        this.traceMetric = traceMetric;
        this.networkRequestMetric = networkRequestMetric;
        this.gaugeMetric = gaugeMetric;
        this.applicationProcessState = applicationProcessState;
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            if (traceMetric != null) {
                ByteArrayOutputStream inner = new ByteArrayOutputStream();
                CodedOutputStream innerOut = CodedOutputStream.newInstance(inner);
                innerOut.writeString(1, traceMetric.name);
                innerOut.writeInt64(2, traceMetric.durationUs);
                innerOut.flush();
                out.writeByteArray(2, inner.toByteArray());
            }
            if (networkRequestMetric != null) {
                ByteArrayOutputStream inner = new ByteArrayOutputStream();
                CodedOutputStream innerOut = CodedOutputStream.newInstance(inner);
                innerOut.writeString(1, networkRequestMetric.url);
                innerOut.writeInt32(2, networkRequestMetric.httpResponseCode);
                innerOut.flush();
                out.writeByteArray(3, inner.toByteArray());
            }
            if (gaugeMetric != null) {
                ByteArrayOutputStream inner = new ByteArrayOutputStream();
                CodedOutputStream innerOut = CodedOutputStream.newInstance(inner);
                innerOut.writeString(1, gaugeMetric.sessionId);
                innerOut.flush();
                out.writeByteArray(4, inner.toByteArray());
            }
            if (applicationProcessState != null) {
                out.writeEnum(5, applicationProcessState.getNumber());
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException", e);
        }
    }
}
