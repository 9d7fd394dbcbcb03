/*
 * Makes ClickableSpans in a TextView respond to touch through one lazily created shared instance:
 * a press on a span selects its text range, a release on it calls onClick, and a touch elsewhere
 * clears the selection and returns false so the event is not consumed.
 */
package com.elrovan.common.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * MovementMethod that handles clicks on a TextView containing spanned ClickableSpans
 */
public final class ClickableLinkMovement extends BaseMovementMethod {
	private static ClickableLinkMovement instance;

	public static ClickableLinkMovement getInstance() {
		if ( instance == null ) {
			instance = new ClickableLinkMovement();
		}

		return instance;
	}

	@Override
	public boolean canSelectArbitrarily() {
		return false;
	}

	/**
	 * Since this MovementMethod has no intrinsic spans, remove any
	 * left over selection-related spans
	 */
	@Override
	public void initialize( TextView widget, Spannable text ) {
		Selection.removeSelection( text );
	}

	@Override
	public boolean onTouchEvent( TextView widget, Spannable buffer, MotionEvent event ) {
		int action = event.getActionMasked();

		if ( action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN ) {
			int x = (int)event.getX();
			int y = (int)event.getY();

			// Maps view coordinates into text layout coordinates by removing padding and adding
			// scroll, otherwise hits drift when the text is padded or scrolled.
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			int line      = layout.getLineForVertical( y );
			int off       = layout.getOffsetForHorizontal( line, x );

			// A zero-length range at off returns the spans covering that character; only the first
			// is used.
			ClickableSpan[] link = buffer.getSpans( off, off, ClickableSpan.class );

			if ( link.length > 0 ) {
				if ( action == MotionEvent.ACTION_UP ) {
					link[0].onClick( widget );
				}else {
					Selection.setSelection( buffer,
					                        buffer.getSpanStart( link[0] ),
					                        buffer.getSpanEnd( link[0] )
					);
				}

				return true;
			}else {
				Selection.removeSelection( buffer );
			}
		}

		return false;
	}
}
