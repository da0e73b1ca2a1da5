/*
 * Maps post IDs to Post objects for the other caches, which hold only IDs and resolve them here.
 * Putting a post with an existing ID replaces the old object. It also holds a limit value, 3 by
 * default, with a getter and setter.
 */
package com.dw.quan.data;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;

public class PostCache {
	private HashMap<String, Post> postsById;
	private int limit = 3;
	private static volatile PostCache instance;

	public static PostCache getInstance() {
		if (instance == null) {
			synchronized (PostCache.class) {
				if (instance == null) {
					instance = new PostCache();
				}
			}
		}

		return instance;
	}

	public PostCache() {
		postsById = new HashMap<String, Post>();
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getLimit() {
		return limit;
	}

	public void putPost(Post post) {
		if (post != null) {
			postsById.put(post.getPid(), post);
		}
	}

	public void putPosts(ArrayList<Post> posts) {
		if (posts == null || posts.size() == 0) {
			return;
		}
		for (int i = 0; i < posts.size(); i++) {
			postsById.put(posts.get(i).getPid(), posts.get(i));
		}
	}

	/**
	 * 获取某页的说说
	 * 
	 * @param ids
	 *            说说id列表
	 */
	public ArrayList<Post> getPosts(ArrayList<String> ids) {
		ArrayList<Post> posts = null;
		// Null is returned for null or empty input and when no ID is found. Missing IDs are
		// skipped and the input order is kept.
		if (ids == null || ids.size() == 0) {
			return posts;
		}
		posts = new ArrayList<Post>(ids.size());
		for (int i = 0; i < ids.size(); i++) {
			Post p = postsById.get(ids.get(i));
			if (p != null) {
				posts.add(p);
			}
		}

		if (posts.size() <= 0) {
			posts = null;
		}

		return posts;
	}

	public Post getPost(String id) {
		Post post = postsById.get(id);
		return post;
	}

	public Post removePost(String id) {
		return postsById.remove(id);
	}

	public void removePosts(List<String> ids) {
		if (ids == null) {
			return;
		}
		for (String id : ids) {
			postsById.remove(id);
		}
	}

	public void clear() {
		postsById.clear();
	}
}
