/*
 * Lets the user pick any openable file, previews it as a bitmap, and uploads it under a generated
 * key through ContentHandler. initView wires the choose and upload controls, restores the saved
 * title, shows an optional terms message and starts connecting a Google API client with the Plus
 * API. The pick returns through onActivityResult, which the host activity has to call because the
 * chooser is started on the activity; it sets mUploadUri. startUpload then builds the key and
 * hands it to the handler, whose onUploaded and onNetworkError callbacks close the progress
 * dialog.
 */
package com.ixrito.app.viewmodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.ixrito.app.R;
import com.ixrito.app.activities.MainActivity;
import com.ixrito.app.net.ContentHandler;
import com.ixrito.app.net.ContentResult;
import com.ixrito.app.util.SimpleCustomChromeTabsHelper;
import com.ixrito.app.util.settings.Settings;

import java.io.InputStream;

public class UploadViewModel extends BaseViewModel implements ContentHandler.ContentListener {

    /**
     * Request code sent with the chooser intent; onActivityResult only handles results carrying
     * it.
     */
    private static final int FILE_SELECT_CODE = 878;

    private ContentHandler mContentHandler;
    private View mBtnFileChooser;
    private View mBtnUpload;
    private EditText mTitle;
    private TextView mFileTitle;
    private Uri mUploadUri;
    private ImageView mImageView;
    private TextView mUploadCounter;
    private TextView mAGBMessage;
    /**
     * Passed unchanged to ContentHandler.upload; nothing in this class changes it from 0.
     */
    private int mUploadType = 0;
    /**
     * Title for the current upload; null means no title, so the key gets no title part unless a
     * signed-in person supplies one.
     */
    private String mUploadText = null;
    private GoogleApiClient mGoogleApiClient;
    private CollapsingToolbarLayout mCollapsingToolbar;
    private TextInputLayout mTitleTextInputLayout;
    private ProgressDialog mProgressbar;


    /**
     * The content handler is created only when a context is given, and this view model registers
     * as its listener so upload results arrive in the callbacks below.
     */
    public UploadViewModel(MainActivity _context) {
        super(_context);
        if (_context != null) {
            mContentHandler = ContentHandler.createContentHandler(getActivity(), this);
        }
    }

    @Override
    protected void initContent(View _view) {
    }

