/*
 * Carries one product both as a row of the Product table and as a JSON object. Every value is kept
 * as a String, including prices, counts, sort order and dates, so callers must parse numbers and
 * dates themselves. The key is a String supplied with the data rather than generated by the
 * database, so it must be set before the object is saved.
 */
package cn.w.common.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 产品; the JSON keys are the property names. Serializable because bundles carry it.
 */
@Table(name = "Product")
public class Product implements Serializable {

    /**
     * NoAutoIncrement means the database never assigns this key, so a product saved without an id
     * has no usable key. Two objects with the same id map to the same row.
     */
    @Id(column = "id")
    @NoAutoIncrement
    private String id;
    /**
     * The underscore names are kept as they are, and their accessors such as getApp_id and
     * setProduct_type_id use the same spelling. That spelling is what makes the property names
     * match the keys.
     */
    @Column(column = "app_id")
    private String app_id;
    @Column(column = "productName")
    private String productName;
    @Column(column = "productIntro")
    private String productIntro;
    /**
     * price and marketPrice are text, so comparing them as strings goes wrong: "9.90" sorts after
     * "10" because '9' is greater than '1'. Parse them before doing any arithmetic or ordering.
     */
    @Column(column = "price")
    private String price;
    @Column(column = "marketPrice")
    private String marketPrice;
    @Column(column = "coverImg")
    private String coverImg;
    @Column(column = "url")
    private String url;
    /**
     * commentCount is also text, so raising the count means parsing it, adding, and storing the
     * string back.
     */
    @Column(column = "commentCount")
    private String commentCount;
    @Column(column = "content")
    private String content;
    @Column(column = "product_type_id")
    private String product_type_id;
    /**
     * sort is text, so ordering by this column compares characters: "10" comes before "9". Values
     * need equal width or parsing to order numerically.
     */
    @Column(column = "sort")
    private String sort;
    /**
     * The date and user fields are plain strings, and this class does not fix or check any format
     * for them.
     */
    @Column(column = "release_date")
    private String release_date;
    @Column(column = "create_date")
    private String create_date;
    @Column(column = "create_user")
    private String create_user;
    @Column(column = "update_date")
    private String update_date;
    @Column(column = "update_user")
    private String update_user;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductIntro() {
        return productIntro;
    }

    public void setProductIntro(String productIntro) {
        this.productIntro = productIntro;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProduct_type_id() {
        return product_type_id;
    }

    public void setProduct_type_id(String product_type_id) {
        this.product_type_id = product_type_id;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getUpdate_user() {
        return update_user;
    }

    public void setUpdate_user(String update_user) {
        this.update_user = update_user;
    }
}
