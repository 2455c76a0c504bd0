/*
 * Overrides only measuring: whatever height the parent offers is replaced by a huge AT_MOST bound,
 * so the list sizes itself to the total of its rows.
 */
package velnerix.boxygames.ca.droidworldwar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that is as tall as all its rows, so it shows every row inside a ScrollView without
 * scrolling on its own.
 */
public class NonScrollListView extends ListView {

	/**
	 * The only constructor, the one layout inflation calls.
	 */
	public NonScrollListView(Context _context, AttributeSet _attrs) {
		super(_context, _attrs);
	}

	@Override
	protected void onMeasure(int _widthMeasureSpec, int _heightMeasureSpec) {
		// The largest AT_MOST height a spec can carry makes ListView measure the sum of all rows.
		super.onMeasure(_widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
