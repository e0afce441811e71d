/*
 * Binds Article records to list rows: each row gets an image loaded through xUtils BitmapUtils,
 * the title, the comment count and a formatted release date. Rows come from the inherited mDatas
 * list, which addList and clear change without notifying the view, so callers must call
 * notifyDataSetChanged afterwards, as ArticleListFragment.initContent does.
 */
package cn.w.article.activity;

import android.content.Context;

import cn.w.article.R;
import cn.w.common.activity.CommonAdapter;
import cn.w.common.activity.CommonViewHolder;
import cn.w.common.model.Article;
import cn.w.common.utils.BitmapHelper;
import cn.w.common.utils.ImageUtils;
import cn.w.common.utils.TimeUtils;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends CommonAdapter<Article> {
	private static final int ITEM_LAYOUT_ID = R.layout.article_list_item;
	private BitmapUtils mBitmapUtils;
	private Context mContext;

	public ArticleAdapter(Context context) {
		// Starts with a null list; addList creates it on first use.
		this(context, null, ITEM_LAYOUT_ID);
	}

	public ArticleAdapter(Context context, List<Article> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		mContext = context;
		mBitmapUtils = BitmapHelper.getBitmapUtils(context);
		// Loading and failure share one placeholder, so a failed image looks the same as one still
		// loading.
		mBitmapUtils.configDefaultLoadFailedImage(R.drawable.img_show_bg);
		mBitmapUtils.configDefaultLoadingImage(R.drawable.img_show_bg);
	}

	@Override
	public void convert(CommonViewHolder helper, Article article) {

		mBitmapUtils.display(helper.getView(R.id.image),
				ImageUtils.getUrl(article.getImgPath()));
		helper.setText(R.id.title, article.getTitle());
		
		// The comment count is turned into text with String.valueOf before it reaches setText.
		helper.setText(R.id.create_user,
				String.valueOf(article.getCommentNum()));
		// The date pattern is read from string resources on every bind.
		helper.setText(R.id.release_date, TimeUtils.getSpecialTime(mContext
				.getResources().getString(R.string.data_pattern), article
				.getReleaseDate()));
	}

	/**
	 * The list passed in must not be null, since addAll is called on it.
	 */
	public void addList(List<Article> list) {
		if (mDatas == null) {
			mDatas = new ArrayList<Article>();
		}
		mDatas.addAll(list);
	}

	/**
	 * Empties the list but keeps the same object, so later addList calls reuse it.
	 */
	public void clear() {
		if (mDatas != null) {
			mDatas.clear();
		}
	}
}
