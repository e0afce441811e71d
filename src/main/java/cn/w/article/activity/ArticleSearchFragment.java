/*
 * Runs the article search screen, which switches between a stored keyword history list and a
 * pull-to-refresh list of results. Typed text, the keyboard action, a history tap and both refresh
 * gestures all go through search() or sendPost(). These build GET parameters and call
 * ArticleRequest.searchList, whose callback stops the refresh indicators and then either fills the
 * results or falls back to the history view. The field mToWhere records which list is showing,
 * because one item-click listener serves both lists. mTotalPage is written by ArticleRequest from
 * each response and read when paging.
 */
package cn.w.article.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.w.article.R;
import cn.w.article.request.ArticleRequest;
import cn.w.common.activity.BaseFragment;
import cn.w.common.activity.KeyWordAdapter;
import cn.w.common.constants.CommonConstants;
import cn.w.common.constants.HttpConstant;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.model.Article;
import cn.w.common.model.KeyWord;
import cn.w.common.utils.EmptyViewUtils;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.SearchHelper;
import cn.w.common.utils.ToastUtils;
import cn.w.common.view.PullToRefreshView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the click listener of both list views, so onItemClick must branch on mToWhere to
 * know which adapter a position belongs to.
 */
public class ArticleSearchFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

	private ImageView mSearch;
	private ImageView mClean;
	private EditText mEdit;
	private TextView mCancel;
	private ListView mKeyWordListView;
	private KeyWordAdapter mKeyWordAdapter;
	private ListView mArticleListView;
	private ArticleAdapter mArticleAdapter;
	private PullToRefreshView mRefresh;

	private View mFooterView;
	private Button mClearHistory;

	/**
	 * TO_SEARCH_RESULT while the keyword history is shown, TO_DETAIL once a non-empty result page
	 * has been shown.
	 */
	private int mToWhere = SearchHelper.TO_SEARCH_RESULT;
	private int mPageSize = CommonConstants.PAGE_SIZE;
	/**
	 * One-based page number; every fresh search resets it to 1 before requesting.
	 */
	private int mPageIndex = 1;
	/**
	 * Public because ArticleRequest.searchList writes the response's totalPage here; when a
	 * response can't be parsed it keeps its previous value.
	 */
	public int mTotalPage = 0;

	@Override
	public void headRightOneClick(View v) {
	}

	@Override
	public void headRightTwoClick(View v) {
	}

	@Override
	public void modifyHeadRightViewBg(ViewGroup right) {
		// The header's right-side area is hidden; both right-click handlers above are empty.
		right.setVisibility(View.GONE);
	}

	private ArticleRequest mArticleRequest = new ArticleRequest();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflateSerachView(inflater, container, R.layout.article_search);

		mSearch = (ImageView) view.findViewById(R.id.search);
		mClean = (ImageView) view.findViewById(R.id.clean);
		mEdit = (EditText) view.findViewById(R.id.edit);
		mCancel = (TextView) view.findViewById(R.id.cancel);

		mFooterView = inflater.inflate(R.layout.clear_history, null);
		mClearHistory = (Button) mFooterView.findViewById(R.id.clear_history);

		mKeyWordListView = (ListView) view.findViewById(R.id.list_view);
		// Added as not selectable, so a tap on the clear-history footer never reaches onItemClick
		// and positions stay equal to keyword adapter indexes.
		mKeyWordListView.addFooterView(mFooterView, null, false);

		mKeyWordAdapter = new KeyWordAdapter(getActivity());
		mKeyWordListView.setAdapter(mKeyWordAdapter);
		mKeyWordListView.setOnItemClickListener(this);

		mRefresh = (PullToRefreshView) view.findViewById(R.id.refresh);
		// Both pull directions are enabled: a header pull reloads page 1 and a footer pull
		// requests the next page.
		mRefresh.setFooter(true);
		mRefresh.setHeader(true);
		mRefresh.setOnHeaderRefreshListener(this);
		mRefresh.setOnFooterRefreshListener(this);

		mArticleListView = (ListView) view.findViewById(R.id.list_view1);
		mArticleAdapter = new ArticleAdapter(getActivity());
		mArticleListView.setAdapter(mArticleAdapter);
		mArticleListView.setOnItemClickListener(this);

		initKeyWord();

		setListener();

		new EmptyViewUtils<ListView>().initEmptyView(view, mArticleListView);
		// The error view's retry button repeats the current search from page 1, discarding any
		// partial results.
		setErrRequestBtn(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mArticleAdapter.clear();
				mPageIndex = 1;
				search(mEdit.getText().toString());
			}
		});
		return view;
	}

	/**
	 * Restores the history view: it hides the results, resets mToWhere so clicks pick keywords,
	 * and reloads up to RECORD_10 stored article keywords.
	 */
	private void initKeyWord() {
		mKeyWordListView.setVisibility(View.VISIBLE);
		mRefresh.setVisibility(View.GONE);

		mToWhere = SearchHelper.TO_SEARCH_RESULT;
		mKeyWordAdapter.clear();

		List<KeyWord> list = SearchHelper.getKeyWords(getActivity(), SearchHelper.TYPE_ARTICLE, SearchHelper.RECORD_10);

		// The clear-history footer is only made visible when at least one keyword exists.
		if (list != null && !list.isEmpty()) {
			mKeyWordAdapter.addList(list);
			mFooterView.setVisibility(View.VISIBLE);
		}
		mKeyWordAdapter.notifyDataSetChanged();
	}

	private void sendPost(String keyword) {
		// The loading view goes up before the request; the callback later replaces it with content
		// or the error view.
		showLoadView();

		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("appID", HttpConstant.APP_ID);
		paramsMap.put("key", keyword);
		paramsMap.put("pageSize", String.valueOf(mPageSize));
		paramsMap.put("pageIndex", String.valueOf(mPageIndex));

		RequestParams params = RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.GET);

		mArticleRequest.searchList(this, HttpConstant.DOMAIN_URL + HttpConstant.ARTICLE_SEARCH_URL, params,
				new WRequestCallBack<List<Article>>() {

					@Override
					public void onSuccess(List<Article> list) {
						// The refresh indicators are stopped before the activity check, so they
						// also end when the activity is finishing.
						complete();
						if (getActivity() != null && !getActivity().isFinishing()) {
							initArticle(list);

							showContentView();
						}
					}

					@Override
					public void onFailure() {
						complete();
						if (getActivity() != null && !getActivity().isFinishing()) {
							showErrView();
						}
					}
				});
	}

	/**
	 * Pages are appended, not replaced, so results from page 1 to n accumulate; callers clear the
	 * adapter before asking for page 1.
	 */
	private void initArticle(List<Article> list) {
		if (list != null && !list.isEmpty()) {
			mToWhere = SearchHelper.TO_DETAIL;
			mArticleAdapter.addList(list);
			mKeyWordListView.setVisibility(View.GONE);
			mRefresh.setVisibility(View.VISIBLE);
		} else {
			initKeyWord();
		}

		mArticleAdapter.notifyDataSetChanged();
	}

	/**
	 * Blank or whitespace-only text only shows a toast; otherwise the untrimmed keyword is saved
	 * to history before the request, whatever its outcome.
	 */
	private void search(String keyword) {
		if (!TextUtils.isEmpty(keyword.trim())) {
			mArticleAdapter.clear();

			SearchHelper.addKeyWord(getActivity(), keyword, SearchHelper.TYPE_ARTICLE);

			mPageIndex = 1;
			sendPost(keyword);
		} else {
			ToastUtils.showShort(getActivity(), R.string.please_input_keyword);
		}
	}

	private void setListener() {
		mSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				hiddenKeyboardPanel(v);

				String keyword = mEdit.getText().toString();
				search(keyword);
			}
		});

		mClean.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mEdit.setText("");
			}
		});

		mEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				hiddenKeyboardPanel(v);

				String keyword = v.getText().toString();
				search(keyword);
				// Returning false leaves the editor action to the default handling as well.
				return false;
			}
		});

		mEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Non-blank text moves the cursor to the end and shows the clean button; emptied
				// text, as from the clean button, hides it and returns to the history view.
				// Setting text from a history tap takes the non-blank branch.
				String keyword = s.toString().trim();
				if (!TextUtils.isEmpty(keyword)) {
					mEdit.setSelection(s.length());
					mClean.setVisibility(View.VISIBLE);
				} else {
					mClean.setVisibility(View.GONE);
					initKeyWord();
				}
			}
		});

		mCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});

		mClearHistory.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Deletes all stored article keywords; on success the footer is hidden and the
				// history reloads, now empty.
				boolean isDeleteSuccessed = SearchHelper.deleteKeyWord(getActivity(), SearchHelper.TYPE_ARTICLE);
				if (!isDeleteSuccessed) {
					ToastUtils.showShort(getActivity(), R.string.clear_history_failure);
				} else {
					mFooterView.setVisibility(View.GONE);
					initKeyWord();
				}
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// In history mode the tapped keyword is put into the edit box and searched; in result mode
		// the tapped article is passed in a bundle with the detail fragment's class name and
		// title.
		if (mToWhere == SearchHelper.TO_SEARCH_RESULT) {
			String keyword = mKeyWordAdapter.getItem(position).getKeyWord();
			mEdit.setText(keyword);
			search(keyword);
		} else if (mToWhere == SearchHelper.TO_DETAIL) {
			Article article = mArticleAdapter.getItem(position);
			if (article != null) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("item_article", article);
				bundle.putString("classPath", ArticleDetailFragment.class.getName());
				bundle.putString("titleName", getString(R.string.article_detail));
				startActivityWithFragment(getActivity(), bundle);
			}
		}
	}

	/**
	 * Stops both indicators, because callers don't track which gesture started the request.
	 */
	private void complete() {
		mRefresh.onFooterRefreshComplete();
		mRefresh.onHeaderRefreshComplete();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Same reset as the retry button: clear results, go back to page 1, search again.
		mArticleAdapter.clear();
		mPageIndex = 1;
		search(mEdit.getText().toString());
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Example: with mTotalPage 3, page 3 shows the last-page toast and stops the indicator,
		// while page 2 advances to 3 and requests it. The index is raised before sending.
		if (mPageIndex >= mTotalPage) {
			ToastUtils.showShort(getActivity(), R.string.last_page);
			complete();
		} else {
			mPageIndex++;
			String keyword = mEdit.getText().toString();
			if (!TextUtils.isEmpty(keyword)) sendPost(keyword);
		}
	}
}
