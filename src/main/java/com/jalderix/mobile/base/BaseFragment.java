/*
 * Base fragment that screens extend to get a shared title bar, slide-in navigation to other
 * activities, toast helpers and per-screen analytics. Page start and end are reported from
 * onResume and onPause under the runtime subclass name, so each screen is tracked under its own
 * class name.
 */
package com.jalderix.mobile.base;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.call.smrj.R;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment implements View.OnClickListener {
	public Dialog loadingDialog;

	protected void setTitle(View contentView, int titleId, int leftId,
			int rightId, View.OnClickListener listener) {
		((TextView) contentView.findViewById(R.id.tv_title)).setText(titleId);
		// A zero resource id means no icon. INVISIBLE rather than GONE keeps the slot's space, so
		// the title does not shift.
		if (leftId != 0) {
			ImageView leftV = (ImageView) contentView
					.findViewById(R.id.iv_title_left);
			leftV.setImageResource(leftId);
			leftV.setOnClickListener(listener);
		} else {
			contentView.findViewById(R.id.iv_title_left).setVisibility(
					View.INVISIBLE);
		}

		if (rightId != 0) {
			ImageView rightV = (ImageView) contentView
					.findViewById(R.id.iv_title_right);
			rightV.setImageResource(rightId);
			rightV.setOnClickListener(listener);
		} else {
			contentView.findViewById(R.id.iv_title_right).setVisibility(
					View.INVISIBLE);
		}
	};

	protected void gotoActivity(Intent intent) {
		startActivity(intent);
		// The transition override has to follow startActivity directly to replace the default
		// animation. getActivity() is null once the fragment is detached, so these helpers need an
		// attached fragment.
		getActivity().overridePendingTransition(R.anim.fling_in_right2left,
				R.anim.fling_out_right2left);
	}

	protected void gotoActivity(Class<?> c) {
		Intent intent = new Intent(getActivity(), c);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.fling_in_right2left,
				R.anim.fling_out_right2left);
	}

	protected void gotoActivity(Class<?> c, int requestCode) {
		Intent intent = new Intent(getActivity(), c);
		startActivityForResult(intent, requestCode);
		getActivity().overridePendingTransition(R.anim.fling_in_right2left,
				R.anim.fling_out_right2left);
	}

	protected void gotoActivity(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
		getActivity().overridePendingTransition(R.anim.fling_in_right2left,
				R.anim.fling_out_right2left);
	}

	@Override
	public void onClick(View v) {

	}

	public void showToast(int res) {
		// Only ids above 10000 produce a toast; zero or any smaller value is ignored without a
		// message.
		if (res > 10000)
			Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT).show();
	}

	public void showToast(String content) {
		// Null or empty text shows nothing.
		if (!TextUtils.isEmpty(content)) {
			Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// This is paired with onPageStart in onResume under the same name, so the page's time runs
		// from resume to pause.
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}
	
	
}
