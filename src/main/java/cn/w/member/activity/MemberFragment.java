/*
 * Shows the member page: onCreateView binds the login panels, menu rows and three platform-binding
 * labels to this fragment as click listener, and onResume picks the logged-in or logged-out layout
 * from the static MemberConstant.mMember and refreshes each binding label from ShareSDK's stored
 * user id. Clicks in onClick either open other screens, log out by clearing the stored member, or
 * bind or unbind a platform. Binding hands myHandler to LoginPlatform.paltformLogin; its messages
 * close the progress indicator and, through a one-second delayed follow-up message, refresh the
 * label of the platform named in the message data.
 */
package cn.w.member.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.MemberConstant;
import cn.w.common.iface.LoginIncepter;
import cn.w.common.iface.LoginListener;
import cn.w.common.model.Member;
import cn.w.common.utils.DeviceHelp;
import cn.w.common.utils.ShareHelper;
import cn.w.common.utils.ToastUtils;
import cn.w.member.R;
import cn.w.member.dao.MemberDao;
import cn.w.member.utils.LoginPlatform;

import com.lidroid.xutils.BitmapUtils;

public class MemberFragment extends BaseFragment implements View.OnClickListener {

    /**
     * mUserInfoRl and mNoLoginUserInfoRl are always toggled as a pair, together with mLogoutBtn,
     * so exactly one of the two panels is visible.
     */
    private RelativeLayout mUserInfoRl, mUserOrderRl, mNoLoginUserInfoRl, mUserFavoriteRl, mUserModifyPassRl;

    private ImageView mMemberPhoto;

    /**
     * The three Authrioz labels both display a platform's binding state and act as its bind/unbind
     * toggle.
     */
    private TextView mNickTv, mPhoneTv, mQQAuthriozTv, mSinaAuthriozTv, mTenAuthriozTv;

