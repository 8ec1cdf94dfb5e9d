/*
 * Decides whether to prompt the user to rate the app and, when it does, shows the prompt and
 * records the answer in a private SharedPreferences file named after the package. The static show
 * method reads the launch count and stored dates, updates them through one editor, and calls
 * showRateDialog once the launch and day thresholds from resources are met. The dialog's listeners
 * write through that same editor, so a rating or a cancel makes later calls return early. Test
 * mode shows the prompt without touching the counters.
 */
package com.ixrito.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.RatingEvent;
import com.ixrito.app.R;

/**
 * The constructors only forward to AlertDialog; the prompt itself is built by a separate
 * AlertDialog.Builder in showRateDialog, not by an instance of this class.
 */
public class MegaRateDialog extends AlertDialog {
    /**
     * Keys in the ratedialog preferences file; both date keys hold epoch milliseconds, and zero
     * means the date was never stored.
     */
    private static final String PREF_DATE_FIRST_LAUNCHED = "date_firstlaunch";
    private static final String PREF_LAUNCH_COUNT = "launch_count";
    private static final String PREF_APP_VERSION_CODE = "versioncode";
    private static final String PREF_RATE_CLICKED = "rateclicked";
    private static final String PREF_DATE_REMINDER_PRESSED = "date_reminder_pressed";
    private static final String PREF_DONT_SHOW = "dontshow";

    public MegaRateDialog(Context context) {
        // Uses the same MegaDialog style that showRateDialog passes to its builder.
        this(context, R.style.MegaDialog);
    }

    public MegaRateDialog(Context context, int theme) {
        super(context, theme);
    }

    public MegaRateDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Shows the dialog asking the user to rate the app if conditions are satisfied. Put this
     * method inside the onCreate() method of the target Activity
     *
     * @param context The active Context
     * @param appName The app name
     * @param appstore The app store where user can rate the app
     * @param testMode Show the dialog regardless of the conditions
     *
     */
    public static void show(final Context context, final String appName, final APP_STORE appstore, final boolean testMode) {
        //the rate dialog SharedPreferences file
        final SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + ".ratedialog", Context.MODE_PRIVATE);

