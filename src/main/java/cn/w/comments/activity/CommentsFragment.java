/*
 * Shows the paged comments for one piece of content, plus an overall rating, loading more rows
 * when the user pulls up at the bottom. Arguments supply the content ID, the comment type and
 * whether rows show ratings. Every load goes through sendPost, whose success callback updates the
 * page counters and passes the rows to bindingData. The static isCanResume flag, set by the edit
 * screen, makes onResume reload once after the user returns from writing a comment. Opening the
 * editor empties the adapter and resets paging, so that reload rebuilds the list from page one.
 */
package cn.w.comments.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.w.comments.R;
import cn.w.comments.model.CommentItem;
import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.CommonConstants;
import cn.w.common.constants.HttpConstant;
import cn.w.common.utils.EmptyViewUtils;
import cn.w.common.utils.HttpUtil;
import cn.w.common.utils.PrintLog;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.StringUtils;
import cn.w.common.utils.ToastUtils;
import cn.w.common.view.PullToRefreshView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommentsFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener,
PullToRefreshView.OnHeaderRefreshListener{

	private Bundle mBundle = null;
	private boolean mIsRatingShow = false;
	private String contentID = "";
	private int commentType;
	private LinearLayout mLLCommentTop;
	private RatingBar mRbCommentRating;
	private TextView mTvRatingNum;
	private PullToRefreshView mRefreshView;
	private ListView mListView;
	private CommentAdapter mCommentAdapter;
	/**
	 * Overall score from the latest response. If a response has no totalrating, the score from the
	 * earlier load is kept.
	 */
	private float mRatingNum;
	/**
	 * Shared with CommentEditFragment, which sets it to true. onCreateView and the onResume reload
	 * set it back to false, so each return from the editor triggers one reload.
	 */
	public static boolean isCanResume = true;
	String appId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflateBaseView(inflater, container, R.layout.comments);
		mBundle = getArguments();
		if (mBundle != null) {
			mIsRatingShow = mBundle.getBoolean("isRatingShow");
			contentID = mBundle.getString("contentID");
			commentType = mBundle.getInt("commentType");
		}
		initView(view);
		showLoadView();
		// The first request uses the page counter inherited from BaseFragment.
		sendPost(commentType, contentID, mCurrentPage, CommonConstants.PAGE_SIZE,false);
		// Cleared right after the first load, so the onResume that follows creation does not
		// request the same page a second time.
		isCanResume = false;
		return view;
	}

	private void initView(View view) {
		if (view != null) {
			mLLCommentTop = (LinearLayout) view
					.findViewById(R.id.ll_comment_top);
			mRbCommentRating = (RatingBar) view
					.findViewById(R.id.rb_comment_rating);
			mTvRatingNum = (TextView) view
					.findViewById(R.id.tv_comment_rating_num);
			// The overall-rating header starts hidden, but bindingData still updates its bar and
			// text on every load.
			mLLCommentTop.setVisibility(View.GONE);
			mRefreshView = (PullToRefreshView) view
					.findViewById(R.id.refresh_view);
			// Only pull-up paging is turned on. The header listener is registered, but
			// onHeaderRefresh has an empty body.
			mRefreshView.setHeader(false);
			mRefreshView.setFooter(true);
			mRefreshView.setOnFooterRefreshListener(this);
			mRefreshView.setOnHeaderRefreshListener(this);
			mListView = (ListView) view.findViewById(R.id.listview);
			EmptyViewUtils<ListView> emptyViewUtils= new EmptyViewUtils<ListView>();
			emptyViewUtils.initEmptyView(view, mListView);

			// Retry reloads the current page with isLoadMore false. An empty reply therefore shows
			// the error view again instead of rolling the page back.
			setErrRequestBtn(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showLoadView();
					sendPost(commentType, contentID, mCurrentPage,
							CommonConstants.PAGE_SIZE,false);
				}
			});

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isCanResume) {//从评论编辑页面回来，需要刷新评论列表，所以这里进行网络加载，但是进入编辑页面不需要执行这步操作
			showLoadView();
			sendPost(commentType, contentID, mCurrentPage,
					CommonConstants.PAGE_SIZE,false);
			isCanResume = false;
		}
	}

	/**
	 * Posts one page request. isLoadMore matters only when the body is blank, where it chooses
	 * between the error view and the page rollback.
	 */
	private void sendPost(int commentType, String contentID, int pageIndex,
			int pageSize, boolean isLoadMore) {
		Map<String,String> paramsMap = new HashMap<String,String>();
		paramsMap.put("appId",HttpConstant.APP_ID);
		paramsMap.put("commentType",String.valueOf(commentType));
		paramsMap.put("contentID",contentID);
		paramsMap.put("pageIndex",String.valueOf(pageIndex));
		paramsMap.put("pageSize", String.valueOf(pageSize));
		
		RequestParams mParams = RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.POST);
		String url = HttpConstant.DOMAIN_URL + HttpConstant.PRODUCT_COMMENT_LIST_URL;
		PrintLog.i("url","url :"+url);
		HttpUtils http = HttpUtil.getHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, mParams,
				new RequestCallBack<String>() {
					
					@Override
					public void onFailure(HttpException exception, String message) {
						PrintLog.i("TAG", "onFailure HttpException :"+exception.getMessage()+"arg1 :"+message);
						showErrView();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						// On a blank body, a load that showed the loading view shows the error
						// view; a footer load undoes the increment made in onFooterRefresh so the
						// next pull retries that page. For example, page 3 of 5 was bumped to 4
						// and goes back to 3.
						if(StringUtils.clearStringSpace(result) != null){
							try {
								JSONObject json = new JSONObject(result);
								// The server's index and totalPage replace the local counters, so
								// a page number raised by onFooterRefresh is confirmed or
								// corrected by the response. A missing or non-numeric value makes
								// parseInt throw, which is caught below and shows the error view.
								mCurrentPage = Integer.parseInt(json.optString("index"));
								mTotalPage = Integer.parseInt(json.optString("totalPage"));
								if (!TextUtils.isEmpty(json.optString("totalrating"))) {
									mRatingNum = Float.parseFloat(json.optString("totalrating"));
								}
				
								String list = json.optString("List");
								ArrayList<CommentItem> commentListTemp = new ArrayList<CommentItem>();
								// fastjson maps each element of the List array to a CommentItem.
								// The empty list created on the line above is replaced by this
								// result.
								commentListTemp = (ArrayList<CommentItem>) JSON.parseArray(list, CommentItem.class);
								 bindingData(commentListTemp);
								showContentView();
							} catch (Exception e) {
								PrintLog.i("onSuccess","CommentList json parse Exception :"+e.getMessage());
								showErrView();
							}
						}else if(!isLoadMore){
							showErrView();
						}else if(mCurrentPage > 1){
							mCurrentPage -= 1;
						}
						// Runs after a successful parse and after a blank body alike, ending the
						// footer loading state in both cases.
						mRefreshView.onFooterRefreshComplete();
					}

				});

	}

	/**
	 * 显示总评分，并将评论列表绑定到listView
	 * 
	 * @param list
	 *            ： 评论信息列表
	 */
	public void bindingData(ArrayList<CommentItem> list) {
		// The rating bar and its label are refreshed on every page, using the latest mRatingNum
		// formatted with the comment_value string pattern.
		mRbCommentRating.setRating(mRatingNum);
		mTvRatingNum.setText(String.format(getResources().getString(R.string.comment_value), mRatingNum));
		// The first batch creates the adapter around that list. Later batches are appended through
		// the base adapter's addData. The adapter survives the clear in headRightOneClick, so the
		// reload after editing fills the emptied list through addData.
		if(mCommentAdapter==null){
			mCommentAdapter = new CommentAdapter(getActivity(), list, mIsRatingShow);
			mListView.setAdapter(mCommentAdapter);
		}else{
			mCommentAdapter.addData(list);
			mCommentAdapter.notifyDataSetChanged();
		}
		
	}

	@Override
	public void modifyHeadRightViewBg(ViewGroup viewGroup) {
		if(viewGroup != null){
			TextView mBtnRightOne = (TextView) viewGroup.findViewById(R.id.head_right_one);
			setViewIcon(mBtnRightOne, 0, "");
			mBtnRightOne.setBackgroundResource(R.drawable.comment_write_selector);
		}
	}
	@Override
	public void headRightOneClick(View v) {
		// The bundle tells the host activity which fragment class to open and what title to show.
		// The edit screen reads commentType and contentID from it. The rating flag is passed as a
		// separate argument to startActivityWithFragment.
		Bundle bundle = new Bundle();
		bundle.putInt("commentType", commentType);
		bundle.putString("contentID", contentID);
		bundle.putString("classPath","cn.w.comments.activity.CommentEditFragment");
		bundle.putString("titleName", getString(R.string.white_comment));
		// Emptying the list and going back to page 1 means the reload in onResume rebuilds the list
		// from the first page (with the new comment on top) rather than adding rows to old ones.
		if(mCommentAdapter!=null){//清空之前列表中的内容
			mCommentAdapter.clear();
			mCurrentPage = 1;
		}
		startActivityWithFragment(getActivity(), bundle, mIsRatingShow);
	}
	@Override
	public void headRightTwoClick(View v) {
		
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// With page 2 of 5, the counter becomes 3 and page 3 is requested with isLoadMore true. On
		// the last page, for example 5 of 5, only the end-of-list toast appears and the footer
		// loading state is ended here, since no request is sent.
		if (mCurrentPage < mTotalPage) {
			mCurrentPage++;
			sendPost(commentType, contentID, mCurrentPage,
					CommonConstants.PAGE_SIZE,true);
		} else {
			ToastUtils.showLong(getActivity(), "加载到底了");
			mRefreshView.onFooterRefreshComplete();
		}
	}
}
