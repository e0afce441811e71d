/*
 * Helpers that turn millisecond timestamps and date strings into display text, including relative
 * labels such as today, yesterday, N hours ago and N minutes ago, which are worked out against
 * System.currentTimeMillis(). Every method builds a new SimpleDateFormat on each call with the
 * default locale and time zone. Most parse failures are caught, printed, and replaced by a
 * fallback: the input itself, "", null, 0 or the current date, depending on the method.
 */
package cn.w.common.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间转换工具类
 */
@SuppressLint("SimpleDateFormat")
public class TimeUtils {

	private TimeUtils() {
	}


	/**
	 * 时间转换，在时间数据展示中使用
	 */
	public static String converTime(long time) {
		String timeStr = null;
		// Works in whole seconds.
		long dTime = time / 1000;
		long curTime = System.currentTimeMillis() / 1000;
		long deltaTime = curTime - dTime;
		// The thresholds are strict and counted in elapsed seconds, not calendar days: 50 hours
		// ago gives 180000 > 172800, so it is labelled the day before yesterday, and exactly 24
		// hours ago still counts as today; future times have a negative delta and also land in the
		// today branch.
		if (deltaTime > 3 * 24 * 3600) {
			timeStr = getDayTime(time) + " " + getMinTime(time);
		} else if (deltaTime > 2 * 24 * 3600) {
			timeStr = "前天 " + getMinTime(time);
		} else if (deltaTime > 24 * 3600) {
			timeStr = "昨天 " + getMinTime(time);
		} else {
			timeStr = "今天 " + getMinTime(time);
		}

		return timeStr;
	}

	/**
	 * 时间转换，在时间数据展示中使用
	 */
	public static String getChatTime(long time) {
		return getMinTime(time);
	}

	/**
	 * 时间转换，在时间数据展示中使用
	 */
	public static String getPrefix(long time) {
		String timeStr = null;
		long curTime = System.currentTimeMillis();
		// Same labelling as converTime, but the delta stays in milliseconds and the long literals
		// keep the thresholds in long arithmetic.
		long deltaTime = curTime - time;
		if (deltaTime > 3 * 24 * 3600L * 1000L) {
			timeStr = getDayTime(time) + " " + getMinTime(time);
		} else if (deltaTime > 2 * 24 * 3600L * 1000L) {
			timeStr = "前天" + " " + getMinTime(time);
		} else if (deltaTime > 24 * 3600L * 1000L) {
			timeStr = "昨天" + " " + getMinTime(time);
		} else {
			timeStr = "今天" + " " + getMinTime(time);
		}

		return timeStr;
	}

