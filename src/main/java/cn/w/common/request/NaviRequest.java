/*
 * Fetches the navigation list from the server with a GET request, then parses and stores it away
 * from the UI thread. The xUtils callback hands the raw reply to an AsyncTask. Its background step
 * reads the List field, parses it into Navi objects and replaces all stored rows through NaviDao.
 * onPostExecute then reports the parsed list, or a failure, to the caller's callback on the UI
 * thread.
 */
package cn.w.common.request;

import android.content.Context;
import android.os.AsyncTask;

import cn.w.common.constants.HttpConstant;
import cn.w.common.dao.NaviDao;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.model.Navi;
import cn.w.common.utils.ExceptionUtil;
import cn.w.common.utils.HttpUtil;
import cn.w.common.utils.PrintLog;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import org.json.JSONObject;

public class NaviRequest extends BaseRequest{
	
	public void listNavi(final Context context,RequestParams params,final WRequestCallBack<List<Navi>> wcallBack){
		
		HttpUtils http = HttpUtil.getHttpUtils();
		
		// Builds the URL by hand instead of calling getUrl, giving the same domain prefix.
		String url = HttpConstant.DOMAIN_URL + HttpConstant.NAV_URL;
		
		PrintLog.i("url", "listNavi url :"+url);
		
		http.send(GET, url, params, new RequestCallBack<String>() {  
		    @Override  
	        public void onFailure(HttpException exception, String message) {
	    		ExceptionUtil.handleException(context,exception,null);
	        	wcallBack.onFailure();
	        }  
		    
		    @Override  
		    public void onSuccess(ResponseInfo<String> resultInfo) {   
		    	// A null resultInfo calls neither callback method.
		    	if(resultInfo!=null){
		    		final String jsonValue = resultInfo.result;
		    		
		    		// this here is the anonymous callback, so the logged class name is that inner
		    		// class.
		    		PrintLog.i("jsonValue", this.getClass().getName()+" listNavi :"+jsonValue);
		    		
		    		new AsyncTask<String,Integer,List<Navi>>(){

						@Override
						protected List<Navi> doInBackground(
								String... params) {
							// Starts null, so a reply that can't be parsed tells the caller of a
							// failure. A failed save still gives the parsed list.
							List<Navi> naviList = null;
							try{
								JSONObject object = new JSONObject(params[0]);
								
								String json = object.optString("List");
								
								naviList = JSON.parseArray(json, Navi.class);
								
								// If parsing throws first, the delete is never reached and the
								// stored list stays as it was.
								NaviDao.deleteAll(context);
								
								NaviDao.saveAll(naviList, context);
							}catch(Exception e){
								e.printStackTrace();
							}
							
							return naviList;
						}
						
						@Override
						protected void onPostExecute(List<Navi> result) {
							
							if (result == null) {
								wcallBack.onFailure();
							} else {
								wcallBack.onSuccess(result);
							}
						}
		    		}.execute(jsonValue);
		    	}
		    }
		}); 
		
	}

}
