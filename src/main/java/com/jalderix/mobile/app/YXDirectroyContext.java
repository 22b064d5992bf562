/*
 * Supplies the storage framework with a root folder and the directory tree beneath it. The root is
 * an "smrj" folder on external storage when that storage is mounted, and otherwise inside the
 * app's private files directory; five top-level folders are laid out under it.
 */
package com.jalderix.mobile.app;

import android.content.Context;
import android.os.Environment;

import com.deyx.framework.fs.Directory;
import com.deyx.framework.fs.DirectroyContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class YXDirectroyContext extends DirectroyContext {

	public YXDirectroyContext(Context context) {
		super(context);
	}

	@Override
	protected String getRootPath() {
		String rootpath;
		// Any state other than mounted, such as read-only or removed, falls back to internal
		// storage.
		if (!Environment.getExternalStorageState().equalsIgnoreCase(
				Environment.MEDIA_MOUNTED)) {
			File fileDir = mContext.getFilesDir();
			rootpath = fileDir.getAbsolutePath() + File.separator + "smrj";
		} else {
			rootpath = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ File.separator + "smrj";
		}

		return rootpath;
	}

	@Override
	protected Collection<Directory> initDirectories() {
		List<Directory> children = new ArrayList<Directory>();
		Directory d = newDirectory("log");
		children.add(d);
		d = newDirectory("image");
		children.add(d);
		d.addChild(new Directory("thumb", null));
		d = newDirectory("crash");
		children.add(d);

		d = newDirectory("cache");
		children.add(d);
		d.addChild(new Directory("yz_pic", null));

		d = newDirectory("raw");
		children.add(d);

		return children;
	}

	private Directory newDirectory(String type) {
		Directory d = new Directory(type, null);
		d.setType(type);
		if (type.equals("cache")) {
			d.setForCache(true);
			// 24 * 60 * 60 * 1000 = 86,400,000 ms, so files in the cache folder expire after one
			// day.
			d.setExpiredTime(24 * 60 * 60 * 1000);
		}
		return d;
	}

}
