package com.lanrorex.habity;

import java.io.File;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import habity.server.HabityServer;

/**
 * The replacement server on the port that the domain resources name, started once for all tests,
 * with its state in a fresh folder.
 */
public final class TestServer {
    public static final int PORT = 18080;
    private static HabityServer server;

    static {
        refuseCrashHandlerExits();
    }

    private TestServer() {
    }

    public static synchronized HabityServer get() {
        if (server == null) {
            try {
                File dir = Files.createTempDirectory("habity-server-test").toFile();
                // the server's day stands at noon whatever the hour here, so that the timed goals
                // (a morning window passed, an evening one not yet open) do not hang on the clock
                if (System.getProperty("habity.server.tz") == null) {
                    int hour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
                    System.setProperty("habity.server.tz", ZoneOffset.ofHours(12 - hour).getId());
                }
                server = HabityServer.start(PORT, dir);
            } catch (Exception e) {
                throw new IllegalStateException("the replacement server did not start", e);
            }
        }
        return server;
    }

    /**
     * The program's crash handler (Bugly) ends the process on any uncaught exception. Robolectric
     * keeps one JVM for many tests, and background work of a finished test (an HTTP call of its
     * torn-down application) would end them all: its exit is refused and reported instead.
     */
    @SuppressWarnings("removal")
    private static void refuseCrashHandlerExits() {
        if (System.getSecurityManager() != null) {
            return;
        }
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkPermission(java.security.Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                    if (frame.getClassName().startsWith("com.tencent.bugly")) {
                        System.err.println("TestServer: refused the crash handler's exit in thread "
                                + Thread.currentThread().getName());
                        throw new SecurityException("exit " + status);
                    }
                }
            }
        });
    }
}
