/*
 * Stand-in for the folder framework com.deyx.framework.fs, which no registry serves: only the
 * members that YXDirectroyContext uses. Building a context makes each declared folder under the
 * root path and clears the expired files of the cache folders.
 */
package com.deyx.framework.fs;

import android.content.Context;

import java.io.File;
import java.util.Collection;

public abstract class DirectroyContext {

	protected Context mContext;

	public DirectroyContext(Context context) {
		mContext = context;
		File root = new File(getRootPath());
		for (Directory d : initDirectories()) {
			d.create(root, Long.MIN_VALUE);
		}
	}

	protected abstract String getRootPath();

	protected abstract Collection<Directory> initDirectories();
}
