/*
 * Rebuilds a multi-packet BLE transfer and turns it into a JSON string of session records. Each
 * incoming packet goes to handleData, which drives a state machine held in receiveBuffer. A header
 * packet sizes the buffer, later packets fill it, and a one-second timeout task reports an error
 * if the next packet is late. Once the buffer is full, it is cut into fixed-size records with
 * date, time zone, timing and twelve segment bytes. Devices accepted by ProtocolUtils.isSupported
 * have their coverage values reported as read; for all others, coverage, uniformity and per-area
 * times are derived from the first four segments.
 */
package device.ble.protocol;

import android.os.Handler;
import android.text.TextUtils;

import buffer.ReceiveBuffer;

import device2.DeviceConnection;

import request.ServiceCharPair;

import app.bluetooth.listener.DeviceCallback;

import app.net.Logger;

import util.ByteUtils;
import util.CalendarUtils;
import util.ProtocolUtils;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.UUID;

/**
 * 接收设备数据.
 */
public final class DataReceiver extends BaseDevice {
    public final String[] commandHeaders = {"0103", "0303"};

    /**
     * Number of bytes read from each record, at offsets 0 through 26. A record is parsed only when
     * at least this many bytes, and at least one whole item, remain.
     */
    private static final int RECORD_LENGTH = 27;

    public UUID serviceUuid;
    public UUID writeCharUuid;
    public UUID notifyCharUuid;
    public UUID readCharUuid;

    /**
     * Holds the reassembly state across handleData calls. Packets are written into it only while
     * its lock is held.
     */
    public ReceiveBuffer receiveBuffer = new ReceiveBuffer();
    /**
     * Posted one second after every packet that leaves the transfer unfinished, and removed at the
     * start of each call. It therefore fires only when a full second passes with no new packet,
     * and this includes the time after an error state.
     */
    public Runnable receiveTimeoutTask = new Runnable() {
        @Override
        public void run() {
            callback.error(address, "The packet data is incomplete.");
        }
    };

    public DataReceiver(Handler handler, String address, String deviceName, DeviceConnection protocol, DeviceCallback callback, boolean bootloader) {
        super(handler, address, deviceName, protocol, callback);

        serviceUuid = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
        writeCharUuid = UUID.fromString("0000ffe3-0000-1000-8000-00805f9b34fb");
        notifyCharUuid = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
        readCharUuid = UUID.fromString("0000ffe4-0000-1000-8000-00805f9b34fb");

        // Only the service/read pair is registered here; the write and notify UUIDs are kept only
        // as fields.
        services.clear();
        services.add(new ServiceCharPair(serviceUuid, readCharUuid));
    }

