/*
 * Describes a favourited product as one row of the fav_product table, keyed by the product id
 * string. Unlike the other favourite types it extends no model class, so it declares its own name,
 * cover image, intro, price and comment count. Its getters and setters only copy values in and
 * out.
 */
package cn.w.common.model.fav;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * FavProduct 类描述： 产品收藏
 * 
 * 
 */
@Table(name = "fav_product")
public class FavProduct implements Serializable {

    private static final long serialVersionUID = 533244880459112845L;
    /**
     * product_id is the key column, so productId must be set before saving, and two products with
     * the same id share one row key.
     */
    @Id(column = "product_id")
    private String productId;

    @Column(column = "product_name")
    private String productName;

    /**
     * The field name differs in case from the others, but the column annotation fixes the stored
     * name as cover_img.
     */
    @Column(column = "cover_img")
    private String CoverImg;

    @Column(column = "product_intro")
    private String productIntro;

    /**
     * Stored as a float, so decimal prices are kept only approximately.
     */
    @Column(column = "product_price")
    private float productPrice;

    @Column(column = "comment_num")
    private int commentNum;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String coverImg) {
        CoverImg = coverImg;
    }

    public String getProductIntro() {
        return productIntro;
    }

    public void setProductIntro(String productIntro) {
        this.productIntro = productIntro;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(float productPrice) {
        this.productPrice = productPrice;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
