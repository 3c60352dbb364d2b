// Stand-in for AndroidX's NotificationCompat.Action: only named by the notification builder.
package notification;

public final class NotificationAction {
}
