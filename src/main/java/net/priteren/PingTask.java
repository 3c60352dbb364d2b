/*
 * A TimerTask that sends one WebSocket ping frame with the UTF-8 payload "ping" each time it runs.
 * The send holds the socket's monitor, so it cannot interleave with other code sending while
 * locked on the same object.
 */
package net.priteren;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.TimerTask;

import fi.iki.elonen.NanoWSD;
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
            server.getClass();
            NanoWSD.WebSocketFrame pingFrame = new NanoWSD.WebSocketFrame(NanoWSD.WebSocketFrame.OpCode.Ping, true, bytes);
            synchronized (server) {
                server.sendFrame(pingFrame);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
