/*
 * Abstract view model for a paged slide screen: subclasses supply the loaded GIF bytes, react to
 * page selection, start and stop video playback, and take their position.
 */
package com.ixrito.app.viewmodel;

import com.ixrito.app.activities.BaseActivity;

public abstract class AScreenSlideViewModel extends BaseViewModel {

	public AScreenSlideViewModel(BaseActivity _context) {
		super(_context);

	}

	public void sendComment() {
		
	}

	public abstract byte[] getLoadedGif();
	public abstract void onPageSelected(boolean _stopActual);
	public abstract void setStartTransaction(boolean _isStartTransaction);

	public abstract int stopVideoPlayback();
	public abstract void startVideoPlayback(int _planed);

	public abstract void setPosition(int _position);
}
