/*
 * Keeps up to 90 timestamped byte-count samples and turns the ones from the last two seconds into
 * a sample rate and a bitrate. addSample shifts both arrays so the newest sample sits at index 0,
 * and update scans from there. The getters return results cached by the last update, so they only
 * change after update runs.
 */
package com.netease.nrtc.monitor.statistics;

import android.os.SystemClock;

import java.util.Arrays;

public class BitrateStatistics {
    private int sampleRate;
    private long bitrate;

    private final Object lock = new Object();

    // 最多保存90个样本，最新的样本在下标0
    private long[] timestamps = new long[90];
    private long[] bits = new long[90];

    BitrateStatistics() {
    }

    public void reset() {
        synchronized (lock) {
            Arrays.fill(timestamps, 0);
            Arrays.fill(bits, 0);
        }
    }

    public void addSample(long data) {
        synchronized (lock) {
            final long timeStamp = SystemClock.elapsedRealtime();
            // Slot 0 is empty only after reset or construction, so the first sample is stored
            // without shifting.
            if (timestamps[0] != 0) {
                System.arraycopy(timestamps, 0, timestamps, 1, timestamps.length - 1);
                System.arraycopy(bits, 0, bits, 1, timestamps.length - 1);
            }
            timestamps[0] = timeStamp;
            bits[0] = data * 8;
        }
    }

    public void update() {

        synchronized (lock) {
            final long currentTimestamp = SystemClock.elapsedRealtime();
            int totalSamples = 0;
            long totalBits = 0;
            int i = 0;
            // 只计算两秒内的数据
            while (i < timestamps.length && timestamps[i] > 0 && (currentTimestamp - timestamps[i]) <= 2000) {
                totalSamples++;
                totalBits += bits[i];
                i++;
            }
            bitrate = 0;
            sampleRate = 0;
            if (i > 0) {
                // The span runs from the oldest counted sample to now. For example, 3 samples of
                // 1000 bits, the oldest 500 ms ago, give 6 samples/s and 6000 bits/s.
                final long timeInterval = currentTimestamp - timestamps[i - 1];
                if (timeInterval > 0) {
                    sampleRate = (int) (totalSamples * 1000.0f / timeInterval);
                    bitrate = (long) (totalBits * 1000.0f / timeInterval);
                }
            }
        }
    }

    public int getSampleRate() {
        synchronized (lock) {
            return sampleRate;
        }
    }

    public long getBitrate() {
        synchronized (lock) {
            // Turns bits per second into thousands of bits per second.
            return bitrate / 1000;
        }
    }

}
