package com.tm.jhj.db;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.tm.jhj.APPlication;
import com.tm.jhj.bean.Msg;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored notice messages (table of bean.Msg in the app's DbUtils database): pages of them,
 * newest first, and their read state per user.
 */
public class MsgDao {

	private static MsgDao msgDao;
	private static DbUtils dbUtils;

	/**
	 * The context is not read. The DAO uses the application's DbUtils, fetched once along with the
	 * first instance.
	 */
	public static MsgDao getInstance(Context context) {
		if (msgDao == null) {
			msgDao = new MsgDao();
			dbUtils = APPlication.getApplication().getDbUtils();
		}
		return msgDao;
	}

	/**
	 * Page page (from 0) of the current user's size messages, newest first; empty before any
	 * message was stored, null when reading fails.
	 */
	public ArrayList<Msg> getMsgList(int page, int size) {
		try {
			// The user comes from the application at call time, unlike the read-state methods,
			// which take it as a parameter.
			String userid = APPlication.getApplication().getUser_2().getUserid();
			// Offset is page * size: page 2 with size 10 skips the first 20 rows.
			List<Msg> list = dbUtils.findAll(Selector.from(Msg.class)
					.where(WhereBuilder.b("userid", "=", userid)).orderBy("time", true)
					.limit(size).offset(page * size));
			// A null result from findAll becomes an empty list, so only a DbException gives null.
			return list == null ? new ArrayList<Msg>() : new ArrayList<Msg>(list);
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** True when the user has a message not yet read. */
	public boolean hasUnreadRead(String userid) {
		try {
			// A read failure reports that there are no unread messages.
			return dbUtils.findFirst(Selector.from(Msg.class).where(unread(userid))) != null;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}

	/** Marks all of the user's messages read. */
	public void updateAllRead(String userid) {
		try {
			List<Msg> list = dbUtils.findAll(Selector.from(Msg.class).where(unread(userid)));
			if (list == null) return;
			for (Msg msg : list) {
				msg.setRead(true);
				// Writes only the read column, one row at a time. A failure midway leaves the
				// earlier rows marked read.
				dbUtils.update(msg, "read");
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	private static WhereBuilder unread(String userid) {
		// read is stored as a boolean, so unread means read = false.
		return WhereBuilder.b("userid", "=", userid).and("read", "=", false);
	}
}