        //check if the dialog has already been dismissed or rated
        if(testMode || !(prefs.getBoolean(PREF_DONT_SHOW, false) || prefs.getBoolean(PREF_RATE_CLICKED, false))) {
            // A single editor collects every write in this call and is also handed to the dialog
            // listeners, which commit it again when the user answers.
            SharedPreferences.Editor editor = prefs.edit();

            final String marketUrl = getMarketUrl(context, appstore);

            if(testMode) {
                //show the dialog for debugging or designing purposes
                showRateDialog(context, editor, appName, marketUrl);
            } else {

                //current launch count
                long launch_count = prefs.getLong(PREF_LAUNCH_COUNT, 0);
                //date firstLaunch
                long date_firstLaunch = prefs.getLong(PREF_DATE_FIRST_LAUNCHED, 0);
                //reminder button pressed at
                long date_reminder_pressed = prefs.getLong(PREF_DATE_REMINDER_PRESSED, 0);

                // show the dialog for a new app version?
                if(context.getResources().getBoolean(R.bool.reatedialog_reset_on_new_version)) {
                    try {
                        // A changed version code resets the count to zero, so the increment below
                        // makes it 1; the first-launch and reminder dates are kept, so only the
                        // launch threshold restarts.
                        int appVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;

                        if (prefs.getInt(PREF_APP_VERSION_CODE, 0) != appVersionCode) {
                            launch_count = 0;
                        }
                        // If the lookup throws, the catch leaves the count as read and no version
                        // is stored.
                        editor.putInt(PREF_APP_VERSION_CODE, appVersionCode);
                    } catch (Exception e1) {
                        //should never happen
                    }
                }

                //Increment launch counter
                launch_count++;
                // The count is saved on every qualifying launch, whether or not the dialog
                // appears.
                editor.putLong(PREF_LAUNCH_COUNT, launch_count);

                //Get date of first launch
                if (date_firstLaunch == 0) {
                    // Zero means no first-launch date yet, so the current time is stored once and
                    // kept afterwards.
                    date_firstLaunch = System.currentTimeMillis();
                    editor.putLong(PREF_DATE_FIRST_LAUNCHED, date_firstLaunch);
                }


                //Wait at least n launches and n days before opening
                if (launch_count >= context.getResources().getInteger(R.integer.ratedialog_launches_until_prompt)) {
                    // For example, 3 days gives 3*24*60*60 = 259200 as an int, then times 1000L
                    // yields 259,200,000 ms as a long.
                    long millisecondsToWait = (context.getResources().getInteger(R.integer.ratedialog_days_until_prompt) * 24 * 60 * 60 * 1000L);
                    if (System.currentTimeMillis() >= date_firstLaunch +
                            millisecondsToWait) {
                        // With no stored reminder date, the dialog appears as soon as both
                        // thresholds pass, on this and every later launch until the user answers.
                        if (date_reminder_pressed == 0) {
                            showRateDialog(context, editor, appName, marketUrl);
                        } else {

                            // Same conversion as above, measured from the reminder date instead of
                            // the first launch.
                            long remindMillisecondsToWait = (context.getResources().getInteger(R.integer.ratedialog_days_before_reminding) * 24 * 60 * 60 * 1000L);
                            // n days has passed from when User last pressed the 'Remind me later' button?
                            if (System.currentTimeMillis() >= date_reminder_pressed +
                                    remindMillisecondsToWait) {
                                showRateDialog(context, editor, appName, marketUrl);
                            }
                        }
                    }
                }
                // Persists the count, first-launch date and version code, even when the dialog was
                // shown in this call.
                editor.commit();
            }
        }
    }

    public static String getMarketUrl(Context context, APP_STORE appstore) {
        String marketUrl = "";
        String packageName = context.getPackageName();
        switch (appstore) {
            case PLAY:
                marketUrl = context.getString(R.string.url_market_google_play);
                break;

            case AMAZON:
                marketUrl = context.getString(R.string.url_market_amazon);
                break;

            case BLACKBERRY:
                marketUrl = context.getString(R.string.url_market_blackebrry);
                // The package name is blanked for this store; String.format ignores unused
                // arguments, so a format string without a placeholder comes back unchanged.
                packageName = "";
                break;
        }
        // The package name fills the placeholder, if any, in the chosen store URL format.
        return String.format(marketUrl, packageName);
    }

    @SuppressLint("NewApi")
    private static AlertDialog showRateDialog(final Context context, final SharedPreferences.Editor editor, final String appName, final String marketUrl) {
        // The rate_message resource is a format string that receives the app name.
        String text = String.format(context.getString(R.string.rate_message), appName);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MegaDialog);
        LayoutInflater factory = LayoutInflater.from(context);
        // Inflated with a null parent because the builder attaches the view to the dialog itself.
        final View view = factory.inflate(R.layout.dialog_rate, null);
        builder.setView(view);

        final ImageView icon = (ImageView) view.findViewById(R.id.dialog_rate_icon);
        final ImageView image = (ImageView) view.findViewById(R.id.dialog_rate_image);
        final RatingBar ratingbar = (RatingBar) view.findViewById(R.id.dialog_rating);
        final TextView textMessage = (TextView) view.findViewById(R.id.text);
        textMessage.setText(text);

        //set app icon and graphics
        icon.setImageResource(R.drawable.reatedialog_icon);
        image.setImageResource(R.drawable.reatedialog_image);

        //rate it
        builder.setPositiveButton(String.format(context.getString(R.string.rate), appName), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                //open market
                if (ratingbar.getRating() == 0 || ratingbar.getRating() > 4) {

                    try {
                        // A failure to start the activity, such as no app handling the URL, is
                        // caught and only logged.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    if (editor != null) {
                        // Marking the rate as clicked makes show return early from now on,
                        // whatever rating was chosen.
                        editor.putBoolean(PREF_RATE_CLICKED, true);
                        editor.commit();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                // The bar value is sent as a string attribute alongside the click event.
                Answers.getInstance().logRating(new RatingEvent()
                        .putContentName("Rate Dialog")
                        .putCustomAttribute("Ratingbar", ""+ratingbar.getRating())
                        .putContentType("yes clicked"));

                dialog.dismiss();
            }
        });

        //cancel
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling, such as by the back key, permanently disables the prompt, because
                // there is no negative button to defer it.
                if (editor != null) {
                    //do not show the dialog again
                    editor.putBoolean(PREF_DONT_SHOW, true);
                    editor.commit();
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // The shown event is logged before the dialog is displayed.
        Answers.getInstance().logRating(new RatingEvent()
                .putContentName("Rate Dialog")
                .putContentType("shown"));

        // builder.show both creates and displays the dialog; show ignores the returned instance.
        return builder.show();
    }

    /**
     * The supported App Stores
     */
    public enum APP_STORE { PLAY, AMAZON, BLACKBERRY }
}
