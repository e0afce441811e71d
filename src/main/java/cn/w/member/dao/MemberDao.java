/*
 * Keeps a local database copy of Member rows through the xUtils DbUtils handle from DbHelper:
 * insert when absent, update three columns, look up or delete by ID, or clear the table. Every
 * method catches and logs its own exceptions, so callers never see a failure, and findMember
 * returns null both for a missing row and for a failed query.
 */
package cn.w.member.dao;

import android.content.Context;
import android.util.Log;

import cn.w.common.model.Member;
import cn.w.common.utils.DbHelper;

import com.lidroid.xutils.DbUtils;

public class MemberDao {

	public void save(Context context, Member member) {
		try {
			// Inserts only when no row has this ID, so an existing row keeps its old values and
			// callers wanting new values must use update. A failed lookup also returns null, which
			// leads to an insert attempt.
			Member memberModel = findMember(context, member.getMemberID());
			if (memberModel == null) {
				DbUtils db = DbHelper.getDbUtils(context);
				db.save(member);
			}
		} catch (Exception e) {
			Log.e("MemberDao-save", e.getMessage());
		}
	}

	public void update(Context context, Member member) {
		try {
			DbUtils db = DbHelper.getDbUtils(context);
			// Only these three columns are written, so other changed fields of member are not
			// stored by this call.
			db.update(member, "NickName",
					"Member_Img", "Mobile_Phones");
		} catch (Exception e) {
			Log.e("MemberDao-update", e.getMessage());
		}
	}

	public Member findMember(Context context, String id) {
		Member member = null;
		try {
			DbUtils db = DbHelper.getDbUtils(context);
			member = db.findById(Member.class, id);
		} catch (Exception e) {
			Log.e("MemberDao-save", e.getMessage());
		}
		return member;
	}

	public void deleteById(Context context, String id) {
		try {
			DbUtils db = DbHelper.getDbUtils(context);
			db.deleteById(Member.class, id);
		} catch (Exception e) {
			Log.e("MemberDao-save", e.getMessage());
		}
	}
	
	public void deleteAll(Context context) {
		try {
			DbUtils db = DbHelper.getDbUtils(context);
			db.deleteAll(Member.class);
		} catch (Exception e) {
			Log.e("MemberDao-save", e.getMessage());
		}
	}

}
