package com.ralrinia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The SDK's cleanup thread keeps a JVM alive until getHttpClientManager().shutdown(), so this runs
 * in a JVM of its own, which must then end by itself.
 */
public class ShutdownTest {

    /**
     * Child JVM: uses the SDK, then calls shutdown. The test passes only if this JVM then exits by
     * itself.
     */
    public static void main(String[] args) {
        RalriNiaSDK.getInstance().getHttpClientManager().shutdown();
    }

    @Test
    public void shutdownEndsCleanupThread() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Same java binary and class path as the test, so the child loads the same SDK classes.
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), ShutdownTest.class.getName())
                .inheritIO().start();
        boolean ended = process.waitFor(60, TimeUnit.SECONDS);
        process.destroyForcibly();
        assertTrue("the SDK's JVM did not end after shutdown", ended);
        assertEquals(0, process.exitValue());
    }
}
