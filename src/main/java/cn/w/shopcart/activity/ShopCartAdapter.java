/*
 * Backs the shopping-cart list. Each row shows a ShopcartProduct with its check box, image, price,
 * intro and quantity, and in edit mode it also shows minus and plus controls that change the
 * quantity. Row events write into the shared product objects in mDatas and then push derived
 * state, the check-all box and the total, back into the owning ShopCartFragment. That fragment in
 * turn drives the adapter through checkAll, enterEditStatus, updateData and showDialog. Deletions
 * go to the ShopcartProductDao at once, while quantity changes stay in memory until updateData
 * writes the whole list.
 */
package cn.w.shopcart.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.w.common.activity.CommonAdapter;
import cn.w.common.activity.CommonViewHolder;
import cn.w.common.dao.ShopcartProductDao;
import cn.w.common.model.ShopcartProduct;
import cn.w.common.utils.BitmapHelper;
import cn.w.common.utils.DialogUtil;
import cn.w.common.utils.MathUtil;
import cn.w.common.utils.ToastUtils;
import cn.w.shopcart.R;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends CommonAdapter<ShopcartProduct> {
    private ShopCartFragment mFragment;
    private Context mContext;
    /**
     * Exclusive upper bound for the plus button: a count of 9999 can still be reached, but
     * pressing plus on it gives 10000, which fails the bound and shows the reach_max toast
     * instead.
     */
    private static final int MAX_BUY_NUM = 10000;
    private BitmapUtils mBitmapUtils;
    private static final int ITEM_LAYOUT_ID = R.layout.shop_cart_list_item;
    /**
     * Read by convert on every row bind, so a change only reaches rows that are bound again;
     * enterEditStatus forces this with notifyDataSetChanged.
     */
    private boolean mIsEditStatus;
    private ShopcartProductDao mShopcartProductDao = new ShopcartProductDao();

    public ShopCartAdapter(ShopCartFragment fragment, List<ShopcartProduct> mDatas, int itemLayoutId) {
        super(fragment.getActivity(), mDatas, itemLayoutId);
        mFragment = fragment;
        mContext = fragment.getActivity();
        mBitmapUtils = BitmapHelper.getBitmapUtils(mContext);
        // The loading and failed placeholders are the same background drawable, so a row shows it
        // both while the cover image loads and when the image can't be loaded.
        mBitmapUtils.configDefaultLoadFailedImage(R.drawable.img_show_bg);
        mBitmapUtils.configDefaultLoadingImage(R.drawable.img_show_bg);
    }

    /**
     * Starts with a null list; rows arrive later through addList, and the null-checking methods
     * treat the cart as empty until then.
     */
    public ShopCartAdapter(ShopCartFragment fragment) {
        this(fragment, null, ITEM_LAYOUT_ID);
    }

    @Override
    public void convert(CommonViewHolder helper, final ShopcartProduct shopcartProduct) {
        final CheckBox check = helper.getView(R.id.check);
        final TextView desc = helper.getView(R.id.short_desc);
        final TextView buyNumText = helper.getView(R.id.buy_num);
        final LinearLayout addAndSubView = helper.getView(R.id.add_and_sub_view);
        final TextView subBtn = helper.getView(R.id.sub);
        final TextView addBtn = helper.getView(R.id.add);
        final EditText editBuyNum = helper.getView(R.id.edit_buyNum);

        check.setChecked(shopcartProduct.isChecked());
        mBitmapUtils.display(helper.getView(R.id.image), shopcartProduct.getCoverImg());
        helper.setText(R.id.name, shopcartProduct.getProductName());
        String price = shopcartProduct.getPrice();
        // An empty price is shown as 0 so the format string gets a number, but getTotalPrice still
        // passes the raw price to MathUtil.
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        helper.setText(R.id.price, String.format(mContext.getString(R.string.shopcart_price_format), price));
        desc.setText(shopcartProduct.getProductIntro());
        buyNumText.setText(String.format(mContext.getString(R.string.shopcart_buyNum_format), shopcartProduct.getShopNum()));
        editBuyNum.setText(shopcartProduct.getShopNum());
        editBuyNum.setSelection(shopcartProduct.getShopNum().length());
        // Edit mode shows the quantity controls and keeps the intro to one line; normal mode hides
        // them and gives the intro up to two lines ending in an ellipsis.
        if (mIsEditStatus) {
            addAndSubView.setVisibility(View.VISIBLE);
            desc.setSingleLine(true);
        } else {
            addAndSubView.setVisibility(View.GONE);
            desc.setSingleLine(false);
            desc.setLines(2);
            desc.setEllipsize(TextUtils.TruncateAt.END);
        }

        //event
        check.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Unchecking a row always clears the check-all box; checking one sets check-all
                // only if listIsAllChecked finds every row checked. The total is then recomputed
                // from all checked rows.
                boolean isChecked = ((CheckBox) v).isChecked();
                shopcartProduct.setChecked(isChecked);
                if (!isChecked) {
                    mFragment.setCheckAllStatus(isChecked);
                } else {
                    mFragment.setCheckAllStatus(listIsAllChecked());
                }
                mFragment.setTotalPrice(getTotalPrice());
            }
        });
        subBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The count is read back from the edit box rather than the model, so the step
                // starts from what is on screen; empty text or text starting with 0 is ignored
                // before parsing.
                String buyNumStr = editBuyNum.getText().toString();
                if (TextUtils.isEmpty(buyNumStr)) {
                    return;
                }
                buyNumStr = buyNumStr.trim();
                if (TextUtils.isEmpty(buyNumStr) || buyNumStr.startsWith("0")) {
                    return;
                }
                int buyNum = Integer.parseInt(buyNumStr);
                buyNum--;
                // Stepping down from 3 gives 2, which updates the box, the label and the product;
                // stepping down from 1 gives 0, which instead asks through showDialog whether to
                // remove the product.
                if (buyNum > 0) {
                    buyNumStr = String.valueOf(buyNum);
                    editBuyNum.setText(buyNumStr);
                    editBuyNum.setSelection(buyNumStr.length());
                    buyNumText.setText(String.format(mContext.getString(R.string.shopcart_buyNum_format), buyNumStr));
                    shopcartProduct.setShopNum(buyNumStr);
                } else {
                    showDialog(shopcartProduct);
                }
            }
        });
        addBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String buyNumStr = editBuyNum.getText().toString();
                if (TextUtils.isEmpty(buyNumStr)) {
                    return;
                }
                buyNumStr = buyNumStr.trim();
                if (TextUtils.isEmpty(buyNumStr) || buyNumStr.startsWith("0")) {
                    return;
                }
                int buyNum = Integer.parseInt(buyNumStr);
                buyNum++;
                // For example 9998 becomes 9999 and is applied, while 9999 becomes 10000, fails
                // the bound and leaves the count at 9999 with a toast.
                if (buyNum > 0 && buyNum < MAX_BUY_NUM) {
                    buyNumStr = String.valueOf(buyNum);
                    editBuyNum.setText(buyNumStr);
                    editBuyNum.setSelection(buyNumStr.length());
                    buyNumText.setText(String.format(mContext.getString(R.string.shopcart_buyNum_format), buyNumStr));
                    shopcartProduct.setShopNum(buyNumStr);
                } else {
                    ToastUtils.showShort(mContext, R.string.reach_max);
                }
            }
        });
    }

    /**
     * Writes every item's current state through the DAO; the fragment calls this when leaving edit
     * mode, which is how plus and minus changes get stored.
     */
    public void updateData() {
        if (mDatas != null) {
            mShopcartProductDao.updateList(mContext, mDatas);
        }
    }

    public void removeItem(ShopcartProduct shopcartProduct) {
        mDatas.remove(shopcartProduct);
        mShopcartProductDao.delete(mContext, shopcartProduct);
    }

    public void removeCheckedItems() {
        if (mDatas != null) {
            // The i-- after each removal keeps the index on the element that shifted into the
            // freed slot, so adjacent checked items are not skipped: with a and b checked and c
            // not, a goes, b moves to index 0 and is tested next.
            for (int i = 0; i < mDatas.size(); i++) {
                ShopcartProduct shopcartProduct = mDatas.get(i);
                if (shopcartProduct.isChecked()) {
                    removeItem(shopcartProduct);
                    i--;
                }
            }
            // Rows are refreshed once after the loop, not per removal; each removed item has
            // already been deleted from storage by removeItem.
            notifyDataSetChanged();
        }
    }

    /**
     * Sums price times count over checked items only, passing each step as a string through
     * MathUtil's BigDecimal helpers. The result comes from String.valueOf(double), so 10 × 2 plus
     * 2.5 × 1 gives 22.5, and nothing checked gives 0.0.
     */
    public String getTotalPrice() {
        double totalPrice = 0.00;
        if (mDatas != null) {
            for (ShopcartProduct shopcartProduct : mDatas) {
                if (shopcartProduct.isChecked()) {
                    String shopNum = shopcartProduct.getShopNum();
                    String priceStr = shopcartProduct.getPrice();
                    totalPrice = MathUtil.bigDecimalAdd(String.valueOf(totalPrice), String.valueOf(MathUtil.bigDecimalMul(priceStr, shopNum)));
                }
            }
        }
        return String.valueOf(totalPrice);
    }

    /**
     * Sets every item's flag, then rebinds rows so each check box shows it; callers update the
     * total themselves.
     */
    public void checkAll(boolean isCheckAll) {
        if (mDatas != null) {
            for (ShopcartProduct shopcartProduct : mDatas) {
                shopcartProduct.setChecked(isCheckAll);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A null or empty list counts as all checked, because no unchecked item is found.
     */
    public boolean listIsAllChecked() {
        if (mDatas != null) {
            for (ShopcartProduct shopcartProduct : mDatas) {
                if (!shopcartProduct.isChecked()) {
                    return false;
                }
            }
        } else {
            return true;
        }
        return true;
    }

    /**
     * A null or empty list counts as nothing checked.
     */
    public boolean IsAtLeastOneChecked() {
        if (mDatas != null) {
            for (ShopcartProduct shopcartProduct : mDatas) {
                if (shopcartProduct.isChecked()) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Appends without clearing, so a reload must call clear first, as the fragment's initContent
     * does.
     */
    public void addList(List<ShopcartProduct> list) {
        if (mDatas == null) {
            mDatas = new ArrayList<ShopcartProduct>();
        }
        mDatas.addAll(list);
    }

    /**
     * Returns null when there is no list and an empty list when nothing is checked; the fragment
     * treats both as nothing chosen. The result is an ArrayList of the same product objects, which
     * lets it go into a Bundle as Serializable.
     */
    public List<ShopcartProduct> getCheckItems() {
        List<ShopcartProduct> list = null;
        if (mDatas != null) {
            list = new ArrayList<ShopcartProduct>();
            for (ShopcartProduct shopcartProduct : mDatas) {
                if (shopcartProduct.isChecked()) {
                    list.add(shopcartProduct);
                }
            }
        }
        return list;
    }

    public void clear() {
        if (mDatas != null) {
            mDatas.clear();
        }
    }

    /**
     * Sets the flag and rebinds so visible rows switch layout; setmIsEditStatus alone affects only
     * rows bound afterwards.
     */
    public void enterEditStatus(boolean isEnter) {
        setmIsEditStatus(isEnter);
        notifyDataSetChanged();
    }

    public void setmIsEditStatus(boolean mIsEditStatus) {
        this.mIsEditStatus = mIsEditStatus;
    }

    /**
     * The confirm callback removes the product from the list, refreshes the rows and deletes it
     * from storage. If the dialog is dismissed, the box still shows 1, because the minus handler
     * never wrote 0.
     */
    private void showDialog(final ShopcartProduct shopcartProduct) {
        DialogUtil.showDialogNoTitle(mContext, mContext.getString(R.string.delete_product_msg), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mDatas.remove(shopcartProduct);
                notifyDataSetChanged();
                mShopcartProductDao.delete(mContext, shopcartProduct);
            }
        });
    }

    /**
     * With items in the cart, this asks before deleting all checked rows, and removeCheckedItems
     * runs only on confirm; an empty or null cart gets the add-product toast instead.
     */
    public void showDialog() {
        if (mDatas != null && !mDatas.isEmpty()) {
            DialogUtil.showDialogNoTitle(mContext, mContext.getString(R.string.delete_all_checked_msg), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    removeCheckedItems();
                }
            });
        } else {
            ToastUtils.showShort(mContext, mContext.getString(R.string.please_add_product_to_shopcart));
        }
    }
}
