/*
 * Shows one navigation id's articles as a paged, pull-to-refresh list. What is displayed always
 * comes from the local ArticleDao: initContent reads the first pageIndex*pageSize stored rows for
 * mInfoType, and after a successful request the list is read from the DAO again rather than from
 * the returned data. A header pull goes back to page 1, and a footer pull moves on while pages
 * remain. Tapping a row opens ArticleDetailFragment with that article.
 */
package cn.w.article.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.w.article.R;
import cn.w.article.dao.ArticleDao;
import cn.w.article.request.ArticleRequest;
import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.CommonConstants;
import cn.w.common.constants.HttpConstant;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.model.Article;
import cn.w.common.utils.EmptyViewUtils;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.ToastUtils;
import cn.w.common.view.PullToRefreshView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleListFragment extends BaseFragment implements AdapterView.OnItemClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	private PullToRefreshView mRefresh;
    private ListView mListView;
    private ArticleAdapter mArticleAdapter;
    private int mPageSize = CommonConstants.PAGE_SIZE;
    /**
     * Page numbers start at 1, which initContent relies on to size its query.
     */
    private int mPageIndex = 1;
    public String mInfoType;
    public int mTotalPage = 0;
    private ArticleRequest mArticleRequest = new ArticleRequest();
    private ArticleDao mArticleDao = new ArticleDao();
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateBaseView(inflater, container, R.layout.article_list);
        mRefresh = (PullToRefreshView) view.findViewById(R.id.refresh);
        // Enables both pull directions; each calls back into this fragment.
        mRefresh.setFooter(true);
        mRefresh.setHeader(true);
        mRefresh.setOnHeaderRefreshListener(this);
        mRefresh.setOnFooterRefreshListener(this);
        
        mListView = (ListView) view.findViewById(R.id.list_view);
        mArticleAdapter = new ArticleAdapter(getActivity());
        mListView.setAdapter(mArticleAdapter);
        mListView.setOnItemClickListener(this);

        Bundle bundle = getArguments();
        if(bundle != null){
        	mInfoType = bundle.getString("nav_id");
        	//首次加载本地数据
        	initContent();
        	if(!TextUtils.isEmpty(mInfoType)){
        		// The placeholder id from ArticleFragment means there is no real navigation, so no
        		// request is sent.
        		if(CommonConstants.HAS_TYPE_NO_DATA.equals(mInfoType)){
        			//当无导航数据时，加载本地数据
        			showContentView();
        		}else{
        			sendPost();
        		}
        	}
        }
        
        new EmptyViewUtils<ListView>().initEmptyView(view, mListView);
        setErrRequestBtn(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A retry drops the shown rows and starts again from the first page.
				mArticleAdapter.clear();
				mPageIndex = 1;
				sendPost();
			}
		});
        return view;
    }
    
    private void sendPost(){
    	showLoadView();
    	Map<String, String> paramsMap = new HashMap<String, String>();
    	paramsMap.put("appID", HttpConstant.APP_ID);
		paramsMap.put("infoType", mInfoType);
		paramsMap.put("pageSize", String.valueOf(mPageSize));
		paramsMap.put("pageIndex", String.valueOf(mPageIndex));
		// The parameters are built for a GET request.
		RequestParams params = RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.GET);
		String url = HttpConstant.DOMAIN_URL + HttpConstant.ARTICLE_LIST_URL;

		mArticleRequest.list(this, url, params, new WRequestCallBack<List<Article>>() {
			public void onSuccess(List<Article> resultDatas) {
				// complete runs before the activity check, so both refresh indicators are reset on
				// every reply.
				complete();
				if(getActivity() == null || getActivity().isFinishing()) {
					return;
				}
				// The list is refreshed from ArticleDao through initContent.
				initContent();
				showContentView();
			};
			
			@Override
			public void onFailure() {
				complete();
				if(getActivity() == null || getActivity().isFinishing()) {
					return;
				}
				showErrView();
			}
		});
    }
    
    private void initContent(){
    	mArticleAdapter.clear();
    	// The limit grows with the page; on page 3 with a page size of 10 it reads the first 30
    	// rows, so the adapter is rebuilt with every loaded page instead of appending one.
    	List<Article> list = mArticleDao.findList(getActivity(), mInfoType, mPageIndex*mPageSize);
    	if(list != null && !list.isEmpty()){
    		mArticleAdapter.addList(list);
    	}
    	// Needed because clear and addList do not notify the list view.
    	mArticleAdapter.notifyDataSetChanged();
    }
    
    private void complete(){
    	// Both indicators are reset, whichever one started the load.
    	mRefresh.onHeaderRefreshComplete();
		mRefresh.onFooterRefreshComplete();
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// Rows with no article are ignored, so a tap does nothing.
    	Article article = mArticleAdapter.getItem(position);
    	if(article != null){
    		Bundle bundle = new Bundle();
        	bundle.putSerializable("item_article", article);
        	bundle.putString("classPath", ArticleDetailFragment.class.getName());
        	bundle.putString("titleName", getString(R.string.article_detail));
        	startActivityWithFragment(getActivity(), bundle);
    	}
    }
    
    @Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Loads more only while mPageIndex is below mTotalPage; for example, page 2 of 3 moves to
		// page 3, and on page 3 the last_page toast is shown and the indicators are reset.
		if(mPageIndex >= mTotalPage){
			ToastUtils.showShort(getActivity(), R.string.last_page);
			complete();
		}else{
			mPageIndex ++;
			sendPost();
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Going back to page 1 means the next initContent reads only one page of rows.
		mPageIndex = 1;
		sendPost();
	}
    
    @Override
	public void modifyHeadRightViewBg(ViewGroup viewGroup) {
		// This list has no header button, so it is hidden.
		viewGroup.findViewById(R.id.head_right_one).setVisibility(View.GONE);
	}

	@Override
	public void headRightOneClick(View v) {

	}
	
	@Override
	public void headRightTwoClick(View v) {

	}
}
