// Stand-in for the MMedia ad SDK: there is no ad server, every request fails.
package com.millennialmedia.android;

public class MMException extends Exception
{
	public MMException(String message)
	{
		super(message);
	}
}
