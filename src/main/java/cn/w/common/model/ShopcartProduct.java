/*
 * Cart entry that extends Product with a quantity string and a checked flag, both mapped to
 * database columns. The instance initializer defaults the quantity to "1" and the flag to
 * unchecked. getShopcartProduct builds an entry by copying a Product's fields through setters.
 */
package cn.w.common.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * Description : ShopcartProduct<br/>
 */
@Table(name = "ShopcartProduct")
public class ShopcartProduct extends Product {

    @Column(column = "shopNum")
    private String shopNum;
    @Column(column = "isChecked")
    private boolean isChecked;

    {
        // Runs for every constructor, so each new instance starts with quantity "1" and unchecked
        // until a setter changes it.
        shopNum = "1";
        isChecked = false;
    }

    /**
     * Gets the shop num.
     *
     * @return the shop num
     */
    public String getShopNum() {
        return shopNum;
    }

    /**
     * Sets the shop num.
     *
     * @param shopNum the new shop num
     */
    @JSONField(name = "Count")
    public void setShopNum(String shopNum) {
        // Fastjson maps the JSON key "Count" here, and the quantity is kept as a string without
        // parsing.
        this.shopNum = shopNum;
    }

    /**
     * @return the isChecked
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * @param isChecked the isChecked to set
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Copies the listed fields one by one, so isChecked keeps its false default. A null product
     * throws NullPointerException at the first getter.
     */
    public static ShopcartProduct getShopcartProduct(Product product) {
        ShopcartProduct sp = new ShopcartProduct();
        sp.setApp_id(product.getApp_id());
        sp.setCommentCount(product.getCommentCount());
        sp.setContent(product.getContent());
        sp.setCoverImg(product.getCoverImg());
        sp.setCreate_date(product.getCreate_date());
        sp.setCreate_user(product.getCreate_user());
        sp.setId(product.getId());
        sp.setMarketPrice(product.getMarketPrice());
        sp.setPrice(product.getPrice());
        sp.setProduct_type_id(product.getProduct_type_id());
        sp.setProductIntro(product.getProductIntro());
        sp.setProductName(product.getProductName());
        sp.setRelease_date(product.getRelease_date());
        sp.setSort(product.getSort());
        sp.setUpdate_date(product.getUpdate_date());
        sp.setUpdate_user(product.getUpdate_user());
        sp.setUrl(product.getUrl());
        // Sets the quantity to "1" whatever the source product held.
        sp.setShopNum("1");
        return sp;
    }
}
