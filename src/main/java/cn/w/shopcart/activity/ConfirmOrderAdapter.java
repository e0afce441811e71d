/*
 * Binds cart products to the rows of the order-confirmation list. Each cover image loads through
 * xUtils BitmapUtils, which shows one placeholder while loading and after a failure. convert fills
 * the image, name, price, intro and purchase count of one ShopcartProduct through the
 * CommonViewHolder. setList appends products to the backing list.
 */
package cn.w.shopcart.activity;

import android.content.Context;
import android.text.TextUtils;

import cn.w.common.activity.CommonAdapter;
import cn.w.common.activity.CommonViewHolder;
import cn.w.common.model.ShopcartProduct;
import cn.w.common.utils.BitmapHelper;
import cn.w.shopcart.R;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderAdapter extends CommonAdapter<ShopcartProduct> {
	private static final int ITEM_LAYOUT_ID = R.layout.confirm_order_list_item;
    /**
     * A field initializer runs after the CommonAdapter constructor, so it reads mContext only once
     * the superclass has run.
     */
    private BitmapUtils mBitmapUtils = BitmapHelper.getBitmapUtils(mContext);

	public ConfirmOrderAdapter(Context context) {
		// Starts with no list. Rows come later through setList.
		this(context, null, ITEM_LAYOUT_ID);
	}

	public ConfirmOrderAdapter(Context context, List<ShopcartProduct> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		mBitmapUtils.configDefaultLoadFailedImage(R.drawable.img_show_bg);
		mBitmapUtils.configDefaultLoadingImage(R.drawable.img_show_bg);
	}

	@Override
	public void convert(CommonViewHolder helper, ShopcartProduct shopcartProduct) {
		mBitmapUtils.display(helper.getView(R.id.image), shopcartProduct.getCoverImg());
		helper.setText(R.id.name, shopcartProduct.getProductName());
		String price = shopcartProduct.getPrice();
		// An empty or null price is shown as "0", so the format string always gets a value.
		if(TextUtils.isEmpty(price)){
			price = "0";
		}
		helper.setText(R.id.price, String.format(mContext.getString(R.string.shopcart_price_format), price));
		helper.setText(R.id.short_desc, shopcartProduct.getProductIntro());
		helper.setText(R.id.buy_num, String.format(mContext.getString(R.string.shopcart_buyNum_format), shopcartProduct.getShopNum()));
	}

	/**
	 * Appends and does not replace, so calling it twice shows each product twice. It does not
	 * notify the list view, so the caller must call notifyDataSetChanged. A null argument fails in
	 * addAll.
	 */
	public void setList(List<ShopcartProduct> list) {
		if(mDatas == null){
			mDatas = new ArrayList<>();
		}
		mDatas.addAll(list);
	}
}
