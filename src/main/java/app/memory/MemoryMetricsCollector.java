/*
 * Samples heap usage on one scheduler thread. start cancels any earlier schedule and runs a
 * TaggedRunnable at a fixed rate, beginning immediately. createSample turns the runtime's used
 * memory and the end of a MemoryWindow into one MemoryMetric. start is synchronized, so concurrent
 * calls cannot leave two schedules running.
 */
package app.memory;

import com.google.protobuf.GeneratedMessageLite;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.tasks.TaggedRunnable;
import app.util.Logger;

import app.metrics.MemoryConversions;
import app.metrics.MemoryUnit;
import app.metrics.MemoryWindow;

import app.proto.MemoryMetric;

/**
 * Collects memory usage samples at a fixed rate on a single scheduler thread.
 */
public final class MemoryMetricsCollector {

    public static final Logger logger = Logger.getLogger();

    /**
     * Interval value held before collection is started.
     */
    private static final long DEFAULT_INTERVAL_MILLIS = -1;

    public final ScheduledExecutorService executor;
    public final Runtime runtime;
    public final ConcurrentLinkedQueue<MemoryMetric> pendingSamples;
    public ScheduledFuture<?> scheduledTask;
    public long intervalMillis;

    public MemoryMetricsCollector() {
        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.scheduledTask = null;
        this.intervalMillis = DEFAULT_INTERVAL_MILLIS;
        this.pendingSamples = new ConcurrentLinkedQueue<>();
        this.runtime = Runtime.getRuntime();
    }

    public final synchronized void start(long defaultIntervalMillis, MemoryWindow memoryWindow) {
        // Stored before scheduling, so the new interval is kept even if the executor rejects the
        // task. The period must be positive: scheduleAtFixedRate throws IllegalArgumentException
        // for zero or negative values, including the initial -1, and that exception is not caught
        // here.
        this.intervalMillis = defaultIntervalMillis;
        if (this.scheduledTask != null) {
            // cancel(false) lets a sample that is already running finish instead of interrupting
            // it.
            this.scheduledTask.cancel(false);
            this.scheduledTask = null;
        }
        try {
            // An initial delay of 0 runs the first sample at once, and later runs start every
            // intervalMillis. With a single thread, a run that overruns delays the next one rather
            // than overlapping it.
            this.scheduledTask = executor.scheduleAtFixedRate(new TaggedRunnable(2, this, memoryWindow),
                    0, this.intervalMillis,
                    TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException ex) {
            // The executor may refuse the task; this is logged instead of failing.
            logger.log("Unable to start collecting Memory Metrics: " + ex.getMessage());
        }
    }

    public final MemoryMetric createSample(MemoryWindow currentMemoryWindow) {
        // A null window gives a null sample rather than an exception.
        if (currentMemoryWindow == null) {
            return null;
        }
        long windowStartMillis = currentMemoryWindow.start;
        // The timestamp is the window's end: a window that starts at 10000 ms and lasts 5000 ms
        // yields 15000.
        long timestamp = windowStartMillis + currentMemoryWindow.durationMillis();

        // Used heap, converted from bytes to kilobytes.
        int usedKb = MemoryConversions.toInt(
                (runtime.totalMemory() - runtime.freeMemory()) * MemoryUnit.BYTES.factor /
                        MemoryUnit.KILOBYTES.factor
        );

        // The timestamp and usedKb computed above are written onto the builder's message through
        // MemoryMetric's static setters, and the built message is returned, so each call yields a
        // new sample.
        GeneratedMessageLite.Builder builder = MemoryMetric.newBuilder();
        builder.o();
        MemoryMetric.setTimestamp((MemoryMetric) builder.b, timestamp);
        builder.o();
        MemoryMetric.setUsedKb((MemoryMetric) builder.b, usedKb);

        return (MemoryMetric) builder.m();
    }
}
