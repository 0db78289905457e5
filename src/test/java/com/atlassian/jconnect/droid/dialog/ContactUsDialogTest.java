/*
 * Drives the contact-us dialog under Robolectric: before each test a fresh activity is set up, the
 * dialog is shown on it, the main looper is drained, and the newest dialog is captured for the
 * test to inspect. The tests check the button labels, the window animation and that an outside
 * touch keeps the dialog open. They also check which activity each button starts, that the cross
 * closes the dialog, and where the half-black panel sits relative to the cross.
 */
package com.atlassian.jconnect.droid.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.atlassian.jconnect.droid.R;
import com.atlassian.jconnect.droid.activity.FeedbackActivity;
import com.atlassian.jconnect.droid.activity.FeedbackInboxActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ContactUsDialogTest {

	private Activity activity;
	private Dialog dialog;

	@Before
	public void showDialog() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ContactUsDialog.showDialog(activity);
		// Runs anything the show call posted to the main looper, so the dialog returned just below
		// is the one just shown and is already showing.
		ShadowLooper.idleMainLooper();
		dialog = ShadowDialog.getLatestDialog();
	}

	private ViewGroup root() {
		// Climbs two parents from the first button to the container whose child 0 is the panel and
		// child 1 is the cross; the later tests depend on that child order.
		return (ViewGroup) dialog.findViewById(R.id.button1).getParent().getParent();
	}

	@Test
	public void showsLabelledButtonsThatATouchOutsideDoesNotClose() {
		assertTrue(dialog.isShowing());
		assertEquals(R.style.dialogWindowAnim, dialog.getWindow().getAttributes().windowAnimations);
		assertEquals(activity.getString(R.string.str_feedback),
				((Button) dialog.findViewById(R.id.button1)).getText().toString());
		assertEquals(activity.getString(R.string.str_feedback_inbox),
				((Button) dialog.findViewById(R.id.button2)).getText().toString());

		// ACTION_OUTSIDE at (-50, -50) lies outside the window, so the dialog staying open shows
		// that an outside touch does not cancel it.
		dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -50, -50, 0));
		assertTrue(dialog.isShowing());
	}

	@Test
	public void firstButtonStartsFeedback() {
		dialog.findViewById(R.id.button1).performClick();
		assertEquals(FeedbackActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void secondButtonStartsFeedbackInbox() {
		dialog.findViewById(R.id.button2).performClick();
		assertEquals(FeedbackInboxActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void crossClosesTheDialog() {
		root().getChildAt(1).performClick();
		// The dismissal may be posted rather than run at once, so the looper is drained before
		// checking.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void halfBlackPanelIsInsetByHalfTheCrossWhichSitsTopLeft() {
		View panel = root().getChildAt(0);
		ImageView cross = (ImageView) root().getChildAt(1);
		// Asserting half > 0 keeps the inset checks meaningful; with a 32 px icon the panel would
		// span 16..width-16 on both axes.
		int half = activity.getDrawable(android.R.drawable.ic_delete).getIntrinsicWidth() / 2;
		assertTrue(half > 0);
		assertEquals(half, panel.getLeft());
		assertEquals(half, panel.getTop());
		assertEquals(root().getWidth() - half, panel.getRight());
		assertEquals(root().getHeight() - half, panel.getBottom());
		assertEquals(0, cross.getLeft());
		assertEquals(0, cross.getTop());
		// ARGB colour with alpha 0x80 and zero RGB, i.e. black at about half opacity.
		assertEquals(0x80000000, ((ColorDrawable) panel.getBackground()).getColor());
	}
}
