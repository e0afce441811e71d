package cn.w.setting.request;

import android.text.TextUtils;

import cn.w.common.constants.HttpConstant;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.utils.HttpUtil;
import cn.w.setting.model.CopyRightModel;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class SettingRequest{
	public void commitFeedback(RequestParams params,final WRequestCallBack<String> wcallBack){
		HttpUtils httpUtils = HttpUtil.getHttpUtils();
		// The endpoint is the shared domain with the feedback path appended, so changing
		// DOMAIN_URL moves both calls.
		String url = HttpConstant.DOMAIN_URL + HttpConstant.FEEDBACK;
		httpUtils.send(HttpRequest.HttpMethod.POST, url,params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				// The HttpException and message are dropped, so the caller learns only that the
				// call failed.
				wcallBack.onFailure();
			}

			@Override
			public void onSuccess(ResponseInfo<String> info) {
				// The body is passed on without any null or empty check, so callers must handle
				// blank bodies themselves.
				wcallBack.onSuccess(info.result);
			}
		});
		
	}
	
	public void getCopyRightInfo(RequestParams params,final WRequestCallBack<CopyRightModel> wcallBack){
		HttpUtils httpUtils = HttpUtil.getHttpUtils();
		String url = HttpConstant.DOMAIN_URL + HttpConstant.COPYRIGHT;
		httpUtils.send(HttpRequest.HttpMethod.GET, url,params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				wcallBack.onFailure();
			}

			@Override
			public void onSuccess(ResponseInfo<String> info) {
				// A null response or an empty body counts as a failure.
				if((null != info) && (!TextUtils.isEmpty(info.result))){
					CopyRightModel copyRightModel = null;
					try{
						// A body that fastjson cannot parse only prints its stack trace here and
						// leaves the model null, which ends in onFailure below.
						copyRightModel = JSON.parseObject(info.result, CopyRightModel.class);
					}catch(Exception ex){
						ex.printStackTrace();
					}
					if(null != copyRightModel){
						wcallBack.onSuccess(copyRightModel);
					}else{
						wcallBack.onFailure();
					}
				}else{
					wcallBack.onFailure();
				}
			}
		});
	}
}
