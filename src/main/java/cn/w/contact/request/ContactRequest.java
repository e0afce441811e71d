/*
 * Fetches the contact list with a GET request and parses the body's "List" field into Contact
 * objects. It then replaces the stored contacts with them through ContactDao and reports the
 * result to the caller's callback. The fragment is used only for its activity, which serves as the
 * database context. A network error and a body that is not valid JSON both end in onFailure.
 */
package cn.w.contact.request;

import cn.w.common.iface.WRequestCallBack;
import cn.w.common.utils.HttpUtil;
import cn.w.common.utils.StringUtils;
import cn.w.contact.activity.ContactFragment;
import cn.w.contact.dao.ContactDao;
import cn.w.contact.model.Contact;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactRequest {
	public void list(final ContactFragment fragment, String url, RequestParams params,
			final WRequestCallBack<List<Contact>> callBack) {
		HttpUtils http = HttpUtil.getHttpUtils();
		http.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				// The HttpException and message are not passed on; the callback only learns that
				// the request failed.
				callBack.onFailure();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				List<Contact> list = null;
				String result = StringUtils.clearStringSpace(responseInfo.result);
				// Stored contacts are replaced only once the body parses. A null body leaves list null
				// and onSuccess is still called, with null; a body that is not valid JSON is a failure.
				if (result != null) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						String dataString = jsonObject.optString("List");
						// fastjson maps each element of the JSON array text to a Contact.
						list = JSON.parseArray(dataString, Contact.class);
						//删除之前保存数据
						new ContactDao().deleteAll(fragment.getActivity());
						//存储数据
						new ContactDao().save(fragment.getActivity(), list);
					} catch (JSONException e) {
						e.printStackTrace();
						callBack.onFailure();
						return;
					}
				}
				callBack.onSuccess(list);
			}

		});
	}
}
