/*
 * Hosts the cart screen. It binds a ShopCartAdapter to the list, reloads the cart from
 * ShopcartProductDao on every resume, and keeps the footer (check-all box, total price, settle and
 * delete buttons) in step with the adapter. The header button toggles between edit and normal
 * mode, switching both the rows and the footer; leaving edit mode recomputes the total and saves
 * the list. Settling hands the checked items to the confirm-order screen after a login step, and
 * tapping a row opens the product detail screen for a result.
 */
package cn.w.shopcart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.CommonConstants;
import cn.w.common.dao.ShopcartProductDao;
import cn.w.common.iface.LoginIncepter;
import cn.w.common.iface.LoginListener;
import cn.w.common.model.Product;
import cn.w.common.model.ShopcartProduct;
import cn.w.common.utils.DeviceHelp;
import cn.w.common.utils.ToastUtils;
import cn.w.shopcart.R;

import java.io.Serializable;
import java.util.List;

/**
 * 功能:购物车
 */
public class ShopCartFragment extends BaseFragment implements AdapterView.OnItemClickListener{
    private ListView mListView;
    private CheckBox mCheckAll;
    private ShopCartAdapter mAdapter;
    private TextView mCheckAllText;
    private TextView mTotalText;
    private TextView mTotalPrice;
    private Button mDeleteBtn;
    private Button mSettleAccountsBtn;
    /**
     * Set by onActivityResult on return from the detail screen; nothing in this class resets it,
     * so afterwards modifyHeadRightViewBg leaves the header button alone.
     */
    private int mFrom;   //是否从商品详情过来的
    private ShopcartProductDao mShopcartProductDao = new ShopcartProductDao();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_cart, container, false);
        mListView = (ListView)view.findViewById(R.id.list_view);
        mAdapter = new ShopCartAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mCheckAll = (CheckBox)view.findViewById(R.id.check_all);
        mCheckAllText = (TextView)view.findViewById(R.id.check_all_text);
        mTotalText = (TextView)view.findViewById(R.id.total_text);
        mTotalPrice = (TextView)view.findViewById(R.id.total_price);
        // Shows 0.00 until initContent runs in onResume and replaces it with the adapter's
        // computed total.
        mTotalPrice.setText(String.format(getString(R.string.total_price_format), "0.00"));

        mDeleteBtn = (Button)view.findViewById(R.id.delete);
        mSettleAccountsBtn = (Button)view.findViewById(R.id.settle_accounts);

        setListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume, not just on view creation, lets changes made on other screens
        // show up when the cart comes back to the front.
        initContent();
    }

    private void initContent() {
        // Clearing first stops addList from appending a second copy of the stored items on each
        // resume; unsaved in-memory counts are replaced by whatever the DAO returns.
        mAdapter.clear();
        List<ShopcartProduct> list = mShopcartProductDao.getList(getActivity());
        if (list != null) {
            mAdapter.addList(list);
        }
        mAdapter.notifyDataSetChanged();
        setTotalPrice(mAdapter.getTotalPrice());
    }

    private void setListener() {
        mCheckAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The adapter sets every item to the box's new state, and the total is recomputed
                // afterwards to match.
                mAdapter.checkAll(((CheckBox) v).isChecked());
                setTotalPrice(mAdapter.getTotalPrice());
            }
        });

        mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mAdapter.showDialog();
            }
        });

        mSettleAccountsBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final List<ShopcartProduct> list = mAdapter.getCheckItems();
                // There are three outcomes: checked items go on through login, an empty cart gets
                // the add-product toast, and a cart with nothing checked gets the choose-one
                // toast.
                if(list != null && !list.isEmpty()){
                    LoginListener.setLoginInterAndLogin(getActivity(),new LoginIncepter() {
                        @Override
                        public void toLoginCallback() {
                            Bundle bundle = new Bundle();
                            // getCheckItems builds an ArrayList, so this cast to Serializable
                            // holds.
                            bundle.putSerializable(CommonConstants.CONFIRM_ORDER_LIST, (Serializable)list);
                            bundle.putString("titleName", getString(R.string.confirm_order));
                            bundle.putString("classPath", ConfirmOrderFragment.class.getName());
                            startActivityWithFragment(getActivity(), bundle);
                        }
                    });
                }else if(mAdapter.getCount() == 0){
                    ToastUtils.showShort(getActivity(), R.string.please_add_product_to_shopcart);
                }else{
                    ToastUtils.showShort(getActivity(), R.string.please_choose_one);
                }
            }
        });
    }

    /**
     * 修改尾部视图显示状态
     */
    private void changeFootViewStatus(boolean isEditStatus) {
        if (isEditStatus) {
            mTotalText.setVisibility(View.GONE);
            mTotalPrice.setVisibility(View.GONE);
            mSettleAccountsBtn.setVisibility(View.GONE);
            mDeleteBtn.setVisibility(View.VISIBLE);
        } else {
            mTotalText.setVisibility(View.VISIBLE);
            mTotalPrice.setVisibility(View.VISIBLE);
            mSettleAccountsBtn.setVisibility(View.VISIBLE);
            mDeleteBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void headRightOneClick(View v) {
        TextView mBtnRightOne = (TextView)v;
        // The mode is read from the button's own label, so the label text and the mode must stay
        // in step; a label matching neither string does nothing.
        if (getString(R.string.edit).equals(mBtnRightOne.getText())) {
            mBtnRightOne.setText(getString(R.string.complete));
            mAdapter.enterEditStatus(true);
            changeFootViewStatus(true);
        } else if (getString(R.string.complete).equals(mBtnRightOne.getText())) {
            mBtnRightOne.setText(getString(R.string.edit));
            mAdapter.enterEditStatus(false);
            changeFootViewStatus(false);
            // The total is refreshed here because plus and minus change counts without updating
            // it. The list is then saved so those counts survive the next resume reload.
            setTotalPrice(mAdapter.getTotalPrice());
            mAdapter.updateData();
        }
    }


    @Override
    public void headRightTwoClick(View v) {

    }

    @Override
    public void modifyHeadRightViewBg(ViewGroup viewGroup) {
        // Sets up the header edit button and clears check-all unless the cart has returned from
        // the product detail screen.
        if (mFrom != CommonConstants.SHOPCART_TO_PRODUCT_DETAIL_REQUEST) {
            TextView mBtnRightOne = (TextView)viewGroup.findViewById(R.id.head_right_one);
            setViewIcon(mBtnRightOne, 0, "");
            mBtnRightOne.setText(getString(R.string.edit));
            mBtnRightOne.setBackgroundResource(R.drawable.head_button_selector);
            mCheckAll.setChecked(false);
        }
    }

    public void setCheckAllStatus(boolean isChecked){
        mCheckAll.setChecked(isChecked);
    }

    public void setTotalPrice(String totalPrice) {
        mTotalPrice.setText(String.format(getString(R.string.total_price_format), totalPrice));
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Product product = mAdapter.getItem(position);
        if (product != null) {
            // The activity class is looked up by name under the app's package; if it is not found,
            // the exception is only printed and nothing opens.
            String classPath =  DeviceHelp.getPackage(getActivity())+".activity.ContentActivity";
            Class<?> clazz = null;
            try {
                clazz = Class.forName(classPath);
                Intent intent = new Intent(getActivity(), clazz);
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", product);
                bundle.putString("classPath", "cn.w.product.activity.ProductDetailFragment");
                bundle.putString("titleName", getString(R.string.product_detail));
                intent.putExtra("bundle", bundle);
                // Started on the activity with the detail request code, the same code
                // onActivityResult below checks for.
                getActivity().startActivityForResult(intent, CommonConstants.SHOPCART_TO_PRODUCT_DETAIL_REQUEST);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked; the result code and data are not read.
        if (requestCode == CommonConstants.SHOPCART_TO_PRODUCT_DETAIL_REQUEST) {
            mFrom = CommonConstants.SHOPCART_TO_PRODUCT_DETAIL_REQUEST;
        }
    }
}
