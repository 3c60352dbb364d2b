/*
 * Adds WebSockets to the server through NanoWSD, and every handshake gets a ClientSocket. The
 * socket pings on a daemon timer and passes each text message, with the sender's IP address, to
 * every DeviceRegistry listener.
 */
package sockets;

import fi.iki.elonen.NanoWSD;

import net.priteren.PingTask;
import net.priteren.TimedServer;

import registry.DeviceRegistry;

import java.io.IOException;
import java.util.Timer;

public class SocketHandler extends NanoWSD {
    public SocketHandler(int port) {
        super(port);
    }

    @Override
    protected WebSocket openWebSocket(IHTTPSession handshake) {
        return new ClientSocket(handshake);
    }

    /**
     * A browser's socket: each text message is its device name. The pings, every 3 seconds, keep
     * it within the server's 5 second read timeout.
     */
    public static final class ClientSocket extends TimedServer {
        public ClientSocket(IHTTPSession handshake) {
            super(handshake);
        }

        @Override
        protected void onOpen() {
            // Timer(true) runs as a daemon, so an open socket doesn't keep the process alive. The
            // timer belongs to the superclass, and onClose cancels it.
            timer = new Timer(true);
            timer.schedule(new PingTask(this), 3000, 3000);
        }

        @Override
        protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            timer.cancel();
        }

        @Override
        protected void onMessage(WebSocketFrame message) {
            // Binary and other non-text frames are ignored.
            if (message.getOpCode() != WebSocketFrame.OpCode.Text) {
                return;
            }
            for (DeviceRegistry.DeviceListener listener : DeviceRegistry.listeners) {
                // Listeners run one after another on this socket's thread, in the order they were
                // added, so a slow listener delays this socket.
                listener.onMessage(message.getTextPayload(), getHandshakeRequest().getRemoteIpAddress());
            }
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
        }
    }
}
