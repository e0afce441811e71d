/*
 * Presents a dialog with a grid of six share targets and, when one is tapped, shares the content
 * given in the fragment's arguments to that platform through OnekeyShare, then closes.
 * onCreateView strips the dialog title and background, builds the fixed target list, and wires up
 * the grid and the cancel button. The grid adapter stores each target's platform name as a tag,
 * and the click handler reads that tag back to choose the platform. showShare reads the title,
 * text, links and image from the arguments, puts the app download link into a field that depends
 * on the platform, and launches the share as a web page.
 */
package cn.zaltero.caccd.activity;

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
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.w.common.activity.BaseCustomAdapter;
import cn.w.common.utils.PrintLog;
import cn.zaltero.caccd.R;
import cn.zaltero.caccd.onekeyshare.OneKeyShareCallback;
import cn.zaltero.caccd.onekeyshare.OnekeyShare;
import cn.zaltero.caccd.onekeyshare.ShareContentCustomizeCallback;

import java.util.ArrayList;

/**
 * 分享框
 */
public class ShareFragment extends DialogFragment {

    private DialogFragment dialog;
    private Button btnShareCancle;
    private ArrayList<ShareItem> list = new ArrayList<ShareItem>();
    private GridView gridShare;
    private Bundle bundle;
    private String title;
    private String text;
    private String imageUrl;
    private String titleUrl;
    private String url;
    private String siteUrl;
    private String appDownloadUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set up, and the
        // transparent window background leaves only the inflated layout visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);

        dialog = this;
        bundle = getArguments();

        View view = inflater.inflate(R.layout.share, container, false);

        // Built before initView because the adapter takes this list as it stands.
        initShareList();

        initView(view);

