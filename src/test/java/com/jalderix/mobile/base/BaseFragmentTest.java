/*
 * Checks the shared page helpers of BaseFragment through the MainFragment that MainActivity adds:
 * title-bar buttons, activity starts with a slide transition, toasts, and the pause and resume
 * callbacks. Each test starts from a freshly set-up activity built in @Before, which finds the
 * page as the fragment in the window's content area.
 */
package com.jalderix.mobile.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.call.smrj.R;
import com.jalderix.mobile.app.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

	private ActivityController<MainActivity> controller;
	private FragmentActivity activity;
	private BaseFragment page;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		page = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
	}

	@Test
	public void setTitleShowsButtonsForNonzeroIdsAndHidesTheRest() {
		View bar = page.getView();
		ImageView left = (ImageView) bar.findViewById(R.id.iv_title_left);
		View right = bar.findViewById(R.id.iv_title_right);
		// The right button is made visible first, so the later INVISIBLE check proves setTitle hid
		// it rather than the layout's default.
		right.setVisibility(View.VISIBLE);
		page.setTitle(bar, R.string.app_name, R.drawable.title_button, 0, page);
		assertEquals(R.drawable.title_button, shadowOf(left.getDrawable()).getCreatedFromResId());
		assertSame(page, shadowOf(left).getOnClickListener());
		assertEquals(View.INVISIBLE, right.getVisibility());
	}

	private void assertSlid(ShadowActivity shadow) {
		assertEquals(R.anim.fling_in_right2left, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.fling_out_right2left, shadow.getPendingTransitionExitAnimationResourceId());
		// Resetting the recorded transition to 0, 0 makes each later assertSlid check the
		// transition of the next start, not one left over from before.
		activity.overridePendingTransition(0, 0);
	}

	@Test
	public void gotoActivitySlidesToEachForm() {
		ShadowActivity shadow = shadowOf(activity);
		Intent intent = new Intent(activity, MainActivity.class);

		page.gotoActivity(intent);
		assertSame(intent, shadow.getNextStartedActivity());
		assertSlid(shadow);
		page.gotoActivity(MainActivity.class);
		assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertSlid(shadow);
		page.gotoActivity(intent, 7);
		// The mask keeps the low 16 bits, because a start made from a support fragment carries the
		// fragment's index in the upper bits of the request code. So 7 reads back as 7 only after
		// masking.
		assertEquals(7, shadow.getNextStartedActivityForResult().requestCode & 0xffff);
		assertSlid(shadow);
		page.gotoActivity(MainActivity.class, 8);
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		assertEquals(8, started.requestCode & 0xffff);
		assertEquals(MainActivity.class.getName(), started.intent.getComponent().getClassName());
		assertSlid(shadow);
	}

	@Test
	public void showToastSkipsSmallIdsAndEmptyText() {
		// 10000 is below any real resource id, so nothing is shown; ids such as R.string.app_name
		// are far larger.
		page.showToast(10000);
		page.showToast("");
		page.showToast((String) null);
		assertEquals(0, ShadowToast.shownToastCount());
		page.showToast(R.string.app_name);
		assertEquals("smrj", ShadowToast.getTextOfLatestToast());
		page.showToast("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pageAnalyticsRunOnPauseAndResume() {
		// onResume / onPause report the page to the real MobclickAgent
		controller.pause().resume().pause();
		// Only the final state is asserted; passing mainly shows the page callbacks raised nothing
		// across two pauses and a resume.
		assertFalse(page.isResumed());
	}
}
