/*
 * Holds one page of comments read by fastjson. Each setter carries a @JSONField name, so JSON keys
 * such as totalrating, comment_list and total_page fill these fields, while the getters keep the
 * Java names.
 */
package cn.w.comments.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class CommentInfo {
  private int totalRate;
  private ArrayList<CommentItem> commentList;
  /**
   * The page count and current page index are copied from the JSON as given, and nothing here
   * checks that index lies within totalPage.
   */
  private int totalPage;
  private int index;
  public int getTotalRate() {
    return totalRate;
  }
  @JSONField(name="totalrating")
  public void setTotalRate(int totalRate) {
    this.totalRate = totalRate;
  }
  public ArrayList<CommentItem> getCommentList() {
    return commentList;
  }
  @JSONField(name="comment_list")
  public void setCommentList(ArrayList<CommentItem> commentList) {
    this.commentList = commentList;
  }
  public int getTotalPage() {
    return totalPage;
  }
  @JSONField(name="total_page")
  public void setTotalPage(int totalPage) {
    this.totalPage = totalPage;
  }
  public int getIndex() {
    return index;
  }
  @JSONField(name="index")
  public void setIndex(int index) {
    this.index = index;
  }
}
