/*
 * Decides when to show an invite-friends dialog and builds it. show keeps a launch count, the
 * first launch time and a version code in a private SharedPreferences file named after the
 * package. It shows the dialog once the configured launch count and waiting days are reached;
 * forcing it skips every check and all counting. showInviteDialog builds the dialog from a custom
 * layout: the positive button runs the caller's action, while cancelling stores a flag that stops
 * later unforced prompts. Each show, send and cancel is logged to Answers.
 */
package com.ixrito.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.InviteEvent;
import com.ixrito.app.R;

public class MegaInviteFriendsDialog extends AlertDialog {

    /**
     * Number of launches counted so far
     */
    private static final String PREF_LAUNCH_COUNT = "invite_launch_count";
    /**
     * Date-Stamp of the first ever launch of the App
     */
    private static final String PREF_DATE_FIRST_LAUNCHED = "invite_date_firstlaunch";
    /**
     * Flags and stamps read by show. DONT_SHOW is set when the dialog is cancelled, and either
     * DONT_SHOW or RATE_CLICKED blocks unforced prompts.
     */
    private static final String PREF_DONT_SHOW = "invite_dontshow";
    private static final String PREF_RATE_CLICKED = "invite_rateclicked";
    private static final String PREF_DATE_REMINDER_PRESSED = "invite_date_reminder_pressed";
    private static final String PREF_APP_VERSION_CODE = "invite_versioncode";

    public MegaInviteFriendsDialog(Context context) {
        // The one-argument form uses the MegaDialog theme.
        this(context, R.style.MegaDialog);
    }

    public MegaInviteFriendsDialog(Context context, int theme) {
        super(context, theme);
    }

    public MegaInviteFriendsDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Returns the shown dialog, or null when it was not shown. Each unforced call counts as one
     * launch whether or not the dialog appears, and commits the counters at the end; forced calls
     * change no counter.
     */
    public static AlertDialog show(final Context _context, final String appName, boolean _force, Runnable _posetiveAction) {
        AlertDialog dialog = null;
        final SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName() + ".ratedialog", Context.MODE_PRIVATE);
        boolean testMode = _force;
        // Once a stop flag is set, unforced calls return null without counting the launch.
        if (testMode || (!prefs.getBoolean(PREF_DONT_SHOW, false) && !prefs.getBoolean(PREF_RATE_CLICKED, false))) {
            final SharedPreferences.Editor editor = prefs.edit();
            String url = getMarketUrl(_context);
            if (_force) {
                dialog = showInviteDialog(_context, editor, appName, url, _posetiveAction);
            } else {
                long launch_count = prefs.getLong(PREF_LAUNCH_COUNT, 0);
                long date_firstLaunch = prefs.getLong(PREF_DATE_FIRST_LAUNCHED, 0);
                long date_reminder_pressed = prefs.getLong(PREF_DATE_REMINDER_PRESSED, 0);
                boolean resetOnNewVersion = _context.getResources().getBoolean(R.bool.reatedialog_reset_on_new_version);
                // When the resource flag is on, a changed version code restarts the launch count
                // from 0 and stores the new code. If the package lookup fails, the count is left
                // as is.
                if (resetOnNewVersion) {
                    int appVersionCode = 0;
                    try {
                        appVersionCode = _context.getPackageManager().getPackageInfo(_context.getPackageName(), 0).versionCode;
                        int lastVersionCode = prefs.getInt(PREF_APP_VERSION_CODE, 0);
                        if (lastVersionCode != appVersionCode) {
                            launch_count = 0;
                        }
                        editor.putInt(PREF_APP_VERSION_CODE, appVersionCode);
                    } catch (Exception ex) {
                    }
                }
                // Increment launch counter
                launch_count++;
                // The count is written before the check, so this launch already counts toward the
                // threshold.
                editor.putLong(PREF_LAUNCH_COUNT, launch_count);
                // Get date of first launch
                if (date_firstLaunch == 0) {
                    date_firstLaunch = System.currentTimeMillis();
                    editor.putLong(PREF_DATE_FIRST_LAUNCHED, date_firstLaunch);
                }
                // Three conditions must all hold: launches reach the threshold, the waiting days
                // since first launch have passed, and either no reminder time is stored or the
                // reminder period since it has passed. The trailing 1000L makes the last multiply
                // long, so 30 days gives 2,592,000,000 ms without int overflow.
                if (launch_count >= _context.getResources().getInteger(R.integer.invitedialog_launches_until_prompt)) {
                    long millisecondsToWait = _context.getResources().getInteger(R.integer.invitedialog_days_until_prompt) * 24 * 60 * 60 * 1000L;
                    if (System.currentTimeMillis() >= date_firstLaunch + millisecondsToWait) {
                        if (date_reminder_pressed == 0) {
                            dialog = showInviteDialog(_context, editor, appName, url, _posetiveAction);
                        } else {
                            long remindMillisecondsToWait = _context.getResources().getInteger(R.integer.invitedialog_days_before_reminding) * 24 * 60 * 60 * 1000L;
                            if (System.currentTimeMillis() >= date_reminder_pressed + remindMillisecondsToWait) {
                                dialog = showInviteDialog(_context, editor, appName, url, _posetiveAction);
                            }
                        }
                    }
                }
                // Commits the launch count, the first launch time and the version code even when
                // no dialog is shown.
                editor.commit();
            }
        }
        return dialog;


    }

    private static String getMarketUrl(Context _context) {
        String pgk = _context.getPackageName();

        // Inserts the package name into the market URL pattern taken from resources.
        return String.format(_context.getString(R.string.url_market_google_play), pgk);
    }

    /**
     * The cancel listener keeps the editor, sets the stop flag and commits it; a null editor skips
     * that step. The positive button stores nothing.
     */
    @SuppressLint("NewApi")
    private static AlertDialog showInviteDialog(final Context _context, final SharedPreferences.Editor editor,
                                                final String appName, final String url, final Runnable _posetiveAction) {
        // appName fills the placeholder in both the message and the button text.
        final String message = String.format(_context.getString(R.string.app_invite_dialog_text), appName);
        Builder builder = new Builder(_context, R.style.MegaDialog);
        LayoutInflater inflater = LayoutInflater.from(_context);
        View layout = inflater.inflate(R.layout.dialog_invite, null);
        builder.setView(layout);
        ImageView icon = (ImageView) layout.findViewById(R.id.dialog_rate_icon);
        ImageView image = (ImageView) layout.findViewById(R.id.dialog_rate_image);
        TextView textMessage = (TextView) layout.findViewById(R.id.text);
        textMessage.setText(message);
        icon.setImageResource(R.drawable.invitedialog_icon);
        image.setImageResource(R.drawable.invitedialog_image);
        builder.setPositiveButton(String.format(_context.getString(R.string.app_invite_dialog_btn), appName),
                new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (_posetiveAction != null) {
                            _posetiveAction.run();
                        }
                        dialog.dismiss();
                        Answers.getInstance().logInvite(new InviteEvent().putCustomAttribute("APP_INVITE", "SENT").putMethod("Dialog Invite Old"));
                    }
                });

        builder.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (editor != null) {
                    editor.putBoolean(PREF_DONT_SHOW, true);
                    editor.commit();
                }
                dialog.dismiss();
                Answers.getInstance().logInvite(new InviteEvent().putMethod("Dialog Invite Old").putCustomAttribute("APP_INVITE", "CANCEL"));
            }
        });
        // Logged each time the dialog is built and shown, before the user acts.
        Answers.getInstance().logInvite(new InviteEvent().putMethod("Dialog Invite Old"));
        return builder.show();
    }

}
