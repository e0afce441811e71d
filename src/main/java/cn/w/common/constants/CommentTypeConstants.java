/*
 * Four distinct integer codes, 1 to 4, one per content kind; none are final.
 */
package cn.w.common.constants;

public class CommentTypeConstants
{
	public static int PRODUCT = 1 ;
	public static int ARTICLE = 2 ;
	public static int VIDEO = 3 ;
	public static int PHOTO = 4 ;
}
