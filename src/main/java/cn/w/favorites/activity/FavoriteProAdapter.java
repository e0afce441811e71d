/*
 * Binds each saved product to a row: cover image, name, intro, price and comment count formatted
 * through string resources, plus an add-to-cart button.
 */
package cn.w.favorites.activity;

import android.content.Context;
import android.view.View;

import cn.w.common.activity.CommonAdapter;
import cn.w.common.activity.CommonViewHolder;
import cn.w.common.model.fav.FavProduct;
import cn.w.common.utils.SdCardUtils;
import cn.w.common.utils.ToastUtils;
import cn.w.favorites.R;

import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * 收藏商品列表适配器
 */
public class FavoriteProAdapter extends CommonAdapter<FavProduct>{

	BitmapUtils mBitmapUtils;
	
	public FavoriteProAdapter(Context context, List<FavProduct> mDatas,
			int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		// One BitmapUtils per adapter, obtained from SdCardUtils with the adapter's context, loads
		// each row's cover image.
		mBitmapUtils = SdCardUtils.getBitmapUtils(context);
	}

	@Override
	public void convert(CommonViewHolder helper, FavProduct item) {

		// A null item leaves the recycled row's views as they were.
		if (item != null) {
			// 图片地址
			mBitmapUtils.display(helper.getView(R.id.imageview), item.getCoverImg());
			// 标题
			helper.setText(R.id.tv_title, item.getProductName());
			// 简介
			helper.setText(R.id.tv_desc, item.getProductIntro());
			// 价格
			helper.setText(R.id.tv_price, String.format(mContext.getString(R.string.format_new_price), item.getProductPrice()));
			// 评论数
			helper.setText(R.id.tv_comment_num, String.format(mContext.getString(R.string.format_commNum), item.getCommentNum()));
			// 添加到购物车
			helper.getView(R.id.tv_add_shop).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The add-to-cart button only shows a toast; a new listener is set on every
					// bind, so it belongs to the row's current item.
					ToastUtils.showLong(mContext, "加入购物车");
				}
			});
		}
	}

}
