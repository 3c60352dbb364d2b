package net.priteren;

import java.util.Timer;

import server.Server;
import server.SocketServer;

public class TimedServer extends SocketServer.Socket {
    /**
     * Starts null; nothing in this class creates or schedules it.
     */
    public Timer timer;

    public TimedServer(Server.Session tcp_settings) {
        super(tcp_settings);
    }

}
