/*
 * Serializes GATT writes for one device. Producers add WriteRequests to queue; the run loop writes
 * the head once and then waits while a timeout runs on the handler. A request leaves the queue
 * only through advance, called from here on a timeout or a failed write, or from outside once the
 * write is done. advance cancels the timeout and wakes the loop, which then writes the new head.
 * All queue access holds the queue's own monitor.
 */
package task;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;

import java.util.ArrayDeque;
import java.util.Queue;

import request.WriteRequest;

/**
 * 一台设备的写入线程：依次写出队首的请求，等它完成（或超时）后再写下一条
 */
@SuppressLint("MissingPermission")
public class TaskThread extends Thread {
    public final int timeout;
    public final Handler handler;
    public final Queue<WriteRequest> queue = new ArrayDeque<>();
    public volatile boolean running;
    public volatile boolean paused;
    private WriteRequest sent;

    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // Runs on the handler's thread and ends whichever request is at the head at that
            // moment, reporting 204.
            WriteRequest head = current();
            if (head != null) {
                head.callback.onError(head.mac, 204, "Command timeout.");
            }
            advance(1);
        }
    };

    public TaskThread(int timeout, Handler handler) {
        super("TaskThread");
        this.timeout = timeout;
        this.handler = handler;
        setDaemon(true);
    }

    public WriteRequest current() {
        synchronized (queue) {
            return queue.peek();
        }
    }

    @Override
    public synchronized void start() {
        // running is set before the thread starts, so the loop does not exit on its first check.
        running = true;
        super.start();
    }

    /**
     * 结束队首的 count 条；不需要回复的写入在此报告成功
     */
    public void advance(int count) {
        handler.removeCallbacks(timeoutTask);
        synchronized (queue) {
            for (int i = 0; i < count && !queue.isEmpty(); i++) {
                WriteRequest done = queue.poll();
                if (!done.expectReply) {
                    done.callback.onDataReceived(done.mac, "OK");
                }
            }
            queue.notifyAll();
        }
    }

    @Override
    public void run() {
        while (running) {
            WriteRequest head;
            synchronized (queue) {
                head = queue.peek();
                // head == sent means the head was already written and is waiting for advance.
                // Waiting 20 ms instead of indefinitely also picks up new requests or unpausing
                // that arrive without notifyAll.
                if (head == null || head == sent || paused) {
                    try {
                        queue.wait(20);
                    } catch (InterruptedException e) {
                        return;
                    }
                    continue;
                }
                sent = head;
            }
            send(head);
        }
    }

    private void send(WriteRequest request) {
        BluetoothGattCharacteristic characteristic = request.getCharacteristic();
        if (characteristic == null) {
            request.callback.onError(request.mac, 101, "No such service.");
            advance(1);
            return;
        }
        // The timeout is posted before the write, so the advance after a failed write also cancels
        // it.
        handler.postDelayed(timeoutTask, timeout);
        characteristic.setValue(request.data);
        if (!request.gatt.writeCharacteristic(characteristic)) {
            request.callback.onError(request.mac, 202, "Failed to set command.");
            advance(1);
        }
    }
}
