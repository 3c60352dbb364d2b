/*
 * Foreground service that hosts the NanoHTTPD file server. onStartCommand builds a silent,
 * low-importance notification and calls startForeground with it. It then starts the server only
 * when the intent carries "start" set to true, reading the port from the intent and giving the
 * server the application context. If there is no intent, "start" is false, or the server fails to
 * start, the service stops itself, and onDestroy stops the server.
 */
package bca.sendit.filetransfer.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.NamedValues;

import bca.sendit.filetransfer.R;

import common.DrawerBase;

import fileserver.FileServer;

import notification.NotificationAction;
import notification.NotificationPerson;
import notification.PeopleLists;
import notification.PlatformApi28;
import notification.PlatformApi29;

import platform.BuilderApi29;

import fi.iki.elonen.NanoHTTPD;

import views.ActionBuilderApi31;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WebService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is controlled only through start
        // intents.
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        NanoHTTPD server = DrawerBase.getServer();
        // Closes the listening socket and every connection, then waits for the server thread.
        server.stop();
        Log.d("WebService", "onDestroy");
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager notificationManager;
        Log.d("WebService", "onStartCommand");
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 26) {
            // The channel id is the app name string; the builder below must use the same id
            // (channelId) for the notification to go to this channel.
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.app_name), "File server", NotificationManager.IMPORTANCE_LOW);
            // Null sound and attributes make the channel silent.
            notificationChannel.setSound(null, null);
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Same string as the channel id created above, so the builder posts to that channel.
        String channelId = getString(R.string.app_name);
        ArrayList actions = new ArrayList<>();
        ArrayList persons = new ArrayList<>();
        ArrayList invisibleActions = new ArrayList<>();
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        // A notification with no small icon is refused by the system.
        notification.icon = android.R.drawable.stat_sys_upload;
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        ArrayList people = new ArrayList<>();
        List peopleList = people;
        String appName = getString(R.string.app_name);
        // Text longer than 5120 characters is cut. For example, a 6000-character name keeps its
        // first 5120.
        CharSequence contentTitle = appName != null && appName.length() > 5120
                ? appName.subSequence(0, 5120) : appName;
        CharSequence contentText = "File sharing is turned on...".length() > 5120
                ? "File sharing is turned on...".subSequence(0, 5120) : "File sharing is turned on...";
        Bundle extras = new Bundle();
        // On API 26 and above the builder must be given a channel id.
        Notification.Builder builder = sdkInt >= 26 ? new Notification.Builder(this, channelId)
                : new Notification.Builder(this);
        // These values come from a freshly created Notification whose flags are 0, so ongoing,
        // only-alert-once and auto-cancel all become false.
        builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView).setTicker(notification.tickerText, null)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0).setDefaults(notification.defaults)
                .setContentTitle(contentTitle).setContentText(contentText).setContentInfo(null).setContentIntent(null)
                .setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon((Bitmap) null).setNumber(0).setProgress(0, 0, false);
        builder.setSubText(null).setUsesChronometer(false).setPriority(Notification.PRIORITY_DEFAULT);
        // Each action gets a builder that matches the platform level: an Icon-based constructor
        // from API 23, an int resource before that. Flags are mirrored into extras under the
        // support library keys.
        for (NotificationAction action : (ArrayList<NotificationAction>) actions) {
            int actionSdkInt = Build.VERSION.SDK_INT;
            action.getClass();
            Notification.Action.Builder actionBuilder;
            if (actionSdkInt >= 23) {
                actionBuilder = new Notification.Action.Builder(null, null, null);
            } else {
                actionBuilder = new Notification.Action.Builder(0, null, null);
            }
            Bundle actionExtras = new Bundle();
            actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
            if (actionSdkInt >= 24) {
                actionBuilder.setAllowGeneratedReplies(false);
            }
            actionExtras.putInt("android.support.action.semanticAction", Notification.Action.SEMANTIC_ACTION_NONE);
            if (actionSdkInt >= 28) {
                PlatformApi28.setSemanticAction(actionBuilder);
            }
            if (actionSdkInt >= 29) {
                PlatformApi29.applyToAction(actionBuilder);
            }
            if (actionSdkInt >= 31) {
                ActionBuilderApi31.configure(actionBuilder);
            }
            actionExtras.putBoolean("android.support.action.showsUserInterface", false);
            actionBuilder.addExtras(actionExtras);
            builder.addAction(actionBuilder.build());
        }
        int buildSdkInt = Build.VERSION.SDK_INT;
        builder.setShowWhen(true);
        builder.setLocalOnly(false).setGroup(null).setGroupSummary(false).setSortKey(null);
        builder.setCategory(null).setColor(Notification.COLOR_DEFAULT).setVisibility(Notification.VISIBILITY_PRIVATE).setPublicVersion(null)
                .setSound(notification.sound, notification.audioAttributes);
        // Below API 28, persons are merged into the plain string people list. From 28 on, they are
        // added as platform Person objects further down.
        if (buildSdkInt < 28) {
            peopleList = PeopleLists.merge(PeopleLists.fromPersons(persons), people);
        }
        if (peopleList != null && !peopleList.isEmpty()) {
            for (String person : (List<String>) peopleList) {
                builder.addPerson(person);
            }
        }
        Bundle builderExtras;
        // Invisible actions are stored under the car extensions key as bundles keyed "0", "1" and
        // so on. One copy goes into builderExtras and the other into extras, which is used on
        // older platforms.
        if (invisibleActions.size() > 0) {
            builderExtras = new Bundle();
            // builderExtras was just created, so this lookup finds nothing and a new bundle is
            // made.
            Bundle carExtensions = builderExtras.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle invisibleActionBundles = new Bundle();
            for (int index = 0; index < invisibleActions.size(); index++) {
                String key = Integer.toString(index);
                NotificationAction action = (NotificationAction) invisibleActions.get(index);
                Bundle actionBundle = new Bundle();
                action.getClass();
                actionBundle.putInt("icon", 0);
                actionBundle.putCharSequence("title", null);
                actionBundle.putParcelable("actionIntent", null);
                Bundle replyExtras = new Bundle();
                replyExtras.putBoolean("android.support.allowGeneratedReplies", false);
                actionBundle.putBundle("extras", replyExtras);
                actionBundle.putParcelableArray("remoteInputs", null);
                actionBundle.putBoolean("showsUserInterface", false);
                actionBundle.putInt("semanticAction", Notification.Action.SEMANTIC_ACTION_NONE);
                invisibleActionBundles.putBundle(key, actionBundle);
            }
            carExtensions.putBundle("invisible_actions", invisibleActionBundles);
            carExtensionsCopy.putBundle("invisible_actions", invisibleActionBundles);
            builderExtras.putBundle("android.car.EXTENSIONS", carExtensions);
            extras.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        } else {
            builderExtras = null;
        }
        int extrasSdkInt = Build.VERSION.SDK_INT;
        if (extrasSdkInt >= 24) {
            // From API 24 the extras go through setExtras; builderExtras may be null when there
            // are no invisible actions.
            builder.setExtras(builderExtras).setRemoteInputHistory((CharSequence[]) null);
        }
        if (extrasSdkInt >= 26) {
            builder.setBadgeIconType(Notification.BADGE_ICON_NONE).setSettingsText(null).setShortcutId(null).setTimeoutAfter(0L)
                    .setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
            // With a channel, sound, lights and vibration are governed by the channel, so these
            // builder settings are cleared.
            if (!TextUtils.isEmpty(channelId)) {
                builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }
        if (extrasSdkInt >= 28) {
            for (NotificationPerson person : (ArrayList<NotificationPerson>) persons) {
                person.getClass();
                PlatformApi28.addPerson(builder, NotificationPerson.Converter.toPlatform(person));
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            BuilderApi29.setFlag(builder, true);
            PlatformApi29.applyToBuilder(builder);
        }
        // Because 24 is below 26, the condition holds only when sdkInt is below 24, where the
        // older extras bundle is applied.
        if (sdkInt < 26 && sdkInt < 24) {
            builder.setExtras(extras);
        }
        // The id must be non-zero. When started with startForegroundService, the service must call
        // startForeground soon, so this runs before the server start.
        startForeground(1234, builder.build());

        if (intent != null && intent.getBooleanExtra("start", false)) {
            // The port is stored before the server is fetched and started; 8080 is used when the
            // intent has no port.
            DrawerBase.port = intent.getIntExtra("port", 8080);
            FileServer fileServer = DrawerBase.getServer();
            NamedValues attributes = new NamedValues(1);
            // The application context is passed so the server does not hold a reference to this
            // service instance.
            attributes.values.put("context", this.getApplicationContext());
            fileServer.attributes = attributes;
            try {
                fileServer.start();
            } catch (IOException e) {
                // start() throws IOException when it cannot open its socket, for example when the
                // port is taken; stopSelf then leads to onDestroy.
                stopSelf();
            }
        } else {
            // With START_STICKY the system may restart the service with a null intent, and that
            // path also ends here.
            stopSelf();
        }


        return START_STICKY;
    }
}
