/*
 * Checks and normalises SMS request fields before sending. It trims optional properties, enforces
 * maximum lengths, and generates a 10-character sequence ID when none is given. It also validates
 * destination numbers and joins a batch into one dot-separated string. getSeqID locks the class
 * while it advances the shared static counter.
 */
package cn.alrinix.sdk.communication.util;

import cn.alrinix.sdk.exceptions.ErrorMobilesException;
import cn.alrinix.sdk.exceptions.PropertyMaxLengthException;

public class Verify {

	/**
	 * Advanced only by getSeqID, cycling 1 to 99 and then 0.
	 */
	public static Long SequenceNum = 0L;

	public static String propertiesVerify(String property) {
		if (property == null) {
			return "";
		}
		return property.trim();
	}

	/**
	 * A null value becomes "". Any non-null value longer than maxLength is rejected and is never
	 * trimmed.
	 */
	public static String maxLang(String property, int maxLength, String propertyName)
			throws PropertyMaxLengthException {
		if (property == null) {
			return "";
		} else if (property != null && property.length() > maxLength) {
			throw new PropertyMaxLengthException(propertyName + "长度不能大于" + maxLength + "位");
		}
		return property;
	}

	public static String seqIDVerify(String smsid)
			throws PropertyMaxLengthException {
		// Runs before the blank check, so a value over 30 characters throws even if it is blank;
		// its return value is ignored.
		maxLang(smsid, 30, "唯一码");
		// Null, blank or "0" get a generated ID; any other value is returned untrimmed.
		if (smsid == null || "".equals(smsid.trim()) || "0".equals(smsid)) {
			smsid = getSeqID();
		}
		return smsid;
	}

	public synchronized static String getSeqID() {
		SequenceNum = SequenceNum + 1;
		// Starting from 0, calls yield 1, 2 … 99, then 0, then 1 again.
		if (SequenceNum > 99) {
			SequenceNum = 0L;
		}
		String temp = System.currentTimeMillis() + "";
		// The last 8 millisecond digits plus a two-digit counter make 10 characters; a time ending
		// 12345678 with counter 7 gives 1234567807.
		temp = temp.substring(temp.length() - 8);
		if (SequenceNum < 10) {
			return temp + "0" + SequenceNum;
		} else {
			return temp + SequenceNum;
		}

	}

	public static String mobilesVerify(String[] mobiles)
			throws ErrorMobilesException {
		// Exactly 1000 numbers are still accepted.
		if (mobiles.length > 1000) {
			throw new ErrorMobilesException("群发号码数量不能超过1000个");
		}

		StringBuilder tmpmobiles = new StringBuilder();

		for (String s : mobiles) {
			tmpmobiles.append(mobilesVerify(s)).append(".");
		}

		// Drops the trailing dot, so {"13800000000", " 02112345678"} becomes
		// "13800000000.02112345678". An empty array leaves the builder empty, and deleteCharAt(-1)
		// then throws StringIndexOutOfBoundsException.
		return tmpmobiles.deleteCharAt(tmpmobiles.length() - 1).toString();
	}

	public static String mobilesVerify(String mobile)
			throws ErrorMobilesException {
		if (mobile == null) {
			throw new ErrorMobilesException("目标号码为空");
		}
		mobile = mobile.trim();
		if (mobile.equals("")) {
			throw new ErrorMobilesException("目标号码为空字符");
		}

		int length = mobile.length();
		// This guarantees substring(0, 2) below is in range. Only the prefix and length are
		// checked; the other characters are not required to be digits.
		if (length < 10) {
			throw new ErrorMobilesException("目标号码长度小于10");
		}

		String firstChar = mobile.substring(0, 1);
		String firstTwoChars = mobile.substring(0, 2);
		// A leading 1 requires exactly 11 characters. Prefixes 02 to 09 allow 10 to 12, while 00
		// and anything not starting with 0 or 1 fall to the final rejection.
		if (firstChar.equals("1")) {
			if (length == 11) {
				return mobile;
			} else {
				throw new ErrorMobilesException("此号段号码" + mobile + "长度必须为11位");
			}
		} else if (firstTwoChars.equals("01")) {
			if (length == 11) {
				return mobile;
			} else {
				throw new ErrorMobilesException("此号段号码" + mobile + "长度必须为11位");
			}
		} else if (firstTwoChars.equals("02") || firstTwoChars.equals("03") || firstTwoChars.equals("04") || firstTwoChars.equals("05")
				|| firstTwoChars.equals("06") || firstTwoChars.equals("07") || firstTwoChars.equals("08") || firstTwoChars.equals("09")) {
			if (length >= 10 && length <= 12) {
				return mobile;
			} else {
				throw new ErrorMobilesException("此号段号码" + mobile + "长度必须介于10-12位之间");
			}
		} else {
			throw new ErrorMobilesException("此号段号码" + mobile + "不符合规格,必须以0或1开头");
		}

	}

	public static void main(String[] args) {
	}

}
