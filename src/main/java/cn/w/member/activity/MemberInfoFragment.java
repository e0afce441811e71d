/*
 * Shows the signed-in member's profile (nickname, avatar, bound phone) and lets the user change
 * each item or open address management. The display is always rebuilt from the cached member in
 * MemberConstant.mMember. Every edit goes through updateMembmerInfo, which posts to the
 * member-update URL and, on success, replaces and persists that cached member. A new avatar takes
 * a request chain: gallery (code 1) or camera (code 2), then crop (code 3), then save to disk,
 * then upload.
 */
package cn.w.member.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.HttpConstant;
import cn.w.common.constants.MemberConstant;
import cn.w.common.model.Member;
import cn.w.common.utils.Base64Utils;
import cn.w.common.utils.ExceptionUtil;
import cn.w.common.utils.HttpUtil;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.SdCardUtils;
import cn.w.member.R;
import cn.w.member.dao.MemberDao;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * <p>
 * Description: 个人信息
 * </p>
 */
public class MemberInfoFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Row containers used only as click targets; onClick tells them apart by view id.
	 */
	private LinearLayout mMemberInfoPhotoLy;
	private LinearLayout mMemberInfoUserLy;
	private LinearLayout mMemberInfoAddLy;
	private LinearLayout mMemberInfoPhoneLy;

	/**
	 * mPhoneTv holds either the bound number or a "bind phone" prompt; mPhoneBandTv is visible
	 * only while a number is bound.
	 */
	private TextView mPhoneTv;
	private TextView mPhoneBandTv;

	private ImageView mMemberPhoto;
	private TextView mMemberInfoUser;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.member_info, container, false);
		// 头像
		mMemberInfoPhotoLy = (LinearLayout) view
				.findViewById(R.id.member_info_photo_ly);
		// 用户名
		mMemberInfoUserLy = (LinearLayout) view
				.findViewById(R.id.member_info_user_ly);
		// 收货地址
		mMemberInfoAddLy = (LinearLayout) view
				.findViewById(R.id.member_info_address_ly);
		// 手机号码
		mMemberInfoPhoneLy = (LinearLayout) view
				.findViewById(R.id.member_info_phone_ly);

		mMemberPhoto = (ImageView) view.findViewById(R.id.member_photo);
		mMemberInfoUser = (TextView) view.findViewById(R.id.member_info_username);

		// All four rows share this fragment as their listener, so a new row needs both a listener
		// here and a branch in onClick.
		mMemberInfoPhotoLy.setOnClickListener(this);
		mMemberInfoUserLy.setOnClickListener(this);
		mMemberInfoAddLy.setOnClickListener(this);
		mMemberInfoPhoneLy.setOnClickListener(this);

		mPhoneTv = (TextView) view.findViewById(R.id.member_info_phone);
		mPhoneBandTv = (TextView) view.findViewById(R.id.member_info_phone_bangding);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs here rather than in onCreateView because BitmapUtils needs getActivity() as well as
		// the views found above.
		initContent();
	}

	/**
	 * Renders the cached member into the views. It runs once at start and again after a successful
	 * phone update, so it must cope with a null member.
	 */
	private void initContent(){
		BitmapUtils bitmapUtils = new BitmapUtils(getActivity());
		// The same placeholder shows while the avatar loads and when loading fails.
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.people);
		bitmapUtils.configDefaultLoadingImage(R.drawable.people);
		
		Member member = MemberConstant.mMember;
		if (member != null) {
			mMemberInfoUser.setText(member.getNickName());
			bitmapUtils.display(mMemberPhoto, member.getMember_Img());

			// A null or empty mobile field counts as unbound, for example "" shows the prompt and
			// hides mPhoneBandTv.
			if (!TextUtils.isEmpty(member.getMobile_Phones())) {
				mPhoneTv.setText(member.getMobile_Phones());
				mPhoneBandTv.setVisibility(View.VISIBLE);
			}
			else{
				mPhoneTv.setText(R.string.member_info_phone_banding);
				mPhoneBandTv.setVisibility(View.GONE);
			}
		}
		else{
			// With no cached member the phone row falls back to the same unbound state, and the
			// nickname and photo stay as the layout left them.
			mPhoneTv.setText(R.string.member_info_phone_banding);
			mPhoneBandTv.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void headRightOneClick(View v) {

	}

	@Override
	public void headRightTwoClick(View v) {

	}

	@Override
	public void modifyHeadRightViewBg(ViewGroup viewGroup) {
		// A null header is skipped. Otherwise the right button is hidden and the title is set.
		if (viewGroup != null) {
			TextView tvRgtOne = (TextView) viewGroup
					.findViewById(R.id.head_right_one);
			tvRgtOne.setVisibility(View.GONE);

			TextView tvTitle = (TextView) viewGroup.findViewById(R.id.head_title);
			tvTitle.setText(R.string.member_info);
		}
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.member_info_photo_ly) {//更换头像
			showPickDialog();
		} else if (v.getId() == R.id.member_info_user_ly) {//修改昵称
			Member member = MemberConstant.mMember;
			final EditText editText = new EditText(getActivity());
			// The nickname is prefilled only when one exists; otherwise the editor starts empty.
			if (member != null && member.getNickName() != null) editText.setText(member.getNickName());
				editText.setBackgroundColor(android.R.color.transparent);
				editText.setFocusable(true);
				editText.setFocusableInTouchMode(true);
				editText.requestFocus();
				
				AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
				
				build.setView(editText);
				build.setTitle(R.string.member_info_nick_hint_title);
				build.setCancelable(false);
				
				build.setPositiveButton(R.string.member_info_commit,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						hiddenKeyboardPanel(editText);
						// Only the nickname argument is set. Type "nickName" makes a successful
						// reply write this text into mMemberInfoUser.
						dialog.dismiss();
						//更新类型为昵称
						updateMembmerInfo(editText.getText().toString(),null,null,null,getStringFromResources(R.string.member_info_nick_message),"nickName");
					}
				});
				
				build.setNegativeButton(R.string.member_info_cancel,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						hiddenKeyboardPanel(editText);
						dialog.dismiss();
					}
				});
				build.create().show();
		} else if (v.getId() == R.id.member_info_address_ly) {//地址管理
			startActivityWithFragment(getActivity(),
					"cn.w.member.activity.DeliveryAddressListFragment",
					getStringFromResources(R.string.address_title));
		} else if (v.getId() == R.id.member_info_phone_ly) {//绑定手机
			Member member = MemberConstant.mMember;
			// A non-empty cached phone means the row offers unbinding instead of binding.
			if (member != null && !TextUtils.isEmpty(member.getMobile_Phones())) {
				AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
				
				build.setTitle(R.string.member_info_phone_banding_cancel);
				build.setCancelable(false);
				
				build.setPositiveButton(R.string.member_info_phone_commit,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Unbinding sends the literal phone value "0" with type "phone". A
						// successful reply then re-runs initContent against the refreshed member.
						updateMembmerInfo(null,"0",null,null,getStringFromResources(R.string.member_info_phone_banding_cancel_ing),"phone");
					}
				});
				build.setNegativeButton(R.string.member_info_cancel,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				build.create().show();
			} else {
				final EditText editText = new EditText(getActivity());
				editText.setInputType(InputType.TYPE_CLASS_NUMBER);
				editText.setBackgroundColor(android.R.color.transparent);
				editText.setFocusable(true);
				editText.setFocusableInTouchMode(true);
				editText.requestFocus();
				// Digits-only input with an 11-character cap, which the positive button checks
				// exactly.
				editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

				AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
				build.setView(editText);
				build.setTitle(R.string.member_info_phone_banding);
				build.setCancelable(false);
				
				build.setPositiveButton(R.string.member_info_phone_commit,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						hiddenKeyboardPanel(editText);
						String phone = editText.getText().toString();
						// Only exactly 11 characters are sent. For example "1380013" (7 chars)
						// only raises the hint toast, and no request goes out.
						if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
							dialog.dismiss();
							updateMembmerInfo(null,phone,null,null,getStringFromResources(R.string.member_info_phone_banding_comimt_ing),"phone");
						}
						else{
							Toast.makeText(getActivity(), getStringFromResources(R.string.register_phone_hint), Toast.LENGTH_SHORT).show();
						}
					}
				});
				build.setNegativeButton(R.string.member_info_cancel,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						hiddenKeyboardPanel(editText);
						dialog.dismiss();
					}
				});
				build.create().show();
			}
		}
	}

	/**
	 * The negative button opens the gallery with request code 1. The positive button opens the
	 * camera with code 2, writing to superspace.jpg in external storage. onActivityResult case 2
	 * reads back that same path.
	 */
	private void showPickDialog() {
		new AlertDialog.Builder(getActivity()).setTitle("设置头像...")
				.setNegativeButton("相册", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Intent intent = new Intent(Intent.ACTION_PICK, null);
						intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
						getActivity().startActivityForResult(intent, 1);
					}
				}).setPositiveButton("拍照", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "superspace.jpg")));
						getActivity().startActivityForResult(intent, 2);
					}
				}).show();
	}

	/**
	 * 
	 * @param nickName 昵称
	 * @param phone 电话号
	 * @param mPhotoFile 文件
	 * @param photoMap 用于更新头像
	 * @param messageTitle 显示提示语
	 * @param updateType  更新标识：更新昵称：nickName ; 更新头像：memberImg ;更新手机号码：phone 
	 */
	private void updateMembmerInfo(final String nickName,String phone,File mPhotoFile,final Bitmap photoMap,String messageTitle,final String updateType) {
		// The progress indicator opened here is closed first thing in both callbacks.
		progressShow(messageTitle);

		// appID and memberID are always sent. The other keys are added only when non-null, so a
		// nickname update carries no phone or memberImg key.
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("appID", HttpConstant.APP_ID);
		paramsMap.put("memberID", MemberConstant.getMemberNo());
		if (nickName != null) {
			paramsMap.put("nickName", nickName);
		}
		if (phone != null) {
			paramsMap.put("phone", phone);
		}
		// The file goes through Base64Utils.getFileByteString, and only a non-null result is added
		// as memberImg. Nickname and phone calls pass a null file.
		String base64Photo = Base64Utils.getFileByteString(mPhotoFile);
		if (base64Photo != null) {
			paramsMap.put("memberImg", base64Photo);
		}

		RequestParams params = RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.POST);
		HttpUtils http = HttpUtil.getHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, HttpConstant.DOMAIN_URL + HttpConstant.MEMBER_IFNO_UPDATE_URL, params, new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException exception, String msg) {
						progressCancel();
						// Callbacks may arrive after the fragment is detached or the activity is
						// closing, so UI work is skipped in that case.
						if (getActivity() != null
								&& !getActivity().isFinishing()) {
							ExceptionUtil.handleException(getActivity(),
									exception, null);
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> resultInfo) {
						progressCancel();
						if (getActivity() != null
								&& !getActivity().isFinishing()) {

							String result = resultInfo.result;
							if (!TextUtils.isEmpty(result)) {
								try {
									JSONObject json = new JSONObject(result);
									String ResultID = json.optString("ResultID");
									// Only ResultID "1" updates the views and the cached member.
									// Any other value still reaches the Des toast below.
									if(ResultID!=null&&ResultID.equals("1")){
										if(updateType.equals("nickName")){
											mMemberInfoUser.setText(nickName);
										}
										else if(updateType.equals("memberImg")){
											mMemberPhoto.setImageBitmap(photoMap);
										}
										//更新memberInfo
										String userInfo = json.optString("UserInfo");
										if (!TextUtils.isEmpty(userInfo)) {
											// The server's UserInfo becomes the new cached member
											// and is persisted through MemberDao, so later
											// initContent calls read the updated fields. If
											// UserInfo is empty, the old cached member stays.
											Member member = JSON.parseObject(userInfo, Member.class);
											if (member != null) {
												MemberDao dao = new MemberDao();
												dao.update(getActivity(), member);
												MemberConstant.mMember = member;
												}
										}
										//更新电话号码
										if(updateType.equals("phone")){
											// The phone display is derived from the refreshed
											// member, so it is re-rendered rather than set from
											// the argument.
											initContent();
										}
									}
									
									// The server's Des text is shown whether or not ResultID was
									// "1".
									Toast.makeText(getActivity(), json.optString("Des"), Toast.LENGTH_SHORT).show();
								} catch (Exception e) {
									// A malformed JSON body, or any other exception while handling
									// it, ends in the generic failure toast.
									Toast.makeText(getActivity(), getStringFromResources(R.string.request_failure), Toast.LENGTH_SHORT).show();
									e.printStackTrace();
								}
							}
						}
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles the avatar chain: codes 1 and 2 both feed startPhotoZoom, and its crop result
		// returns as code 3.
		switch (requestCode) {
		case 1:
			if (data != null && data.getData() != null) {
				startPhotoZoom(data.getData());
			}
			break;
		case 2:
			// This must match the EXTRA_OUTPUT path given to the camera in showPickDialog.
			File temp = new File(Environment.getExternalStorageDirectory() + "/superspace.jpg");
			// Cropping starts only when the capture returned RESULT_OK and the file is on disk.
			if (temp.exists() && resultCode == Activity.RESULT_OK)
				startPhotoZoom(Uri.fromFile(temp));
			break;
		case 3:
			if (data != null) {
				setPicToView(data);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Asks a crop activity for a square 160x160 image. return-data true makes the result arrive as
	 * a bitmap in the "data" extra, which setPicToView reads.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 160);
		intent.putExtra("outputY", 160);
		intent.putExtra("return-data", true);
		getActivity().startActivityForResult(intent, 3);
	}

	private void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			Bitmap photoMap = extras.getParcelable("data");
			// A fixed path, so each new avatar overwrites the previous file.
			File photoFile = new File(SdCardUtils.SD_CARD_PATH+"memberPhoto/"+"memberPhoto.jpg");
			if(!photoFile.getParentFile().isDirectory()){
				photoFile.getParentFile().mkdirs();
			}
			// The bitmap must be on disk before the upload, because updateMembmerInfo reads the
			// file to build memberImg.
			saveMyBitmap(photoMap, photoFile);
			// The bitmap itself is passed too, so a successful reply can show it at once without
			// reloading from the server.
			updateMembmerInfo(null,null,photoFile,photoMap,getStringFromResources(R.string.member_info_photo_message),"memberImg");

		}
	}

	/**
	 * Writes the bitmap as JPEG at quality 100. If the file cannot be opened it returns without
	 * writing, and flush or close errors are only logged.
	 */
	public void saveMyBitmap(Bitmap mBitmap, File photoFile) {
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(photoFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
		try {
			fOut.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
