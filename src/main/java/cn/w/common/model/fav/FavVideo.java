/*
 * Stores favourited videos in the fav_video table, reusing every Video column by inheritance.
 * getFavVideo copies a Video into a new FavVideo so the same record can be saved in the favourites
 * table.
 */
package cn.w.common.model.fav;

import cn.w.common.model.Video;

import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * FavVideo 类描述： 视频收藏
 * 
 * 
 */

@Table(name = "fav_video")
public class FavVideo extends Video implements Serializable {

    private static final long serialVersionUID = -7340314048003172361L;

    /**
     * Returns null for a null video. The id is copied as it is, and because Video's id is not
     * auto-incremented, the favourite keeps the source video's key.
     */
    public static FavVideo getFavVideo(Video video) {
        FavVideo favVideo = null;
        if (video != null) {
            favVideo = new FavVideo();
            favVideo.setAPP_ID(video.getAPP_ID());
            favVideo.setCoverImg(video.getCoverImg());
            favVideo.setCreate_Date(video.getCreate_Date());
            favVideo.setCreate_User(video.getCreate_User());
            favVideo.setDescription(video.getDescription());
            favVideo.setId(video.getId());
            favVideo.setIs_Top(video.getIs_Top());
            favVideo.setTitle(video.getTitle());
            favVideo.setUpdate_Date(video.getUpdate_Date());
            favVideo.setUpdate_User(video.getUpdate_User());
            favVideo.setUrl(video.getUrl());
            favVideo.setVideo_Type_ID(video.getVideo_Type_ID());
        }

        return favVideo;
    }
}
