/*
 * Converts between Date, epoch milliseconds and yyyy-MM-dd HH:mm:ss text through one shared
 * formatter in the default time zone. Null or empty input yields "", null or 0 rather than an
 * exception.
 */
package com.rennorex.doctoranswer.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeTransfer {
	private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	private static SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_FORMAT);

	public static String d2str(Date dt){
		if (dt == null)
			return "";

		return format.format(dt);
	}

	public static Date str2d(String src){
		if (src == null || "".equals(src))
			return null;

		// With a ParsePosition, bad text returns null instead of throwing, so str2l then returns
		// 0.
		return format.parse(src, new ParsePosition(0));
	}

	public static long d2l(Date dt){
		if (dt == null)
			return 0;

		return dt.getTime();
	}

	public static Date l2d(Long l){
		// Goes through the string form, so milliseconds are dropped: 1500 becomes 1000.
		return str2d(l2str(l)) ;
	}

	public static String l2str(Long l){
		if (l==null)
			return "";

		return format.format(l);
	}

	public static long str2l(String src){
		return d2l(str2d(src));
	}
}
