/*
 * Abstract NanoWSD WebSocket that carries a Timer field for subclasses to set and use.
 */
package net.priteren;

import java.util.Timer;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

public abstract class TimedServer extends NanoWSD.WebSocket {
    public Timer timer;

    public TimedServer(NanoHTTPD.IHTTPSession handshakeRequest) {
        super(handshakeRequest);
    }

}
