/*
 * One comment entry from CommentInfo's comment_list, filled by fastjson through the annotated
 * setters.
 */
package cn.w.comments.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CommentItem {
  private String NickName;
  /**
   * This is the raw create_datetime string from the JSON, and it is never parsed into a date here.
   */
  private String time;
  /**
   * The rating key is read as a float, so fractional ratings are kept, unlike the integer total in
   * CommentInfo.
   */
  private float rate;
  private String comment;
  private String CoverImg;
  public String getNickName() {
    return NickName;
  }
  @JSONField(name="NickName")
  public void setNickName(String nickName) {
    NickName = nickName;
  }
  public String getTime() {
    return time;
  }
  @JSONField(name="create_datetime")
  public void setTime(String time) {
    this.time = time;
  }
  public float getRate() {
    return rate;
  }
  @JSONField(name="rating")
  public void setRate(float rate) {
    this.rate = rate;
  }
  public String getComment() {
    return comment;
  }
  @JSONField(name="comment")
  public void setComment(String comment) {
    this.comment = comment;
  }
  public String getCoverImg() {
    return CoverImg;
  }
  @JSONField(name="CoverImg")
  public void setCoverImg(String coverImg) {
    CoverImg = coverImg;
  }
}
