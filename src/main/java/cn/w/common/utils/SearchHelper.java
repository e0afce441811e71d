/*
 * Records search keywords per type in the local database and reads them back as recent-search
 * lists. addKeyWord inserts a new keyword with one visit, or adds a visit and refreshes the time
 * when that keyword and type already exist. getKeyWords returns the most visited, then most
 * recent, rows of a type, and deleteKeyWord removes all rows of a type. Each method opens the
 * database through DbHelper and reports database errors through its return value instead of
 * throwing.
 */
package cn.w.common.utils;

import android.content.Context;
import android.util.Log;

import cn.w.common.model.KeyWord;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchHelper {

    //1 跳转到搜索结果页面，2 跳转到详情页面
    public final static int TO_SEARCH_RESULT = 1;
    public final static int TO_DETAIL = 2;

    /*关键字的类型*/
    public static final String TYPE_PRODUCT = "product";
    public static final String TYPE_PHOTO = "photo";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_ARTICLE = "article";
    //TODO 可以扩展其他类型,此处注意,不能为空或者""

    /*最近记录的条数*/
    public static final int RECORD_10 = 10;
    /**
     * Typical limits to pass as record to getKeyWords.
     */
    public static final int RECORD_20 = 20;


    /***
     * 添加key word到数据库
     * @param context 上下文
     * @param keyWordValue 关键字
     * @param type 类型
     * @return 是否添加成功
     */
    public static boolean addKeyWord(Context context, String keyWordValue, String type) {
        boolean result = true;
        DbUtils db = DbHelper.getDbUtils(context);
        List<KeyWord> dbKeyWordList = null;
        try {
            //判断数据库是否存在该关键字
            dbKeyWordList = db.findAll(KeyWord.class, WhereBuilder.b("keyWord", "=", keyWordValue).and("type", "=", type));
            // The lookup matches both keyWord and type, so the same word saved under two types is
            // counted separately.
            if(dbKeyWordList == null || dbKeyWordList.isEmpty()) {
                //新增记录
                KeyWord keyWord = new KeyWord();
                keyWord.setKeyWord(keyWordValue);
                keyWord.setTime(System.currentTimeMillis());
                keyWord.setVisits(1);
                keyWord.setType(type);

                db.save(keyWord);
            } else {
                //记录加1
                KeyWord keyWord = dbKeyWordList.get(0);
                // When several rows match, only the first one is updated.
                keyWord.setVisits(keyWord.getVisits() + 1);
                keyWord.setTime(System.currentTimeMillis());
                // Only the time and visits columns are written back.
                db.update(keyWord, "time", "visits");
            }
        } catch (DbException e) {
            e.printStackTrace();
            Log.w("SearchHelper-addKeyWord", e.getMessage());
            // Returns false only for a DbException; both the insert and the update paths otherwise
            // report true.
            result = false;
        }

        return result;
    }

    /***
     * 清空最近搜索key word
     * @param context 上下文
     * @param type 类型
     */
    public static boolean deleteKeyWord(Context context, String type) {
        boolean result = false;
        DbUtils dbUtils = DbHelper.getDbUtils(context);
        try {
            dbUtils.delete(KeyWord.class, WhereBuilder.b("type", "=", type));
            // Querying again confirms the delete. The result is true only when no rows of this
            // type remain, and false on any DbException.
            List<KeyWord> all = dbUtils.findAll(KeyWord.class, WhereBuilder.b("type", "=", type));

            //表没有数据,判断为删除成功
            if(all == null || all.isEmpty()) {
                result = true;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    /***
     * 获得最近搜索key word
     * @param context 上下文
     * @param type 类型
     * @return List(KeyWord) 记录最多record条
     */
    public static List<KeyWord> getKeyWords(Context context, String type, int record) {

        DbUtils db = DbHelper.getDbUtils(context);
        List<KeyWord> dbKeyWordList = new ArrayList<KeyWord>();

        List<DbModel> dbModels = null;
        try {

            SqlInfo sqlInfo = new SqlInfo();
            // type is bound as a parameter, while record is concatenated into LIMIT; in SQLite a
            // negative limit means no upper bound.
            sqlInfo.setSql("select * from keyWordT"
                    + " where type=? order by visits desc, time desc limit " + record);
            sqlInfo.addBindArg(type);
            dbModels =db.findDbModelAll(sqlInfo);

            // Example ordering: C with 5 visits comes first, then B and A with 3 visits each, the
            // more recent of the two first.
            if(dbModels != null && !dbModels.isEmpty()) {
                for (DbModel dbModel : dbModels) {
                    Map<String, String> map = dbModel.getDataMap();
                    KeyWord keyWord = new KeyWord();
                    // Values arrive as strings in the data map and are converted back through
                    // StringUtils.
                    keyWord.setId(StringUtils.stringToInt(map.get("id")));
                    keyWord.setKeyWord(map.get("keyWord"));
                    keyWord.setTime(StringUtils.stringToLong(map.get("time")));
                    keyWord.setVisits(StringUtils.stringToInt(map.get("visits")));
                    keyWord.setType(map.get("type"));

                    dbKeyWordList.add(keyWord);

                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        // Never null: on a DbException or when no rows match, the list is returned empty.
        return dbKeyWordList;
    }
}
