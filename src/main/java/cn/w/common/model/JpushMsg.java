package cn.w.common.model;

/**
 * Description : JpushMsg<br/>
 */
public class JpushMsg {
	
    /**
     * There are no JSON annotations, so any mapping depends on these names and setters exactly as
     * written, underscores and capitals included.
     */
    private String Message_ID;
    private String APP_ID;
    private String APP_Name;
    private String Title;
    private String Content;

    /**
     * @return the message_ID
     */
    public String getMessage_ID() {
        return Message_ID;
    }

    /**
     * @param message_ID the message_ID to set
     */
    public void setMessage_ID(String message_ID) {
        Message_ID = message_ID;
    }

    /**
     * @return the aPP_ID
     */
    public String getAPP_ID() {
        return APP_ID;
    }

    /**
     * @param aPP_ID the aPP_ID to set
     */
    public void setAPP_ID(String aPP_ID) {
        APP_ID = aPP_ID;
    }

    /**
     * @return the aPP_Name
     */
    public String getAPP_Name() {
        return APP_Name;
    }

    /**
     * @param aPP_Name the aPP_Name to set
     */
    public void setAPP_Name(String aPP_Name) {
        APP_Name = aPP_Name;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return Title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        Title = title;
    }

    /**
     * @return the content
     */
    public String getContent() {
        return Content;
    }

    /**
     * @param content the content to set
     */
    public void setContent(String content) {
        Content = content;
    }
}
