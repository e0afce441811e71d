/*
 * Binds each ShopcartProduct to a row showing its cover image, name, intro, formatted price and
 * quantity.
 */
package cn.w.member.activity.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.w.common.activity.CommonAdapter;
import cn.w.common.activity.CommonViewHolder;
import cn.w.common.model.ShopcartProduct;
import cn.w.common.utils.SdCardUtils;
import cn.w.member.R;

import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class OrderProductAdapter extends CommonAdapter<ShopcartProduct> {

	BitmapUtils mBitmapUtils;
	public OrderProductAdapter(Context context, List<ShopcartProduct> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		// No load-failure image is configured here, unlike the order list adapter.
		mBitmapUtils = SdCardUtils.getBitmapUtils(context);
	}

	@Override
	public void convert(CommonViewHolder helper, ShopcartProduct item) {
		// A null item leaves the row untouched, so a recycled row keeps showing the previous
		// product.
		if (item != null) {
			ImageView productImg = (ImageView) helper.getView(R.id.product_img);
			mBitmapUtils.display(productImg, item.getCoverImg());
			helper.setText(R.id.product_name, item.getProductName());
			helper.setText(R.id.product_desc, item.getProductIntro());
			helper.setText(R.id.product_price,  String.format(mContext.getString(R.string.total_price_format), item.getPrice()));
			helper.setText(R.id.product_num, String.format(mContext.getString(R.string.number), item.getShopNum()));
		}
	}
}
