/*
 * Sends GET requests for the article list and search screens and parses a JSON body whose
 * totalPage and List fields give the page count and articles. Both write totalPage straight onto
 * the calling fragment and report through WRequestCallBack. On HTTP failure, ExceptionUtil sets
 * the fragment's error text and then onFailure runs. Only the list variant caches results in
 * ArticleDao, replacing the rows of the fragment's mInfoType when page "1" arrives. Parse errors
 * still end in onSuccess, with whatever list was parsed so far, possibly null.
 */
package cn.w.article.request;

import android.text.TextUtils;

import cn.w.article.activity.ArticleListFragment;
import cn.w.article.activity.ArticleSearchFragment;
import cn.w.article.dao.ArticleDao;
import cn.w.common.iface.IExceptionCallBack;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.model.Article;
import cn.w.common.utils.ExceptionUtil;
import cn.w.common.utils.HttpUtil;
import cn.w.common.utils.StringUtils;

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

public class ArticleRequest {

	public void list(final ArticleListFragment fragment, String url, RequestParams params,
			final WRequestCallBack<List<Article>> callback) {
		HttpUtils http = HttpUtil.getHttpUtils();
		http.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException e, String msg) {
				ExceptionUtil.handleException(fragment.getActivity(), e, new IExceptionCallBack() {

					@Override
					public void exceptionCallBack(Throwable e, String errInfo) {
						fragment.setErrorText(errInfo);
					}
				});
				callback.onFailure();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				List<Article> list = null;

				ArticleDao articleDao = new ArticleDao();
				String result = StringUtils.clearStringSpace(responseInfo.result);
				if (result != null) {
					try {
						JSONObject jsonResult = new JSONObject(result);
						// The page number comes back as a string; "1" marks the first page, so
						// that type's cache is replaced rather than added to.
						String index = jsonResult.optString("index");
						// A missing totalPage gives "" here, which throws NumberFormatException
						// before List is parsed, so the callback receives null.
						fragment.mTotalPage = Integer.parseInt(jsonResult.optString("totalPage"));
						String data = jsonResult.optString("List");
						list = JSON.parseArray(data, Article.class);
						if ("1".equals(index)) {
							articleDao.deleteByTypeId(fragment.getActivity(), fragment.mInfoType);
						}
						articleDao.saveList(fragment.getActivity(), list);
					} catch (JSONException | NumberFormatException e) {
						e.printStackTrace();
						// After a parse error the database is left untouched and the callback
						// still gets onSuccess.
						callback.onSuccess(list);
						return;
					}
				} else {
					// A null cleaned body clears this type's cache and reports a null list.
					articleDao.deleteByTypeId(fragment.getActivity(), fragment.mInfoType);
				}

				callback.onSuccess(list);
			}
		});
	}

	public void searchList(final ArticleSearchFragment fragment, String url, RequestParams params,
			final WRequestCallBack<List<Article>> callback) {
		HttpUtils http = HttpUtil.getHttpUtils();
		http.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException e, String msg) {
				ExceptionUtil.handleException(fragment.getActivity(), e, new IExceptionCallBack() {

					@Override
					public void exceptionCallBack(Throwable e, String errInfo) {
						fragment.setErrorText(errInfo);
					}
				});
				callback.onFailure();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				List<Article> list = null;

				String result = responseInfo.result;
				// An empty or whitespace-only body skips parsing, so the search screen gets null
				// and shows its history view; search results are never cached.
				if (!TextUtils.isEmpty(result)) {
					result = result.trim();
					if (!TextUtils.isEmpty(result)) {
						try {
							JSONObject jsonResult = new JSONObject(result);
							fragment.mTotalPage = Integer.parseInt(jsonResult.optString("totalPage"));
							String data = jsonResult.optString("List");
							list = JSON.parseArray(data, Article.class);
						} catch (JSONException | NumberFormatException e) {
							e.printStackTrace();
						}
					}
				}

				callback.onSuccess(list);
			}
		});
	}
}
