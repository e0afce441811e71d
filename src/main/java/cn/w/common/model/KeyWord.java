/*
 * Maps one row of the keyWordT table through xUtils database annotations. A row holds the search
 * text, a time, a visit count and a type string, each with a plain getter and setter.
 */
package cn.w.common.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 搜索关键字记录 (type: article or product).
 */
@Table(name = "keyWordT")
public class KeyWord {

    @Id(column = "id")
    private int id;
    /**
     * The column names are written out in the annotations, so renaming a Java field leaves the
     * stored column name unchanged.
     */
    @Column(column = "keyWord")
    private String keyWord;
    @Column(column = "time")
    private long time;
    @Column(column = "visits")
    private int visits;
    @Column(column = "type")
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getVisits() {
        return visits;
    }

    public void setVisits(int visits) {
        this.visits = visits;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
