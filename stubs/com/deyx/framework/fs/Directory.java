/*
 * Stand-in for the folder framework com.deyx.framework.fs, which no registry serves: one folder
 * of a DirectroyContext, with its children; a cache folder drops files older than its expired
 * time, in it and in its children.
 */
package com.deyx.framework.fs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public class Directory {

	private final String name;
	private final Collection<Directory> children = new ArrayList<Directory>();
	private String type;
	private boolean forCache;
	private long expiredTime;

	public Directory(String name, Collection<Directory> children) {
		this.name = name;
		if (children != null) {
			this.children.addAll(children);
		}
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setForCache(boolean forCache) {
		this.forCache = forCache;
	}

	public void setExpiredTime(long expiredTime) {
		this.expiredTime = expiredTime;
	}

	public void addChild(Directory child) {
		children.add(child);
	}

	void create(File parent, long expiredBefore) {
		File dir = new File(parent, name);
		dir.mkdirs();
		if (forCache) {
			expiredBefore = System.currentTimeMillis() - expiredTime;
		}
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].isFile() && files[i].lastModified() < expiredBefore) {
				files[i].delete();
			}
		}
		for (Directory child : children) {
			child.create(dir, expiredBefore);
		}
	}
}
