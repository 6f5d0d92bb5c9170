/*
 * Persists category membership by path in a private preferences file, so it outlives any one
 * instance. FileManagerActivity registers one in ServiceLocator and adds checked entries to
 * category 8193.
 */
package com.elvalio.filemanager.core.file.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvalio.filemanager.core.file.base.FileCategory;
import com.elvalio.filemanager.core.file.base.FileEntry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Keeps each category's paths as a string set in SharedPreferences, keyed by the category number. */
public class FileCategoryImpl implements FileCategory {
	private final SharedPreferences prefs;

	public FileCategoryImpl(Context context) {
		prefs = context.getSharedPreferences("file_category", Context.MODE_PRIVATE);
	}

	/**
	 * Gives the empty set when nothing was ever added to this category.
	 */
	private Set<String> paths(int category) {
		return prefs.getStringSet(String.valueOf(category), Collections.<String>emptySet());
	}

	public boolean isInCategory(int category, FileEntry entry) {
		// Membership is by exact path string, so one file named by two different paths matches
		// only the stored form.
		return paths(category).contains(entry.getPath());
	}

	public void add(int category, FileEntry entry) {
		// The returned set must not be changed, so a copy is stored.
		Set<String> set = new HashSet<String>(paths(category));
		// Adding a path that is already stored leaves the set unchanged.
		set.add(entry.getPath());
		// apply writes to disk in the background, but later reads through the preferences already
		// see the new set.
		prefs.edit().putStringSet(String.valueOf(category), set).apply();
	}
}
