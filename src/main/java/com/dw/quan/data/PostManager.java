/*
 * Keeps a single list of posts and serves lookups and per-circle filtering by scanning it. The
 * list is newest first because addPost() inserts at index 0. getInstance() runs migrateStatuses()
 * on a new instance, and the list starts null and is created on the first addPost().
 */
package com.dw.quan.data;

import java.util.ArrayList;

public class PostManager {

	private static volatile PostManager instance;
	private ArrayList<Post> posts;

	public static PostManager getInstance() {
		if (instance == null) {
			synchronized (PostManager.class) {
				if (instance == null) {
					instance = new PostManager();
					instance.migrateStatuses();
				}
			}
		}

		return instance;
	}

	// remaps post state 0 to 2 and state 1 to 3
	private void migrateStatuses() {
		if (posts != null) {
			for (int i = 0; i < posts.size(); i++) {
				if (posts.get(i).getState() == 0) {
					posts.get(i).setState(2);
				} else if (posts.get(i).getState() == 1) {
					posts.get(i).setState(3);
				}
			}
		}
	}

	public void addPost(Post post) {
		if (posts == null) {
			posts = new ArrayList<Post>();
		}

		posts.add(0, post);
	}

	public void removePost(String pid) {
		if (posts == null || pid == null) {
			return;
		}

		for (int i = 0; i < posts.size(); i++) {
			// Only the first post with a matching ID is removed.
			if ((posts.get(i)).getPid().equals(pid)) {
				posts.remove(i);
				break;
			}
		}
	}

	public Post getPost(String pid) {
		if (posts != null) {
			for (int i = 0; i < posts.size(); i++) {
				if ((posts.get(i)).getPid().equals(pid)) {
					return posts.get(i);
				}
			}
		} else {
			return null;
		}

		return null;
	}

	public ArrayList<Post> getPostsByGroup(String cid) {
		ArrayList<Post> myPostsByGroup = null;

		// A null cid or list, and a circle with no posts, all give null rather than an empty list.
		if (posts != null && cid != null) {
			myPostsByGroup = new ArrayList<Post>();
			for (int i = 0; i < posts.size(); i++) {
				if ((posts.get(i)).getCircleId().equals(cid)) {
					myPostsByGroup.add(posts.get(i));
				}
			}
		}

		if (myPostsByGroup != null && myPostsByGroup.size() > 0) {
			return myPostsByGroup;
		}

		return null;
	}

	public void clear() {
		if (posts != null) {
			posts.clear();
		}
	}

}