	// 时间间隔
	public static String getTimeInterval(String time) {

		// Only strings of at least 19 characters are parsed as "yyyy-MM-dd HH:mm:ss"; shorter
		// input, and input that fails to parse, is returned unchanged.
		if (time.length() >= 19) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				Date now = new Date(System.currentTimeMillis());// 当前时间
				Date commentTime = sdf.parse(time);

				// getYear() counts years from 1900 on both sides, so the comparison still picks
				// out a strictly earlier year, and those times are cut to their first 10
				// characters, the "yyyy-MM-dd" part.
				if (commentTime.getYear() < now.getYear()) {
					time = time.substring(0, 10);
				} else {
					long diff = now.getTime() - commentTime.getTime();// 时间差

					// 一天以前,精确到分钟
					if ((diff / (1000 * 60 * 60 * 24f)) >= 1) {
						// Characters 5 to 15 of the input are the "MM-dd HH:mm" part.
						time = time.substring(5, 16);
					} else {
						// 已经过去的小时数
						long hour = (long) (diff / (60 * 60 * 1000f));
						// Float division followed by truncation: 2.5 hours, which is 9,000,000 ms,
						// gives hour 2 and "2小时前"; anything under one minute gives "0分钟前".
						if (hour >= 1) {
							// 精确到小时
							time = hour + "小时前";
						} else {
							// 已经过去的分钟数
							long min = (long) (diff / (60 * 1000f));
							time = min + "分钟前";
						}
					}
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return time;
	}

	// 得到yy-MM-dd字符串
	public static String getDayTime(long time) {
		SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd");
		return format.format(new Date(time));
	}

	public static String getMothTime(long time) {

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
		return format.format(new Date(time));
	}

	public static String getMinTime(long time) {
		SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm");
		return format.format(new Date(time));
	}

	/***
	 * 
	 * 把毫秒时间格式化
	 * 
	 * @param time
	 *            : time(毫秒)
	 * @param type
	 *            :格式化,1表示格式化为xxxx,2表示格式化为xxxx-xx,5表示格式化为xxxx-xx-xx,
	 *            10表示格式化为xxxx-xx-xx kk,12表示格式化为xxxx-xx-xx kk:mm,
	 *            其它数字表示格式化为xxxx-xx-xx kk:mm:ss
	 */
	public static String longToTime(long time, int type) {
		// kk counts hours 1-24, so midnight prints as 24. Any type not listed keeps this full
		// pattern.
		String pattern = "yyyy-MM-dd kk:mm:ss";
		switch (type) {
		case 1:
			pattern = "yyyy";
			break;

		case 2:
			pattern = "yyyy-MM";
			break;

		case 5:
			pattern = "yyyy-MM-dd";
			break;

		case 10:
			pattern = "yyyy-MM-dd kk";
			break;

		case 12:
			pattern = "yyyy-MM-dd kk:mm";
			break;

		default:
			break;
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// DateFormat.format(Object) accepts a Number and reads it as epoch milliseconds.
		return format.format(Long.valueOf(time));
	}

	public static String getDate(long time) {
		SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
		return format.format(new Date(time));
	}

	/**
	 * 格式化日期 cc_time 类型：2015-07-01 返回：2015.07.01 星期三 eg:2015.07.01 星期三
	 * 
	 * @param cc_time
	 * @return 返回格式化后的字符串
	 */
	public static String getSection(String cc_time) {
		long lTime;
		try {
			if (!TextUtils.isEmpty(cc_time)) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date dt2 = sdf.parse(cc_time);
				// Dividing by 1000 and multiplying back only drops sub-second milliseconds, and a
				// parsed "yyyy-MM-dd" has none, so the result is that day's midnight.
				lTime = dt2.getTime() / 1000;
				// EEEE prints the full weekday name in the default locale, after two spaces.
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd  EEEE");
				return sdf2.format(new Date(lTime * 1000));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";

	}

	/**
	 * 获取两个日期间隔天数，解析失败返回0
	 */
	public static int daysBetween(String smdate, String bdate) {
		int days = 0;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Calendar cal = Calendar.getInstance();
			cal.setTime(sdf.parse(smdate));
			long time1 = cal.getTimeInMillis();
			cal.setTime(sdf.parse(bdate));
			long time2 = cal.getTimeInMillis();
			// Positive when bdate is later than smdate and negative when it is earlier; integer
			// division drops any partial day.
			long between_days = (time2 - time1) / (1000 * 3600 * 24);
			days = Integer.parseInt(String.valueOf(between_days));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return days;
	}

	/**
	 * 得到当前的日期格式：yyyy-MM-dd
	 */
	public static String getDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date dt2 = new Date();
		return sdf.format(dt2);
	}

	/**
	 * 得到当前的日期格式：根据传入simple
	 */
	public static String getCurrentDate(String simple) {
		SimpleDateFormat sdf = new SimpleDateFormat(simple);
		Date dt = new Date();
		return sdf.format(dt);
	}

	/***
	 * String类型转换为Date类型，dateStr为null或解析失败时返回当前时间
	 * 
	 * @param simple
	 *            :时间格式
	 * @return Date日期
	 * */
	public static Date getStringToDate(String dateStr, String simple) {
		// Null input and parse failures both return the current time, so callers cannot tell a
		// failure from a real "now".
		if (dateStr != null) {
			SimpleDateFormat sdf = new SimpleDateFormat(simple);
			try {
				return sdf.parse(dateStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return new Date();
	}

	/**
	 * 日期格式转换：按pattern解析后格式化为yyyy-MM-dd
	 */
	public static String getSection(String pattern, String bdate) {
		String desDateStr = null;
		try {
			SimpleDateFormat sdf1 = new SimpleDateFormat(pattern);
			Date date = sdf1.parse(bdate);
			long time = date.getTime();
			SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
			desDateStr = sdf2.format(new Date(time));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return desDateStr;
	}

	/**
	 * 日期格式转换 cc_time 类型：2015-07-01 12:00:00 返回 eg:2015-07-01
	 * 
	 * @param cc_time
	 * @return 返回格式化后的字符串
	 */
	public static String getSimpleDate(String cc_time) {
		if (!TextUtils.isEmpty(cc_time)) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

			try {
				// parse(String) reads from the start and ignores trailing text, so a value with a
				// time part after the date reduces to its "yyyy-MM-dd" part.
				return sdf.format(sdf.parse(cc_time));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return "";

	}

	/**
	 * 日期格式转换  str 类型：just: 2016/05/18 12:00:00 to: 2016-05-18
	 */
	public static String getSimpleDate(String cc_time, String fromSimple, String toSimple) {
		if (!TextUtils.isEmpty(cc_time)) {
			SimpleDateFormat sdf = new SimpleDateFormat(fromSimple);
			try {
				Date date = sdf.parse(cc_time);
				long time = date.getTime();
				SimpleDateFormat sdf2 = new SimpleDateFormat(toSimple);
				return sdf2.format(new Date(time));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// Unlike the one-argument overload, empty input and parse failures give null here, not "".
		return null;
	}

	/**
	 * 获取系统当前日期与传入日期的日期间隔
	 * 
	 * 传入参数 bdate 类型：2015-07-01
	 * 
	 * 返回：今天 昨天 or XX天前
	 */
	public static String getDateBetween(String bdate) {
		String smdate = getDate();
		// Math.abs folds the future into the past: a date three days ahead is also shown as "3天前".
		int between = Math.abs(daysBetween(smdate, bdate));
		String betweenStr;
		if (between == 0) {
			betweenStr = "今天";
		} else if (between == 1) {
			betweenStr = "昨天";
		} else {
			betweenStr = between + "天前";
		}
		return betweenStr;
	}

	/**
	 * 与当前系统时间进行计算，按照不同的计算结果分别进行格式化
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getDetailTime(String pattern, String dateStr) {
		String s = ""; // 要返回的字符串
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			Date date = sdf.parse(dateStr);
			long time = date.getTime();// 获得毫秒数

			// months divides the elapsed days by the length of the current month as reported by
			// calculateDay, and years divides months by 12.
			long now = System.currentTimeMillis(), // 获得当前时间的毫秒表示
					ago = (now - time) / 1000, // 获得当前时间和传参表示的时间之间的时间差，并转为秒数
					minutes = ago / 60, // 根据时间差得到差距的分钟数
					hours = ago / (60 * 60), // 时
					days = ago / (60 * 60 * 24), // 天
					months = days / calculateDay(new Date(now).getYear(), new Date(now).getMonth() + 1),
					// 月
					years = months / 12; // 年
			// Anything less than a full day old gets a relative label: 90 minutes ago gives ago
			// 5400, hours 1 and "1小时前". Times in the future make every count 0 or below and give
			// "刚刚".
			if (years <= 0 && months <= 0 && days <= 0) {
				if (hours > 0) {
					s += hours + "小时前";
				} else if (minutes > 0) {
					s += minutes + "分钟前";
				} else {
					s += "刚刚";
				}
			} else {
				SimpleDateFormat sDate = new SimpleDateFormat("MM-dd HH:mm");
				s = sDate.format(date); // 月-日
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * 与当前系统时间比较返回描述
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getSpecialTime(String pattern, String dateStr) {
		String displayTime = null;
		/**
		 * 发布日期(可以为当前日期)的Calendar实例
		 */
		Calendar oldCalendar = Calendar.getInstance();
		try {
			// On a parse failure the calendar keeps the current time, so the same-day branch below
			// runs.
			oldCalendar.setTime(new SimpleDateFormat(pattern).parse(dateStr));
		} catch (ParseException e) {
			e.printStackTrace();
			Log.d("TAG", "TimeUtils工具类getSpecialTime()方法异常");
		}
		int oldYear = oldCalendar.get(Calendar.YEAR);
		/**
		 * 当前日期的Calendar实例
		 */
		Calendar curCalendar = Calendar.getInstance();

		// Branches compare calendar fields, not elapsed time: a time from late yesterday shows as
		// "MM-dd HH:mm" even if it was only minutes ago.
		if (oldCalendar.get(Calendar.YEAR) != curCalendar.get(Calendar.YEAR)) { // 跨年发布的日记,显示完整时间
			displayTime = new SimpleDateFormat("yyyy-MM-dd").format(oldCalendar.getTime());
		} else if (oldCalendar.get(Calendar.MONTH) != curCalendar.get(Calendar.MONTH)) { // 跨月的日记,显示"MM-dd HH:mm"
			displayTime = new SimpleDateFormat("MM-dd HH:mm").format(oldCalendar.getTime());
		} else if (oldCalendar.get(Calendar.DAY_OF_MONTH) != curCalendar.get(Calendar.DAY_OF_MONTH)) { // 同月不同天的日记,显示"MM-dd HH:mm"
			displayTime = new SimpleDateFormat("MM-dd HH:mm").format(oldCalendar.getTime());
		} else { // 当天发布的 日记
			/**
			 * 相差时间(秒)
			 */
			long delta = (curCalendar.getTimeInMillis() - oldCalendar.getTimeInMillis()) / 1000;
			/**
			 * 相差分钟
			 */
			long delta_minute = delta / 60;
			/**
			 * 相差小时
			 */
			long delta_hour = delta_minute / 60;

			// If delta is zero or negative, no branch assigns a value and null is returned.
			if (delta_hour > 0) {
				displayTime = delta_hour + "小时前";
			} else if (delta_minute > 0) {
				displayTime = delta_minute + "分钟前";
			} else if (delta > 0) {
				displayTime = "刚刚";
			}
		}

		return displayTime;
	}

	/**
	 * 计算某年某月的天数
	 */
	public static int calculateDay(int year, int month) {
		int day = 0;
		// month is 1-based, 1 to 12; any other value returns 0.
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			day = 31;
			break;

		case 4:
		case 6:
		case 9:
		case 11:
			day = 30;
			break;

		case 2: // 计算闰年
			if ((year % 100) == 0) { // 整百年须能被400整除才是闰年
				if ((year % 400) == 0) {
					day = 29;
				} else {
					day = 28;
				}
			} else if ((year % 4) == 0) {
				day = 29;
			} else {
				day = 28;
			}
			break;
		}
		return day;
	}


	/**
	 * 获得指定日期的前一天
	 */
	public static String getSpecifiedDayBefore(String specifiedDay) {
		Calendar c = Calendar.getInstance();
		Date date = null;
		try {
			date = new SimpleDateFormat("yyyy年MM月dd日").parse(specifiedDay);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		c.setTime(date);
		int day = c.get(Calendar.DATE);
		// Calendar is lenient by default, so day 1 minus one becomes day 0, which rolls back to
		// the last day of the previous month; parse failures return "".
		c.set(Calendar.DATE, day - 1);

		return new SimpleDateFormat("yyyy年MM月dd日").format(c.getTime());
	}

	/**
	 * 获得指定日期的后一天
	 */
	public static String getSpecifiedDayAfter(String specifiedDay) {
		Calendar c = Calendar.getInstance();
		Date date = null;
		try {
			date = new SimpleDateFormat("yyyy年MM月dd日").parse(specifiedDay);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		c.setTime(date);
		int day = c.get(Calendar.DATE);
		// Going past the month's last day rolls forward into the next month in the same lenient
		// way.
		c.set(Calendar.DATE, day + 1);

		return new SimpleDateFormat("yyyy年MM月dd日").format(c.getTime());
	}

	/**
	 * 获取指定格式的时间字符串
	 *
	 * @param pattern
	 *            格式化字符串
	 */
	public static String getFormatDate(Date date, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		// Formats a new Date built from the same millisecond value, so the output matches
		// formatting the argument directly.
		return sdf.format(new Date(date.getTime()));
	}
}
