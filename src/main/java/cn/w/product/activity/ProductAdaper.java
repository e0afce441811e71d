/*
 * Binds Product items to product_list_item rows for a fragment's list, loading cover images
 * through xUtils BitmapUtils and giving each row an add-to-cart button. Tapping the button writes
 * to the local shopping cart via ShopcartProductDao. When the host is a ProductListFragment, the
 * tap also asks it to refresh its cart count with setShopNum. addList and clear change the data
 * list only, so the caller must trigger the redraw.
 */
package cn.w.product.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.w.common.activity.CommonAdapter;
import cn.w.common.activity.CommonViewHolder;
import cn.w.common.dao.ShopcartProductDao;
import cn.w.common.model.Product;
import cn.w.common.model.ShopcartProduct;
import cn.w.common.utils.BitmapHelper;
import cn.w.common.utils.ImageUtils;
import cn.w.common.utils.ToastUtils;
import cn.w.product.R;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductAdaper extends CommonAdapter<Product> {

	private static final int ITEM_LAYOUT_ID = R.layout.product_list_item;

	private Context mContext;
	private BitmapUtils mBitmapUtils;
	private Resources mResources;
	private Fragment mFragment;

	public ProductAdaper(Fragment fragment) {
		this(fragment, null, ITEM_LAYOUT_ID);
	}

	/**
	 * The fragment must already be attached, since its activity supplies the context, the
	 * resources and the bitmap loader.
	 */
	public ProductAdaper(Fragment fragment, List<Product> mDatas,
			int itemLayoutId) {
		super(fragment.getActivity(), mDatas, itemLayoutId);
		mFragment = fragment;
		mContext = mFragment.getActivity();
		mResources = mContext.getResources();
		mBitmapUtils = BitmapHelper.getBitmapUtils(mContext);
		// The same background image shows while an image loads and when the load fails.
		mBitmapUtils.configDefaultLoadFailedImage(R.drawable.img_show_bg);
		mBitmapUtils.configDefaultLoadingImage(R.drawable.img_show_bg);
	}

	@Override
	public void convert(CommonViewHolder helper, final Product product) {
		mBitmapUtils.display(helper.getView(R.id.image),
				ImageUtils.getUrl(product.getCoverImg()));
		helper.setText(R.id.name, product.getProductName());
		helper.setText(R.id.intro, product.getProductIntro());
		helper.setText(R.id.price,
				String.format(mResources.getString(R.string.format_new_price),
						product.getPrice()));
		helper.setText(R.id.comm_num, product.getCommentCount());
		
		helper.getView(R.id.add_shop_cart).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ShopcartProductDao spd = new ShopcartProductDao();
				boolean saveOrUpdateSuccessed;
				// A product already in the cart has its quantity raised by updateShopNumById, and
				// a new one is converted with getShopcartProduct and saved. The toast appears only
				// on success, but the cart count refresh runs either way.
				if (spd.isSavedById(mContext, product.getId())) {
					saveOrUpdateSuccessed = spd.updateShopNumById(mContext, product.getId());
				} else {
					ShopcartProduct sp = ShopcartProduct
							.getShopcartProduct(product);
					saveOrUpdateSuccessed = spd.save(mContext, sp);
				}
				
				if (saveOrUpdateSuccessed) {
					ToastUtils
							.showShort(mContext, R.string.add_success);
				}
				if (mFragment instanceof ProductListFragment) {
					((ProductListFragment)mFragment).setShopNum();
				}
			}
		});
	}

	public void addList(List<Product> list) {
		// mDatas may be null, so the list is created on the first add.
		if (mDatas == null) {
			mDatas = new ArrayList<Product>();
		}
		mDatas.addAll(list);
	}

	public void clear() {
		if (mDatas != null) {
			mDatas.clear();
		}
	}
}