    @Override
    protected void initView(View _view) {
        System.gc();
        mFileTitle = (TextView) _view.findViewById(R.id.upload_filename);
        mAGBMessage = (TextView) _view.findViewById(R.id.agbmessage);
        mUploadCounter = (TextView) _view.findViewById(R.id.upload_counter);
        mTitle = (EditText) _view.findViewById(R.id.upload_title);
        mTitleTextInputLayout = (TextInputLayout) _view.findViewById(R.id.til);
        mTitleTextInputLayout.setHint(getString(R.string.upload_title_hint));
        // The last title used is kept in Settings.uploadUserName and prefilled here.
        if (Settings.uploadUserName.get() != null) {
            mTitle.setText(Settings.uploadUserName.get());
        }
        mUploadText = Settings.uploadUserName.get();

        mImageView = (ImageView) _view.findViewById(R.id.backdrop);
        mBtnFileChooser = _view.findViewById(R.id.btnChoose);
        mBtnFileChooser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });
        mBtnFileChooser.requestFocus();

        if (mImageView != null) {
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFileChooser();
                }
            });
        }



        mBtnUpload = _view.findViewById(R.id.btnUpload);
        mBtnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpload();
            }
        });
        // The count comes from Settings.itemsuploaded, which onUploaded increments, so it shows a
        // running total refreshed on the next initView.
        mUploadCounter.setText("uploaded: " + String.valueOf(Settings.itemsuploaded.get()));
        mCollapsingToolbar = (CollapsingToolbarLayout) _view.findViewById(R.id.collapsing_toolbar);
        if (mCollapsingToolbar != null) {
            mCollapsingToolbar.setTitle(getString(R.string.google_plus_title_text));
        }

        // The terms text is shown only when non-empty, with its HTML markup rendered; a rendering
        // failure is swallowed so the view still builds. The tap handler that opens agbLink in a
        // custom tab is attached only when a link is set.
        String agb = Settings.agbMessage.get();
        if (agb != null && agb.length() > 0) {
            mAGBMessage.setVisibility(View.VISIBLE);
            try {
                mAGBMessage.setText(Html.fromHtml(agb));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Settings.agbLink.get() != null && Settings.agbLink.get().length() > 0) {
                mAGBMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            SimpleCustomChromeTabsHelper chromeTabsHelper = new SimpleCustomChromeTabsHelper(getActivity());
                            chromeTabsHelper.openUrl(Settings.agbLink.get());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            mAGBMessage.setVisibility(View.GONE);
        }
        updateUI();

        // Connecting here gives the client time to finish before the user taps upload, when
        // startUpload reads the signed-in person.
        initGooglePlus();
    }


    private void startUpload() {
        // The client is built once and connected in initView; connect() returns before the
        // connection exists, so isUserLoggedIn below may still find it unconnected.
        initGooglePlus();

        // The button is hidden even when no file is chosen; only onActivityResult makes it visible
        // again, after the next pick.
        mBtnUpload.setVisibility(View.GONE);

        if (mUploadUri != null) {
            mProgressbar = new ProgressDialog(getActivity());
            mProgressbar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressbar.setIndeterminate(true);
            mProgressbar.setMessage(getString(R.string.dialog_upload_file));
            mProgressbar.setTitle(getString(R.string.dialog_save_please_wait));
            mProgressbar.show();
            // The typed title is saved before the empty check, so an empty field stores an empty
            // string and is prefilled empty next time.
            mUploadText = mTitle.getText().toString();
            Settings.uploadUserName.set(mUploadText);
            // Both tests match only the empty string, which becomes null so no title part is
            // added.
            if ( (mUploadText != null) && (mUploadText.length() <= 0 || mUploadText.equalsIgnoreCase("")) ) {
                mUploadText = null;
            }

            // Example: time 123, title "my_pic", signed-in id 42 gives "123_gid42_my pic"; with no
            // person and no title the key is just "123". Underscores in user text become spaces,
            // so the key's underscores come from the separators added here and from the person id.
            String keyname = String.valueOf(System.currentTimeMillis());
            String uploadText = mUploadText;
            if (uploadText != null) {
                uploadText = uploadText.replace("_", " ");
            }
            Person person = isUserLoggedIn();
            if (person != null) {
                if (uploadText == null) {
                    uploadText = person.getDisplayName().replace("_", " ");
                }
                String id = person.getId();
                uploadText = "gid" + id + "_" + uploadText;
            }

            if (uploadText != null) {
                keyname += "_" + uploadText;
            }
            // The readable key is logged before it is encoded.
            Answers.getInstance().logCustom(new CustomEvent("Upload").putCustomAttribute("UPLOAD", keyname));
            try {
                // URL-safe Base64 without line breaks leaves only letters, digits, '-', '_' and
                // '=' padding, and ".jpg" is appended whatever the file's type. If encoding
                // throws, the plain key is uploaded without the suffix.
                String encodedString = Base64.encodeToString(keyname.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
                keyname = encodedString + ".jpg";
            } catch (Exception e) {
                e.printStackTrace();
            }
            mContentHandler.upload(keyname, mUploadType, mUploadUri, "unknown");

            // Appending "" turns a null title into the label text "null".
            if (mApplication != null && mApplication.getTracker() != null) {
                mApplication.getTracker().send(new HitBuilders.EventBuilder()
                        .setCategory("UPLOAD")
                        .setAction("START_UPLOAD")
                        .setLabel(mUploadText + "")
                        .build());
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.upload_toast_fields_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The client is built once; connect is called whenever it is not connected, and since it
     * returns before connecting, callers cannot rely on isConnected right after.
     */
    protected void initGooglePlus() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addApi(Plus.API)
                    .addScope(new Scope("profile"))
                    .build();
        }
        if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
    }


    /**
     * Returns null when the client is missing or not yet connected, so startUpload then falls back
     * to the typed title alone.
     */
    public Person isUserLoggedIn() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Person currentPerson = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
            return currentPerson;
        }
        return null;
    }


    @Override
    protected void beforeInvalidate() {
    }

    @Override
    protected void onInvalidate() {

    }

    @Override
    protected void afterInvalidate() {

    }

    @Override
    public void onContentReceived(ContentResult _result) {

    }

    @Override
    public void onContentError(ContentResult _result) {

    }

    @Override
    public void onNetworkError() {
        // The form is not reset, so the chosen file stays but the upload button stays hidden until
        // a file is picked again.
        if (mProgressbar != null) {
            mProgressbar.dismiss();
        }
        Toast.makeText(getActivity(), getString(R.string.upload_toast_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUploaded() {
        try {
            // Any exception from dismissing is swallowed so the toast, reset and counter update
            // still run.
            if (mProgressbar != null && mProgressbar.isShowing() ) {
                mProgressbar.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(getActivity(), getString(R.string.upload_toast_done), Toast.LENGTH_SHORT).show();
        // Clearing mUploadUri makes a further startUpload show the fields error until a new file
        // is chosen.
        resetView();
        Settings.itemsuploaded.set(Settings.itemsuploaded.get() + 1);
    }

    private void resetView() {
        mUploadText = null;
        mUploadUri = null;
        mFileTitle.setText("");
        if (mImageView != null) {
            mImageView.setImageResource(R.drawable.upload_title);
        }
    }

    private void showFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is allowed, while CATEGORY_OPENABLE limits the pick to items that can be
        // opened as a stream, which onActivityResult needs. If no app handles the intent the
        // resulting exception is caught and reported by toast.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            getActivity().startActivityForResult(Intent.createChooser(intent, getString(R.string.upload_choose)), FILE_SELECT_CODE);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getActivity(), getString(R.string.upload_toast_no_filemanager), Toast.LENGTH_SHORT).show();
        }
    }

    private void updateUI() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reconnects after resume; once onDestroy has disconnected and cleared the client,
        // initGooglePlus would build a new one.
        if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the handler and listeners leaves the views holding no references back to this
        // view model.
        if (mContentHandler != null) {
            mContentHandler.onDestroy();
        }
        mContentHandler = null;

        if (mBtnFileChooser != null) {
            mBtnFileChooser.setOnClickListener(null);
        }
        if (mImageView != null) {
            mImageView.setOnClickListener(null);
        }
        if (mBtnUpload != null) {
            mBtnUpload.setOnClickListener(null);
        }
        if (mAGBMessage != null) {
            mAGBMessage.setOnClickListener(null);
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The image is decoded at full size for the preview; an OutOfMemoryError or a non-image
        // file only affects the preview, and the uri is still accepted for upload below.
        if (FILE_SELECT_CODE == requestCode && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            data.getDataString();
            InputStream imageStream = null;
            try {
                imageStream = getActivity().getContentResolver().openInputStream(uri);
                Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                mImageView.setImageBitmap(selectedImage);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } finally {
                if (imageStream != null) {
                    try {
                        imageStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (uri != null) {
                try {
                    mUploadUri = uri;
                    if (mFileTitle != null && uri != null) {
                        mFileTitle.setText(uri.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mBtnUpload != null) {
                    mBtnUpload.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Queries the uri for the MediaStore DATA column and returns its value from the first row.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Audio.Media.DATA};
        Cursor cursor = getActivity().managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

}