    /**
     * Handle the data received.
     *
     * @param flag head of data.
     * @param data values
     *
     * @return Key-value items
     */
    public String[] handleData(boolean flag, byte[] data) {
        // Cancel any pending timeout first; it is posted again below if this packet does not
        // finish the transfer.
        handler.removeCallbacks(receiveTimeoutTask);
        synchronized (receiveBuffer) {
            // States: 10 = header received, 11 = complete, 12 = error
            if (flag) {
                // Header packet: the item size read at 2..3 times the item count read at 0..2
                // gives the number of bytes to expect. For example, size 27 and count 2 give 54.
                receiveBuffer.itemSize = ByteUtils.readInt(data, 2, 3);
                receiveBuffer.totalLength = receiveBuffer.itemSize * ByteUtils.readInt(data, 0, 2);
                String sResponse = ByteUtils.readString(data, 3, 2).toUpperCase();
                // Only an OK response with non-negative sizes opens a transfer. Anything else
                // moves to the error state, and data packets are then refused until a new header
                // arrives.
                if (TextUtils.equals(sResponse, "OK") && receiveBuffer.itemSize >= 0 && receiveBuffer.totalLength >= 0) {
                    receiveBuffer.state = 10;
                    receiveBuffer.data = new byte[receiveBuffer.totalLength];
                    receiveBuffer.offset = 0;
                    // A header that announces zero items completes at once, which gives an empty
                    // data list.
                    if (receiveBuffer.totalLength == 0) {
                        receiveBuffer.state = 11;
                    }
                } else {
                    receiveBuffer.state = 12;
                }
            } else if (receiveBuffer.state == 10) {
                // This packet reaches or passes the end, so copy only the bytes still missing and
                // drop the rest. With totalLength 54, offset 40 and a 20-byte packet, 14 bytes are
                // copied and offset becomes 54.
                if (receiveBuffer.totalLength <= (receiveBuffer.offset + data.length)) {
                    receiveBuffer.state = 11;
                    for (int index = 0; index < receiveBuffer.totalLength - receiveBuffer.offset; ++index) {
                        receiveBuffer.data[receiveBuffer.offset + index] = data[index];
                    }
                    receiveBuffer.offset += receiveBuffer.totalLength - receiveBuffer.offset;
                } else {
                    for (int index = 0; index < data.length; ++index) {
                        receiveBuffer.data[receiveBuffer.offset + index] = data[index];
                    }
                    receiveBuffer.offset += data.length;
                }
            } else {
                // A data packet with no open transfer marks an error; this includes a packet
                // arriving after a transfer has already completed.
                receiveBuffer.state = 12;
            }
            Logger.logInfo("ReceiveData", "----" + receiveBuffer.offset + "/" + receiveBuffer.totalLength + "----");
            // Any unfinished or error state rearms the timeout and returns the placeholder pair
            // instead of data.
            if (receiveBuffer.state != 11) {
                handler.postDelayed(receiveTimeoutTask, 1000);
                return new String[]{"OVO", ""};
            }
        }
        // Parsing works on the finished buffer, and itemSize is the stride between records.
        byte[] values = receiveBuffer.data;
        int dataSize = receiveBuffer.itemSize;

        StringBuilder dataBuilder;
        String dataString;

        if (ProtocolUtils.isSupported(deviceName)) {
            dataBuilder = new StringBuilder();
            // Step one item at a time. A non-positive size stops at once so the loop can't spin
            // forever, and a short tail is ignored. With size 30 and 60 bytes, records at 0 and 30
            // are parsed and bytes 27-29 of each are skipped.
            for (int i = 0; i < values.length; i += dataSize) {
                if (dataSize <= 0 || values.length < i + Math.max(dataSize, RECORD_LENGTH)) {
                    break;
                }
                int year = ByteUtils.readInt(values, i, i + 1);
                int month = ByteUtils.readInt(values, i + 1, i + 2);
                int day = ByteUtils.readInt(values, i + 2, i + 3);
                int hour = ByteUtils.readInt(values, i + 3, i + 4);
                int minute = ByteUtils.readInt(values, i + 4, i + 5);
                int second = ByteUtils.readInt(values, i + 5, i + 6);
                int weekIdx = ByteUtils.readInt(values, i + 6, i + 7);
                int timeZone1 = ByteUtils.readInt(values, i + 7, i + 8);
                // Total time and actual time are two-byte values; every other field is a single
                // byte.
                int total = ByteUtils.readWord(values, i + 8, i + 10);
                int distance = ByteUtils.readWord(values, i + 10, i + 12);
                int pNum = ByteUtils.readInt(values, i + 12, i + 13);
                int pattern = ByteUtils.readInt(values, i + 13, i + 14);
                int seg1 = ByteUtils.readInt(values, i + 14, i + 15);
                int seg2 = ByteUtils.readInt(values, i + 15, i + 16);
                int seg3 = ByteUtils.readInt(values, i + 16, i + 17);
                int seg4 = ByteUtils.readInt(values, i + 17, i + 18);
                int seg5 = ByteUtils.readInt(values, i + 18, i + 19);
                int seg6 = ByteUtils.readInt(values, i + 19, i + 20);
                int seg7 = ByteUtils.readInt(values, i + 20, i + 21);
                int seg8 = ByteUtils.readInt(values, i + 21, i + 22);
                int seg9 = ByteUtils.readInt(values, i + 22, i + 23);
                int seg10 = ByteUtils.readInt(values, i + 23, i + 24);
                int seg11 = ByteUtils.readInt(values, i + 24, i + 25);
                int seg12 = ByteUtils.readInt(values, i + 25, i + 26);
                String coverage = "[" + seg1 + "," + seg2 + "," + seg3 + "," + seg4 + "," + seg5 + ","
                        + seg6 + "," + seg7 + "," + seg8 + "," + seg9 + "," + seg10 + "," + seg11 + "," + seg12 + "]";
                // In this branch, Score, CoverageValue and UniformValue all come from the same
                // byte at offset 26.
                int score = ByteUtils.readInt(values, i + 26, i + 27);
                int sum = ByteUtils.readInt(values, i + 26, i + 27);
                int uniformity = ByteUtils.readInt(values, i + 26, i + 27);
                // Codes 1 to 33 index CalendarUtils.TIME_ZONES. Any other code keeps the device's
                // default zone and is reported as the raw number.
                boolean validTimeZone = timeZone1 > 0 && timeZone1 < 34;
                Calendar calendar = Calendar.getInstance();
                // The year byte counts from 2021 and month is 1-based, so month - 1 is passed to
                // Calendar. For example, bytes 3, 5, 9 mean 2024-05-09.
                calendar.set(year + 2021, month - 1, day, hour, minute, second);
                String timeZoneId = String.valueOf(timeZone1);
                if (validTimeZone) {
                    timeZoneId = CalendarUtils.TIME_ZONES[timeZone1 - 1];
                    calendar.setTimeZone(TimeZone.getTimeZone(timeZoneId));
                }
                // Calendar.set leaves the current millisecond in place; dividing by 1000 drops it
                // and gives epoch seconds.
                long timeStamp = calendar.getTimeInMillis() / 1000;
                // The Date string is built from the raw fields, so it shows the device's
                // wall-clock time whatever zone the timestamp used.
                String date = String.format("%04d-%02d-%02d %02d:%02d:%02d", (year + 2021), month, day, hour, minute, second);
                dataBuilder.append("{\"Date\":\"").append(date)
                        .append("\",\"TimeStamp\":").append(timeStamp)
                        .append(",\"TimeZone\":\"").append(timeZoneId)
                        .append("\",\"Week\":").append(weekIdx)
                        .append(",\"pNum\":").append(pNum)
                        .append(",\"TotalTime\":").append(total)
                        .append(",\"ActualTime\":").append(distance)
                        .append(",\"Pattern\":").append(pattern)
                        .append(",\"Coverage\":").append(coverage)
                        .append(",\"CoverageValue\":").append(sum)
                        .append(",\"UniformValue\":").append(uniformity)
                        .append(",\"Score\":").append(score)
                        .append("},");
            }
            String jsonData = dataBuilder.toString();
            // Remove the trailing comma after the last record. With no records the string is empty
            // and data becomes [].
            if (!TextUtils.isEmpty(jsonData) && jsonData.length() > 1) {
                jsonData = jsonData.substring(0, jsonData.length() - 1);
            }
            dataString = "{\"protocol\":" + protocol.getProtocol() + ",\"address\":\"" + address
                    + "\", \"data\":[" + jsonData + "]}";
        } else {
            dataBuilder = new StringBuilder();
            for (int i = 0; i < values.length; i += dataSize) {
                if (dataSize <= 0 || values.length < i + Math.max(dataSize, RECORD_LENGTH)) {
                    break;
                }
                int year = ByteUtils.readInt(values, i, i + 1);
                int month = ByteUtils.readInt(values, i + 1, i + 2);
                int day = ByteUtils.readInt(values, i + 2, i + 3);
                int hour = ByteUtils.readInt(values, i + 3, i + 4);
                int minute = ByteUtils.readInt(values, i + 4, i + 5);
                int second = ByteUtils.readInt(values, i + 5, i + 6);
                int weekIdx = ByteUtils.readInt(values, i + 6, i + 7);
                int timeZone1 = ByteUtils.readInt(values, i + 7, i + 8);
                int total = ByteUtils.readWord(values, i + 8, i + 10);
                int distance = ByteUtils.readWord(values, i + 10, i + 12);
                int pNum = ByteUtils.readInt(values, i + 12, i + 13);
                int pattern = ByteUtils.readInt(values, i + 13, i + 14);
                int seg1 = ByteUtils.readInt(values, i + 14, i + 15);
                int seg2 = ByteUtils.readInt(values, i + 15, i + 16);
                int seg3 = ByteUtils.readInt(values, i + 16, i + 17);
                int seg4 = ByteUtils.readInt(values, i + 17, i + 18);
                int seg5 = ByteUtils.readInt(values, i + 18, i + 19);
                int seg6 = ByteUtils.readInt(values, i + 19, i + 20);
                int seg7 = ByteUtils.readInt(values, i + 20, i + 21);
                int seg8 = ByteUtils.readInt(values, i + 21, i + 22);
                int seg9 = ByteUtils.readInt(values, i + 22, i + 23);
                int seg10 = ByteUtils.readInt(values, i + 23, i + 24);
                int seg11 = ByteUtils.readInt(values, i + 24, i + 25);
                int seg12 = ByteUtils.readInt(values, i + 25, i + 26);
                int score = ByteUtils.readInt(values, i + 26, i + 27);
                // basic counts how many of the first four areas are marked 1. sum gives 25 per
                // covered area, and uniformity adds 5 with a cap of 100. For segments 1,0,1,1 this
                // gives basic 3, sum 75 and uniformity 80.
                int basic = (seg1 == 1 ? 1 : 0) + (seg2 == 1 ? 1 : 0) + (seg3 == 1 ? 1 : 0) + (seg4 == 1 ? 1 : 0);
                int sum = basic * 100 / 4;
                int uniformity = Math.min(sum + 5, 100);
                if (basic > 0) {
                    // Spread the actual time over the covered areas; the remainder goes to the fourth one
                    int total3 = distance / basic;
                    int seg1_tmp = 0;
                    int seg2_tmp = 0;
                    int seg3_tmp = 0;

                    if (seg1 == 1) {
                        seg1_tmp = total3;
                    }
                    if (seg2 == 1) {
                        seg2_tmp = total3;
                    }
                    if (seg3 == 1) {
                        seg3_tmp = total3;
                    }
                    // seg8 receives the remainder even when area four is not covered. When basic
                    // is 0 this whole block is skipped, and seg5 to seg8 keep their raw bytes.
                    if (seg4 == 1) {
                        seg8 = distance % basic + total3;
                    } else {
                        seg8 = distance % basic;
                    }
                    // The per-area times replace seg5 to seg7, so when any area is covered, the
                    // raw bytes at offsets 18 to 21 never reach the output.
                    seg5 = seg1_tmp;
                    seg6 = seg2_tmp;
                    seg7 = seg3_tmp;
                }
                String coverage = "[" + seg1 + "," + seg2 + "," + seg3 + "," + seg4 + "," + seg5 + ","
                        + seg6 + "," + seg7 + "," + seg8 + "," + seg9 + "," + seg10 + "," + seg11 + "," + seg12 + "]";
                boolean validTimeZone = timeZone1 > 0 && timeZone1 < 34;
                Calendar calendar = Calendar.getInstance();
                calendar.set(year + 2021, month - 1, day, hour, minute, second);
                String timeZoneId = String.valueOf(timeZone1);
                if (validTimeZone) {
                    timeZoneId = CalendarUtils.TIME_ZONES[timeZone1 - 1];
                    calendar.setTimeZone(TimeZone.getTimeZone(timeZoneId));
                }
                // The zone lookup and timestamp work the same way as in the supported branch
                // above.
                long timeStamp = calendar.getTimeInMillis() / 1000;
                String date = String.format("%04d-%02d-%02d %02d:%02d:%02d", (year + 2021), month, day, hour, minute, second);
                dataBuilder.append("{\"Date\":\"").append(date)
                        .append("\",\"TimeStamp\":").append(timeStamp)
                        .append(",\"TimeZone\":\"").append(timeZoneId)
                        .append("\",\"Week\":").append(weekIdx)
                        .append(",\"pNum\":").append(pNum)
                        .append(",\"TotalTime\":").append(total)
                        .append(",\"ActualTime\":").append(distance)
                        .append(",\"Pattern\":").append(pattern)
                        .append(",\"Coverage\":").append(coverage)
                        .append(",\"CoverageValue\":").append(sum)
                        .append(",\"UniformValue\":").append(uniformity)
                        .append(",\"Score\":").append(score)
                        .append("},");
            }
            String jsonData = dataBuilder.toString();
            if (!TextUtils.isEmpty(jsonData) && jsonData.length() > 1) {
                jsonData = jsonData.substring(0, jsonData.length() - 1);
            }
            dataString = "{\"protocol\":" + protocol.getProtocol() + ",\"address\":\"" + address
                    + "\", \"data\":[" + jsonData + "]}";
        }
        // The state stays complete and the buffer is released. A further data packet without a new
        // header is then treated as an error.
        receiveBuffer.state = 11;
        receiveBuffer.data = null;
        // The "message" tag marks a finished result, unlike the "OVO" placeholder returned while
        // packets are still arriving.
        return new String[]{"message", dataString};
    }
}
