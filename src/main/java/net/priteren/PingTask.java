package net.priteren;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.TimerTask;

import server.SocketServer;
import sockets.SocketHandler;

public final class PingTask extends TimerTask {
    public final TimedServer server;

    public PingTask(SocketHandler.ClientSocket server) {
        super();
        this.server = server;
    }

    @Override
    public final void run() {
        try {
            TimedServer server = this.server;
            byte[] bytes = "ping".getBytes(StandardCharsets.UTF_8);
            // Throws NullPointerException here when server is null, before the frame is built.
            server.getClass();
            SocketServer.Frame pingFrame = new SocketServer.Frame(SocketServer.Frame.FrameType.Ping, bytes);
            // Locking the server keeps this frame from interleaving with other writes to its
            // output that hold the same lock.
            synchronized (server) {
                pingFrame.writeTo(server.output);
            }
        } catch (IOException e) {
            // A failed write is only printed; the task stays scheduled for its next run.
            e.printStackTrace();
        }
    }
}
