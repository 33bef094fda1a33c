/*
 * Parses an Intel HEX file into one contiguous image and sends it to the device over GATT in
 * fixed-size command packets. startUpgrade checks the in-progress flag (the connection's connected
 * state), the file and the device's image info, then hands off to HexFlashSource and
 * HexFlashObserver on an RxJava I/O scheduler, observing on the Android main thread. flashHex
 * builds the image and checks the start address in its header against the image type. It then
 * erases, programs, verifies, reads the verify result and sends the end command, emitting a status
 * string after each step. Progress runs from 0 to 0.5 while programming and from 0.5 to 1 while
 * verifying. cancel sets a flag that both packet loops poll.
 */
package ota;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import app.bluetooth.listener.ProtocolCallback;
import app.bluetooth.listener.StateListener;

import device.DeviceInfo2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Locale;

import app.net.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

@SuppressLint("MissingPermission")
public final class HexOtaUpgrade extends BaseOtaTask {
    // block addresses are sent as 16-bit values in units of 16 bytes
    private static final int MAX_IMAGE_SIZE = 0x10000 * 16;

    /**
     * Set by cancel, polled and cleared by checkCancelled between packets, and reset to false when
     * flashHex begins.
     */
    public boolean cancelled = false;
    public CommandHelper commandHelper;
    public File hexFile;
    /**
     * Stored so the program and verify loops can report progress; it is assigned only after the
     * file-existence check passes.
     */
    public StateListener callback;
    /**
     * Holds queryImageInfo's result from startUpgrade; it stays null when the device did not give
     * a 20-byte reply.
     */
    public ImageInfo imageInfo;

    public HexOtaUpgrade(DeviceInfo2 connection, BluetoothGattCharacteristic writeCharacteristic, BluetoothGattCharacteristic readCharacteristic, boolean isChangeMtu) {
        super(connection, writeCharacteristic, readCharacteristic);
        commandHelper = new CommandHelper(gatt);
        // PacketConfig.packetSize is static, so this sets the size for every task: 120 bytes when
        // the MTU was raised, else 20. Data packets then carry packetSize - 4 image bytes, i.e.
        // 116 or 16.
        PacketConfig.packetSize = isChangeMtu ? 120 : 20;
    }

    @Override
    public final void close() {

    }

    @Override
    public final void cancel() {
        // Only raises the flag; a running loop stops at its next packet check. Clearing the
        // connected state makes isUpgrading report false and lets startUpgrade run again
        // immediately.
        cancelled = true;
        connection.setConnected(false);
    }

    @Override
    public final void setCommandMode(int mode) {
        if (mode == 2) {
            commandHelper.writeType = 1;
        } else {
            commandHelper.writeType = 2;
        }
    }

    @Override
    public final void sendCommand(String macAddress, int sequence, int command, BluetoothGattCharacteristic gattCharacteristic) {
        // The MAC address is ignored; the command goes through the helper bound to this task's
        // GATT.
        commandHelper.send(sequence, command, gattCharacteristic);
    }

