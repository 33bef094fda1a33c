/*
 * Turns asynchronous GATT reads and writes into blocking calls. Each call takes the lock, records
 * which callback kind it waits for, starts the GATT operation and waits. send, called when the
 * GATT callback arrives, stores the status and value and wakes the waiter. Holding the lock for
 * the whole operation lets only one read or write be in flight at a time.
 */
package ota;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Arrays;

/**
 * 把 GATT 的异步写读变成同步调用：发出后等待对应的回调（1 读，2 写，3 通知）
 */
@SuppressLint("MissingPermission")
public class CommandHelper {
    /**
     * Milliseconds a single read or write waits for its callback.
     */
    private static final long DEFAULT_TIMEOUT = 3000;

    /** 2 正常；1 连接已断开，读写直接失败 */
    public int writeType = 2;
    public final BluetoothGatt gatt;

    private final Object lock = new Object();
    private int waitingKind;
    private boolean answered;
    private int answerStatus;
    private byte[] answerValue;

    public CommandHelper(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    /**
     * 写入命令后读取回复
     */
    public byte[] exchange(BluetoothGattCharacteristic writeCharacteristic, byte[] command,
                           BluetoothGattCharacteristic readCharacteristic, long timeoutMillis) {
        // A write that does not complete in full ends the exchange with null.
        if (write(writeCharacteristic, command, command.length) != command.length) {
            return null;
        }
        // A timeout of zero or less falls back to 3000 ms.
        return read(readCharacteristic, timeoutMillis > 0 ? timeoutMillis : DEFAULT_TIMEOUT);
    }

    /**
     * @return 写出的长度，失败为 -1
     */
    public int write(BluetoothGattCharacteristic characteristic, byte[] data, int length) {
        if (writeType == 1) {
            return -1;
        }
        // Copies the first length bytes; a length beyond the array pads with zero bytes.
        byte[] value = Arrays.copyOf(data, length);
        synchronized (lock) {
            begin(2);
            characteristic.setValue(value);
            // A request the stack refuses fails at once without waiting.
            if (!gatt.writeCharacteristic(characteristic)) {
                return -1;
            }
            // Success means the callback arrived in time with GATT_SUCCESS; the result is then the
            // requested length.
            return waitAnswer(DEFAULT_TIMEOUT) && answerStatus == BluetoothGatt.GATT_SUCCESS ? length : -1;
        }
    }

    public byte[] read(BluetoothGattCharacteristic characteristic) {
        return read(characteristic, DEFAULT_TIMEOUT);
    }

    private byte[] read(BluetoothGattCharacteristic characteristic, long timeoutMillis) {
        if (writeType == 1) {
            return null;
        }
        synchronized (lock) {
            begin(1);
            if (!gatt.readCharacteristic(characteristic)) {
                return null;
            }
            // Returns the value carried by the read callback.
            return waitAnswer(timeoutMillis) && answerStatus == BluetoothGatt.GATT_SUCCESS ? answerValue : null;
        }
    }

    /**
     * GATT 回调到达
     */
    public void send(int status, int kind, BluetoothGattCharacteristic characteristic) {
        synchronized (lock) {
            // A callback of another kind, or a second one for the same request, is ignored.
            if (kind == waitingKind && !answered) {
                answered = true;
                answerStatus = status;
                answerValue = characteristic.getValue();
                lock.notifyAll();
            }
        }
    }

    private void begin(int kind) {
        waitingKind = kind;
        answered = false;
        answerValue = null;
    }

    private boolean waitAnswer(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        // Loops to survive early wake-ups: with a 3000 ms timeout and a wake at 1000 ms, it waits
        // the remaining 2000.
        while (!answered) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            try {
                // wait releases the lock so send can enter. If called from the thread that
                // delivers send, the wait can end only by timeout.
                lock.wait(left);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and treats the call as failed.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // Clears the kind, so later callbacks are ignored until the next begin.
        waitingKind = 0;
        return true;
    }
}
