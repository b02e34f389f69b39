/*
 * Untyped elements: readers cast each one, as ClientPlatformTest casts getMOEx entries to MO.
 */
package cn.alrinix.sdk.common;

import java.util.ArrayList;

/**
 * 上行短信及状态报告列表，方便迭代循环用
 */
public class UtilList extends ArrayList<Object> {

	private static final long serialVersionUID = 1L;

}
