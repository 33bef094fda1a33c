/*
 * Stand-in for the Bluetooth toothbrush, which cannot be had here: it keeps its own state (clock,
 * battery, mode, usage, voice language, brushing history) and answers the app's protocol on the
 * FFE0 service, frame by frame. Writing 01 to FFE3 restarts it in bootloader mode, where it takes
 * a firmware image through the OTA exchange (info, erase, program, verify, end) and reports the
 * new firmware version after its next restart. BrushHost puts it on the air.
 */
package brush;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import util.CalendarUtils;

public class Toothbrush {
    public static final int RECORD_SIZE = 27;

    public final String mac;
    public final String name;
    public final String model;
    public String hardware = "H1.0";
    public String firmware;

    // ---- state ----
    public long clockOffsetMillis;
    public int timeZoneIndex;
    public int battery = 80;
    public int pNum = 1;
    public int pattern = 1;
    public int useTime;
    public int useDays;
    public int language = 4;
    public int accX = 10;
    public int accY = -20;
    public int accZ = 980;
    public int alarm;
    public final List<byte[]> history = new ArrayList<>();
    public final List<byte[]> commandsReceived = new ArrayList<>();
    /** When set, the next command is answered with exactly these frames (a faulty brush). */
    public List<byte[]> nextReplies;
    /** When set, a history transfer stops before its last packet. */
    public boolean truncateHistory;
    /** When set, the link drops at the next read of the brush's information (it goes out of range). */
    public boolean dropOnRead;

    // ---- bootloader ----
    public boolean bootloader;
    public boolean inRange = true;
    public int imageOffset = 0x1000;
    public int blockSize = 4096;
    public byte[] flash = new byte[0x40000];
    private byte[] lastReadReply = new byte[]{1};
    private boolean verifyFailed;
    private boolean imageComplete;

    public Toothbrush(String mac, String name, String model, String firmware) {
        this.mac = mac;
        this.name = name;
        this.model = model;
        this.firmware = firmware;
        this.timeZoneIndex = zoneIndexOf(TimeZone.getDefault());
    }

    static int zoneIndexOf(TimeZone zone) {
        long now = System.currentTimeMillis();
        for (int i = 0; i < CalendarUtils.TIME_ZONES.length; i++) {
            if (TimeZone.getTimeZone(CalendarUtils.TIME_ZONES[i]).getOffset(now) == zone.getOffset(now)) {
                return i + 1;
            }
        }
        return 15;
    }

    public TimeZone zone() {
        return TimeZone.getTimeZone(CalendarUtils.TIME_ZONES[timeZoneIndex - 1]);
    }

    public long clockMillis() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    /** A brushing session as the brush stores it. */
    public void brush(long epochSeconds, int totalTime, int actualTime, int[] segments, int score) {
        Calendar c = Calendar.getInstance(zone());
        c.setTimeInMillis(epochSeconds * 1000);
        byte[] r = new byte[RECORD_SIZE];
        r[0] = (byte) (c.get(Calendar.YEAR) - 2021);
        r[1] = (byte) (c.get(Calendar.MONTH) + 1);
        r[2] = (byte) c.get(Calendar.DAY_OF_MONTH);
        r[3] = (byte) c.get(Calendar.HOUR_OF_DAY);
        r[4] = (byte) c.get(Calendar.MINUTE);
        r[5] = (byte) c.get(Calendar.SECOND);
        r[6] = (byte) CalendarUtils.dayOfWeek(c);
        r[7] = (byte) timeZoneIndex;
        r[8] = (byte) (totalTime >> 8);
        r[9] = (byte) totalTime;
        r[10] = (byte) (actualTime >> 8);
        r[11] = (byte) actualTime;
        r[12] = (byte) pNum;
        r[13] = (byte) pattern;
        for (int i = 0; i < 12; i++) {
            r[14 + i] = (byte) (i < segments.length ? segments[i] : 0);
        }
        r[26] = (byte) score;
        synchronized (history) {
            history.add(r);
        }
        useTime += actualTime;
    }

    private static byte[] ok(int a, int b) {
        return new byte[]{(byte) a, (byte) b, 'O', 'K'};
    }

