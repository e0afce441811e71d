/*
 * Shows a company contact card (name, contact person, phone and address) and marks the address on
 * an AMap map. onCreateView sets up the map once for each MapView, fills the views from the
 * contacts stored by ContactDao and then requests the list from the server. On success it rebuilds
 * the views from the store and shows the content; on failure it shows the error view. Coordinates
 * are converted from Baidu to GCJ-02 before the camera moves and the marker is placed. Tapping the
 * phone number opens a confirm dialog that starts the dialer. The fragment forwards its lifecycle
 * calls to the MapView.
 */
package cn.w.contact.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.HttpConstant;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.StringUtils;
import cn.w.contact.R;
import cn.w.contact.dao.ContactDao;
import cn.w.contact.model.Contact;
import cn.w.contact.request.ContactRequest;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactFragment extends BaseFragment implements AMap.InfoWindowAdapter {
  private ContactRequest mContactRequest = new ContactRequest();
  private TextView mCompanyName;
  private TextView mContacts;
  private TextView mPhoneNum;
  private TextView mAddress;
  private MapView mMapView;
  private AMap aMap;
  private ContactDao mContactDao = new ContactDao();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflateBaseView(inflater, container, R.layout.contact);
    mCompanyName = (TextView) view.findViewById(R.id.company_name);
    mContacts = (TextView) view.findViewById(R.id.contacts);
    mPhoneNum = (TextView) view.findViewById(R.id.phone_num);
    mAddress = (TextView) view.findViewById(R.id.address);
    mMapView = (MapView) view.findViewById(R.id.map);
    // 创建地图
    mMapView.onCreate(savedInstanceState);

    // Map setup runs once for each MapView; a recreated view brings a new map.
    if (aMap != mMapView.getMap()) {
      aMap = mMapView.getMap();
      setUpMap();
    }
    // These must run after aMap is set, because initContent moves the camera and adds a marker on
    // it.
    setListener();
    initContent();
    // The stored data is shown first; the request that follows fills the views again when it
    // succeeds.
    sendPost();
    return view;
  }

  /**
   * 设置一些amap的属性
   */
  private void setUpMap() {
    MyLocationStyle myLocationStyle = new MyLocationStyle(); // 初始化定位蓝点样式类
    myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));// 设置小蓝点的图标
    myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
    myLocationStyle.strokeWidth(0.1f);// 设置圆形的边框粗细
    aMap.setMyLocationStyle(myLocationStyle);
    aMap.setMyLocationRotateAngle(180);
    // 设置默认定位按钮是否显示
    UiSettings settings = aMap.getUiSettings();
    settings.setMyLocationButtonEnabled(true);
    // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    aMap.setMyLocationEnabled(true);
    // Info windows are drawn by getInfoWindow below.
    aMap.setInfoWindowAdapter(this);
  }

  private void setListener() {
    mPhoneNum.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        String phoneString = mPhoneNum.getText().toString();
        // Removes the R.string.phone_num text and all spaces from the shown label to leave the
        // number; a null result opens no dialog.
        final String phoneNum = phoneString.replace(getString(R.string.phone_num), "");
        String finalPhoneNum = StringUtils.clearStringSpace(phoneNum);
        if (finalPhoneNum != null) {
          showDialog(finalPhoneNum);
        }
      }
    });
  }

  /**
   * @Title: initContent
   * @Description: 组装数据
   * @return void
   */
  private void initContent() {
    List<Contact> mList = mContactDao.getList(getActivity());
    // With no stored contacts, the labels show empty values and the map is left as it is.
    if (mList == null || mList.isEmpty()) {
      mCompanyName.setText("");
      mAddress.setText("");
      mContacts.setText(String.format(getString(R.string.format_contacts), ""));
      mPhoneNum.setText(String.format(getString(R.string.format_phone_num), ""));
    } else {
      // Only the first stored contact is shown.
      Contact item = mList.get(0);
      // bdToGCJ changes this contact in place and returns the same object.
      item = bdToGCJ(item);
      // 公司名称
      mCompanyName.setText(item.getContact_name());
      // 联系人
      mContacts.setText(String.format(getString(R.string.format_contacts), item.getTel_name()));
      //联系电话
      mPhoneNum.setText(String.format(getString(R.string.format_phone_num), item.getTel_no()));
      mAddress.setText(item.getAddress());
      //地图
      LatLng latlng = new LatLng(item.getY(), item.getX());
      // Zoom 18, tilt 0 and bearing 30 around the contact's position.
      aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 18, 0, 30)));
      // The title is the address, which getInfoWindow draws in red; no snippet is set here.
      Marker marker = aMap.addMarker(new MarkerOptions().position(latlng).title(item.getAddress())
              .icon(BitmapDescriptorFactory.defaultMarker(210.0F)).perspective(true)
              .draggable(true));
      marker.showInfoWindow();
    }
  }

  /**
   * @Title: sendPost
   * @Description: 发送请求
   * @return void
   */
  private void sendPost() {
    showLoadView();
    Map<String, String> paramsMap = new HashMap<String, String>();
    paramsMap.put("appID", HttpConstant.APP_ID);
    // A GET request whose only parameter is the app ID.
    RequestParams params = RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.GET);
    String url = HttpConstant.DOMAIN_URL + HttpConstant.CONTACT_URL;
    mContactRequest.list(this, url, params, new WRequestCallBack<List<Contact>>() {
      @Override
      public void onSuccess(List<Contact> list) {
        // The reply can arrive after the fragment has lost its activity or the activity is
        // closing; view updates are skipped in that case.
        if (getActivity() == null || getActivity().isFinishing()) {
          return;
        }
        // The list passed in is not read; the views are rebuilt from mContactDao.
        initContent();
        showContentView();
      }

      @Override
      public void onFailure() {
        if (getActivity() == null || getActivity().isFinishing()) {
          return;
        }
        showErrView();
      }

    });
  }

  /**
   * @Title: modifyHeadRightViewBg
   * @Description:覆写父类方法
   * @see cn.w.common.activity.BaseFragment#modifyHeadRightViewBg(android.view.ViewGroup)
   */
  @Override
  public void modifyHeadRightViewBg(ViewGroup headRightView) {
    // Hides the first header button on this screen.
    headRightView.findViewById(R.id.head_right_one).setVisibility(View.GONE);
  }

  /**
   * @Title: headRightOneClick
   * @Description: 覆写父类方法
   * @see cn.w.common.activity.BaseFragment#headRightOneClick(android.view.View)
   */
  @Override
  public void headRightOneClick(View view) {

  }

  /**
   * @param phoneNum
   * @Title: showDialog
   * @Description: 确认拨号对话框
   * @return void
   */
  private void showDialog(final String phoneNum) {
    DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        startActivity(intent);
      }
    };
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage(R.string.msg_is_dial);
    builder.setPositiveButton(R.string.sure, yesListener);
    // A null listener makes the cancel button just close the dialog.
    builder.setNegativeButton(R.string.cancel, null);
    builder.create().show();
  }

  @Override
  public View getInfoContents(Marker marker) {
    // AMap uses this only when getInfoWindow returns null, which it does not do here.
    return null;
  }

  @Override
  public View getInfoWindow(Marker marker) {
    // A new view is inflated each time a window is shown, with no parent.
    View inforContents = getActivity().getLayoutInflater().inflate(R.layout.custom_info_window, null);
    String title = marker.getTitle();
    TextView titleUi = ((TextView) inforContents.findViewById(R.id.title));
    // A missing title or snippet gets empty text instead of whatever the layout holds.
    if (title != null) {
      SpannableString titleText = new SpannableString(title);
      // Colors the whole title, from 0 to its length.
      titleText.setSpan(new ForegroundColorSpan(Color.RED), 0, titleText.length(), 0);
      titleUi.setTextSize(15);
      titleUi.setText(titleText);

    } else {
      titleUi.setText("");
    }
    String snippet = marker.getSnippet();
    TextView snippetUi = ((TextView) inforContents.findViewById(R.id.snippet));
    if (snippet != null) {
      SpannableString snippetText = new SpannableString(snippet);
      snippetText.setSpan(new ForegroundColorSpan(Color.GREEN), 0, snippetText.length(), 0);
      snippetUi.setTextSize(20);
      snippetUi.setText(snippetText);
    } else {
      snippetUi.setText("");
    }
    return inforContents;
  }

  @Override
  public void onResume() {
    super.onResume();
    // 在fragment执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
    mMapView.onResume();
  }

  /**
   * 方法必须重写
   */
  @Override
  public void onPause() {
    super.onPause();
    // 在fragment执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
    mMapView.onPause();
  }

  /**
   * 方法必须重写
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // 在fragment执行onSaveInstanceState时执行mMapView. onSaveInstanceState (outState)
    // ，实现地图生命周期管理
    mMapView.onSaveInstanceState(outState);
  }

  /**
   * 方法必须重写
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the map together with the fragment, after the base class's own teardown.
    mMapView.onDestroy();
  }

  @Override
  public void headRightTwoClick(View view) {

  }

  /**
   * 百度地图转火星坐标系
   */
  public Contact bdToGCJ(Contact contact) {
    // Subtracts the offsets 0.0065 and 0.006, moves to polar form, removes a small radius and
    // angle perturbation, and converts back; for a point near x=116.40, y=39.92 the radius is
    // about 123, so the angle term shifts the result by about 0.0004 at most.
    final double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
    double x = contact.getX() - 0.0065;
    double y = contact.getY() - 0.006;
    double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
    double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
    double gg_lon = z * Math.cos(theta);
    double gg_lat = z * Math.sin(theta);
    // The passed contact is overwritten, so converting the same object twice shifts it twice.
    contact.setX(gg_lon);
    contact.setY(gg_lat);
    return contact;
  }
}
