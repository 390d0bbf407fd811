/* Stand-in for the maker's tools framework (com.valmeto.tools), which cannot be had: a small working replacement. */
package com.valmeto.tools.validation;

/**
 * A reason why an operation would make the model invalid.
 */
public class ValidationError
{
	private final String message;

	/**
	 * @param message the text of the error
	 */
	public ValidationError(String message)
	{
		this.message = message;
	}

	/**
	 * @return the text of the error
	 */
	public String getMessage()
	{
		return message;
	}

	@Override
	public String toString()
	{
		return message;
	}
}
