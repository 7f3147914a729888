/*
 * Checks that the factory gives each new thread the name it was built with, that the runnable runs
 * on that thread, and that a null name fails at construction with a fixed message.
 */
package app.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class NamedThreadFactoryTest {

    @Test
    public void namesTheThreadAndRunsTheRunnable() throws InterruptedException {
        AtomicReference<String> ranOn = new AtomicReference<>();
        Thread thread = new NamedThreadFactory("uploader").newThread(() -> ranOn.set(Thread.currentThread().getName()));
        assertEquals("uploader", thread.getName());
        thread.start();
        // Joining makes the runnable finish before ranOn is read, so the final check sees the name
        // it recorded.
        thread.join();
        assertEquals("uploader", ranOn.get());
    }

    @Test
    public void rejectsANullName() {
        NullPointerException error = assertThrows(NullPointerException.class, () -> new NamedThreadFactory(null));
        assertEquals("Name must not be null", error.getMessage());
    }
}
