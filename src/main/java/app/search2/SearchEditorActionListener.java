/*
 * Forwards a search bar's keyboard editor action to a static handler on SearchBarSmallView, along
 * with the bar, the submit binding and the action id.
 */
package app.search2;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.binding.IconTextBinding;

import com.dalterel.design.search_bar.SearchBarSmallView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

	public final SearchBarSmallView searchBar;
	public final IconTextBinding submitListener;

	public SearchEditorActionListener(SearchBarSmallView searchBar, IconTextBinding submitListener) {
		this.searchBar = searchBar;
		this.submitListener = submitListener;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent it) {
		// The TextView and KeyEvent are ignored, and the handler's result is returned as is.
		return SearchBarSmallView.onSearchEditorAction(searchBar, submitListener, actionId);
	}
}
