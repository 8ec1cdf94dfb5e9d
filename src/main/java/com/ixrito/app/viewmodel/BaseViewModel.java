/*
 * Base view model tied to an activity: it holds the activity, the application and the database
 * helper, builds its content off the UI thread and refreshes it through an AsyncTask. Once a view
 * is created, initContent runs on a worker thread and initView follows on the UI thread. Each
 * invalidation calls beforeInvalidate, then onInvalidate in the background, then afterInvalidate.
 * It also manages one progress dialog and hands out DAOs from the database helper.
 */
package com.ixrito.app.viewmodel;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.ixrito.app.Application;
import com.ixrito.app.activities.BaseActivity;
import com.ixrito.app.activities.MainActivity;
import com.ixrito.app.model.dao.CommentDao;
import com.ixrito.app.model.dao.CommentLikeDao;
import com.ixrito.app.model.dao.DatabaseHelper;
import com.ixrito.app.model.dao.LOLDao;

public abstract class BaseViewModel implements DialogInterface.OnDismissListener, MainActivity.ActivityCallback {
	protected BaseActivity mActivity;
	protected Application mApplication;
	private DatabaseHelper mDBHelper;

	public BaseViewModel(BaseActivity _context) {
		mActivity = _context;
		// With a null activity the application and database helper stay null, so the DAO getters
		// below return null.
		if (_context != null) {
			mApplication = (Application) _context.getApplication();
			mDBHelper = mApplication.getDatabaseHelper();
		}
	}

	public void postInvalidate() {
		new Invalidator().execute();
	}

	private boolean hasResumed;
	protected View mView;

	protected final Object mPauseWorkLock = new Object();
	protected boolean mPauseWork = false;

	public View getView() {
		return mView;
	}

	public void setView(View _view) {
		mView = _view;
	}

	public void onViewCreated(View _view) {
		mView = _view;
		startInitProcess();
	}

	/**
	 * initContent runs first on a named worker thread; initView is posted to the UI thread only
	 * after it returns, and is skipped if the activity is finishing or onDestroy has cleared the
	 * view.
	 */
	private void startInitProcess() {
		new Thread() {

			@Override
			public void run() {
				setName("InitViewThread");
				if (getView() != null) {
					initContent(getView());
				}
				if (getActivity() != null && !getActivity().isFinishing()) {
					getActivity().runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (getView() != null) {
								initView(getView());
							}
						}
					});
				}
			}
		}.start();
	}

	protected abstract void onInvalidate();

	protected abstract void beforeInvalidate();

	protected abstract void afterInvalidate();

	private AsyncTask mLoaderTask;

	public void deleteContent() {
	}

	/**
	 * Executes the loader only while it is still pending, since an AsyncTask can be executed only
	 * once; a null task is ignored.
	 */
	protected void runLoader() throws Exception {
		if (mLoaderTask != null && mLoaderTask.getStatus() != AsyncTask.Status.RUNNING
				&& mLoaderTask.getStatus() != AsyncTask.Status.FINISHED) {
			mLoaderTask.execute();
		}
	}
	


	public BaseActivity getActivity() {
		return mActivity;
	}

	public void onResume() {
		// The first resume only records the flag; every later resume, such as coming back from
		// another screen, posts an invalidation.
		if (hasResumed) {
			postInvalidate();
		}
		hasResumed = true;
	}

	public void onPause() {

	}

	public void onAttach() {

	}

	public void onDestroy() {

		mView = null;
	}

	protected abstract void initContent(View _view);

	protected abstract void initView(View _view);

	public void onDetach() {
	}

	public String getString(int _string) {
		return getActivity().getString(_string);
	}

	private ProgressDialog mProcessDialog;

	protected void showProgressDialog(final int _titleResource,
			final int _message) {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// A new dialog is built only when none is showing, so repeated calls keep a
					// single dialog; a zero resource id skips the title or the message.
					if (mProcessDialog == null || !mProcessDialog.isShowing()) {
						mProcessDialog = new ProgressDialog(mActivity);
						if (_titleResource != 0)
							mProcessDialog.setTitle(_titleResource);
						mProcessDialog.setCancelable(false);
						if (_message != 0)
							mProcessDialog.setMessage(mActivity
									.getString(_message));
						mProcessDialog.setCancelable(false);
						// The dismiss listener clears the reference when the dialog closes by any
						// other route.
						mProcessDialog.setOnDismissListener(BaseViewModel.this);
						mProcessDialog.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	protected void hideProcessDialog() {

		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if (mProcessDialog != null && mProcessDialog.isShowing()) {
						mProcessDialog.dismiss();
						mProcessDialog = null;
					}
				} catch (Exception e) {
				}
			}
		});

	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Ignores dismissals of other dialogs that use this listener.
		if (dialog == mProcessDialog)
			mProcessDialog = null;
	}

	@Override
	public void onBack() {

	}

	public void updateArguments(Bundle getArguments) {

	}

	/**
	 * Runs the three invalidation hooks: beforeInvalidate and afterInvalidate on the UI thread,
	 * onInvalidate on the background thread.
	 */
	public class Invalidator extends AsyncTask {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Thread.currentThread().setName("ViewModelInvalidater");
			beforeInvalidate();
		}

		@Override
		protected Object doInBackground(Object[] params) {
			onInvalidate();
			return null;
		}

		@Override
		protected void onPostExecute(Object o) {
			super.onPostExecute(o);
			afterInvalidate();
		}
	}

	public void startDetailsScreen(String lolId) {
		
	}


	public LOLDao getLOLDAO() {
		LOLDao dao = null;
		// Any failure, including a missing database helper, is logged and yields null, so callers
		// must check the result.
		try {
			dao = mDBHelper.getLOLDao();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dao;
	}

	public CommentDao getCommentsDao() {
		CommentDao dao = null;
		try {
			dao = mDBHelper.getCommentDao();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dao;
	}

	public CommentLikeDao getCommentLikeDao() {
		CommentLikeDao dao = null;
		try {
			dao = mDBHelper.getCommentLikeDao();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dao;
	}
}