    /** Answers one frame written to FFE1 with the notifications it sends on FFE4. */
    public synchronized List<byte[]> onCommand(byte[] frame) {
        commandsReceived.add(frame.clone());
        List<byte[]> replies = new ArrayList<>();
        if (nextReplies != null) {
            replies.addAll(nextReplies);
            nextReplies = null;
            return replies;
        }
        if (frame.length < 2) {
            return replies;
        }
        int h0 = frame[0] & 0xff;
        int h1 = frame[1] & 0xff;
        int cmd = h0 << 8 | h1;
        switch (cmd) {
            case 0x0102: {
                Calendar c = Calendar.getInstance(zone());
                c.clear();
                c.set(2021 + frame[2], frame[3] - 1, frame[4], frame[5], frame[6], frame[7]);
                clockOffsetMillis = c.getTimeInMillis() - System.currentTimeMillis();
                replies.add(ok(h0, h1));
                break;
            }
            case 0x0105:
                useTime = 0;
                useDays = 0;
                replies.add(ok(h0, h1));
                break;
            case 0x0106:
                synchronized (history) {
                    history.clear();
                }
                replies.add(ok(h0, h1));
                break;
            case 0x0108:
                pNum = frame[2] & 0xff;
                replies.add(ok(h0, h1));
                break;
            case 0x0109:
            case 0xF707:
                replies.add(ok(h0, h1));
                break;
            case 0x0103:
            case 0x0303:
                replies.add(new byte[]{(byte) h0, (byte) h1, 'O', 'K'});
                break;
            case 0x0202: {
                Calendar c = Calendar.getInstance(zone());
                c.setTimeInMillis(clockMillis());
                replies.add(new byte[]{0x02, 0x02, (byte) (c.get(Calendar.YEAR) - 2021), (byte) (c.get(Calendar.MONTH) + 1),
                        (byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY), (byte) c.get(Calendar.MINUTE),
                        (byte) c.get(Calendar.SECOND), (byte) timeZoneIndex});
                break;
            }
            case 0x0203:
                replies.add(new byte[]{0x02, 0x03, (byte) pNum, (byte) pattern});
                break;
            case 0x0204:
                replies.add(new byte[]{0x02, 0x04, (byte) battery, 0});
                break;
            case 0x0205:
                replies.add(new byte[]{0x02, 0x05, (byte) (useTime >> 8), (byte) useTime, (byte) (useDays >> 8), (byte) useDays});
                break;
            case 0x0206:
                replies.addAll(historyFrames());
                break;
            case 0x0208:
                replies.add(new byte[]{0x02, 0x08, (byte) language, 0});
                break;
            case 0x0403:
                language = frame[2] & 0xff;
                replies.add(ok(h0, h1));
                break;
            case 0xF708:
                alarm = frame.length > 2 ? frame[2] & 0xff : 0;
                replies.add(ok(h0, h1));
                break;
            case 0xF709:
                replies.add(new byte[]{(byte) 0xF7, 0x09, (byte) (accX >> 8), (byte) accX, (byte) (accY >> 8), (byte) accY,
                        (byte) (accZ >> 8), (byte) accZ});
                break;
            default:
                replies.add(new byte[]{(byte) h0, (byte) h1, (byte) 0xEE, (byte) 0xEE});
                break;
        }
        return replies;
    }

    /** The 0206 header, then the records in 2A 42 packets of at most 18 bytes. */
    List<byte[]> historyFrames() {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        int count;
        synchronized (history) {
            count = history.size();
            for (byte[] r : history) {
                all.write(r, 0, r.length);
            }
        }
        List<byte[]> frames = new ArrayList<>();
        frames.add(new byte[]{0x02, 0x06, (byte) (count >> 8), (byte) count, RECORD_SIZE, 'O', 'K'});
        byte[] data = all.toByteArray();
        for (int off = 0; off < data.length; off += 18) {
            int len = Math.min(18, data.length - off);
            byte[] chunk = new byte[2 + Math.max(len, 2)];
            chunk[0] = 0x2A;
            chunk[1] = 0x42;
            System.arraycopy(data, off, chunk, 2, len);
            frames.add(chunk);
        }
        if (truncateHistory && frames.size() > 1) {
            frames.remove(frames.size() - 1);
        }
        return frames;
    }

    // ---------------- bootloader ----------------

    public synchronized void restartIntoBootloader() {
        bootloader = true;
        imageComplete = false;
        verifyFailed = false;
    }

    /** One OTA frame written to the OTA characteristic. */
    public synchronized void onOtaWrite(byte[] frame) {
        int op = frame[0] & 0xff;
        int address = ((frame[2] & 0xff) | (frame[3] & 0xff) << 8) * 16;
        switch (op) {
            case 0x84: {
                byte[] info = new byte[20];
                info[0] = 2;
                info[1] = (byte) imageOffset;
                info[2] = (byte) (imageOffset >> 8);
                info[3] = (byte) (imageOffset >> 16);
                info[4] = (byte) (imageOffset >> 24);
                info[5] = (byte) blockSize;
                info[6] = (byte) (blockSize >> 8);
                info[7] = 0x10;
                lastReadReply = info;
                break;
            }
            case 0x81: {
                int blocks = (frame[4] & 0xff) | (frame[5] & 0xff) << 8;
                Arrays.fill(flash, address, Math.min(flash.length, address + blocks * blockSize), (byte) 0xff);
                lastReadReply = new byte[]{0};
                verifyFailed = false;
                break;
            }
            case 0x80: {
                int len = frame[1] & 0xff;
                System.arraycopy(frame, 4, flash, address, Math.min(len, frame.length - 4));
                break;
            }
            case 0x82: {
                int len = frame[1] & 0xff;
                for (int i = 0; i < len && 4 + i < frame.length; i++) {
                    if (flash[address + i] != frame[4 + i]) {
                        verifyFailed = true;
                    }
                }
                lastReadReply = new byte[]{(byte) (verifyFailed ? 1 : 0)};
                break;
            }
            case 0x83:
                imageComplete = !verifyFailed;
                break;
            default:
                break;
        }
    }

    public synchronized byte[] onOtaRead() {
        return lastReadReply;
    }

    /** Leaves the bootloader; a complete image brings its own firmware version. */
    public synchronized void restartFromBootloader() {
        bootloader = false;
        if (imageComplete) {
            String version = versionIn(flash);
            if (version != null) {
                firmware = version;
            }
        }
    }

    public boolean otaFinished() {
        return imageComplete;
    }

    /** Firmware images carry their version as "FWVER=" followed by text up to a 0 byte. */
    static String versionIn(byte[] image) {
        byte[] marker = "FWVER=".getBytes(StandardCharsets.US_ASCII);
        outer:
        for (int i = 0; i + marker.length < image.length; i++) {
            for (int j = 0; j < marker.length; j++) {
                if (image[i + j] != marker[j]) {
                    continue outer;
                }
            }
            int end = i + marker.length;
            while (end < image.length && image[end] != 0 && image[end] != (byte) 0xff) {
                end++;
            }
            return new String(image, i + marker.length, end - i - marker.length, StandardCharsets.US_ASCII);
        }
        return null;
    }
}
