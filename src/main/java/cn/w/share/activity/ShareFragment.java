/*
 * Shows a dialog without a title and with a transparent background, holding a grid of six share
 * targets and a cancel button. onCreateView builds the fixed target list before binding it to the
 * grid, so the adapter always sees the filled list. getView stores each target's platform name as
 * a tag. A tapped cell's tag is handed to share, which sets up a OnekeyShare from the static
 * ShareModel fields, shows it and closes this dialog.
 */
package cn.w.share.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.w.common.activity.BaseCustomAdapter;
import cn.w.common.model.ShareModel;
import cn.w.share.R;
import cn.zaltero.caccd.onekeyshare.OnekeyShare;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareFragment extends DialogFragment {

    private Button mBtnCancel;
    private GridView mGridShare;

    /**
     * Rebuilt by initShareList on every onCreateView and read directly by the inner adapter, so
     * both must see the same instance.
     */
    private ArrayList<ShareItem> mShareList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // requestWindowFeature only works before the dialog's content is set, which is why it runs
        // first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 取消标题
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent); // 取消白色背景
        View view = inflater.inflate(R.layout.share, container, false);
        initShareList();
        initView(view);
        return view;
    }

    private void initShareList() {
        // Clearing first keeps a recreated view from showing each platform twice, because the list
        // outlives the view.
        mShareList.clear();
        // The order of the adds below sets the order of the cells in the grid, with WeChat Moments
        // first and Tencent Weibo last.
        ShareItem weMoments = new ShareItem();
        weMoments.platformName = WechatMoments.NAME;
        weMoments.resId = R.drawable.logo_wechatmoments;
        weMoments.text = "微信朋友圈";
        mShareList.add(weMoments);

        ShareItem weChat = new ShareItem();
        weChat.platformName = Wechat.NAME;
        weChat.resId = R.drawable.logo_wechat;
        weChat.text = "微信好友";
        mShareList.add(weChat);

        ShareItem Qzone = new ShareItem();
        Qzone.platformName = QZone.NAME;
        Qzone.resId = R.drawable.logo_qzone;
        Qzone.text = "QQ空间";
        mShareList.add(Qzone);

        ShareItem qq = new ShareItem();
        qq.platformName = QQ.NAME;
        qq.resId = R.drawable.logo_qq;
        qq.text = "QQ";
        mShareList.add(qq);

        ShareItem sinaWeibo = new ShareItem();
        sinaWeibo.platformName = SinaWeibo.NAME;
        sinaWeibo.resId = R.drawable.logo_sinaweibo;
        sinaWeibo.text = "新浪微博";
        mShareList.add(sinaWeibo);

        ShareItem tencentWeibo = new ShareItem();
        tencentWeibo.platformName = TencentWeibo.NAME;
        tencentWeibo.resId = R.drawable.logo_tencentweibo;
        tencentWeibo.text = "腾讯微博";
        mShareList.add(tencentWeibo);
    }

    private void initView(View view) {
        mBtnCancel = (Button) view.findViewById(R.id.btnShareCancle);
        mGridShare = (GridView) view.findViewById(R.id.gridShare);
        // The adapter gets the same mShareList instance, and getView reads it directly.
        ShareAdaper shareAdapter = new ShareAdaper(getActivity(), mShareList);
        mGridShare.setAdapter(shareAdapter);
        mBtnCancel.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mGridShare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Reads back the platform name that getView stored as a tag. A null or empty tag
                // makes the tap do nothing.
                String platformName = (String) view.getTag();
                if (!TextUtils.isEmpty(platformName)) { // 调用SDK分享
                    // Always passes silent as true, together with the tapped platform, so share
                    // gets a platform every time from this path.
                    share(getActivity(), true, platformName);
                }
            }
        });

    }

    public void show() {
        // Shows the dialog on the fragment manager this fragment is already attached to, using a
        // fixed tag.
        show(getFragmentManager(), "sharefragment");
    }

    /**
     * One grid cell: the ShareSDK platform NAME, the drawable shown above the label, and the label
     * text.
     */
    private class ShareItem {
        public String platformName;
        public int resId;
        public String text;
    }

    private class ShareAdaper extends BaseCustomAdapter<ShareItem> {

        public ShareAdaper(Context context, ArrayList<ShareItem> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles convertView when the grid supplies one, so every field below is set again
            // on each call to overwrite a previous row's data.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.share_item,
                        parent, false);
            }

            TextView tvShare = (TextView) convertView.findViewById(R.id.tvShare);
            // Guards against an empty list. Position is within the adapter's count, so indexing
            // mShareList is valid while the two lists are the same.
            if (getCount() > 0) {
                ShareItem shareItem = mShareList.get(position);
                if (shareItem != null) {
                    tvShare.setText(shareItem.text);
                    tvShare.setTag(shareItem.platformName);
                    // The arguments are left, top, right and bottom, so the platform logo sits
                    // above the label.
                    tvShare.setCompoundDrawablesWithIntrinsicBounds(0, shareItem.resId, 0, 0);
                }
            }

            return convertView;
        }
    }

    /**
     * Sets up and launches a OnekeyShare. The title, text, link and site link come from the static
     * ShareModel, so they must be filled before a cell is tapped.
     */
    private void share(Context context, boolean silent, String platform){
        OnekeyShare oks = new OnekeyShare();
        // title标题
        oks.setTitle(ShareModel.title);
        // text是分享文本
        oks.setText(ShareModel.text);
        // Every post uses this fixed image address, whatever ShareModel holds.
        String imageUrl = "http://img0.bdstatic.com/img/image/shouye/dengni37.jpg";
        oks.setImageUrl(imageUrl);
        oks.setUrl(ShareModel.url);
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(ShareModel.siteUrl);
        oks.setSilent(silent);
        // With a null platform no target is set, which leaves the choice to OnekeyShare. This
        // class never passes null.
        if(platform != null){
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();

        // 设置分享事件回调
        oks.setCallback(new PlatformActionListener() {

            public void onError(Platform platform, int action, Throwable t) {

            }

            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

            }

            public void onCancel(Platform platform, int action) {

            }
        });

        oks.show(context);
        // Closes this picker once the share UI has been launched.
        dismiss();
    }
}
