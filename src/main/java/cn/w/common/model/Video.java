/*
 * Describes one video both as an object fastjson can fill from JSON and as a row of the xUtils
 * "Video" table, with each private field mapped to a column of the same name. The string constants
 * are key names kept with the model, and nothing in this class reads them. Getters and setters
 * only read and write the fields, so the class holds no logic beyond this mapping. FavVideo
 * inherits all of it and stores the same columns under its own table.
 */
package cn.w.common.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 视频
 * 
 */
@Table(name = "Video")
public class Video implements Serializable {

    /**
     * These keys sit beside the columns and are not used by any method here.
     */
    public static final String PAGE_SIZE = "pageSize";
    public static final String PAGE_INDEX = "pageIndex";
    public static final String TOTAL_PAGE = "totalPage";
    public static final String VIDEO_TYPE = "videoType";

    public static final String APPID = "appID";
    public static final String LIST = "List";
    public static final String ID = "id";
    public static final String KEY = "key";

    @Id(column = "id")
    @NoAutoIncrement
    private int id;
    @Column(column = "APP_ID")
    private String APP_ID;
    @Column(column = "Title")
    private String Title;
    @Column(column = "Url")
    private String Url;
    @Column(column = "CoverImg")
    private String CoverImg;
    @Column(column = "Video_Type_ID")
    private String Video_Type_ID;
    @Column(column = "Description")
    private String Description;
    @Column(column = "Create_Date")
    private String Create_Date;
    @Column(column = "Create_User")
    private String Create_User;
    @Column(column = "Update_Date")
    private String Update_Date;
    @Column(column = "Update_User")
    private String Update_User;
    /**
     * The top flag is kept as a string column, so its values are stored exactly as received, with
     * no boolean conversion.
     */
    @Column(column = "Is_Top")
    private String Is_Top;

    public int getId() {
        return id;
    }

    /**
     * fastjson fills id from a JSON property named VideoID, not id. The annotation is placed on
     * the setter, which is the method fastjson calls while parsing.
     */
    @JSONField(name = "VideoID")
    public void setId(int id) {
        this.id = id;
    }

    public String getAPP_ID() {
        return APP_ID;
    }

    public void setAPP_ID(String aPP_ID) {
        APP_ID = aPP_ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String coverImg) {
        CoverImg = coverImg;
    }

    public String getVideo_Type_ID() {
        return Video_Type_ID;
    }

    public void setVideo_Type_ID(String video_Type_ID) {
        Video_Type_ID = video_Type_ID;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getCreate_Date() {
        return Create_Date;
    }

    public void setCreate_Date(String create_Date) {
        Create_Date = create_Date;
    }

    public String getCreate_User() {
        return Create_User;
    }

    public void setCreate_User(String create_User) {
        Create_User = create_User;
    }

    public String getUpdate_Date() {
        return Update_Date;
    }

    public void setUpdate_Date(String update_Date) {
        Update_Date = update_Date;
    }

    public String getUpdate_User() {
        return Update_User;
    }

    public void setUpdate_User(String update_User) {
        Update_User = update_User;
    }

    public String getIs_Top() {
        return Is_Top;
    }

    public void setIs_Top(String is_Top) {
        Is_Top = is_Top;
    }
}
