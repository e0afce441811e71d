/*
 * Turns a list of comment records into reusable list rows that show the nickname, the reformatted
 * time, the rating, the text and a remote avatar. Each row is inflated once. Its child views are
 * cached in a holder stored as the view tag, so recycled rows are rebound instead of rebuilt.
 * Whether the rating bar shows is fixed when the adapter is built. clear empties the backing list
 * inherited from the base adapter.
 */
package cn.w.comments.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.w.comments.R;
import cn.w.comments.model.CommentItem;
import cn.w.common.activity.BaseCustomAdapter;
import cn.w.common.utils.TimeUtils;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

public class CommentAdapter extends BaseCustomAdapter<CommentItem> {

	private BitmapUtils mBitmapUtils;
	private boolean mIsRatingShow;
	
	public CommentAdapter(Context context, ArrayList<CommentItem> list){
		super(context, list);
		mBitmapUtils = new BitmapUtils(context);
		// The same local head drawable is used both while the avatar loads and after a failed
		// load.
		mBitmapUtils.configDefaultLoadFailedImage(R.drawable.comment_head_sculpture);
		mBitmapUtils.configDefaultLoadingImage(R.drawable.comment_head_sculpture);
	}
	
	/**
	 * The two-argument constructor leaves mIsRatingShow false, so only this constructor can make
	 * the rating bar visible.
	 */
	public CommentAdapter(Context context, ArrayList<CommentItem> list, boolean isRatingShow){
		super(context, list);
		mIsRatingShow = isRatingShow;
		mBitmapUtils = new BitmapUtils(context);
		mBitmapUtils.configDefaultLoadFailedImage(R.drawable.comment_head_sculpture);
		mBitmapUtils.configDefaultLoadingImage(R.drawable.comment_head_sculpture);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.comments_item, parent, false);
			viewHolder.tvCommentUserName = (TextView) convertView.findViewById(R.id.comment_username);
			viewHolder.tvCommentTime = (TextView) convertView.findViewById(R.id.comment_time);
			viewHolder.rbCommentRate = (RatingBar) convertView.findViewById(R.id.comment_rate);
			viewHolder.ivCommentPhoto = (ImageView) convertView.findViewById(R.id.comment_photo);
			
			// Visibility is set only when a row is first inflated. Recycled rows still stay
			// correct, because mIsRatingShow is private and is written only in the constructor.
			if (mIsRatingShow)
			{
				viewHolder.rbCommentRate.setVisibility(View.VISIBLE);
			}
			else
			{
				viewHolder.rbCommentRate.setVisibility(View.GONE);
			}
			viewHolder.tvCommentDesc = (TextView) convertView.findViewById(R.id.comment_desc);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if(getCount()>0){
			CommentItem item = (CommentItem) getItem(position);
			if (item != null) {
				viewHolder.tvCommentUserName.setText(item.getNickName());
				// Parses the stored time using the slash-separated pattern with seconds, then
				// prints it in the display pattern, which shows hours and minutes but drops the
				// seconds.
				viewHolder.tvCommentTime.setText(TimeUtils.getSimpleDate(item.getTime(), "yyyy/MM/dd HH:mm:ss", "yyyy年MM月dd日   HH:mm"));
				viewHolder.rbCommentRate.setRating(item.getRate());
				viewHolder.tvCommentDesc.setText(item.getComment());
				mBitmapUtils.display(viewHolder.ivCommentPhoto, item.getCoverImg());//注意空图片处理，设置默认图片
			}
		}
		return convertView;
	}
	private static final class ViewHolder{
		private TextView tvCommentUserName;
		private TextView tvCommentTime;
		private RatingBar rbCommentRate;
		private ImageView ivCommentPhoto;
		private TextView tvCommentDesc;
	}
	
	/**
	 * Empties the list in place and skips a null list. The list view redraws only after the
	 * adapter is notified, which this method does not do itself.
	 */
	public void clear(){
		if (mList !=null)
		{
			mList.clear();
		}
	}

}
