/*
 * Card list view model for saved items read from the local database. On view creation it shows the
 * no-data text, turns swipe-to-refresh off and starts a load. The load reads every stored item in
 * the background, then hands the list to the adapter and hides the no-data text when items exist.
 * A long press offers deletion through a snackbar, or through an alert dialog if the snackbar
 * fails, and each deletion triggers a reload.
 */
package com.ixrito.app.viewmodel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixrito.app.R;
import com.ixrito.app.activities.MainActivity;
import com.ixrito.app.fragments.BaseFragment;
import com.ixrito.app.net.model.ImageItem;

import java.util.List;

public class LOLViewedViewModel extends CardViewModel {

	private List<ImageItem> mItems;

	public static final String HIDE_PIN_IT = "HIDE_PIN_IT";

	public LOLViewedViewModel(MainActivity _context, BaseFragment _fragment) {
		super(_context, null, _fragment);
	}

	@Override
	public int getType() {
		return -100;
	}

	@Override
	public void onViewCreated(View _view) {
		super.onViewCreated(_view);
		if (mNoDataText != null) {
			mNoDataText.setText(R.string.card_no_data_lol);
			showNoDataText(true);
		}
		enableSwipeToRefresh(false);
		postInvalidate();
	}

	@Override
	public void enableSwipeToRefresh(boolean _enable) {
		// Ignores the argument and always disables the refresh gesture, so no caller can turn it
		// on.
		if (mSwipeRefreshLayout != null) {
			mSwipeRefreshLayout.setEnabled(false);
		}
	}

	@Override
	protected void afterInvalidate() {
		super.afterInvalidate();
		stopLoading();
		if (mAdapter != null) {
			mAdapter.removeAll(mItems);
			mAdapter.notifyDataSetChanged();
			// The no-data text stays visible when the load returned no items or the DAO was
			// unavailable.
			if (mItems != null && mItems.size() > 0)
				showNoDataText(false);
		}
	}

	@Override
	protected void beforeInvalidate() {
		super.beforeInvalidate();
		startLoading(true);
	}

	@Override
	protected void onInvalidate() {
		super.onInvalidate();
		// The DAO is fetched lazily and may stay null, in which case mItems keeps its previous
		// value.
		if (mLOLDAO == null) {
			mLOLDAO = getLOLDAO();
		}
		if (mLOLDAO != null) {
			mItems = mLOLDAO.getAll();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mItems = null;
	}

	@Override
	protected void checkForReload() {

	}

	@Override
	public void onRefresh() {
		// Nothing is fetched on refresh; only the loading indicator is stopped.
		stopLoading();
	}

	@Override
	protected void requestMoreItems(String _lastElement) {

	}

	@Override
	protected Intent getDetailsIntent() {
		Intent intent = super.getDetailsIntent();
		// Adds the HIDE_PIN_IT flag, set to true, to the details intent built by the base class.
		intent.putExtra(HIDE_PIN_IT, true);
		return intent;
	}

	@Override
	public void onItemLongClicked(final ImageItem item, int _position,
			ImageView _view) {

		Log.e("DEBUG", "onItemLongClicked");
		// A null item gets neither a snackbar nor a dialog.
		if (item != null) {

			try {
				// The snackbar attaches to the pressed image's parent view; its action deletes the
				// item, shows a success toast and reloads the list, while a failed delete is only
				// logged.
				Snackbar snackbar = Snackbar
						.make((View) _view.getParent(),
								R.string.dialog_delete_message,
								Snackbar.LENGTH_LONG)
						.setAction(R.string.dialog_delete_title,
								new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										try {
											mLOLDAO.delete(item);
											Toast.makeText(
													getActivity(),
													getString(R.string.dialog_delete_success),
													Toast.LENGTH_LONG).show();
											postInvalidate();

										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								});
				snackbar.show();

			} catch (Exception e) {
				e.printStackTrace();

				// Fall back to a dialog when the snackbar cannot be shown
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						getActivity());

				// Performs the same deletion as the snackbar action, confirmed through a
				// cancelable dialog instead.
				alertDialogBuilder.setTitle(R.string.dialog_delete_title);
				alertDialogBuilder.setMessage(R.string.dialog_delete_message);
				alertDialogBuilder
						.setCancelable(true)
						.setPositiveButton(getString(R.string.ok),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										try {
											mLOLDAO.delete(item);
											Toast.makeText(
													getActivity(),
													getString(R.string.dialog_delete_success),
													Toast.LENGTH_LONG).show();
											postInvalidate();

										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								})
						.setNegativeButton(getString(R.string.cancel),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();

				alertDialog.show();
			}

		}
	}


}
