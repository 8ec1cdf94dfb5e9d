/*
 * Handles the daily-report alarm broadcast and decides whether a daily notification is posted.
 * onReceive reads the command, an optional title and an optional image link from the intent extras
 * and passes them to doNotification. doNotification checks the notification setting, the same-day
 * start rule and the not-opened counter stored in Settings, logging each outcome to the analytics
 * tracker and Answers. When a notification is due, it asks the build flavor to request push
 * content; the listener then downloads an image on a worker thread and calls scheduleNotification,
 * or falls back to scheduleDefaultNotification on an error. scheduleNotification posts through
 * NotySender, marks the notification as unopened with its send time, and arms the next daily alarm
 * through ScheduledService.
 */
package com.ixrito.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.format.DateUtils;

import at.mobilefactory.common.notification.NotySender;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixrito.app.Application;
import com.ixrito.app.R;
import com.ixrito.app.activities.MainActivity;
import com.ixrito.app.flavor.BuildFlavor;
import com.ixrito.app.net.ContentHandler;
import com.ixrito.app.net.ContentResult;
import com.ixrito.app.net.model.ImageItem;
import com.ixrito.app.util.settings.Settings;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Compile-time switch for Answers event logging in this class; every Answers call below is
     * guarded by it.
     */
    public static final boolean TRACK_FABRIC = true;
    /**
     * Intent extra keys read by onReceive. Only a COMMAND equal to COMMAND_DAILY_REPORT triggers
     * any work. TITLE and IMAGE_LINK may be absent, in which case null is passed on and the
     * defaults apply.
     */
    public static final String COMMAND = "COMMAND";
    public static final String COMMAND_DAILY_REPORT = "COMMAND_DAILY_REPORT";
    public static final String TITLE = "TITLE";
    public static final String IMAGE_LINK = "IMAGE_LINK";
    /**
     * Keys for the bundle handed to NotySender with MainActivity as target: a flag marking the tap
     * as coming from the daily notification, and the id of the shown image item, if there is one.
     */
    public static final String BUNDLE_EXTRA_DAILY_NOTIFICATION = "BUNDLE_EXTRA_DAILY_NOTIFICATION";
    public static final String BUNDLE_EXTRA_IMAGE_ITEM = "BUNDLE_EXTRA_IMAGE_ITEM";
    public static final String INTENT_EXTRA_BUNDLE = "INTENT_EXTRA_BUNDLE";

    @Override
    public IBinder peekService(Context myContext, Intent service) {
        // Delegates to BroadcastReceiver unchanged.
        return super.peekService(myContext, service);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without extras, without a COMMAND or with any other command are ignored without
        // logging.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String cmd = extras.getString(COMMAND);
            String title = extras.getString(TITLE);
            String link = extras.getString(IMAGE_LINK);
            if (cmd != null) {
                if (cmd.equals(COMMAND_DAILY_REPORT)) {
                    doNotification(context, title, link);
                }
            }
        }
    }

    /**
     * Downloads and decodes an image on the calling thread, so in this class it is only called
     * from the worker thread in doNotification. It returns null when anything fails (bad URL,
     * connection or read error) and also when BitmapFactory cannot decode the stream. The stream
     * and connection are closed in every case.
     */
    public static Bitmap getBitmapFromURL(String src) {
        Bitmap myBitmap = null;
        HttpURLConnection connection = null;
        InputStream input = null;
        try {

            URL url = new URL(src);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            Bitmap b = BitmapFactory.decodeStream(input);
            myBitmap = b;


        } catch (Exception e) {
            myBitmap = null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    // ignore
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return myBitmap;
    }

    /**
     * Decides whether today's notification is sent. The same-day and overflow early returns re-arm
     * the next daily alarm, but the disabled case returns without re-arming it. The content
     * request at the end is asynchronous, so this method returns before any notification is shown.
     */
    public static void doNotification(final Context _context, final String _title, final String _link) {

        Tracker tracker = Application.getTracker(_context, R.xml.analytics);
        // Disabled notifications stop here after logging, and the next alarm is not scheduled.
        if (!Settings.notificationEnabled.get()) {
            if (tracker != null) {
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("PUSH")
                        .setAction("DISABLED")
                        .setLabel("NOTIFICATION")
                        .build());
            }
            if (TRACK_FABRIC) {
                Answers.getInstance().logCustom(new CustomEvent("Notification")
                        .putCustomAttribute("Disabled", "notification is disabled"));
            }
            return;
        }


        // Applies only to flavors that notify users who have not opened the app today. A positive
        // lastStart timestamp on the current local day skips today's notification but keeps the
        // daily alarm running.
        if (BuildFlavor.getInstance().showDailyNotificationOnlyWhenAppHasNotBeenStarted()) {
            if (Settings.lastStart.get() != null && Settings.lastStart.get() > 0l) {
                if (DateUtils.isToday(Settings.lastStart.get())) {
                    if (tracker != null) {
                        tracker.send(new HitBuilders.EventBuilder()
                                .setCategory("PUSH")
                                .setAction("ALREADY_OPENED_ON_THIS_DAY")
                                .setLabel("NOTIFICATION")
                                .build());
                    }
                    if (TRACK_FABRIC) {
                        Answers.getInstance().logCustom(new CustomEvent("Notification")
                                .putCustomAttribute("Disabled", "already started today"));
                    }
                    ScheduledService.startDailyNotification(_context);
                    return;
                }
            }
        }

        // Counter rule for flavors with overflow enabled. Each run that follows an unopened
        // notification raises the counter; runs that bring it to 4, 5 or 6 are skipped, and the
        // run that brings it to 7 resets it to 0 and goes on to send. Example: counter 3 becomes
        // 4, so today is skipped; counter 6 becomes 7, is reset, and a notification is sent.
        if (!Settings.lastNotificationOpened.get()) {
            if (TRACK_FABRIC) {
                Answers.getInstance().logCustom(new CustomEvent("Notification")
                        .putCustomAttribute("last notification openend", "no"));
            }
            long lastNotificationTime = System.currentTimeMillis();
            long timeOffsetSinceNoti = lastNotificationTime - Settings.lastNotification.get();
            Settings.notificationNotOpenendCounter.set(Settings.notificationNotOpenendCounter.get() + 1) ;
            if (BuildFlavor.getInstance().isNotyOverflowEnabled()) {
                if (Settings.notificationNotOpenendCounter.get() > 3) {
                    if (TRACK_FABRIC) {
                        Answers.getInstance().logCustom(new CustomEvent("Notification")
                                .putCustomAttribute("Disabled", "skip day overflow"));
                    }


                    if (Settings.notificationNotOpenendCounter.get() <= 6) {
                        ScheduledService.startDailyNotification(_context);
                        return;
                    } else {
                        // send one time noti
                        Settings.notificationNotOpenendCounter.set(0) ;
                    }
                }
            }
        }
        // Reached only when none of the checks above returned early.
        if (TRACK_FABRIC) {
            Answers.getInstance().logCustom(new CustomEvent("Notification")
                    .putCustomAttribute("Disabled", "send notification"));
        }

        // Callbacks for the flavor's content request. Content, a content error and a network error
        // each end in a flavor-handled push, an image notification or the default one; onUploaded
        // does nothing.
        ContentHandler.ContentListener listener = new ContentHandler.ContentListener() {
            @Override
            public void onContentReceived(final ContentResult _result) {
                // A true result means the flavor has handled the push for this content itself, and
                // nothing else is done here.
                if (!BuildFlavor.getInstance().handlePushContent(_context, _result)) {
                    // Created before the worker starts so that it binds to the current thread's
                    // Looper. The fallback in the catch block is posted through it and runs on
                    // that thread rather than on the worker.
                    final Handler h = new Handler();
                    Thread t = new Thread() {
                        @Override
                        public void run() {
                            try {
                                ImageItem item = null;
                                // Picks the first item whose type is 0, or else the first item. An
                                // empty list or a non-ImageItem entry throws here and lands in the
                                // catch, which posts the default notification.
                                for (int i = 0; i < _result.getItems().size(); i++) {
                                    if (((ImageItem) _result.getItems().get(i)).getType().intValue() == 0) {
                                        item = (ImageItem) _result.getItems().get(i);
                                        break;
                                    }
                                }
                                if (item == null) {
                                    item = (ImageItem) _result.getItems().get(0);
                                }

                                String url = item.getImageUrl();
                                // An image link from the alarm intent replaces the item's own
                                // image URL and also becomes the analytics label; without a link,
                                // the item id is the label.
                                if (_link != null) {
                                    url = _link;
                                }
                                // Blocking download. A null bitmap still yields a notification,
                                // only without the big picture.
                                final Bitmap bmp = getBitmapFromURL(url);
                                if (tracker != null) {
                                    tracker.send(new HitBuilders.EventBuilder()
                                            .setCategory("PUSH")
                                            .setAction("SHOW")
                                            .setLabel(_link != null ? _link : "" + item.getId())
                                            .build());
                                }
                                if (TRACK_FABRIC) {
                                    Answers.getInstance().logCustom(new CustomEvent("Notification")
                                            .putCustomAttribute("Default Notification", "with Image"));
                                }
                                // Runs on the worker thread. The title comes from the intent (null
                                // means the defaults), and the message is left to the defaults.
                                scheduleNotification(item, bmp, _context,
                                        BuildFlavor.getInstance().vibrateOnDailyNotification(), _title, null);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                h.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        scheduleDefaultNotification(_context);
                                    }
                                });
                            }
                        }
                    };
                    t.start();
                }
            }

            @Override
            public void onUploaded() {
                //do nothing
            }

            @Override
            public void onContentError(ContentResult _result) {
                scheduleDefaultNotification(_context);
            }

            @Override
            public void onNetworkError() {
                try {
                    scheduleDefaultNotification(_context);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        ContentHandler c = ContentHandler.createContentHandler(_context, listener);
        // requestPushContent decides what is requested; results come back through the listener
        // above.
        BuildFlavor.getInstance().requestPushContent(c);
    }

    public static void scheduleNotification(ImageItem _item, Bitmap _big, Context _context, boolean _vibrate,
                                               String _title, String _msg) {
        // Uses the default small and big icons and no big-text style.
        scheduleNotification(_item, _big, _context, _vibrate, _title, _msg,
                R.drawable.ic_news_pressed, R.drawable.launcher, false);
    }

    public static void scheduleNotification(ImageItem _item, Bitmap _big, Context _context, boolean _vibrate,
                                               String _title, String _msg,
                                               int _smallIcon, int _bigIcon, boolean _bigText) {
        // Resolves title and message by precedence: the resource string first, then a non-empty
        // pushDefaultTitle or pushDefaultMessage from Settings, then a non-null argument. Example:
        // _title "Hi" with a stored title "News" gives "Hi"; a null _title with an empty stored
        // title gives the resource string. With a null context nothing happens, and no next alarm
        // is scheduled.
        if (_context != null) {
            String title = _context.getString(R.string.notification_user_title);
            String msg = _context.getString(R.string.notification_user_msg);
            if (Settings.pushDefaultTitle.get() != null && Settings.pushDefaultTitle.get().length() > 0) {
                title = Settings.pushDefaultTitle.get();
            }
            if (Settings.pushDefaultMessage.get() != null && Settings.pushDefaultMessage.get().length() > 0) {
                msg = Settings.pushDefaultMessage.get();
            }
            if (_title != null) {
                title = _title;
            }
            if (_msg != null) {
                msg = _msg;
            }

            // Opening the notification passes these extras to MainActivity.
            Bundle b = new Bundle();

            b.putBoolean(BUNDLE_EXTRA_DAILY_NOTIFICATION, true);
            if (_item != null) {
                b.putString(BUNDLE_EXTRA_IMAGE_ITEM, _item.getId());
            }

            NotySender sender = new NotySender(_context, title, msg, MainActivity.class, b, _smallIcon);
            sender.setBigIcon(_bigIcon);
            if (_big != null) {
                sender.setBigBitmap(_big);
            }
            if (_bigText) {
                sender.setBigText(_bigText);
            }
            sender.setVibrate(_vibrate);
            // A null or empty stored sound leaves NotySender's default sound in place.
            if (Settings.sound.get() != null && !Settings.sound.get().isEmpty()) {
                sender.setSound(Settings.sound.get());
            }
            // Records the notification as sent and unopened before posting. doNotification reads
            // lastNotificationOpened on the next run to drive the not-opened counter. The next
            // daily alarm is armed after posting.
            long sendTime = System.currentTimeMillis();
            Settings.lastNotificationOpened.set(false);
            Settings.lastNotification.set(sendTime);
            sender.setScheduleTime(sendTime);
            sender.sendNotification(sendTime);
            ScheduledService.startDailyNotification(_context);
        }
    }

    /**
     * Fallback with no item, no bitmap, no vibration and the default title and message. Tracker
     * errors are caught so they cannot stop the notification; the Answers call and
     * scheduleNotification sit outside that try.
     */
    public static void scheduleDefaultNotification(Context _context) {
        try {
            Tracker tracker = Application.getTracker(_context, R.xml.analytics);
            if (tracker != null) {
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("PUSH")
                        .setAction("SHOW")
                        .setLabel("DEFAULT_NOTIFICATION")
                        .build());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (TRACK_FABRIC) {
            Answers.getInstance().logCustom(new CustomEvent("Notification")
                    .putCustomAttribute("Default Notification", "without Image"));
        }

        scheduleNotification(null, null, _context, false, null, null);
    }
}
