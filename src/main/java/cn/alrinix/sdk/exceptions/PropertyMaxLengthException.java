/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package cn.alrinix.sdk.exceptions;

/**
 * 属性长度超出上限异常
 */
public class PropertyMaxLengthException extends Exception {

	private static final long serialVersionUID = 1L;

	public PropertyMaxLengthException(String message) {
		super(message);
	}
}
