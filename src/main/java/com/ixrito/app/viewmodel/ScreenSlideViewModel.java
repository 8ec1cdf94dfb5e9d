package com.ixrito.app.viewmodel;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.plus.model.people.Person;
import com.ixrito.app.R;
import com.ixrito.app.activities.DetailActivity;
import com.ixrito.app.flavor.BuildFlavor;
import com.ixrito.app.model.dao.CommentDao;
import com.ixrito.app.model.dao.CommentLikeDao;
import com.ixrito.app.net.AdItem;
import com.ixrito.app.net.CommentRequest;
import com.ixrito.app.net.CommentResult;
import com.ixrito.app.net.ContentHandler;
import com.ixrito.app.net.ContentResult;
import com.ixrito.app.net.GsonRequest;
import com.ixrito.app.net.gif.GifDataDownloader;
import com.ixrito.app.net.model.ImageItem;
import com.ixrito.app.util.MopubNativAdWrapper;
import com.ixrito.app.util.SimpleCustomChromeTabsHelper;
import com.ixrito.app.util.settings.Settings;
import com.ixrito.app.view.GifImageView;
import com.ixrito.app.view.PreviewImageView;
import com.mopub.nativeads.NativeAd;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class ScreenSlideViewModel extends AScreenSlideViewModel implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,ListView.OnItemClickListener {

    public static final String STATIC_SLIDE_LOAD_TAG = "STATIC_SLIDE_LOAD_TAG";
    private static final long COMMENT_TIMEOUT_IN_MS = 30 * 1000;
    private static final int MAX_COMMENT_THRESHOLD = 160;
    private static final int MIN_COMMENT_THRESHOLD = 3;

    private ImageItem mItem;
    private boolean mIsSelected = false;
    private boolean mTransaction;
    private Vector<View> mRemoveOnClickListeners = new Vector<>();

    //views
    private GifDataDownloader mGIFLoader;
    private PreviewImageView mImage;
    private GifImageView mGif;
    private TextView mCopyright, mViewed, mShared;
    private VideoView mVideoView;
    private MediaController mMediaController;
    private ListView mList;
    private ProgressBar mProgressBar;
    private ScreenSlideListAdapter mListAdapter;
    private View mCardViewTop;
    private LinearLayout mSlideVerticalLayout;
    private View mTopLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageView mDaaIcon;
    private ColorDrawable loadBackgroundColor;

    private final NumberFormat mNumberFormatter;
    private final Picasso mPicasso;
    private byte[] mLoadedGif;
    private View mNativeAdView;
    private AdItem mAdItem;

    public ScreenSlideViewModel(DetailActivity _context, ImageItem _item) {
        super(_context);
        mPicasso = _context.getPicasso();
        mItem = _item;
        mNumberFormatter = NumberFormat.getInstance(Locale.getDefault());

    }


    @Override
    protected void initView(View _view) {
        if (mItem != null) {
            if (mItem.getComments() == null){
                mItem.setComments(new Vector<ImageItem.Comment>());
            }
            mListAdapter = new ScreenSlideListAdapter(mItem);

            if((mItem.getTitle() != null && mItem.getTitle().length() > 0) || (mItem.getMsg() != null && mItem.getMsg().length() > 0)){
                mListAdapter.setTitleEnabled(true);
            }
            updateCommentInput();
            mSwipeRefreshLayout = (SwipeRefreshLayout) _view.findViewById(R.id.swipeRefreshLayout);

            if (BuildFlavor.getInstance().allowDetailsSwipeToRefresh() && !mItem.isAdvertisement()) {
                mSwipeRefreshLayout.setOnRefreshListener(this);
                mSwipeRefreshLayout.setEnabled(true);
            } else {
                mSwipeRefreshLayout.setEnabled(false);
            }

            mList = (ListView) _view.findViewById(R.id.list);

            View header = LayoutInflater.from(mActivity).inflate(R.layout.fragment_slide_header, null);

            mList.addHeaderView(header);

            mList.setAdapter(mListAdapter);
            mList.setSmoothScrollbarEnabled(true);
            mList.setOnItemClickListener(this);

            mView.setOnClickListener(this);
            mRemoveOnClickListeners.add(mView);

            mTopLayout = header;

            mProgressBar = (ProgressBar) mTopLayout.findViewById(R.id.progressbar);
            mSlideVerticalLayout = (LinearLayout) mTopLayout.findViewById(R.id.slide_vertical_layout);
            mCardViewTop = mTopLayout.findViewById(R.id.card_view_top);
            mCopyright = (TextView) mTopLayout.findViewById(R.id.copyrighttext);
            mViewed = (TextView) mTopLayout.findViewById(R.id.text_viewed);
            mShared = (TextView) mTopLayout.findViewById(R.id.text_loled);
            mImage = ((PreviewImageView) mTopLayout.findViewById(R.id.image));
            mGif = (GifImageView) mTopLayout.findViewById(R.id.gif);
            mImage.setOnClickListener(this);
            mVideoView = (VideoView) mTopLayout.findViewById(R.id.video);
            mVideoView.setOnPreparedListener(mOnPreparedListener);
            mVideoView.setOnErrorListener(mOnErrorListener);
            mVideoView.setOnCompletionListener(mOnCompletionListener);

            mDaaIcon = (ImageView) mTopLayout.findViewById(R.id.card_sponsored_daa);
            View icShared = mTopLayout.findViewById(R.id.slide_card_ic_share);
            View icEye = mTopLayout.findViewById(R.id.slide_card_ic_eye);

            if(mItem != null && mItem.isAdvertisement()){
                if(icEye != null) {
                    icEye.setVisibility(View.GONE);
                }
                if(icShared != null) {
                    icShared.setVisibility(View.GONE);
                }
                mDaaIcon.setVisibility(View.VISIBLE);

                mAdItem = mApplication.getMopubNativAds(mItem);
                if(mAdItem != null){
                    try {
                        mAdItem.renderAdView(mTopLayout);
                        mAdItem.prepare(mTopLayout);
                        mAdItem.setViewHolder(null);
                        mDaaIcon.setVisibility(View.VISIBLE);
                        mAdItem.prepairPrivacy(getActivity(), mDaaIcon, (ViewGroup) mView.findViewById(R.id.card_loled_layout));
                        mAdItem.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
                            @Override
                            public void onImpression(View view) {

                                if (mApplication != null) {
                                    if (mApplication.getTracker() != null) {
                                        mApplication.getTracker().send(new HitBuilders.EventBuilder()
                                                .setCategory("NATIV_AD")
                                                .setAction("DETAILS")
                                                .setLabel("SHOWN")
                                                .build());
                                    }
                                }
                                Answers.getInstance().logCustom(new CustomEvent("NativeAds").putCustomAttribute("Details", "shown"));
                            }

                            @Override
                            public void onClick(View view) {
                                if (mApplication != null) {
                                    if (mApplication.getTracker() != null) {
                                        mApplication.getTracker().send(new HitBuilders.EventBuilder()
                                                .setCategory("NATIV_AD")
                                                .setAction("DETAILS")
                                                .setLabel("CLICK")
                                                .build());
                                    }
                                }
                                Answers.getInstance().logCustom(new CustomEvent("NativeAds").putCustomAttribute("Details", "click"));
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }else{
                if (mDaaIcon != null){
                    mDaaIcon.setVisibility(View.GONE);
                }
                if(icEye != null) {
                    icEye.setVisibility(View.VISIBLE);
                }
                if(icShared != null) {
                    icShared.setVisibility(View.VISIBLE);
                }
            }

            updateUI(mItem);

            if (mTransaction) {
                final ViewTreeObserver vto = mList.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        try {
                            if (Build.VERSION.SDK_INT < 16) {
                                mList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            } else {
                                mList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finishTransition();
                    }
                });
            }
        }
    }


    private void updateCommentInput() {
        if (mItem.isCommentAllowed() && Settings.commentsEnabled.get() && BuildFlavor.getInstance().isCommentAllowed() && !mItem.isAdvertisement() && isUserAllowedToSendComment(Integer.valueOf(mItem.getId()), System.currentTimeMillis())) {
            mListAdapter.setCommentInputEnabled(true);
        }
    }


    private void finishTransition() {
        if (mTransaction) {
            //start after transition
            if (!mActivity.isFinishing()) {
                ViewCompat.setTransitionName(mImage, "TRANSITION_IMAGE");
                ViewCompat.setTransitionName(mCardViewTop, "TRANSITION_CARD_VIEW");
                ((DetailActivity) mActivity).posponedTransitionStarted(true);

                ActivityCompat.startPostponedEnterTransition(mActivity);
            } else {//activity is finishing
                ViewCompat.setTransitionName(mImage, "deleted");
                ViewCompat.setTransitionName(mCardViewTop, "deleted1");
            }
        } else {
            ViewCompat.setTransitionName(mImage, "deleted");
            ViewCompat.setTransitionName(mCardViewTop, "deleted1");
        }
    }

    public boolean isItemLoled(ImageItem mCurrentImageItem) {
        boolean status = false;
        try {
            final ImageItem item = getLOLDAO().queryForId(mCurrentImageItem.getId());
            status = item != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    private void updateUI(final ImageItem _item) {

        if (_item == null) {
            Log.e("DEBUG", "No image item for this model");
            return;
        }
        if (mCopyright != null) {
            if (_item.getCopyrighttext() != null) {
                if(Settings.isUporn(getActivity())){
                    mCopyright.setText(_item.getCopyrighttext());
                }else{
                    mCopyright.setText(getString(R.string.uploaded_by) + " " + _item.getCopyrighttext());
                }

                mCopyright.setVisibility(View.VISIBLE);

                if(_item.getUrl() != null) {
                    mCopyright.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openWebSite(_item.getUrl());
                        }
                    });
                }
            }
            else{
                mCopyright.setVisibility(View.GONE);
            }
        }


        if (mViewed != null) {

            if(_item.isAdvertisement()){
                if(mViewed != null){
                    mViewed.setText(getString(R.string.sponsored));
                }
                if(mShared != null){
                    mShared.setVisibility(View.GONE);
                }

            }else{

                if(mShared != null){
                    mShared.setVisibility(View.VISIBLE);
                }

                if (_item.getViews() != null) {
                    mViewed.setText(mNumberFormatter.format(_item.getViews()));
                }
                if (_item.getLols() != null) {
                    mShared.setText(mNumberFormatter.format(_item.getLols()));
                }
            }



        }
        if (_item.getType() == null || _item.getType() == 0) {
            mPicasso.cancelRequest(mImage);

            mImage.setVisibility(View.VISIBLE);

            if (mGif != null) {
                mGif.setVisibility(View.GONE);
            }

            if(mItem.getThumbWidth() > 0) {
                mImage.setAspectRatio((float) mItem.getThumbHeight() / mItem.getThumbWidth());
                mImage.setDominantMeasurement(0);
                mImage.setAspectRatioEnabled(true);
                if (!mImage.isLayoutRequested()) {
                    mImage.requestLayout();
                }
            }else{
                mImage.setAspectRatioEnabled(false);
            }

            if (Settings.isWallpaper(getActivity())) {
                mPicasso.load(_item.getThumbUrl()).tag(STATIC_SLIDE_LOAD_TAG)
                        .placeholder(R.drawable.loading)
                        .into(mImage);
                return;
            }

            if (mTransaction) {
                //if transaction let the activity starts before you load the big picture
                mPicasso.load(_item.getThumbUrl()).noPlaceholder().noFade().into(mImage);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(mImage != null) {
                            mPicasso.load(_item.getImageUrl()).noPlaceholder().tag(STATIC_SLIDE_LOAD_TAG).into(mImage, mImageCallback);
                        }
                    }
                }, 600);
            } else {
                if (mItem.getColor() != null && mItem.getColor().length() > 0 && !mItem.getColor().equals("") && !mItem.getColor().equals("#")) {
                    if (loadBackgroundColor == null) {
                        loadBackgroundColor = new ColorDrawable();
                    }
                    try {
                        loadBackgroundColor.setColor(Color.parseColor(mItem.getColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mPicasso.load(mItem.getImageUrl()).tag("STATIC_CARD_LOAD_TAG")
                            .placeholder(loadBackgroundColor)
                            .into(mImage, mImageCallback);

                } else {
                    mPicasso.load(_item.getImageUrl()).tag(STATIC_SLIDE_LOAD_TAG).placeholder(R.drawable.loading).into(mImage, mImageCallback);
                }
            }

        } else if (_item.getType() == 1) {
            Runtime.getRuntime().gc();//cleanup GC
            mPicasso.cancelRequest(mImage);
            if (mIsSelected) {
                loadGIF();
            }

        } else if (_item.getType() == 2) {
            final String thumbUrl = _item.getThumbUrl();
            if (thumbUrl != null) {
                mPicasso.load(thumbUrl).tag(STATIC_SLIDE_LOAD_TAG).placeholder(R.drawable.loading).into(mImage, mImageCallback);
            }
            if (mIsSelected) {
                loadVideo();
            }

        }
    }

    private Callback mImageCallback = new Callback() {
        @Override
        public void onSuccess() {
            Log.e("DEBUG", "onSuccess mImageCallback");
            mImage.setAspectRatioEnabled(false);
        }

        @Override
        public void onError() {
            Log.e("DEBUG", "onError mImageCallback");
        }
    };


    private boolean sendCommentToServer(ImageItem item, String text, View parent) {
        DetailActivity da = (DetailActivity) getActivity();
        Person userLoggedIn = da.isUserLoggedIn();
        if (userLoggedIn == null) {
            try {
                final DetailActivity finalDa = da;
                Snackbar.make(parent, R.string.google_plus_login_snack, Snackbar.LENGTH_LONG)
                    .setAction(R.string.yes, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalDa.requestUserLogin();
                        }
                    }).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } else {
            final String pictureUrl = userLoggedIn.getImage().getUrl();
            String name = userLoggedIn.getDisplayName();
            if (name == null) {
                name = userLoggedIn.getNickname();
                if (name == null) {
                    name = userLoggedIn.getName().getFamilyName();
                }
            }

            final String timestamp = new Timestamp(System.currentTimeMillis()).toString();
            final String uid = userLoggedIn.getId();

            final ImageItem.Comment comment = new ImageItem.Comment(null, null, name, text, uid, timestamp, pictureUrl, mItem.getId());

            if(!isUserAllowedToSendComment(Integer.valueOf(comment.getPid()), System.currentTimeMillis())){
                Snackbar.make(parent, R.string.comments_to_fast_comments_snack, Snackbar.LENGTH_LONG).setAction(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                return false;
            }

            if (text != null && text.length() >= MIN_COMMENT_THRESHOLD) {
                if (text.length() > MAX_COMMENT_THRESHOLD) {
                    Snackbar.make(parent, R.string.comments_text_fail_snack, Snackbar.LENGTH_LONG).setAction(R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                    return false;
                }
            } else {
                Snackbar.make(parent, R.string.comments_text_small_fail_snack, Snackbar.LENGTH_LONG).setAction(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                return false;
            }
            showProgressDialog(R.string.app_name, R.string.dialog_save_please_wait);

            final CommentRequest request = new CommentRequest(comment, Locale.getDefault().getLanguage().toLowerCase());
            ContentHandler.createContentHandler(getActivity(), null).sendComment(request, new ContentHandler.CommentResultListener() {
                @Override
                public void onCommentReceived(final CommentResult _result) {
                    hideProcessDialog();
                    if (_result != null) {
                        if (_result.getResponseCode() == 1) {
                            if (mApplication != null) {
                                if (mApplication.getTracker() != null) {
                                    mApplication.getTracker().send(new HitBuilders.EventBuilder()
                                            .setCategory("COMMENTS")
                                            .setAction("SEND")
                                            .setLabel("" + mItem.getId())
                                            .build());
                                }
                            }
                            Answers.getInstance().logCustom(new CustomEvent("Comment")
                                    .putCustomAttribute("Item", ""+mItem.getId())
                                    .putCustomAttribute("Message", text));

                            Settings.incComments();
                            comment.setCid(_result.getCid());
                            final CommentDao commentsDao = getCommentsDao();
                            if (commentsDao != null) {
                                try {
                                    commentsDao.add(comment);
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                            }
                            mList.setAdapter(null);
                            if (mItem.getComments() == null) {
                                mItem.setComments(new ArrayList<ImageItem.Comment>());
                            }
                            mItem.getComments().add(comment);
                            final View input = parent.findViewById(R.id.comments_input_text);
                            if (input instanceof EditText) {
                                ((EditText) input).setText("");
                            }
                            mListAdapter.setCommentInputEnabled(false); //disable after a comment was added
                            mListAdapter.update(mItem);
                            mList.setAdapter(mListAdapter);
                        } else if (_result.getResponseCode() == 2) {
                            Snackbar.make(parent, R.string.comments_input_sent_error, Snackbar.LENGTH_LONG).setAction(R.string.ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                        } else {
                            Snackbar.make(parent, R.string.comments_input_sent_error, Snackbar.LENGTH_LONG).setAction(R.string.ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                        }
                    } else {
                        Snackbar.make(parent, R.string.comments_input_sent_error, Snackbar.LENGTH_LONG).setAction(R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                    }
                }
            });
            return false;//input is cleared once the server accepted the comment
        }
    }

    private void sendCommentUpdate(final ImageItem.Comment comment, View parent, boolean _isLike) {
        DetailActivity da = (DetailActivity) getActivity();
        final Person userLoggedIn = da.isUserLoggedIn();
        if (userLoggedIn == null) {
            Snackbar.make(parent, R.string.google_plus_login_snack, Snackbar.LENGTH_LONG)
                .setAction(R.string.yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        da.requestUserLogin();
                    }
                }).show();
        } else {
            final ImageItem.CommentLike commentLike = new ImageItem.CommentLike();
            commentLike.setCid(comment.getCid());
            commentLike.setAccountType(comment.getAccountType());

            if (_isLike) {
                commentLike.setLike(true);
            } else {
                commentLike.setReport(true);
            }

            commentLike.setUid(userLoggedIn.getId());
            commentLike.setTimestamp(System.currentTimeMillis());
            commentLike.setPid(mItem.getId());

            final CommentRequest request = new CommentRequest(commentLike, Locale.getDefault().getLanguage().toLowerCase());
            if(!isUserAllowedToSendLike(Integer.valueOf(comment.getPid()), comment.getCid(), System.currentTimeMillis())){
                Snackbar.make(parent, R.string.comments_to_fast_likes_snack, Snackbar.LENGTH_SHORT).setAction(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
            } else {
                showProgressDialog(R.string.app_name, R.string.dialog_save_please_wait);

                ContentHandler.createContentHandler(getActivity(), null).sendComment(request, new ContentHandler.CommentResultListener() {
                    @Override
                    public void onCommentReceived(final CommentResult _result) {
                        hideProcessDialog();
                        if (_result != null && _result.getResponseCode() == 1) {
                            if (_isLike) {
                                if (comment.getLikes() != null) {
                                    comment.setLikes(comment.getLikes() + 1);
                                } else {
                                    comment.setLikes(1);
                                }
                            }

                            Settings.incComments();
                            if (mApplication != null) {
                                if (mApplication.getTracker() != null) {
                                    mApplication.getTracker().send(new HitBuilders.EventBuilder()
                                            .setCategory("COMMENTS")
                                            .setAction(_isLike ? "LIKE" : "REPORT")
                                            .setLabel("" + mItem.getId())
                                            .build());
                                }
                            }
                            Answers.getInstance().logCustom(new CustomEvent("Comment")
                                    .putCustomAttribute("Item", ""+mItem.getId())
                                    .putCustomAttribute("Special Action", _isLike ? "LIKE" : "REPORT"));

                            final CommentLikeDao commentsDao = getCommentLikeDao();
                            if (commentsDao != null) {
                                try {
                                    commentsDao.add(commentLike);
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                            }
                            mList.invalidateViews();
                        } else {
                            Snackbar.make(parent, R.string.comments_input_sent_error, Snackbar.LENGTH_LONG).setAction(R.string.ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                        }
                    }
                });
            }
        }
    }

    private boolean isUserAllowedToSendComment(int _pid, long time) {
        final CommentDao commentsDao = getCommentsDao();
        if (commentsDao != null) {
            final ImageItem.Comment comment = commentsDao.getLastCommentForPID(_pid);
            if(comment != null){
                long lastTime = comment.getLongFromTimeStamp();
                if((time-lastTime) < COMMENT_TIMEOUT_IN_MS){
                    return false;//not allowed to send a comment for this item
                }
            }
        }
        return true;
    }

    private boolean isUserAllowedToSendLike(int _pid, String cid, long time) {
        final CommentLikeDao commentsDao = getCommentLikeDao();
        if (commentsDao != null) {
            if(cid != null) {//check for special comment
                final ImageItem.CommentLike comment = commentsDao.getLastCommentForPIDCID(_pid, cid);
                if(comment != null){
                    return false;//not allowed to send a shout for this item
                }
            }else{//check for whole picture
                final ImageItem.CommentLike comment = commentsDao.getLastCommentForPID(_pid);
                if(comment != null && comment.getTimestamp() != null){
                    long lastTime = comment.getTimestamp();
                    if((time-lastTime) < COMMENT_TIMEOUT_IN_MS){
                        return false;//not allowed to send a shout for this item
                    }
                }
            }
        }
        return true;
    }


    private void openWebSite(String url) {
        boolean opened = false;
        try {
            SimpleCustomChromeTabsHelper customNoAdHelper = new SimpleCustomChromeTabsHelper(mActivity);
            customNoAdHelper.openUrl(url);
            opened = true;
            if(url != null){
                String label = (url.length() > 100 ? url.substring(0, 98) : url);
                Answers.getInstance().logCustom(new CustomEvent("TAB_AD")
                        .putCustomAttribute("NO_AD_OPENED", label));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!opened) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (getActivity() != null) {
                    getActivity().startActivity(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void removeNativAd(AdItem mopubNativAds, View view) {
        if (mopubNativAds != null && view != null) {
            try {
                mopubNativAds.clear(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void trackNativAdImpression(AdItem mopubNativAds, View view) {
        try{
            if (mView != null) {
                mView.setOnClickListener(this);
                if (mCardViewTop != null) {
                    mCardViewTop.setOnClickListener(this);
                }
                if (mImage != null) {
                    mImage.setOnClickListener(this);
                }

                mView.setOnTouchListener(null);
                if (mCardViewTop != null) {
                    mCardViewTop.setOnTouchListener(null);
                }
                if (mImage != null) {
                    mImage.setOnTouchListener(null);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        if (mopubNativAds != null && view != null) {
            try {
                mopubNativAds.prepare(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageSelected(boolean isSelected) {
        if (mIsSelected != isSelected && mItem != null) {
            mIsSelected = isSelected;
            if (isSelected) {
                if (mItem.getType() == 1 && mGif != null) {
                    if (mGif.getVisibility() == View.VISIBLE && mImage.getVisibility() == View.GONE) {
                        mGif.startAnimation();
                    } else {
                        loadGIF();
                    }
                } else if (mItem.getType() == 2 && mVideoView != null) {
                    if (mVideoView.getVisibility() == View.VISIBLE && mImage.getVisibility() == View.GONE) {
                        mVideoView.start();
                    } else {
                        loadVideo();
                    }
                } else if (mItem.getType() == 0) {

                }
                trackNativAdImpression(mAdItem, mTopLayout);
            } else {
                if (mItem.getType() == 1 && mGif != null) {
                    mGif.stopAnimation();
                    mGif.clear();
                    if (mGIFLoader != null) {
                        mGIFLoader.cancel(false);
                    }
                    mPicasso.cancelRequest(mImage);
                    mProgressBar.setVisibility(View.GONE);
                } else if (mItem.getType() == 2 && mVideoView != null) {
                    mVideoView.pause();
                    mProgressBar.setVisibility(View.GONE);
                    if (mMediaController != null && mMediaController.isShowing()) {
                        mMediaController.hide();
                    }
                } else if (mItem.getType() == 0) {

                }
                removeNativAd(mAdItem, mTopLayout);
            }
        }
    }

    private void loadGIF() {
        if (mItem != null && mItem.getImageUrl() != null) {
            if (mLoadedGif != null) {
                mGif.setBytes(mLoadedGif);
                mGif.setVisibility(View.VISIBLE);
                mGif.startAnimation();
            } else {
                mPicasso.load(mItem.getImageUrl()).tag(STATIC_SLIDE_LOAD_TAG).placeholder(R.drawable.loading).into(mImage);
                mProgressBar.setVisibility(View.VISIBLE);
                mGIFLoader = new GifDataDownloader() {
                    @Override
                    protected void onPostExecute(final byte[] bytes) {
                        try {
                            mLoadedGif = bytes;
                            mProgressBar.setVisibility(View.GONE);
                            mGif.setBytes(bytes);
                            mGif.setVisibility(View.VISIBLE);
                            mGif.startAnimation();
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mApplication != null) {
                                if (mApplication.getTracker() != null) {
                                    mApplication.getTracker().send(new HitBuilders.EventBuilder()
                                            .setCategory("error")
                                            .setAction("gif")
                                            .setLabel(mItem.getImageUrl())
                                            .build());
                                }
                            }
                        }
                    }
                };
                mGIFLoader.execute(mItem.getImageUrl());
            }
        }
    }

    @Override
    public byte[] getLoadedGif() {
        return mLoadedGif;
    }

    private MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            startVideoPlaying();
        }
    };

    private void startVideoPlaying() {
        mProgressBar.setVisibility(View.GONE);

        try {//correct height
            ViewGroup.LayoutParams layoutParams = mVideoView.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            mVideoView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //needed to correct layout problems (blank screen)
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mVideoView != null) {
                    if (mImage == null) {
                        try {
                            mVideoView.stopPlayback();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    mImage.setVisibility(View.GONE);
                    mVideoView.setBackgroundColor(0x00000000);

                    if (mIsSelected) {
                        mVideoView.start();
                    } else {
                        try {
                            mVideoView.stopPlayback();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, 900);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void loadVideo() {
        if (mItem != null && mItem.getImageUrl() != null && mIsSelected) {
            try {
                mProgressBar.setVisibility(View.VISIBLE);
                if (mMediaController == null) {
                    mMediaController = new MediaController(mActivity);
                    mMediaController.setAnchorView(mVideoView);

                    mMediaController.setBackgroundColor(0x00000000);
                    mVideoView.setBackgroundColor(mVideoView.getContext().getResources().getColor(R.color.window_background));
                    mVideoView.setMediaController(mMediaController);
                }
                mImage.setVisibility(View.GONE);
                mVideoView.setVisibility(View.VISIBLE);
                mVideoView.forceLayout();
                mVideoView.requestFocus();
                mVideoView.bringToFront();

                mVideoView.setVideoURI(Uri.parse(mItem.getImageUrl()));
                mVideoView.start();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mVideoView.getContext(), mVideoView.getContext().getString(R.string.toast_error_video), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Toast.makeText(mVideoView.getContext(), mVideoView.getContext().getString(R.string.toast_error_video), Toast.LENGTH_SHORT).show();
            mImage.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.GONE);
            return true;
        }
    };

    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            try {
                if (mIsSelected && !getActivity().isFinishing() && !mMediaController.isShowing()) {
                    mMediaController.show(3000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
        if (mGif != null && mGif.isAnimating()) {
            mGif.stopAnimation();
        }

        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
        }
    }

    @Override
    public void onDestroy() {
        if (mMediaController != null) {
            try {
                mMediaController.hide();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (mGif != null) {
                mGif.stopAnimation();
                mGif.clear();
                mGif = null;
            }
            if (mGIFLoader != null) {
                mGIFLoader.cancel(true);
                mGIFLoader = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mVideoView != null) {
                mVideoView.stopPlayback();
                mVideoView.setOnPreparedListener(null);
                mVideoView.setOnErrorListener(null);
                mVideoView.setOnCompletionListener(null);
                mOnCompletionListener = null;
                mOnErrorListener = null;
                mOnPreparedListener = null;
                mVideoView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mImage != null) {
            if (mPicasso != null) {
                mPicasso.cancelRequest(mImage);
            }
            mImage.setOnClickListener(null);
            mImage.setOnTouchListener(null);
        }

        if (mRemoveOnClickListeners != null && mRemoveOnClickListeners.size() > 0) {
            for (int i = 0; i < mRemoveOnClickListeners.size(); i++) {
                mRemoveOnClickListeners.get(i).setOnClickListener(null);
            }
            mRemoveOnClickListeners.clear();
        }

        if (mList != null) {
            mList.setOnItemClickListener(null);
            mList.setAdapter(null);
            mList = null;
        }

        if(mListAdapter != null){
            mListAdapter.onDestroy();
            mListAdapter = null;
        }

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(null);
            mSwipeRefreshLayout = null;
        }

        if (mCardViewTop != null) {
            mCardViewTop.setOnClickListener(null);
            mCardViewTop.setOnTouchListener(null);
        }
        if (mCopyright != null) {
            mCopyright.setOnClickListener(null);
        }

        super.onDestroy();
        if (mGif != null && mGif.isAnimating()) {
            mGif.stopAnimation();
        }

        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    public void onViewCreated(View _view) {
        super.onViewCreated(_view);
    }

    @Override
    protected void initContent(View _view) {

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
    public void onBack() {
        super.onBack();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    private int position;


    @Override
    public void onClick(View _view) {
        try {
            if (Settings.isWallpaper(getActivity())) {
                ((DetailActivity) getActivity()).setImageAlsWallpaper(mItem);
            } else {
                if(MopubNativAdWrapper.click(getActivity(), mItem, _view, true)){
                    try{
                        //update for 'whole item click'-trick
                        if(mItem.getId() != null && Integer.parseInt(mItem.getId()) == -668){
                            AdItem adItem = mItem.getAdItem();
                            adItem.prepare(mTopLayout);
                            adItem.setViewHolder(null);
                            //now fake a click
                            MopubNativAdWrapper.fakeClick(mTopLayout);
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    return;
                }

                if(mItem.getType() == 0 && mItem.getUrl() != null) {
                    openWebSite(mItem.getUrl());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onClick(mList);
    }

    @Override
    public void setStartTransaction(boolean _Transaction) {
        mTransaction = _Transaction;
    }

    @Override
    public int stopVideoPlayback() {
        try {
            if (mVideoView != null && mVideoView.isPlaying()) {
                int currentPosition = mVideoView.getCurrentPosition();
                mVideoView.stopPlayback();
                return currentPosition;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void startVideoPlayback(int ms) {
        try {
            if (mVideoView != null) {
                if (!mVideoView.isPlaying()) {
                    mVideoView.resume();
                }
                mVideoView.seekTo(ms);
                mVideoView.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        ContentHandler contentHandler = ContentHandler.createContentHandler(mActivity, new ContentHandler.ContentListener() {
            @Override
            public void onContentReceived(final ContentResult _result) {
                try {

                    final ImageItem imageItem = _result.getItems().get(0);

                    List<ImageItem> allItems = null;

                    if (getActivity() != null && getActivity() instanceof DetailActivity) {
                        allItems = ((DetailActivity) getActivity()).getAllItems();
                    }

                    if (allItems == null) {
                        allItems = mApplication.getAllItems();
                    }

                    for (int i = 0; i < allItems.size(); i++) {
                        if (allItems.get(i) == mItem) {
                            allItems.remove(i);
                            allItems.add(i, imageItem);
                        }
                    }

                    mItem = imageItem;
                    mList.setAdapter(null);
                    updateCommentInput();
                    mListAdapter.update(mItem);
                    mList.setAdapter(mListAdapter);

                    updateUI(mItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onContentError(ContentResult _result) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onNetworkError() {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onUploaded() {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        GsonRequest<ContentResult> commentsRequest = contentHandler.getComments(mItem.getId());
        if (commentsRequest == null) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void sendComment() {
        try {
            // Get view at last position (child indexes start at the first visible position)
            View childAt = mList.getChildAt(mList.getLastVisiblePosition() - mList.getFirstVisiblePosition());
            // Get its holder
            ScreenSlideListAdapter.ViewHolder tag = (ScreenSlideListAdapter.ViewHolder) childAt.getTag();
            tag.sendComment();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class ScreenSlideListAdapter extends BaseAdapter implements ListAdapter{

        private static final int TYPE_NORMAL = 0;
        private static final int TYPE_TITLE = 1;
        private static final int TYPE_COMMENT_INPUT = 2;
        private List<ImageItem.Comment> mCommentItems;
        private boolean mCommentInputEnabled;
        private ImageItem mImageItem;
        private boolean mTitleEnabled;
        private boolean mClickEnabled;//active clicks from activity on this listview
        private SimpleDateFormat mCommentTimeDateFormatter;

        public ScreenSlideListAdapter(ImageItem _items) {
            update(_items);
            mCommentTimeDateFormatter = new SimpleDateFormat(getString(R.string.comments_time), Locale.getDefault());
        }

        public void onDestroy() {
            mCommentItems = null;
            mCommentTimeDateFormatter = null;
            mImageItem = null;
        }

        public void update(ImageItem mItem) {
            mImageItem = mItem;
            mCommentItems = mItem.getComments();

            if(!Settings.commentsEnabled.get()){
                mCommentItems.clear();
            }
        }

        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemLayoutView = null;
            if(viewType == TYPE_NORMAL){
                itemLayoutView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_slide_comment, null);
            }else if(viewType == TYPE_TITLE){
                itemLayoutView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_slide_title, null);
            }else if(viewType == TYPE_COMMENT_INPUT){
                itemLayoutView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_slide_comment_input, null);
            }

            ViewHolder viewHolder = new ViewHolder(itemLayoutView, viewType);
            return viewHolder;
        }

        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
            final ImageItem.Comment comment = mCommentItems.get(position);
            updateCommentLayout(comment, viewHolder, (!hasTitle() && position == 0), position);
        }

        private void updateCommentLayout(final ImageItem.Comment comment, final ViewHolder viewHolder, boolean hideLine, int position) {
            if (comment == null || viewHolder == null || viewHolder.mTopLine == null || viewHolder.mMessage == null) {
                return;
            }




            final boolean hideReport = !isUserAllowedToSendLike(Integer.valueOf(comment.getPid()), comment.getCid(), System.currentTimeMillis());

            if(hideLine){
                viewHolder.mTopLine.setVisibility(View.GONE);
            }else{
                viewHolder.mTopLine.setVisibility(View.VISIBLE);
            }
            viewHolder.mMessage.setText(comment.getText());

            viewHolder.mDate.setText(getTimeString(comment));

            String name = comment.getName();
            final TextView userName = viewHolder.mUserName;
            if(comment.getFlag() != null) {
                String before = name + " ";

                switch (comment.getFlag()) {
                    case 0:
                        userName.setText(name);
                        break;
                    case 1: {
                        String label = "[Mod]";
                        Spannable wordtoSpan = new SpannableString(before + label);
                        wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.text_comment_mod)), before.length(), before.length() + label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        userName.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
                        break;
                    }
                    case 2: {
                        String label = "[Admin]";
                        Spannable wordtoSpan = new SpannableString(before + label);
                        wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.accent)), before.length(), before.length() + label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        userName.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
                        break;
                    }
                    case 3: {
                        String label = "[Banned]";
                        Spannable wordtoSpan = new SpannableString(before + label);
                        wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.google_plus)), before.length(), before.length() + label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        userName.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
                        break;
                    }
                    default:
                        userName.setText(name);
                        break;
                }
            }else{
                userName.setText(name);
            }


            mRemoveOnClickListeners.add(viewHolder.mLike);
            if(comment.getLikes() != null && comment.getLikes() > 0){
                int thumbsUpEmijoCode = 0x1F44D;
                String emoji = getEmijoByUnicode(thumbsUpEmijoCode);
                viewHolder.mLike.setText(getString(R.string.comments_btn_like) + "  \u00b7 " + emoji + " " + comment.getLikes());
            }else {
                viewHolder.mLike.setText(getString(R.string.comments_btn_like));
            }
            viewHolder.mLike.setVisibility(View.VISIBLE);
            viewHolder.mLike.setOnClickListener(null);
            if(!hideReport){
                viewHolder.mLike.setTextColor(getActivity().getResources().getColor(R.color.text_details_card_forth));
                viewHolder.mLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendCommentUpdate(comment, viewHolder.mInflate, true);
                    }
                });
            }else{
                viewHolder.mLike.setTextColor(getActivity().getResources().getColor(R.color.text_details_card_third));
                if(comment.getLikes() == null || comment.getLikes() <= 0){
                    viewHolder.mLike.setVisibility(View.GONE);
                }
            }

            mRemoveOnClickListeners.add(viewHolder.mReport);
            viewHolder.mReport.setOnClickListener(null);
            if(hideReport){
                viewHolder.mReport.setVisibility(View.GONE);
            }else {
                viewHolder.mReport.setVisibility(View.VISIBLE);
                viewHolder.mReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Snackbar.make(mList, R.string.comments_report_snack, Snackbar.LENGTH_LONG).setAction(R.string.yes, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendCommentUpdate(comment, viewHolder.mInflate, false);
                            }
                        }).show();
                    }
                });
            }

            if(hideReport){
                viewHolder.mTVdot.setVisibility(View.GONE);
            }else{
                viewHolder.mTVdot.setVisibility(View.VISIBLE);
            }


            if(comment.getPictureUrl() != null) {
                mPicasso.cancelRequest(viewHolder.mImageView);
                mPicasso.load(comment.getPictureUrl()).tag(STATIC_SLIDE_LOAD_TAG).placeholder(R.drawable.launcher).into(viewHolder.mImageView);
            }else{
                mPicasso.cancelRequest(viewHolder.mImageView);
                mPicasso.load(R.drawable.launcher).tag(STATIC_SLIDE_LOAD_TAG).into(viewHolder.mImageView);
            }
        }

        public String getEmijoByUnicode(int unicode){
            return new String(Character.toChars(unicode));
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mClickEnabled;
        }

        @Override
        public boolean isEnabled(int position) {
            return mClickEnabled;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public int getCount() {
            int items = 0;
            if (hasTitle()) {
                items++;
            }
            if (hastCommentInput()) {
                items++;
            }
            if(mCommentItems != null) {
                items += mCommentItems.size();
            }
            return items;
        }

        @Override
        public ImageItem.Comment getItem(int position) {
            return mCommentItems == null ? null : mCommentItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if(convertView != null){
                viewHolder = (ViewHolder)convertView.getTag();
            }

            if(viewHolder == null){
                viewHolder = onCreateViewHolder(parent, getItemViewType(position));
                convertView = viewHolder.mInflate;
                convertView.setTag(viewHolder);
            }

            onBindViewHolderDecoration(viewHolder, position);
            if (getItemViewType(position) == TYPE_NORMAL) {
                onBindViewHolder(viewHolder, hasTitle() ? position - 1 : position);
            } else if (getItemViewType(position) == TYPE_COMMENT_INPUT) {

            } else if (getItemViewType(position) == TYPE_TITLE) {
                onBindTitleViewHolder(viewHolder, position);
            }

            return convertView;
        }

        private void onBindTitleViewHolder(ViewHolder viewHolder, int position) {
            if (viewHolder.mTitle != null) {
                if (mItem.hasTitle()) {
                    viewHolder.mTitle.setText(mItem.getTitle());
                    viewHolder.mTitle.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.mTitle.setVisibility(View.GONE);
                }
            }

                if (viewHolder.mMessage != null) {
                    if (mItem.hasMessage()) {
                        viewHolder.mMessage.setText(mItem.getMsg());
                        viewHolder.mMessage.setVisibility(View.VISIBLE);
                        viewHolder.mMessage.setMovementMethod(LinkMovementMethod.getInstance());
                    }else{
                        viewHolder.mMessage.setVisibility(View.GONE);
                    }
                }
        }

        private void onBindViewHolderDecoration(ViewHolder viewHolder, int position) {
            if(viewHolder.mInflate != null) {
                if (getCount() <= 1) {
                    viewHolder.mInflate.setBackgroundResource(R.drawable.shape_list_round);
                } else if (position == 0) {
                    viewHolder.mInflate.setBackgroundResource(R.drawable.shape_list_top);
                } else if (position == getCount() - 1) {
                    viewHolder.mInflate.setBackgroundResource(R.drawable.shape_list_bottom);
                } else {
                    viewHolder.mInflate.setBackgroundResource(R.drawable.shape_list_normal);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            int count = mCommentItems == null ? 0 : mCommentItems.size();

            if(position == 0){//first element (title or top)
                if(hasTitle()){
                    return TYPE_TITLE;
                }else if(hastCommentInput() && count == 0){
                    return TYPE_COMMENT_INPUT;
                }
            }else if (count == 0) {
                return hastCommentInput() ? TYPE_COMMENT_INPUT : -1;
            }else if(position >= count && (hasTitle() ? position >= (count+1) && hastCommentInput() : hastCommentInput())){
                return TYPE_COMMENT_INPUT;
            }

            return TYPE_NORMAL;
        }

        private boolean hastCommentInput(){
            return mCommentInputEnabled;
        }

        private boolean hasTitle() {
            return mTitleEnabled;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public boolean isEmpty() {
            return getCount() == 0;
        }

        public void setTitleEnabled(boolean titleEnabled) {
            mTitleEnabled = titleEnabled;
        }

        public void setCommentInputEnabled(boolean commentInputEnabled) {
            mCommentInputEnabled = commentInputEnabled;
        }

        public void setClickEnabled(boolean clickEnabled) {
            mClickEnabled = clickEnabled;
        }

        private String getTimeString(ImageItem.Comment comment) {
            if (comment == null || comment.getTimestamp() == null) {
                return "";
            }

            final Long timestamp = comment.getLongFromTimeStamp();
            long delta = System.currentTimeMillis() - timestamp;
            String result;
            final Calendar cal = GregorianCalendar.getInstance();
            cal.setTimeInMillis(delta);

            if (delta < 1 * DateUtils.MINUTE_IN_MILLIS) {
                result = getString(R.string.comment_time_justnow);
            } else if (delta < 60 * DateUtils.MINUTE_IN_MILLIS) {
                int count = (int) TimeUnit.MILLISECONDS.toMinutes(delta);
                result = mActivity.getResources().getQuantityString(R.plurals.comment_time_minutes, count, count);
            }
            else if (delta < 24 * DateUtils.HOUR_IN_MILLIS) {
                int count = (int) TimeUnit.MILLISECONDS.toHours(delta);
                result = mActivity.getResources().getQuantityString(R.plurals.comment_time_hours, count, count);
            }
            else {
                result = mCommentTimeDateFormatter.format(new Date(timestamp));
            }
            return result;
        }

        public class ViewHolder{

            private TextView mTitle;
            private TextView mMessage;
            private TextView mUserName;
            private TextView mDate;
            private TextView mLike,mReport, mTVdot;
            private CircleImageView mImageView;
            private View mTopLine;
            private View mInflate;
            private EditText mCommentInputText;
            private FloatingActionButton mCommentInputFab;

            public ViewHolder(View inflate, int viewtype) {
                mInflate = inflate;

                mTopLine = inflate.findViewById(R.id.top_line);
                mMessage = (TextView) inflate.findViewById(R.id.message);
                final int commentCount = mCommentItems == null ? 0 : mCommentItems.size();

                if (viewtype == TYPE_NORMAL) {
                    mDate = (TextView) inflate.findViewById(R.id.date);
                    mUserName = (TextView) inflate.findViewById(R.id.user);
                    mLike = (TextView) inflate.findViewById(R.id.like);
                    mReport = (TextView) inflate.findViewById(R.id.report);
                    mTVdot = (TextView) inflate.findViewById(R.id.tvdot);
                    mImageView = (CircleImageView) inflate.findViewById(R.id.profile_image);
                } else if (1 == viewtype) {
                    mTitle = (TextView) inflate.findViewById(R.id.title);
                    mMessage = (TextView) inflate.findViewById(R.id.message);

                    mInflate.setOnClickListener(ScreenSlideViewModel.this);
                    mMessage.setOnClickListener(ScreenSlideViewModel.this);
                    mTitle.setOnClickListener(ScreenSlideViewModel.this);

                    mRemoveOnClickListeners.add(mInflate);
                    mRemoveOnClickListeners.add(mMessage);
                    mRemoveOnClickListeners.add(mTitle);

                } else if (2 == viewtype) {
                    if(!hasTitle() && commentCount <= 0){
                        mTopLine.setVisibility(View.GONE);
                    }
                    if(mCommentInputText != null){
                        mCommentInputText.setOnEditorActionListener(null);
                    }
                    if(mCommentInputFab != null){
                        mCommentInputFab.setOnClickListener(null);
                    }
                    mCommentInputText = (EditText) inflate.findViewById(R.id.comments_input_text);
                    mCommentInputText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if(mCommentInputFab != null) {
                                if (mCommentInputText.getText().toString() != null && mCommentInputText.getText().toString().length() >= MIN_COMMENT_THRESHOLD) {
                                    mCommentInputFab.setEnabled(true);
                                    mCommentInputFab.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.fab_detail_enabled)));
                                }else{
                                    mCommentInputFab.setEnabled(false);
                                    mCommentInputFab.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.fab_detail_disabled)));
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    mCommentInputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == 4) {
                                sendComment();
                            }
                            return false;
                        }
                    });
                    mCommentInputFab = (FloatingActionButton) inflate.findViewById(R.id.fab_comment);

                    mCommentInputFab.setEnabled(false);
                    mCommentInputFab.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.fab_detail_disabled)));

                    mCommentInputFab.show();
                    mCommentInputFab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendComment();
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mCommentInputText.getWindowToken(), 0);

                            mCommentInputFab.setEnabled(false);
                            mCommentInputFab.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.fab_detail_disabled)));
                        }
                    });
                }
            }

            public void sendComment() {
                if (mCommentInputText != null && mCommentInputText.getText() != null && mCommentInputText.getText().length() > 0) {
                    String input = mCommentInputText.getText().toString();
                    if (sendCommentToServer(mItem, input, (View) mCommentInputText.getParent())) {
                        mCommentInputText.setText(""); //only clear the text if the comment was sent
                    }
                }
            }
        }
    }
}
