/*
 * The copy-on-write list lets listeners be added while a socket thread loops over them, and each
 * loop sees the list as it was when the loop began.
 */
package registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Who hears of the devices that show up; the sockets call them from their own threads.
 */
public final class DeviceRegistry {
    public static final List<DeviceListener> listeners = new CopyOnWriteArrayList<>();

    public interface DeviceListener {
        void onMessage(String name, String id);
    }
}