    private Button mLogoutBtn, mLoginRegist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.member, container, false);
        mUserInfoRl = (RelativeLayout) view.findViewById(R.id.user_info);
        mUserOrderRl = (RelativeLayout) view.findViewById(R.id.user_order);
        mNoLoginUserInfoRl = (RelativeLayout) view.findViewById(R.id.no_login_user_info);
        mUserFavoriteRl = (RelativeLayout) view.findViewById(R.id.member_my_favorite);
        mUserModifyPassRl = (RelativeLayout) view.findViewById(R.id.member_modify_password);
        // mNoLoginUserInfoRl gets no click listener; from the logged-out state, login is reached
        // through mLoginRegist instead.
        mUserInfoRl.setOnClickListener(this);
        mUserOrderRl.setOnClickListener(this);
        mUserFavoriteRl.setOnClickListener(this);
        mUserModifyPassRl.setOnClickListener(this);

        mMemberPhoto = (ImageView) view.findViewById(R.id.member_photo);
        mNickTv = (TextView) view.findViewById(R.id.member_nick);
        mPhoneTv = (TextView) view.findViewById(R.id.member_phone);

        mLogoutBtn = (Button) view.findViewById(R.id.btn_logout);
        mLoginRegist = (Button) view.findViewById(R.id.member_login_regist);
        mLoginRegist.setOnClickListener(this);
        mLogoutBtn.setOnClickListener(this);

        mQQAuthriozTv = (TextView) view.findViewById(R.id.qq_plat_authroiz);
        mSinaAuthriozTv = (TextView) view.findViewById(R.id.sina_plat_authroiz);
        mTenAuthriozTv = (TextView) view.findViewById(R.id.tencent_plat_authroiz);
        mQQAuthriozTv.setOnClickListener(this);
        mSinaAuthriozTv.setOnClickListener(this);
        mTenAuthriozTv.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        // Runs every time the fragment comes back to the front, so a login or logout done on
        // another screen shows up when the user returns here.
        super.onResume();
        if (MemberConstant.mMember != null) {
            mNoLoginUserInfoRl.setVisibility(View.GONE);
            mUserInfoRl.setVisibility(View.VISIBLE);
            mLogoutBtn.setVisibility(View.VISIBLE);

            // A new BitmapUtils is built on each resume, with the people drawable shown both while
            // the photo loads and if loading fails.
            BitmapUtils bitmapUtils = new BitmapUtils(getActivity());
            bitmapUtils.configDefaultLoadFailedImage(R.drawable.people);
            bitmapUtils.configDefaultLoadingImage(R.drawable.people);
            Member member = MemberConstant.mMember;
            if (member != null) {
                mNickTv.setText(member.getNickName());
                // With no phone number the text is cleared, so no earlier member's number stays.
                if (member.getMobile_Phones() != null) {
                    mPhoneTv.setText(member.getMobile_Phones());
                } else {
                    mPhoneTv.setText("");
                }
                // The member photo is fetched from the member's image value and placed into
                // mMemberPhoto by BitmapUtils, with the defaults configured above.
                bitmapUtils.display(mMemberPhoto, member.getMember_Img());
            }
        } else {
            mNoLoginUserInfoRl.setVisibility(View.VISIBLE);
            mUserInfoRl.setVisibility(View.GONE);
            mLogoutBtn.setVisibility(View.GONE);
        }
        // Binding labels are refreshed in both layouts because they depend on ShareSDK's own
        // stored platform data, not on mMember.
        setBangDingStauts(QZone.NAME, mQQAuthriozTv);
        setBangDingStauts(SinaWeibo.NAME, mSinaAuthriozTv);
        setBangDingStauts(TencentWeibo.NAME, mTenAuthriozTv);
    }

    @Override
    public void headRightOneClick(View v) {
    }

    @Override
    public void headRightTwoClick(View v) {
    }

    @Override
    public void modifyHeadRightViewBg(ViewGroup viewGroup) {
        // Hides the first right-hand header button and sets the header title; a null group leaves
        // the header unchanged.
        if (viewGroup != null) {
            TextView rightOne = (TextView) viewGroup
                    .findViewById(R.id.head_right_one);
            rightOne.setVisibility(View.GONE);
            TextView tvTitle = (TextView) viewGroup.findViewById(R.id.head_title);
            tvTitle.setText(R.string.member);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_info) {
            startActivityWithFragment(getActivity(), MemberInfoFragment.class.getName(), getActivity().getString(R.string.member_info));
        } else if (v.getId() == R.id.user_order) {
        	// The order screen is opened only from the callback handed to LoginListener, so when
        	// it opens is left to LoginListener's login handling.
        	LoginListener.setLoginInterAndLogin(getActivity(), new LoginIncepter() {
                @Override
                public void toLoginCallback() {
                    Bundle bundle = new Bundle();
                    bundle.putString("classPath", MyOrderFragment.class.getName());
                    bundle.putString("titleName", getString(R.string.my_order));
                    startActivityWithFragment(getActivity(), bundle);
                }
            });
        } else if (v.getId() == R.id.btn_logout) {
            // Logout deletes the stored members, drops the static member and writes null for the
            // LOGIN_PLAT and MEMBER_ID preferences; commit writes synchronously. Platform bindings
            // are left untouched.
            MemberDao memberDao = new MemberDao();
            memberDao.deleteAll(getActivity());
            MemberConstant.mMember = null;
            SharedPreferences.Editor editor = ShareHelper.editor(getActivity());
            editor.putString(MemberConstant.LOGIN_PLAT, null);
            editor.putString(MemberConstant.MEMBER_ID, null);
            editor.commit();

            // The layout is switched here directly because onResume does not run again while the
            // fragment stays in front.
            mNoLoginUserInfoRl.setVisibility(View.VISIBLE);
            mUserInfoRl.setVisibility(View.GONE);
            mLogoutBtn.setVisibility(View.GONE);
        } else if (v.getId() == R.id.qq_plat_authroiz) {
            // A bound platform asks for confirmation before unbinding; an unbound one shows
            // progress and starts authorization, whose result arrives as messages on myHandler.
            // The Sina and Tencent branches below follow the same pattern.
            if (isBangding(QZone.NAME)) {
                showDialog(getString(R.string.qq_plat), new QZone(getActivity()), mQQAuthriozTv);
            } else {
                progressShow(getStringFromResources(R.string.authorizeing));
                LoginPlatform.paltformLogin(new QZone(getActivity()), myHandler);
            }
        } else if (v.getId() == R.id.sina_plat_authroiz) {
            if (isBangding(SinaWeibo.NAME)) {
                showDialog(getString(R.string.sina_plat), new SinaWeibo(getActivity()), mSinaAuthriozTv);
            } else {
                progressShow(getStringFromResources(R.string.authorizeing));
                LoginPlatform.paltformLogin(new SinaWeibo(getActivity()), myHandler);
            }
        } else if (v.getId() == R.id.tencent_plat_authroiz) {
            if (isBangding(TencentWeibo.NAME)) {
                showDialog(getString(R.string.tencent_plat), new TencentWeibo(getActivity()), mTenAuthriozTv);
            } else {
                progressShow(getStringFromResources(R.string.authorizeing));
                LoginPlatform.paltformLogin(new TencentWeibo(getActivity()), myHandler);
            }
        } else if(v.getId() == R.id.member_my_favorite) {
            toFavorites();
        } else if(v.getId() == R.id.member_modify_password) {
            LoginListener.setLoginInterAndLogin(getActivity(), new LoginIncepter() {
                @Override
                public void toLoginCallback() {
                    Bundle bundle = new Bundle();
                    bundle.putString("classPath", ModifyPassFragment.class.getName());
                    bundle.putString("titleName", getString(R.string.modify));
                    startActivityWithFragment(getActivity(), bundle);
                }
            });
        } else if(v.getId() == R.id.member_login_regist) {
            logoutTologin();
        }
    }

    /**
     * A platform counts as bound when ShareSDK's stored user id for it is non-empty; both null and
     * "" count as unbound.
     */
    private boolean isBangding(String name) {
        Platform plat = ShareSDK.getPlatform(getActivity(), name);
        String userId = plat.getDb().getUserId();
        return !TextUtils.isEmpty(userId);
    }

    private void setBangDingStauts(String name,TextView textview) {
        if (isBangding(name))
            textview.setText(R.string.member_login_authroiz_true);
        else
            textview.setText(R.string.member_login_authroiz_false);
    }

    /**
     * Created with the fragment, so it is tied to the looper of the thread that builds the
     * fragment. Messages can arrive after the screen has gone, which is why every case first
     * checks that the activity still exists and is not finishing.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MemberConstant.MSG_AUTH_COMPLETE: {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // refresh the binding status a second later
                    Bundle data = msg.getData();
                    // The progress indicator stays up during the delay; it is dismissed only when
                    // the MSG_AUTH_LOGIN case handles this forwarded message, which carries the
                    // same data bundle.
                    Message login_msg = new Message();
                    login_msg.what = MemberConstant.MSG_AUTH_LOGIN;
                    login_msg.setData(data);
                    myHandler.sendMessageDelayed(login_msg, 1000);
                    break;
                }
                case MemberConstant.MSG_AUTH_ERROR: {
                    if (getActivity() == null || getActivity().isFinishing()) { return; }
                    // Error and cancel both end the authorization wait; only an error also shows a
                    // failure toast.
                    progressCancel();
                    ToastUtils.show(getActivity(), R.string.authoriz_faile, Toast.LENGTH_SHORT);
                    break;
                }
                case MemberConstant.MSG_AUTH_CANCEL: {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    progressCancel();
                    break;
                }
                case MemberConstant.MSG_AUTH_LOGIN: {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    progressCancel();
                    // The LOGIN_PLAT value picks the label to refresh, e.g. SinaWeibo.NAME updates
                    // only mSinaAuthriozTv. A missing bundle, missing key or unknown name
                    // refreshes no label, though the progress indicator is still cancelled above.
                    Bundle data  = msg.getData();
                    if (data != null) {
                        String plat = data.getString(MemberConstant.LOGIN_PLAT);
                        if (plat != null) {
                            if (plat.equals(QZone.NAME)) {
                                setBangDingStauts(plat, mQQAuthriozTv);
                            } else if(plat.equals(SinaWeibo.NAME)) {
                                setBangDingStauts(plat, mSinaAuthriozTv);
                            } else if(plat.equals(TencentWeibo.NAME)) {
                                setBangDingStauts(plat, mTenAuthriozTv);
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The host activity class is found by name at run time: for package "com.example.app" it loads
     * "com.example.app.activity.ContentActivity". The favorites fragment is also named only as a
     * string, so this module holds no compile-time reference to it. If the class is not found, the
     * stack trace is printed and nothing opens.
     */
    private void toFavorites() {
        String mPackageNmae = DeviceHelp.getPackage(getActivity());
        mPackageNmae = mPackageNmae + ".activity.ContentActivity";
        Class<?> mClass;
        try {
            mClass = Class.forName(mPackageNmae);
            Intent intent = new Intent(getActivity(), mClass);
            Bundle bundle = new Bundle();
            bundle.putString("classPath", "cn.w.favorites.activity.FavoritesFragment");
            bundle.putString("titleName", getActivity().getString(R.string.my_favorite));
            // The fragment class and title travel inside a nested bundle under the "bundle" extra,
            // using the same "classPath" and "titleName" keys as the bundles passed to
            // startActivityWithFragment.
            intent.putExtra("bundle", bundle);
            getActivity().startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the login fragment inside the same reflectively loaded ContentActivity, using the same
     * bundle layout as toFavorites.
     */
    private void logoutTologin() {
        String mPackageNmae = DeviceHelp.getPackage(getActivity());
        mPackageNmae = mPackageNmae + ".activity.ContentActivity";
        Class<?> mClass;
        try {
            mClass = Class.forName(mPackageNmae);
            Intent intent = new Intent(getActivity(), mClass);
            Bundle bundle = new Bundle();
            bundle.putString("classPath", LoginFragment.class.getName());
            bundle.putString("titleName", getActivity().getString(R.string.login));
            intent.putExtra("bundle", bundle);
            getActivity().startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The title is formatted into the msg_remove_authorize message, so the dialog names the
     * platform being unbound.
     */
    private void showDialog(String title, final Platform plat, final TextView view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.member_login_authroiz_hint);
        builder.setMessage(getString(R.string.msg_remove_authorize, title));
        builder.setPositiveButton(R.string.msg_remove_commit, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // After the platform is logged out, the label is re-read from the platform's
                // stored data, so it shows whatever binding state paltformlogout leaves behind.
                LoginPlatform.paltformlogout(plat);
                setBangDingStauts(plat.getName(), view);
            }
        });
        builder.setNegativeButton(R.string.msg_remove_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
