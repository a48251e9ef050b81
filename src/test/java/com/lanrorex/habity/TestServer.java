package com.lanrorex.habity;

import java.io.File;
import java.nio.file.Files;

import habity.server.HabityServer;

/**
 * The replacement server on the port that the domain resources name, started once for all tests,
 * with its state in a fresh folder.
 */
public final class TestServer {
    public static final int PORT = 18080;
    private static HabityServer server;

    private TestServer() {
    }

    public static synchronized HabityServer get() {
        if (server == null) {
            try {
                File dir = Files.createTempDirectory("habity-server-test").toFile();
                server = HabityServer.start(PORT, dir);
            } catch (Exception e) {
                throw new IllegalStateException("the replacement server did not start", e);
            }
        }
        return server;
    }
}
