/*
 * Keeps one shared xUtils DbUtils handle for storing, finding, replacing and deleting User rows by
 * userid or mobile. getInstance must be called before any other method, because it is what fills
 * the static dbUtils field; later calls return the same instance and ignore their context.
 * Database failures are printed or swallowed rather than rethrown, so the lookups return null when
 * nothing is found or a query fails.
 */
package com.tm.jhj.db;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.tm.jhj.APPlication;
import com.tm.jhj.bean.User;

import java.util.List;

public class UserDao {

	private static UserDao UserDao;
	private static DbUtils dbUtils;

	public static UserDao getInstance(Context context) {

		if (UserDao == null) {
			UserDao = new UserDao();
			dbUtils = APPlication.getApplication().getDbUtils();
		}
		return UserDao;
	}

	/**
	 * If the first save fails, the whole User table is dropped, which discards every stored User
	 * row, and the save is tried once more; a second failure is only printed.
	 */
	public void addOne(Object obj) {
		try {
			dbUtils.save(obj);
		} catch (DbException e) {
			e.printStackTrace();
			try {
				// table schema may be stale: recreate it and retry
				dbUtils.dropTable(User.class);
				dbUtils.save(obj);

			} catch (DbException e1) {
				e1.printStackTrace();
			}
		}
	}

	public void addAll(List<Object> list) {
		try {
			dbUtils.saveAll(list);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public void del() {
		try {
			dbUtils.dropTable(User.class);
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Deletes every User row whose userid matches; if none match, nothing changes.
	 */
	public void clear(String userid) {
		try {
			dbUtils.delete(User.class, WhereBuilder.b("userid", "=", userid));
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	public User getUser(String userid) {
		User obj = null;
		try {
			obj = dbUtils.findFirst(Selector.from(User.class).where(
					WhereBuilder.b("userid", "=", userid)));
		} catch (Exception e) {

		}
		return obj;
	}
	/**
	 * Loads the first row with this userid, sets its username from String.valueOf(value), so a
	 * null value becomes the text "null", and writes back only the "name" column. With no matching
	 * row the NullPointerException is swallowed and nothing is written.
	 */
	public void updateName(String userid, Object value) {
		try {
			User user_2 = dbUtils.findFirst(Selector.from(User.class).where(
					WhereBuilder.b("userid", "=", userid)));
			user_2.setUsername(String.valueOf(value));
			dbUtils.update(user_2,"name");
		} catch (Exception e) {
			e.getCause();
		}
	}
	public User getUserByMobie(String mobile) {
		User user_2=null;
		try {
			user_2 = dbUtils.findFirst(Selector.from(User.class).where(
					WhereBuilder.b("mobile", "=", mobile)));
		} catch (Exception e) {
			e.getCause();
		}
		return user_2;
	}
	/**
	 * Same lookup as updateName, but update(user_2) writes every column of the row back.
	 */
	public void updateGpsd(String userid, Object value) {
		try {
			User user_2 = dbUtils.findFirst(Selector.from(User.class).where(
					WhereBuilder.b("userid", "=", userid)));
			user_2.setGesturePsd(String.valueOf(value));
			dbUtils.update(user_2);
		} catch (Exception e) {
			e.getCause();
		}
	}
	public void updateShowGesture(String userid, boolean value) {
		try {
			User user_2 = dbUtils.findFirst(Selector.from(User.class).where(
					WhereBuilder.b("userid", "=", userid)));
			user_2.setShowGesture(value);
			dbUtils.update(user_2);
		} catch (Exception e) {
			e.getCause();
		}
	}
	/**
	 * Deletes any existing rows for userid and then saves value through addOne, so the new row
	 * keeps whatever userid value itself carries.
	 */
	public void update(String userid, Object value) {
		try {
			User user_2 = dbUtils.findFirst(Selector.from(User.class).where(
					WhereBuilder.b("userid", "=", userid)));
			if (user_2!=null) {
				dbUtils.delete(User.class,WhereBuilder.b("userid", "=", userid));
			}
			addOne(value);
		} catch (Exception e) {
			e.getCause();
		}
	}
	public void updateAll(Object value) {
	}
}