        return view;
    }

    private void initShareList() {

        // Clearing first keeps the list at six entries when the view is created again for the same
        // fragment instance; the add order below is the order of the cells in the grid.
        list.clear();

        ShareItem weMoments = new ShareItem();
        weMoments.platformName = WechatMoments.NAME;
        weMoments.resId = R.drawable.logo_wechatmoments;
        weMoments.text = "微信朋友圈";
        list.add(weMoments);

        ShareItem weChat = new ShareItem();
        weChat.platformName = Wechat.NAME;
        weChat.resId = R.drawable.logo_wechat;
        weChat.text = "微信好友";
        list.add(weChat);

        ShareItem Qzone = new ShareItem();
        Qzone.platformName = QZone.NAME;
        Qzone.resId = R.drawable.logo_qzone;
        Qzone.text = "QQ空间";
        list.add(Qzone);

        ShareItem qq = new ShareItem();
        qq.platformName = QQ.NAME;
        qq.resId = R.drawable.logo_qq;
        qq.text = "QQ";
        list.add(qq);

        ShareItem sinaWeibo = new ShareItem();
        sinaWeibo.platformName = SinaWeibo.NAME;
        sinaWeibo.resId = R.drawable.logo_sinaweibo;
        sinaWeibo.text = "新浪微博";
        list.add(sinaWeibo);

        ShareItem tencentWeibo = new ShareItem();
        tencentWeibo.platformName = TencentWeibo.NAME;
        tencentWeibo.resId = R.drawable.logo_tencentweibo;
        tencentWeibo.text = "腾讯微博";
        list.add(tencentWeibo);
    }

    private void initView(View view) {
        btnShareCancle = (Button) view.findViewById(R.id.btnShareCancle);
        gridShare = (GridView) view.findViewById(R.id.gridShare);

        ShareAdaper shareAdapter = new ShareAdaper(getActivity(),list);
        gridShare.setAdapter(shareAdapter);

        btnShareCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        gridShare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The platform name comes from the tag set while binding the cell; an empty or
                // missing tag makes the tap do nothing.
                String platformName = (String) view.getTag();

                if (!TextUtils.isEmpty(platformName)) {
                    // Shares in silent mode to the tapped platform only.
                    showShare(true, platformName, getActivity());
                }
            }
        });
    }

    public void show(){
        show(getFragmentManager(), "sharefragment");
    }

    private void showShare(boolean silent, String name, Context mContext) {
        OnekeyShare oks = new OnekeyShare();

        // Without arguments nothing is shared and the dialog stays open; with them, every field is
        // read fresh from the arguments on each tap.
        if (bundle != null) {

            title = bundle.getString("title");
            text = bundle.getString("text");
            imageUrl = bundle.getString("imageUrl");
            titleUrl = bundle.getString("titleUrl");
            url = bundle.getString("url");
            siteUrl = bundle.getString("siteUrl");
            appDownloadUrl = bundle.getString("app_download_url");

            oks.setTitle(title);
            oks.setTitleUrl(titleUrl);
            oks.setImageUrl(imageUrl);
            oks.setText(text);
            oks.setUrl(url);
            oks.setSiteUrl(siteUrl);

            // The download link goes into the field this platform group uses for links: for the
            // two Weibo targets it is appended to the text, e.g. text "Hi" with link L becomes
            // "Hi，下载地址：L"; QZone gets it as siteUrl; WeChat, Moments and QQ get it as url,
            // replacing the url set above.
            if (!TextUtils.isEmpty(appDownloadUrl)) {
                if (name.equals(SinaWeibo.NAME) || name.equals(TencentWeibo.NAME)) {//新浪微博，腾讯微博(text)
                    oks.setText(text + "，下载地址：" + appDownloadUrl);
                } else if (name.equals(QZone.NAME)) {//Qzone(siteUrl)
                    oks.setSiteUrl(appDownloadUrl);
                }else if(name.equals(WechatMoments.NAME) || name.equals(Wechat.NAME) || name.equals(QQ.NAME)){//微信朋友圈，微信，QQ(url)
                    oks.setUrl(appDownloadUrl);
                }
            }

            oks.setSilent(silent);
            if (name != null) {
                oks.setPlatform(name);
            }
            oks.disableSSOWhenAuthorize();

            oks.setCallback(new OneKeyShareCallback());
            // Every platform receives its content as a web page share, whatever platform was
            // chosen.
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            });

            oks.show(mContext);

            // Cleared after launching; the next tap reads it from the arguments again.
            appDownloadUrl = null;

            // The dialog closes right after handing off to OnekeyShare, so one dialog serves one
            // share.
            dismiss();
        }
    }

    /**
     * One grid cell: the label, the ShareSDK platform name used as the cell's tag, and the
     * drawable shown above the label.
     */
    private class ShareItem {
        public String text;
        public String platformName;
        public int resId;
    }

    private class ShareAdaper extends BaseCustomAdapter<ShareItem> {

        public ShareAdaper(Context context, ArrayList<ShareItem> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.share_item, parent, false);
            }

            TextView tvShare = (TextView) convertView.findViewById(R.id.tvShare);

            if (getCount() > 0) {
                ShareItem shareItem = list.get(position);
                if (shareItem != null) {
                    tvShare.setText(shareItem.text);
                    tvShare.setTag(shareItem.platformName);
                    // The icon is drawn above the text at its own size; the tag set just above is
                    // what the item click handler reads back.
                    tvShare.setCompoundDrawablesWithIntrinsicBounds(0, shareItem.resId, 0, 0);
                }
            }

            return convertView;
        }
    }

    /**
     * Sets the web page share type like the anonymous callback in showShare and also logs the
     * platform name; its constructor does nothing with the bundle.
     */
    private class ShareCustomCallback implements ShareContentCustomizeCallback{

        public ShareCustomCallback(Bundle bundle){

        }

        @Override
        public void onShare(Platform platform, Platform.ShareParams shareParams) {

            PrintLog.i("platformName","platform.getName() : " + platform.getName());

            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
    }

}
