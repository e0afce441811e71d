/*
 * Base for list-style favorites tabs: inflates the list layout through inflateBaseView and holds
 * the same one-based paging fields as the grid base. Its IEditChange answers report no edit mode
 * and nothing editable, so the header's edit button does nothing for a subclass that keeps them.
 */
package cn.w.favorites.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.w.common.activity.BaseFragment;
import cn.w.common.iface.IEditChange;
import cn.w.favorites.R;

public class FavoritesListFragment extends BaseFragment implements IEditChange{
	protected View mView;
	
	protected int mCurrentPage = 1;
	protected int mTotalPage;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflateBaseView(inflater, container, R.layout.favorites_list);
		
		return mView;
	}
		
	@Override
	public boolean getIsEdit() {
		
		return false;
	}


	@Override
	public boolean isEditable() {
		
		return false;
	}


	@Override
	public void headRightOneClick(View v) {
		
	}
	
	@Override
	public void headRightTwoClick(View v) {
		
		
	}	
	
	@Override
	public void editChange(boolean isEdit) {
	}
		
	@Override
	public void modifyHeadRightViewBg(ViewGroup viewGroup) {
		
	}	
	
}
