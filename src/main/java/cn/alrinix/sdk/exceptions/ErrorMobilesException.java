/*
 * Thrown by Verify.mobilesVerify for a badly formed number or number list.
 */
package cn.alrinix.sdk.exceptions;

/**
 * 号码格式错误异常
 */
public class ErrorMobilesException extends Exception {

	private static final long serialVersionUID = 1L;

	public ErrorMobilesException(String message) {
		super(message);
	}
}
