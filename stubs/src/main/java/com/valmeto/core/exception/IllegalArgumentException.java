/* Stand-in for the maker's core framework (com.valmeto.core.exception), which cannot be had: a small working replacement. */
package com.valmeto.core.exception;

import com.valmeto.imf.ImfMsg;

/**
 * An illegal argument, whose message is the text of a message key (com.valmeto.imf.ImfMsg) formatted with arguments.
 */
public class IllegalArgumentException extends java.lang.IllegalArgumentException
{
	private static final long serialVersionUID = 1L;

	/**
	 * @param key an ImfMsg key
	 * @param args the arguments of the message
	 */
	public IllegalArgumentException(String key, Object... args)
	{
		super(ImfMsg.getText(key, args));
	}

	/**
	 * @param message the message, taken as it is
	 * @param unused distinguishes this constructor
	 */
	private IllegalArgumentException(String message, boolean unused)
	{
		super(message);
	}

	/**
	 * @param argName the name of the argument
	 * @return the exception for a null argument
	 */
	public static IllegalArgumentException createNullArgumentException(String argName)
	{
		return new IllegalArgumentException("The argument " + argName + " must not be null", false); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
