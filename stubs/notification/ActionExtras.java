// Stand-in for AndroidX's notification action extras helper: its lock.
package notification;

public final class ActionExtras {
    public static final Object lock = new Object();
}