    @Override
    public final void startUpgrade(String filePath, StateListener callback) {
        // The connection's connected flag marks an upgrade in progress (isUpgrading returns it),
        // so a second call while one runs fails with code 200.
        if (connection.isConnected()) {
            notifyError(callback, 200, "OTA upgrade in progress");
            return;
        }
        // The flag is set before the file check. If the file is missing, code 201 clears it before
        // returning.
        connection.setConnected(true);

        hexFile = new File(filePath);
        if (!hexFile.exists()) {
            connection.setConnected(false);
            notifyError(callback, 201, "The file path is incorrect or the file does not exist");
            return;
        }

        if (callback != null) {
            callback.onStart(address);
        }
        this.callback = callback;
        // Requests the low-latency connection interval before the image-info exchange and the
        // transfer.
        gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        imageInfo = queryImageInfo();
        if (imageInfo == null) {
            connection.setConnected(false);
            notifyError(callback, 202, "Read imageInfo exception");
            return;
        }
        // This runs after the image-info exchange, so a wrong extension still costs one device
        // round trip. A name ending in "hex" without a dot passes here, but flashHex later
        // requires ".hex" or ".HEX".
        if (hexFile == null || !hexFile.exists() || !hexFile.getName().endsWith("hex") && !hexFile.getName().endsWith("HEX")) {
            connection.setConnected(false);
            notifyError(callback, 203, "The file format is incorrect, Hex only is supported.");
            return;
        }
        // Parsing and the transfer run off the main thread; their events are delivered on the main
        // thread.
        Observable.create(new HexFlashSource(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HexFlashObserver(this));
    }

    @Override
    public final boolean isUpgrading() {
        return connection.isConnected();
    }

    /**
     * baseAddress is the device-side byte address of the image start and is sent divided by 16.
     * Problems with the image info or the file throw HexFormatException before anything is sent.
     * Once erasing starts, failures go through emitter.fail, or through a "cancel" event, and the
     * method just returns.
     */
    public final void flashHex(int baseAddress, @NonNull File hexFile, @NonNull ImageInfo imageInfo, UpgradeEmitter emitter) throws HexFormatException {
        cancelled = false;
        hexFile.getAbsolutePath();
        // Only types 1 and 2 can be flashed. queryImageInfo maps any other first reply byte to 3,
        // which is rejected here.
        if (imageInfo.type != 1 && imageInfo.type != 2) {
            throw new HexFormatException("CurrentImageInfo illegal");
        }
        if (!hexFile.getName().endsWith(".hex") && !hexFile.getName().endsWith(".HEX")) {
            throw new HexFormatException("CH57X only support hex and bin image file");
        }
        if (!hexFile.exists() || !hexFile.isFile() || (!hexFile.getName().endsWith("hex") && !hexFile.getName().endsWith("HEX"))) {
            throw new HexFormatException("this file don't exist or is invalid");
        }
        if (hexFile.length() > Integer.MAX_VALUE) {
            throw new HexFormatException("this file is too big");
        }
        // lines collects every data record with its absolute address. minAddress and maxAddress
        // start at -1, meaning no data record has been seen yet.
        ArrayList<HexParser.Line> lines = new ArrayList<>();
        BufferedReader reader = null;
        int totalDataCount = 0;
        int  maxAddress = -1;
        // Length of the record at the highest address, needed so the span reaches that record's
        // last byte.
        int lastDataCount = 0;
        int minAddress = -1;

        try {
            reader = new BufferedReader(new FileReader(hexFile));
            String line;
            byte[] bytes;
            int currentExpandedAddress = 0;
            int lastExpandedAddress = 0;
            readLoop:
            while ((line = reader.readLine()) != null) {
                // A record is ':' followed by a 2-digit byte count, a 4-digit address, a 2-digit
                // type, the data and a 2-digit checksum. A line under 11 characters cannot hold
                // the fixed fields.
                if (!line.startsWith(":", 0)) throw new HexFormatException("hex file don't start with ':' ");
                if (!HexParser.isHex(line.substring(1))) throw new HexFormatException("hex file contains invalid char ");
                if (line.length() < 11) throw new HexFormatException("hex file content is invalid,every line should't less than 11 ");
                int length = Integer.parseInt(line.substring(1, 3), 16);
                int address = Integer.parseInt(line.substring(3, 7), 16);
                int type = Integer.parseInt(line.substring(7, 9), 16);
                bytes = HexParser.toBytes(line.substring(9, 9 + length * 2));
                Integer.parseInt(line.substring(9 + length * 2, 9 + length * 2 + 2), 16);
                switch (type) {
                    case 0:
                        // Type 2 records give a segment base shifted left 4 bits, and type 4
                        // records give the upper 16 address bits. Example: after a type 4 record
                        // holding 0x0001, a data record at 0x0200 lands at 0x10200. After a type 2
                        // record holding 0x1000, it lands at 0x10200 too.
                        if (lastExpandedAddress != 0) {
                            int offset;
                            if (lastExpandedAddress == 2) {
                                offset = currentExpandedAddress << 4;
                            } else if (lastExpandedAddress == 4) {
                                offset = currentExpandedAddress << 16;
                            } else {
                                throw new HexFormatException("invalid type!");
                            }
                            address = offset + address;
                        }
                        if (minAddress < 0) {
                            minAddress = address;
                        } else {
                            minAddress = Math.min(address, minAddress);
                        }
                        if (maxAddress < 0) {
                            maxAddress = address;
                            lastDataCount = bytes.length;
                        } else {
                            // lastDataCount changes only when this record is at or above the
                            // previous maximum, including a repeat of the top address.
                            maxAddress = Math.max(address, maxAddress);
                            if (address == maxAddress) {
                                lastDataCount = bytes.length;
                            }
                        }
                        HexParser.Line lineDate = new HexParser.Line();
                        lineDate.address = address;
                        lineDate.data = bytes;
                        lines.add(lineDate);
                        totalDataCount += lineDate.data.length;
                        break;
                    case 1:
                        // end of file record
                        break readLoop;
                    case 2:
                        if (length != 2) {
                            throw new HexFormatException("incorrect length!");
                        }
                        if (address != 0) {
                            throw new HexFormatException("incorrect address!");
                        }
                        // The two data bytes form a big-endian 16-bit base that applies to every
                        // later data record until the next type 2 or 4 record.
                        currentExpandedAddress = (bytes[0] << 8) | bytes[1];
                        lastExpandedAddress = 2;
                        break;
                    case 3:
                        Logger.debug("Start Segment Address record: ignored");
                        break;
                    case 4:
                        if (length != 2) {
                            throw new HexFormatException("incorrect length!");
                        }
                        if (address != 0) {
                            throw new HexFormatException("incorrect address!");
                        }
                        currentExpandedAddress = (bytes[0] << 8) | bytes[1];
                        lastExpandedAddress = 4;
                        break;
                    case 5:
                        Logger.debug("Start Linear Address record: ignored");
                        break;
                    default:
                        throw new HexFormatException("this type is undefined");
                }
            }
        } catch (IOException e) {
            // An I/O error stops reading, and nothing is flashed.
            e.printStackTrace();
            throw new HexFormatException("hex file read error");
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Logger.debug("final total size: " + totalDataCount);
        Logger.debug("min address: " + minAddress);
        Logger.debug("max address: " + maxAddress);
        // Computed in long so the subtraction cannot overflow int. Example: records at 0x0000 and
        // 0x0010 of 16 bytes each give 0x10 - 0 + 16 = 32, equal to totalDataCount. A gap makes
        // the span larger, and overlapping records make totalDataCount larger.
        long span = (long) maxAddress - minAddress + lastDataCount;
        if (span > MAX_IMAGE_SIZE || span < Integer.MIN_VALUE) {
            throw new HexFormatException("hex file address range is invalid");
        }
        int realSize = (int) span;
        if (realSize != totalDataCount) {
            Logger.debug("hex文件地址不连续：realSize->" + realSize + " totalLen" + totalDataCount);
        }
        // The larger of the two sizes is used so every record fits. Bytes in address gaps stay
        // zero, as Java arrays start zeroed.
        int imageSize = Math.max(realSize, totalDataCount);
        if (imageSize > MAX_IMAGE_SIZE) {
            throw new HexFormatException("hex file address range is invalid");
        }
        byte[] bytes = new byte[imageSize];
        for (HexParser.Line line : lines) {
            // Each record is copied at its offset from minAddress, so image byte 0 is the lowest
            // address in the file. Where records overlap, the later one overwrites the earlier
            // one.
            long curPos = (long) line.address - minAddress;
            if (curPos < 0 || curPos + line.data.length > bytes.length) {
                throw new HexFormatException("hex file address range is invalid");
            }
            System.arraycopy(line.data, 0, bytes, (int) curPos, line.data.length);
        }
        // After flip, the buffer's backing array is exactly the image, and byteBuffer.array() is
        // what the erase, program and verify steps use.
        ByteBuffer byteBuffer = ByteBuffer.allocate(bytes.length);
        byteBuffer.put(bytes);
        byteBuffer.flip();

        //check image file valid
        int imageLen = byteBuffer.capacity();
        int startAddress = 0; //the address stored in bytes 4..7 of the image header
        boolean isLegal = false;
        // Bytes 4..7 are decoded by ByteUtil.toInt, which fixes their byte order. Type 1 accepts a
        // value above 0x38000 or strictly between 0x4000 and 0x10000. Type 2 accepts anything
        // below 0x38000. An image shorter than 8 bytes is rejected.
        if (byteBuffer.capacity() >= 8) {
            byte[] startAddressBytes = {byteBuffer.get(4), byteBuffer.get(5), byteBuffer.get(6), byteBuffer.get(7)};
            startAddress = ByteUtil.toInt(startAddressBytes, 0);
            if (imageInfo.type == 1) {
                if (startAddress > 0x38000) {
                    isLegal = true;
                }
                if (startAddress > 16 * 1024 && startAddress < 64 * 1024) {
                    isLegal = true;
                }
            }
            if (imageInfo.type == 2) {
                if (startAddress < 0x38000) {
                    isLegal = true;
                }
            }
        }
        if (!isLegal) {
            throw new HexFormatException("image file is illegal!");
        }

        //START FLASH
        int blockSize = imageInfo.blockSize;
        // Ceiling division: a 10,000-byte image with 4096-byte blocks needs (10000 + 4095) / 4096
        // = 3 blocks.
        int blockNumber = (imageLen + blockSize - 1) / blockSize;
        emitter.emitter.onNext("erase start");
        if (!cmdEraseBlock(baseAddress, blockNumber)) {
            emitter.fail("erase fail!");
            return;
        }
        emitter.emitter.onNext("erase finish");
        SystemClock.sleep(20);
        emitter.emitter.onNext("program start");
        // On failure cmdProgramBlock has already called fail or emitted "cancel", so this only
        // returns; cmdVerifyBlock below behaves the same way.
        if (!cmdProgramBlock(baseAddress, byteBuffer.array(), emitter)) {
            return;
        }
        emitter.emitter.onNext("program finish");
        emitter.emitter.onNext("verify start");
        if (!cmdVerifyBlock(baseAddress, byteBuffer.array(), emitter)) {
            return;
        }
        // Verify packets carry data only. The device's overall result is read after this pause by
        // readVerifyResult.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (!readVerifyResult()) {
            emitter.fail("verify fail!");
            return;
        }
        emitter.emitter.onNext("verify finish");
        // The end command succeeds if the helper reports writing the whole packet; no reply is
        // read.
        if (!cmdBlockEnd()) {
            emitter.fail("ending fail!");
            return;
        }
        emitter.emitter.onNext("complete");
        emitter.emitter.onComplete();
    }

    /**
     * Errors before the transfer starts go to onRecordAdded: 200 means already running, 201 a
     * missing file, 202 no image info and 203 a wrong extension. A null callback drops them.
     */
    public final void notifyError(StateListener callback, int errorCode, String message) {
        if (callback!=null) {
            callback.onRecordAdded(address, errorCode, message);
        }
    }

    /**
     * Consumes the cancel request by clearing the flag, so it stops one loop, and emits "cancel"
     * instead of a failure. The connection's flag was already cleared by cancel.
     */
    public final boolean checkCancelled(UpgradeEmitter emitter) {
        if (cancelled) {
            cancelled = false;
            emitter.emitter.onNext("cancel");
            return true;
        }
        return false;
    }

    public final ImageInfo queryImageInfo(){
        ImageInfo mImageInfo = null;
        byte[] response ;
        // Returns null without sending anything when the helper or either characteristic is
        // missing.
        if (commandHelper != null && writeCharacteristic != null && readCharacteristic != null) {
            ByteBuffer buffer = ByteBuffer.allocate(PacketConfig.packetSize);
            // The request is 0x84, then packetSize - 2, zero-padded to packetSize. With 20-byte
            // packets that is 0x84, 18 and 18 zero bytes.
            buffer.put((byte) 0x84);
            buffer.put((byte) (PacketConfig.packetSize - 2));
            byte[] command = buffer.array();
            response = commandHelper.exchange(writeCharacteristic, command, readCharacteristic, 0);
            // Only a 20-byte reply is parsed. Byte 0 gives the type (1, 2, or otherwise 3). Bytes
            // from 1 give value through ByteUtil.toInt. Bytes 5..6 are the little-endian block
            // size, and byte 7 is the version as two hex digits. Example: bytes 5..6 = 0x00, 0x10
            // give 0 + 16 * 256 = 4096.
            if (response != null && response.length == 20) {
                mImageInfo = new ImageInfo();
                if (response[0] == 0x01) {
                    mImageInfo.type = 1;
                } else if (response[0] == 0x02) {
                    mImageInfo.type = 2;
                } else {
                    mImageInfo.type = 3;
                }
                mImageInfo.version = String.format(Locale.US, "%02X", response[7]);
                mImageInfo.value = ByteUtil.toInt(response, 1);
                mImageInfo.blockSize = (response[5] & 0xff) + (response[6] & 0xff) * 256;
            }
        }
        return mImageInfo;
    }

    /**
     * Erase request: 0x81, 0x00, the start address in 16-byte units as two little-endian bytes,
     * then the block count as two little-endian bytes. Example: base 0x1000 becomes unit 0x100 and
     * is sent as 0x00, 0x01. Success is a non-empty reply whose first byte is 0.
     */
    private boolean cmdEraseBlock(int startBlockAddr, int blockCount) {
        byte[] response ;
        ByteBuffer buffer = ByteBuffer.allocate(PacketConfig.packetSize);
        buffer.put((byte) 0x81);
        buffer.put((byte) 0x00);
        buffer.put((byte) (startBlockAddr / 16));
        buffer.put((byte) ((startBlockAddr / 16) >> 8));
        buffer.put((byte) blockCount);
        buffer.put((byte) (blockCount >> 8));
        byte[] command = buffer.array();
        response = commandHelper.exchange(writeCharacteristic, command, readCharacteristic, 1000);
        return (response != null && response.length != 0 && response[0] == 0);
    }

    /**
     * Success means only that the helper reported writing the full packet length.
     */
    private boolean cmdBlockEnd() {
        boolean result = false;
        ByteBuffer buffer = ByteBuffer.allocate(PacketConfig.packetSize);
        buffer.put((byte) 0x83);
        buffer.put((byte) (PacketConfig.packetSize - 2));
        byte[] command = buffer.array();
        int length = commandHelper.write(readCharacteristic, command, command.length);
        if (command.length == length) {
            result = true;
        }
        return result;
    }

    /**
     * Each packet is 0x80, packetSize - 4, the target address divided by 16 as two little-endian
     * bytes, then up to packetSize - 4 image bytes, with the last packet zero-padded. Example with
     * 20-byte packets: a 40-byte image at base 0 goes out as 16, 16 and 8 bytes at units 0, 1 and
     * 2.
     */
    private boolean cmdProgramBlock(int startAddr, byte[] byteArrayToWrite, UpgradeEmitter upgradeEmitter) {
        int byteCodeAlreadyWriteLen = 0;
        while (byteCodeAlreadyWriteLen < byteArrayToWrite.length) {
            if (checkCancelled(upgradeEmitter)) {
                return false;
            }
            int configLen = PacketConfig.packetSize - 4;
            int min = Math.min(configLen, byteArrayToWrite.length - byteCodeAlreadyWriteLen);
            ByteBuffer buffer = ByteBuffer.allocate(PacketConfig.packetSize);
            buffer.put((byte) 0x80);
            buffer.put((byte) (PacketConfig.packetSize - 4));
            int currWriteStartAddr = (startAddr + byteCodeAlreadyWriteLen);
            buffer.put((byte) (currWriteStartAddr / 16));
            buffer.put((byte) ((currWriteStartAddr / 16) >> 8));
            buffer.put(byteArrayToWrite, byteCodeAlreadyWriteLen, Math.min(PacketConfig.packetSize - 4, byteArrayToWrite.length - byteCodeAlreadyWriteLen));
            byte[] command = buffer.array();
            int length = commandHelper.write(writeCharacteristic, command, command.length);
            if (command.length != length) {
                upgradeEmitter.fail("program fail!");
                return false;
            }
            byteCodeAlreadyWriteLen += min;
            // Programming fills the first half of the reported progress: after 16 of 40 bytes it
            // is 0.5 * 0.4 = 0.2.
            float progress = 0.5f * (byteCodeAlreadyWriteLen * 1.0f / byteArrayToWrite.length);

            HexOtaUpgrade upgrade = upgradeEmitter.source.upgrade;
            StateListener callback = upgrade.callback;
            if (callback!=null) {
                callback.onProgress(upgrade.address, progress);
            }
            // Pauses 10 ms after each program packet; the verify loop sends without a pause.
            SystemClock.sleep(10);
        }
        return true;
    }

    /**
     * Same packet layout as programming with command 0x82, written to the read characteristic.
     * Each packet is judged only by the written length; the device's verdict is fetched
     * afterwards.
     */
    private boolean cmdVerifyBlock(int startAddr, byte[] byteArrayToWrite, UpgradeEmitter upgradeEmitter) {
        int byteCodeAlreadyWriteLen = 0;
        while (byteCodeAlreadyWriteLen < byteArrayToWrite.length) {
            if (checkCancelled(upgradeEmitter)) {
                return false;
            }
            int configLen = PacketConfig.packetSize - 4;
            int min = Math.min(configLen, byteArrayToWrite.length - byteCodeAlreadyWriteLen);
            ByteBuffer buffer = ByteBuffer.allocate(PacketConfig.packetSize);
            buffer.put((byte) 0x82);
            buffer.put((byte) (PacketConfig.packetSize - 4));
            int currWriteStartAddr = (startAddr + byteCodeAlreadyWriteLen);
            buffer.put((byte) (currWriteStartAddr / 16));
            buffer.put((byte) ((currWriteStartAddr / 16) >> 8));
            buffer.put(byteArrayToWrite, byteCodeAlreadyWriteLen, Math.min(PacketConfig.packetSize - 4, byteArrayToWrite.length - byteCodeAlreadyWriteLen));
            byte[] command = buffer.array();
            int length = commandHelper.write(readCharacteristic, command, command.length);
            if (command.length != length) {
                upgradeEmitter.fail("verify fail!");
                return false;
            }
            byteCodeAlreadyWriteLen += min;
            // Progress continues from 0.5 to 1.0: after 16 of 40 bytes it is 0.5 + 0.5 * 0.4 =
            // 0.7.
            float progress = 0.5f + 0.5f * (byteCodeAlreadyWriteLen * 1.0f / byteArrayToWrite.length);

            HexOtaUpgrade upgrade = upgradeEmitter.source.upgrade;
            StateListener callback = upgrade.callback;
            if (callback!=null) {
                callback.onProgress(upgrade.address, progress);
            }
        }
        return true;
    }

    /**
     * Passes only when reading the read characteristic returns a non-empty reply whose first byte
     * is 0. A missing helper or characteristic counts as failure.
     */
    private boolean readVerifyResult() {
        byte[] reply = null;
        boolean result = false;
        if (commandHelper != null && readCharacteristic != null) {
            reply = commandHelper.read(readCharacteristic);
        }
        if (reply != null && reply.length != 0 && reply[0] == 0) {
            result = true;
        }
        return result;
    }

    @Override
    public void readImageInfo(@NonNull ProtocolCallback callback) {
        ImageInfo mImageInfo = queryImageInfo();
        if (mImageInfo == null) {
            callback.onError(address, 202, "Read imageInfo exception");
        } else {
            callback.onDataReceived(address, mImageInfo.toString());
        }
    }

}
