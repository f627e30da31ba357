/*
 * Calls the executor and parcel helpers as production code would: a named thread's name and run
 * priority, PriorityRunnable's run and toString, and ParcelWriter's writing, seeking and forking
 * over a real Parcel.
 */
package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import executor.NamedThreadFactory;
import executor.PriorityRunnable;
import parcel.ParcelWriter;

/** Jobs 15 and 16: the executor and parcel helpers, called as code calls them. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void namedThreadRunsItsTaskAtDefaultPriority() throws InterruptedException {
        // Starts at Integer.MIN_VALUE so a task that never ran cannot pass as
        // THREAD_PRIORITY_DEFAULT, which is 0.
        int[] priority = {Integer.MIN_VALUE};
        Thread thread = new NamedThreadFactory("io-1").newThread(() -> priority[0] = Process.getThreadPriority(Process.myTid()));
        assertEquals("io-1", thread.getName());
        // As a new thread may take on its creator's priority
        Process.setThreadPriority((int) thread.getId(), Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        thread.join();
        // The task reports the default priority even though its thread was set to background
        // first.
        assertEquals(Process.THREAD_PRIORITY_DEFAULT, priority[0]);
    }

    @Test
    public void loggingModeLogsTheFailureAndToStringModeGivesTheTasks() {
        Runnable failing = new Runnable() {
            public void run() {
                throw new IllegalStateException("boom");
            }

            public String toString() {
                return "failing task";
            }
        };
        // With 1 as its second argument, run catches the task's exception and logs it under
        // Executor with the exception attached; with 2, toString gives the task's own text.
        new PriorityRunnable(failing, 1).run();
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Executor").get(0);
        assertEquals("Background execution failure.", item.msg);
        assertEquals("boom", item.throwable.getMessage());
        assertEquals("failing task", new PriorityRunnable(failing, 2).toString());
    }

    /**
     * Each key gets an entry header from beginEntry followed by an int of key * 10; the parcel is
     * then rewound for reading.
     */
    private static Parcel write(int... keys) {
        Parcel parcel = Parcel.obtain();
        ParcelWriter writer = new ParcelWriter(parcel);
        for (int key : keys) {
            writer.beginEntry(key);
            parcel.writeInt(key * 10);
        }
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void writtenEntryIsFoundAgainByKey() {
        Parcel parcel = write(1, 2, 3);
        assertEquals(12, parcel.readInt());
        parcel.setDataPosition(0);
        // Seeking key 2 returns true and leaves the parcel at that entry's value, 20.
        assertTrue(new ParcelWriter(parcel).seekKey(2));
        assertEquals(20, parcel.readInt());
    }

    @Test
    public void missingKeyIsNotFound() {
        // Keys 1, 2 and 4 were written, so seeking 3 returns false.
        assertFalse(new ParcelWriter(write(1, 2, 4)).seekKey(3));
    }

    @Test
    public void forkStartsAtTheCurrentPositionWithTheSameMaps() {
        Parcel parcel = write(1);
        parcel.setDataPosition(8);
        ParcelWriter writer = new ParcelWriter(parcel);
        // A fork of a writer at position 8 starts there and shares the same first map object.
        ParcelWriter fork = writer.fork();
        assertEquals(8, fork.start);
        assertEquals(8, fork.position);
        assertSame(writer.firstMap, fork.firstMap);
    }
}
