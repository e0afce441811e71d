/*
 * Turns a total item count into the number of pages needed at CommonConstants.PAGE_SIZE items per
 * page.
 */
package cn.w.favorites.constants;

import cn.w.common.constants.CommonConstants;

public class CountConstant {

	/**
	 * 通过总条数获取总页数
	 * @param count 总条数
	 * @return 总页数
	 */
	public static int getPageCount(int count)
	{
		int iPageCount = 0;
		if (count > 0)
		{
			// Rounds up without floating point: if PAGE_SIZE were 10, a count of 25 gives 24/10 +
			// 1 = 3, and 0 or less stays 0.
			iPageCount = (count-1)/CommonConstants.PAGE_SIZE + 1;
		}
		return iPageCount;
	}
}
