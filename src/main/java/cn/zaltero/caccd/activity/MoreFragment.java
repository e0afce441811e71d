/*
 * Shows a grid of navigation entries passed in through the fragment's arguments under the key
 * "moreNaviList", and opens the chosen entry when a cell is tapped. onCreateView reads the
 * arguments, fills mMoreList from them, and then builds the grid, so the adapter and the click
 * listener both work on that same list. Each cell shows the entry's name and an icon that is
 * either a packaged drawable id or an image loaded from a URL. The header's right button and back
 * button are hidden on this screen.
 */
package cn.zaltero.caccd.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.w.common.activity.BaseCustomAdapter;
import cn.w.common.activity.BaseFragment;
import cn.w.common.model.Navi;
import cn.w.common.utils.DeviceHelp;
import cn.w.common.utils.ImageUtils;
import cn.w.common.utils.PrintLog;
import cn.w.common.utils.StringUtils;
import cn.zaltero.caccd.R;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

public class MoreFragment extends BaseFragment {

    private GridView mGridView;
    /**
     * Starts empty so the grid has a list even without arguments; when arguments exist it is
     * replaced by whatever they hold under "moreNaviList".
     */
    private ArrayList<Navi> mMoreList = new ArrayList<>();
    private Bundle mBundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more, container, false);
        mBundle = getArguments();

        // Must run before initView, because the adapter and the click listener are built around
        // mMoreList as it stands at that moment.
        initMoreList();

        initView(view);

        return view;
    }

    private void initMoreList() {
        if(mBundle != null){
            mMoreList = mBundle.getParcelableArrayList("moreNaviList");
        }
    }

    private void initView(View view) {

        mGridView = (GridView) view.findViewById(R.id.gridview_more);

        MoreAdaper mMoreAdaper = new MoreAdaper(getActivity(),mMoreList);
        mGridView.setAdapter(mMoreAdaper);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (mMoreList != null) {
                    // The position indexes the same list the adapter was built from, so the tapped
                    // cell and the opened Navi match.
                    Navi navi = mMoreList.get(position);
                    if (navi != null) {
                        MainActivity.intent2Navi(view.getContext(), null, navi, 0, null, false);
                    }
                }
            }
        });
    }

    @Override
    public void modifyHeadRightViewBg(ViewGroup viewGroup) {

        // Does nothing when no header group is passed in.
        if(viewGroup != null){
            View headRightOne = viewGroup.findViewById(R.id.head_right_one);
            headRightOne.setVisibility(View.GONE);

            View headBack = viewGroup.findViewById(R.id.head_back);
            headBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void headRightOneClick(View v) {

    }

    @Override
    public void headRightTwoClick(View v) {

    }

    /**
     * Builds one cell per Navi; the constructor works out a square size of one third of the screen
     * width, e.g. 1080 px wide gives 360 by 360.
     */
    private class MoreAdaper extends BaseCustomAdapter<Navi>{

        int width = 0;
        int height = 0;

        public MoreAdaper(Context context, ArrayList<Navi> list) {
            super(context, list);

            DeviceHelp.initDensity(getActivity());

            width = DeviceHelp.metrics.widthPixels / 3;
            height = width;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses the recycled cell when the grid offers one and inflates a new one only
            // otherwise.
            if(convertView == null){
                convertView = mLayoutInflater.inflate(R.layout.more_item,parent,false);
            }

            TextView tvMore = (TextView) convertView.findViewById(R.id.tv_more);
            ImageView tvMoreImg = (ImageView) convertView.findViewById(R.id.tv_more_img);

            if(getCount() > 0){

                Navi naviItem = mList.get(position);
                if(naviItem != null){

                    tvMore.setText(naviItem.getNavName());

                    // A numeric resource id is set directly as the drawable; any other path is
                    // turned into a URL by ImageUtils.getUrl and handed to BitmapUtils to load
                    // into the view.
                    if(StringUtils.checkIsImageId(naviItem.getImagePath())){
                        tvMoreImg.setImageResource(Integer.parseInt(naviItem.getImagePath()));
                    }else{
                        PrintLog.i("imageView","iamgeUrl : " + ImageUtils.getUrl(naviItem.getImagePath()));
                        BitmapUtils bitmapUtils = new BitmapUtils(mContext);
                        bitmapUtils.display(tvMoreImg,ImageUtils.getUrl(naviItem.getImagePath()));
                    }
                }
            }

            return convertView;
        }
    }

    private class MoreItem{
        public String text;
        public int resId;
    }

}
