/*
 * Compile-time flags: a debug switch, currently on, and two cache-location codes.
 */
package com.rennorex.doctoranswer.utils;

public interface CoreConstants {

	boolean IS_DEBUG = true;

	/** 缓存目录：系统 **/
	int CACHE_DIR_SYSTEM = 0;
	/** 缓存目录：SD卡 **/
	int CACHE_DIR_SD = 1;
}
