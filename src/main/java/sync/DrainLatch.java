package sync;

import java.util.concurrent.CountDownLatch;

/**
 * CountDownLatch that can be released all at once by counting down to zero.
 */

public class DrainLatch extends CountDownLatch {
    public DrainLatch(int count) {
        super(count);
    }

    /**
     * Counts down until the count reaches zero, releasing every waiting thread at once. Does
     * nothing if the count is already zero.
     */
    public void drain() {
        while(getCount() >0 )
            countDown();
    }
}
